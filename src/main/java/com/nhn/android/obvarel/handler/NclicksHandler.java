/*
 * Queues click-tracking events and sends them one at a time from a single long-lived worker
 * thread, without reading any reply. requestNClick encodes a click code with optional rank and id
 * parameters, appends it to pendingClicks, and then either starts the thread or wakes it if it is
 * idle. run loops over sendNextClick, which removes the oldest entry and fires an asynchronous
 * GET. When the queue is empty, the handler marks itself idle and run waits on the instance
 * monitor until resumeSending notifies it. Callers obtain the handler through getSingleton, so
 * they share one queue and one thread.
 */
package com.nhn.android.obvarel.handler;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.navercorp.nelo2.android.AlroNia;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.obvarel.BuildConfig;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.util.ExceptionUtils;
import com.nhn.android.obvarel.util.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import sdk.config.CollectorConfig;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

public class NclicksHandler extends Thread {
    private static final int connectTimeoutMs = 4000;
    private static final int readTimeoutMs = 4000;
    /**
     * Appended after the encoded click in every URL.
     */
    private static final String clickParamsSuffix = "&m=0&u=about%3Ablank";
    private static final String rankParamFormat = "&r=%d";
    private static final String idParamFormat = "&i=%d";
    /**
     * Reuses the i parameter name of idParamFormat but carries a string instead of a number.
     */
    private static final String adultParamFormat = "&i=%s";

    private static final String refererHeader = "Referer";
    private static final String refererValue = "client://obvarel";
    private static final String hostHeader = "Host";
    private static final String nclicksHost = "cc.naver.com";
    private static final String userAgentHeader = "User-Agent";
    private static final String userAgentProduct = "Obvarel";
    private static final String cookieHeader = "Cookie";

    private boolean running;
    /**
     * First-in first-out list of encoded clicks. It is created lazily by requestNClick, and adds
     * and removes happen inside synchronized(this).
     */
    private ArrayList<String> pendingClicks;
    /**
     * Starts true, but run calls sendNextClick once before its first idle check, so the click
     * queued at start-up is sent right away.
     */
    private boolean idle = true;

    /**
     * Sends at most one click per call. The entry is removed before the network and blank checks,
     * so a click dequeued while offline, or one that is blank, is dropped rather than retried.
     */
    private void sendNextClick() {
        boolean isEmpty = false;
        synchronized (this) {
            if (null == pendingClicks || pendingClicks.isEmpty()) {
                isEmpty = true;

                pauseSending();
            }
        }

        if (isEmpty) {
            return;
        }

        String clickCode = "";
        synchronized (this) {
            clickCode = pendingClicks.remove(0);
        }

        if (!NetworkUtil.isNetworkAvailable(MbookApplication.getContext())) {
            return;
        }

        if (StringUtils.isBlank(clickCode)) {
            return;
        }

        // For the entry abc&r=3&i=42, the built string ends in a=abc&r=3&i=42&m=0&u=about%3Ablank
        // before it is passed to CollectorConfig.url.
        StringBuilder builder = new StringBuilder();
        builder.append("https://").append(BuildConfig.NCLICKS_DOMAIN).append(
            "/cc?nsc=androidapp.obvarel&a=").append(clickCode).append(clickParamsSuffix);
        String clickUrl = CollectorConfig.url(builder.toString());

        try {
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS).build();

            Request.Builder requestBuilder =
                new Request.Builder().url(clickUrl).addHeader(refererHeader, NclicksHandler.getNClicksReferer())
                    .addHeader(hostHeader, nclicksHost).addHeader(userAgentHeader, getUserAgent());

            String cookie = NidLoginManager.INSTANCE.getCookie();
            if (StringUtils.isNotBlank(cookie)) {
                requestBuilder.addHeader(cookieHeader, cookie);
            }

            Request request = requestBuilder.build();
            // The reply is only closed, never read. Failures are logged and the click is not
            // queued again.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    if (null != response) {
                        response.close();
                    }
                }

                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    AlroNia.info("mbook", ExceptionUtils.getFullStackTrace(this, e),
                        ExceptionUtils.getClassDotMethodName(this, e));
                }
            });
        } catch (Exception e) {
            AlroNia.info("mbook", ExceptionUtils.getFullStackTrace(this, e),
                ExceptionUtils.getClassDotMethodName(this, e));
        }
    }

    /**
     * Called from sendNextClick while synchronized(this) is already held. Java monitors are
     * reentrant, so the inner block takes the same lock again.
     */
    private void pauseSending() {
        idle = true;

        synchronized (this) {
            notify();
        }
    }

    /**
     * Clears idle and notifies, so a worker blocked in run's wait() goes round the loop and sends
     * the next entry.
     */
    private void resumeSending() {
        idle = false;

        synchronized (this) {
            notify();
        }
    }

    private static NclicksHandler instance = null;

    private NclicksHandler() {
    }

    /**
     * Creates the instance on first use, and every later call returns that same object.
     */
    public static NclicksHandler getSingleton() {
        if (null == instance) {
            instance = new NclicksHandler();
        }

        return instance;
    }

    public static String getUserAgent() {
        String appVersion = "0.0.0";
        try {
            Context context = MbookApplication.getContext();
            PackageInfo packageInfo =
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (null != packageInfo) {
                appVersion = packageInfo.versionName;
            }
        } catch (Exception e) {
            AlroNia.info("mbook", ExceptionUtils.getFullStackTrace(NclicksHandler.class, e),
                ExceptionUtils.getClassDotMethodName(NclicksHandler.class, e));
        }

        // For example "Obvarel/2.1.0". "0.0.0" stays when the package lookup fails.
        return String.format("%s/%s", userAgentProduct, appVersion);
    }

    /**
     * For example, ("abc", 3, 42) gives "abc&r=3&i=42" and ("abc", 0, -1) gives "abc&i=ADULT". A
     * rank of 0 or less adds nothing, and neither does an id of 0 or less other than -1.
     */
    public void requestNClick(String clickCode, int rank, int id) {
        StringBuffer eventInfo = new StringBuffer();

        if (null == pendingClicks) {
            pendingClicks = new ArrayList<String>();
        }

        eventInfo.append(clickCode);
        if (0 < rank) {
            eventInfo.append(String.format(rankParamFormat, rank));
        }

        if (0 < id) {
            eventInfo.append(String.format(idParamFormat, id));
        } else if (id == -1) {
            // -1 marks the adult category
            eventInfo.append(String.format(adultParamFormat, "ADULT"));
        }

        synchronized (this) {
            pendingClicks.add(eventInfo.toString());
        }

        // A live but idle worker is woken here. A busy worker picks up the new entry on its next
        // pass, because it only waits when idle.
        if (!isAlive()) {
            start();
        } else {
            if (idle) {
                resumeSending();
            }
        }
    }

    @Override
    public void run() {
        running = true;
        // While idle is false, the loop sends entries back to back without waiting. It drains the
        // queue until sendNextClick finds it empty and sets idle.
        while (running) {
            sendNextClick();

            synchronized (this) {
                if (idle) {
                    try {
                        wait();
                    } catch (Exception e) {
                        // interrupted while waiting; loop again
                    }

                }
            }
        }
    }

    public static String getNClicksReferer() {
        return refererValue;
    }
}
