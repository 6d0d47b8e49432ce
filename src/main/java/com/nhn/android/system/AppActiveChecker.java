package com.nhn.android.system;

import android.app.Activity;
import android.content.Context;

/**
 * Tells whether the app is in the foreground, from the resume and pause reports of its
 * activities: the app is in the background while no reported activity is resumed.
 */
public class AppActiveChecker {

    private static int resumedCount = 0;

    /**
     * Called from onCreate with the number of created activities; the activity resumes next. The
     * last argument is not used here.
     */
    public static synchronized void start(Activity activity, int createdCount, boolean flag) {
        if (createdCount <= 1) {
            resumedCount = 0;
        }
    }

    public static synchronized void pause(Context context) {
        if (resumedCount > 0) {
            resumedCount--;
        }
    }

    public static synchronized void resume(Context context) {
        resumedCount++;
    }

    /** With no created activity left, the app has ended. */
    public static synchronized void destroy(Context context, int createdCount) {
        if (createdCount <= 0) {
            resumedCount = 0;
        }
    }

    public static synchronized boolean isBackground(Activity activity) {
        return resumedCount <= 0;
    }
}
