package com.nhn.android.obvarel.stub;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.Predicate;

import sdk.config.CollectorConfig;

/** Test side of the collector stand-in: points the collector setting at it, and finds what reached it. */
public final class Collected {
    private Collected() {
    }

    /** Starts the stand-in, sets obvarel.collector to it and gives the device a Wi-Fi connection. */
    public static void collectorOnWifi() throws Exception {
        System.setProperty(CollectorConfig.PROPERTY, Collector.start());
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    /**
     * The first posted JSON object (a post is one object or an array of them) that matches, waiting
     * up to 20 s and running poke between looks; null when none came.
     */
    public static JSONObject await(Runnable poke, Predicate<JSONObject> match) throws InterruptedException, JSONException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(200)) {
            poke.run();
            for (Collector.Post post : Collector.received()) {
                JSONArray items = post.body.startsWith("[") ? new JSONArray(post.body) : new JSONArray().put(new JSONObject(post.body));
                for (int i = 0; i < items.length(); i++) {
                    if (match.test(items.getJSONObject(i))) {
                        return items.getJSONObject(i);
                    }
                }
            }
        }
        return null;
    }
}
