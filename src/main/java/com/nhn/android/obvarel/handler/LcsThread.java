/*
 * Sends one tracking request on a background thread and saves a cookie value taken from the reply.
 * requestLcs starts the thread, and run calls sendLcsRequest, which builds a URL from the device
 * id, attaches any stored and login cookies and enqueues the call asynchronously. run then blocks
 * on this object's monitor until responseCallback calls stopWaiting, which happens on both success
 * and failure. On success the callback looks through the response header values for the
 * telvevelKey entry and stores it through PreferenceHandler, so later requests send it back.
 * keepWaiting is the state shared between the worker thread and the callback thread.
 */
package com.nhn.android.obvarel.handler;

import android.content.Context;

import com.navercorp.nelo2.android.AlroNia;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.util.DeviceUtil;
import com.nhn.android.obvarel.util.ExceptionUtils;
import com.nhn.android.obvarel.util.NetworkUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

public class LcsThread extends Thread {
    private static final String clientId = "mbook.android";
    /**
     * The device id goes between this prefix and eouSuffix, giving prefix + deviceId + "&EOU".
     */
    private static final String lcsUrlPrefix =
        "https://lcs.naver.com/m?u=client%3A%2F%2F" + clientId + "&ni=";
    private static final String eouSuffix = "&EOU";
    private static final String telvevelKey = "NNB=";
    private static final String cookieSeparator = ";";
    /**
     * Connect timeout is 4 s and read timeout is 15 s, applied to the client built for each
     * request.
     */
    private static final int connectTimeoutMs = 4000;
    private static final int readTimeoutMs = 15 * 1000;

    private boolean running;
    /**
     * Written true by the worker just before enqueueing and false by stopWaiting on the callback
     * thread. run reads it under the same monitor, so a callback that finishes before run reaches
     * wait() is not missed.
     */
    private boolean keepWaiting = false;
    /**
     * Captured when the object is constructed, and used for the user agent, the device id and the
     * preference store.
     */
    private Context context = MbookApplication.getContext();

    /**
     * Returns early when offline, so no callback ever fires and keepWaiting stays false. run then
     * ends without waiting. The same holds if building the request throws before keepWaiting is
     * set.
     */
    private void sendLcsRequest() throws Exception {
        if (!NetworkUtil.isNetworkAvailable(MbookApplication.getContext())) {
            return;
        }

        String userAgent = DeviceUtil.getLcsUserAgentValue(context);
        String cookie = PreferenceHandler.getInstance(context).getLcsTelvevel();
        String loginCookie = NidLoginManager.INSTANCE.getCookie();
        String deviceId = DeviceUtil.getUniqueDeviceId(context);
        StringBuilder builder = new StringBuilder();
        builder.append(lcsUrlPrefix).append(deviceId).append(eouSuffix);
        String lcsUrl = builder.toString();

        try {
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS).build();

            Request.Builder requestBuilder =
                new Request.Builder().url(lcsUrl).addHeader("User-Agent", userAgent);

            // Both cookies present gives the login cookie followed by the stored value. Only one
            // present gives that one alone. If neither is present, no Cookie header is added.
            String joinedCookie = null;
            if (StringUtils.isNotBlank(cookie)) {
                if (StringUtils.isNotBlank(loginCookie)) {
                    joinedCookie = loginCookie + cookie;
                } else {
                    joinedCookie = cookie;
                }
            } else {
                joinedCookie = loginCookie;
            }

            if (StringUtils.isNotBlank(joinedCookie)) {
                requestBuilder.addHeader("Cookie", joinedCookie);
            }

            Request request = requestBuilder.build();
            // This must come before enqueue. If it were set afterwards, a fast callback could
            // clear it first, and run would then wait with nobody left to notify it.
            keepWaiting = true;
            okHttpClient.newCall(request).enqueue(responseCallback);
        } catch (Exception e) {
            AlroNia.info("mbook", ExceptionUtils.getFullStackTrace(this, e),
                ExceptionUtils.getClassDotMethodName(this, e));
        }
    }

    /**
     * Starts the thread only when it is not alive. While a request is still in flight, a second
     * call does nothing.
     */
    public void requestLcs() {
        if (!isAlive()) {
            start();
        }
    }

    @Override
    public void run() {
        running = true;
        try {
            sendLcsRequest();
        } catch (Exception e) {
            AlroNia.info("mbook", ExceptionUtils.getFullStackTrace(this, e),
                ExceptionUtils.getClassDotMethodName(this, e));
        }

        // keepWaiting is set once the request is enqueued, and the response callback clears it and
        // notifies, so the thread stays alive (and requestLcs() does not start it again) until then.
        synchronized (this) {
            if (keepWaiting) {
                try {
                    wait(); // WAITING
                } catch (Exception e) {
                    // interrupted while waiting; nothing to do
                }
            }
        }
    }

    private final Callback responseCallback = new Callback() {

        @Override
        public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
            try {
                // The loop walks header values: the variable name holds value(i), not the header
                // name. It stops at the first value that contains telvevelKey.
                for (int i = 0; i < response.headers().size(); i++) {
                    String name = response.headers().value(i);
                    if (StringUtils.isBlank(name)) {
                        continue;
                    }

                    int startIndex = name.indexOf(telvevelKey);
                    if (0 <= startIndex) {
                        // Suppose a value is "x=1; " + telvevelKey + "abc; path=/". The substring
                        // runs from the key up to the next ";", and the separator is then
                        // re-appended, giving telvevelKey + "abc;".
                        int endIndex =
                            name.indexOf(cookieSeparator, startIndex);
                        String telvevel = StringUtils.substring(name, startIndex, endIndex);
                        telvevel += cookieSeparator;
                        PreferenceHandler.getInstance(context).setLcsTelvevel(telvevel);
                        requestLcs();

                        break;
                    }
                }
            } catch (Exception e) {
                AlroNia.info("mbook", ExceptionUtils.getFullStackTrace(this, e),
                    ExceptionUtils.getClassDotMethodName(this, e));
            } finally {
                // This runs whether or not a value was found or an exception occurred. The
                // response is closed and the waiting worker is always released.
                if (null != response) {
                    response.close();
                }
                stopWaiting();
            }
        }

        @Override
        public void onFailure(@NotNull Call call, @NotNull IOException e) {
            AlroNia.info("mbook", ExceptionUtils.getFullStackTrace(this, e),
                ExceptionUtils.getClassDotMethodName(this, e));
            stopWaiting();
        }
    };

    /**
     * Synchronized on the LcsThread instance, which is the monitor run waits on, so notifyAll
     * wakes it.
     */
    private synchronized void stopWaiting() {
        keepWaiting = false;
        notifyAll();
    }
}
