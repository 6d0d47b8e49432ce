/*
 * Static helpers. One walks a chain of WrappedException links down to the innermost cause. The
 * others ask ActivityManager for the top activity of the most recent running task and read its
 * class or package name, falling back to an empty string.
 */
package com.nhn.android.obvarel.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import api.exception.WrappedException;

import java.util.List;

public class ActivityUtils {

    /**
     * Returns a fresh NullPointerException, and never throws it, when the input or any link's
     * origin is null. Otherwise it loops until the origin is no longer a WrappedException, so A
     * wrapping B wrapping an IOException yields the IOException.
     */
    public static Exception getOriginException(WrappedException e) {
    	if (e == null) {
    		return new NullPointerException();
    	}
    	
		Exception origin = e;
		while (origin instanceof WrappedException) {
			origin = ((WrappedException) origin).getOriginException();
			if (origin == null) {
				origin = new NullPointerException();
				break;
			}
		}
		return origin;
	}
    
    public static ComponentName getTopActivity(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }

        List<ActivityManager.RunningTaskInfo> runningTasks =
                am.getRunningTasks(1);
        if (runningTasks == null || runningTasks.size() < 1) {
            return null;
        }

        return runningTasks.get(0).topActivity;
    }

    public static String getTopActivityClassName(Context context) {

        ComponentName topActivity = getTopActivity(context);
        if (topActivity == null) {
            return "";
        }

        return topActivity.getClassName();
    }

    public static String getTopActivityPackageName(Context context) {

        ComponentName topActivity = getTopActivity(context);
        if (topActivity == null) {
            return "";
        }

        return topActivity.getPackageName();
    }
}
