package com.navercorp.nelo2.android;

/**
 * ALL sends on any network and keeps events in files while offline; ONLY_WIFI_WITHOUT_FILE_SAVE
 * sends on Wi-Fi only and keeps nothing.
 */
public enum NeloSendMode {
    ALL,
    ONLY_WIFI_WITHOUT_FILE_SAVE
}
