/*
 * Fetches a member agreement status with a blocking HTTP GET and maps the JSON reply onto the
 * result model class. It returns null whenever a step cannot complete. The single static method
 * checks connectivity, polls the login cookie, checks connectivity again, then sends the request
 * with that cookie and parses the body.
 */
package com.nhn.android.obvarel.handler;

import android.os.SystemClock;

import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.navercorp.nelo2.android.AlroNia;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.model.jsonresult.NaverMemberApiJsonResult;
import com.nhn.android.obvarel.util.ExceptionUtils;
import com.nhn.android.obvarel.util.NetworkUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class NaverMemberApiHandler {
    private static final int okStatusCode = 200;
    private static final int connectTimeoutMs = 4000;
    private static final int readTimeoutMs = 30000;

    /**
     * Blocks the caller for up to 1.8 s of cookie polling plus the 4 s connect and 30 s read
     * timeouts, so calling it on the Android main thread would stall the UI. Returns null when
     * offline, when no login cookie appears, on any status other than 200, or when the request or
     * parsing throws.
     */
    public static NaverMemberApiJsonResult getFinancial3rdAgreementStatus() {
        if (!NetworkUtil.isNetworkAvailable(MbookApplication.getContext())) {
            return null;
        }

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
            .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS).build();

        Request.Builder requestBuilder =
            new Request.Builder().url("https://nid.naver.com/user2/api/agree/financial3rd");

        // the login cookie may not be ready yet; retry a few times
        String cookie = "";
        // Up to three checks are made, with a 600 ms sleep after each miss, including the last
        // one. A cookie that never appears therefore costs 1.8 s before null is returned.
        for (int i = 0; i < 3; i++) {
            if (StringUtils.isNotBlank(NidLoginManager.INSTANCE.getCookie())) {
                cookie = NidLoginManager.INSTANCE.getCookie();
                break;
            }

            SystemClock.sleep(600);
        }

        if (StringUtils.isBlank(cookie)) {
            return null;
        } else {
            requestBuilder.addHeader("Cookie", cookie);
        }

        // Connectivity is checked again because the polling above may have taken up to 1.8 s.
        if (!NetworkUtil.isNetworkAvailable(MbookApplication.getContext())) {
            return null;
        }

        Response response = null;
        try {
            Request request = requestBuilder.build();
            // execute runs synchronously on the calling thread, unlike the enqueue used by the
            // other handlers.
            response = okHttpClient.newCall(request).execute();

            if (okStatusCode != response.code()) {
                return null;
            }

            ObjectMapper objectMapper = new ObjectMapper();
            // Unescaped control characters inside JSON strings are accepted. Fields with no match
            // in the result class are ignored rather than failing the parse.
            objectMapper.configure(JsonReadFeature.ALLOW_UNESCAPED_CONTROL_CHARS.mappedFeature(), true);
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // string() reads the whole body into memory. readTree and then convertValue map the
            // parsed tree onto the result class.
            JsonNode node = objectMapper.readTree(response.body().string());
            return objectMapper.convertValue(node, NaverMemberApiJsonResult.class);
        } catch (Exception e) {
            AlroNia
                .info("mbook", ExceptionUtils.getFullStackTrace(NaverMemberApiHandler.class, e),
                    ExceptionUtils.getClassDotMethodName(NaverMemberApiHandler.class, e));
        } finally {
            // The finally block runs even after the returns inside the try, so the response is
            // closed on every path once execute has returned one.
            if (null != response) {
                response.close();
            }
        }

        return null;
    }
}
