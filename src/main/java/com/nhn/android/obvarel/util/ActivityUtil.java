/*
 * Reads the most recent running task from the system ActivityManager and reports its base or top
 * activity, the top activity's class or package name, and whether that package is
 * "com.nhn.android.obvarel". The top-activity lookups return null, an empty string or false when
 * the manager or the task list is unavailable. killApp only acts when a top activity can be found.
 * A separate helper unwraps nested RemoteDataHandlingException chains to their innermost cause.
 */
package com.nhn.android.obvarel.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.exception.RemoteDataHandlingException;

import java.util.List;

public class ActivityUtil {

	/**
	 * Asks for at most one task and returns the activity that started it, or null when the
	 * activity manager or the task list is missing or empty.
	 */
	public static ComponentName getBaseActivity(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null) {
			return null;
		}

		List<RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
		if (runningTasks == null || runningTasks.size() < 1) {
			return null;
		}

		RunningTaskInfo runningTaskInfo = runningTasks.get(0);

		return runningTaskInfo.baseActivity;
	}

	/**
	 * Follows getOriginException links while the current exception is a
	 * RemoteDataHandlingException, so wrapper A around wrapper B around an IOException returns the
	 * IOException. A null input or a null link returns a new NullPointerException, so the result
	 * is never null.
	 */
	public static Exception getOriginException(RemoteDataHandlingException exception) {
		Exception originException;
		if (exception == null) {
			originException = new NullPointerException();
		}
		else {
			originException = exception;
			while (true) {
				if (originException instanceof RemoteDataHandlingException) {
					originException = ((RemoteDataHandlingException)originException).getOriginException();
					if (originException == null) {
						originException = new NullPointerException();
						break;
					}
				}
				else {
					break;
				}
			}
		}

		return originException;
	}

	/**
	 * Same lookup as getBaseActivity, but returns the activity currently shown at the top of that
	 * task.
	 */
	public static ComponentName getTopActivity(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null) {
			return null;
		}

		List<RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
		if (runningTasks == null || runningTasks.size() < 1) {
			return null;
		}

		RunningTaskInfo runningTaskInfo = runningTasks.get(0);

		return runningTaskInfo.topActivity;
	}

	/**
	 * Returns an empty string rather than null when there is no top activity, so callers can
	 * compare the result directly.
	 */
	public static String getTopActivityClassName(Context context) {
		ComponentName topActivity = getTopActivity(context);
		if (topActivity == null) {
			return "";
		}
		else {
			String topActivityClassName = topActivity.getClassName();

			return topActivityClassName;
		}
	}

	public static String getTopActivityPackageName(Context context) {
		ComponentName topActivity = getTopActivity(context);
		if (topActivity == null) {
			return "";
		}
		else {
			String topActivityPackageName = topActivity.getPackageName();

			return topActivityPackageName;
		}
	}

	/**
	 * Uses the application context and returns false when there is no top activity or its package
	 * name is null.
	 */
	public static boolean isAppOnForground() {
		Context context = MbookApplication.getContext();
		ComponentName topActivity = getTopActivity(context);
		if (topActivity == null) {
			return false;
		}

		String packageName = topActivity.getPackageName();
		if (packageName == null) {
			return false;
		}

		if (packageName.equals("com.nhn.android.obvarel")) {
			return true;
		}

		return false;
	}

	/**
	 * Does nothing if the manager or the top activity is missing. Otherwise it asks the system to
	 * kill the package's background processes, then kills the current process by its own pid, so
	 * nothing after this call runs.
	 */
	public static void killApp() {
		Context context = MbookApplication.getContext();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null) {
			return;
		}

		if (getTopActivity(context) == null) {
			return;
		}

		activityManager.killBackgroundProcesses("com.nhn.android.obvarel");
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
