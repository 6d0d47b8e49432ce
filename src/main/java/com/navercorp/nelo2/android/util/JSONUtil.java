package com.navercorp.nelo2.android.util;

import android.util.Base64;

import com.navercorp.nelo2.android.NeloEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

/**
 * NeloEvent to and from JSON: the event's own fields at the top level, its system and custom
 * fields in two objects.
 */
public final class JSONUtil {
    private JSONUtil() {
    }

    public static String neloEvent2Json(NeloEvent event) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("projectName", event.getProjectName());
        json.put("projectVersion", event.getProjectVersion());
        json.put("body", event.getBody());
        json.put("host", event.getHost());
        json.put("logType", event.getLogType());
        json.put("logSource", event.getLogSource());
        json.put("sendTime", event.getSendTime());
        json.put("instanceName", event.getInstanceName());
        if (event.getNdkDump() != null) {
            json.put("ndkDump", Base64.encodeToString(event.getNdkDump(), Base64.NO_WRAP));
        }
        json.put("system", new JSONObject(event.getSystemMessage()));
        json.put("custom", new JSONObject(event.getCustomMessage()));
        return json.toString();
    }

    public static NeloEvent json2NeloEvent(byte[] buffer) throws JSONException {
        JSONObject json = new JSONObject(new String(buffer, StandardCharsets.UTF_8));
        NeloEvent event = new NeloEvent();
        event.setProjectName(json.optString("projectName", null));
        event.setProjectVersion(json.optString("projectVersion", null));
        event.setBody(json.optString("body", null));
        event.setHost(json.optString("host", null));
        event.setLogType(json.optString("logType", null));
        event.setLogSource(json.optString("logSource", null));
        event.setSendTime(json.optLong("sendTime"));
        event.setInstanceName(json.optString("instanceName", "NELO_Default"));
        if (json.has("ndkDump")) {
            event.setNdkDump(Base64.decode(json.getString("ndkDump"), Base64.NO_WRAP));
        }
        copy(json.optJSONObject("system"), event.getSystemMessage());
        copy(json.optJSONObject("custom"), event.getCustomMessage());
        return event;
    }

    private static void copy(JSONObject from, Map<String, String> to) throws JSONException {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            to.put(key, from.isNull(key) ? null : from.getString(key));
        }
    }
}
