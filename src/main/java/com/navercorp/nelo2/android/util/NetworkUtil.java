package com.navercorp.nelo2.android.util;

import android.content.Context;

import com.navercorp.nelo2.android.NeloSendMode;

/**
 * Network facts for NELO2 events, read through the NELO SDK's NetworkUtil.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static String getCurrentNetwork(Context context) {
        return com.naver.nelo.sdk.android.utils.NetworkUtil.INSTANCE.getCurrentNetwork(context);
    }

    public static String getCurrentNetworkIPAddress(Context context) {
        return com.naver.nelo.sdk.android.utils.NetworkUtil.INSTANCE.getCurrentNetworkIPAddress(context);
    }

    /**
     * ALL needs any connection; ONLY_WIFI_WITHOUT_FILE_SAVE needs Wi-Fi.
     */
    public static boolean checkNeloCanSendLog(Context context, NeloSendMode mode) {
        if (!com.naver.nelo.sdk.android.utils.NetworkUtil.INSTANCE.isNetworkConnected(context)) {
            return false;
        }
        return mode != NeloSendMode.ONLY_WIFI_WITHOUT_FILE_SAVE
                || com.naver.nelo.sdk.android.utils.NetworkUtil.VALUE_WIFI.equals(getCurrentNetwork(context));
    }
}
