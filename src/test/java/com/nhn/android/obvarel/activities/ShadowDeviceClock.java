package com.nhn.android.obvarel.activities;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * SystemClock as a device runs it: a sleep on a background thread takes real time (Robolectric's clock would
 * jump ahead instead, and a library's polling loop then spins and races the clock); on the main thread it
 * advances Robolectric's clock, as before.
 */
@Implements(SystemClock.class)
public class ShadowDeviceClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        long end = System.nanoTime() + millis * 1_000_000L;
        for (long left = millis; left > 0; left = (end - System.nanoTime()) / 1_000_000L) {
            try {
                Thread.sleep(left);
            } catch (InterruptedException e) {
                // as SystemClock.sleep: interrupts don't end the sleep
            }
        }
    }

    @Resetter
    public static void reset() {
        ShadowPausedSystemClock.reset();
    }
}
