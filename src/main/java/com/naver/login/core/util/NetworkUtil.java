/*
 * Holds only a nested enum listing network kinds; nothing here reads or assigns it.
 */
package com.naver.login.core.util;

public class NetworkUtil {
    public enum NetworkType {
        BLUETOOTH,
        DUMMY,
        ETHERNET,
        CELLULAR,
        DIAL_UP,
        HIPRI,
        MMS,
        SUPL,
        VPN,
        WIFI,
        WIMAX,
        WIFI_AWARE,
        LOWPAN;
    }
}
