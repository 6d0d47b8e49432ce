package com.navercorp.nelo2.android;

/**
 * Told whether a native dump was queued for sending.
 */
public interface NeloSendNDKDumpCallback {
    void onFinish(boolean queued);
}
