package com.nhncorp.nstatlog.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.List;

public class ActivityUtils {
    public static final String TAG = "activityUtils";

    public static ActivityManager getActivityManager(Context context) {
        // The application context is used so the manager is not tied to the caller's activity.
        Context appContext = context.getApplicationContext();
        return (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * 실행 중인 최상위 액티비티의 패키지명을 얻는다.
     * 
     * @param context
     * @return top activity package name
     */
    public static String getTopActivityPackageName(Context context) {
        final int sdkInt = Build.VERSION.SDK_INT;
        // This always uses the process-based lookup, whatever the SDK level.
        return getTopActivityPackageNameOverLollipop(context);
    }

    /**
     * 롤리팝 이후 버전까지 지원하기 위한 대체 버전의 활성 패키지명 조회.
     * 
     * @param context
     * @return top activity package name
     */
    public static String getTopActivityPackageNameOverLollipop(Context context) {
        ActivityManager activityManager = getActivityManager(context);
        if (activityManager == null) {
            return null;
        }

        // The first foreground process in list order wins. Its process name matches the package
        // name unless the app declares a custom process.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        // A null or empty list gives null, and isPackageOfTopActivity then returns false.
        if (processInfoList == null || processInfoList.size() == 0) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * 실행 중인 최상위 액티비티의 패키지명을 얻는다(taskInfo 사용).
     * 
     * @param context
     * @return top activity package name
     */
    public static String getTopActivityPackageNameUnderLollipop(Context context) {
        ComponentName topActivity = getTopActivityUnderLollipop(context);
        if (topActivity == null) {
            return null;
        }

        return topActivity.getPackageName();
    }

    /**
     * 실행 중인 최상위 액티비티를 얻는다(taskInfo 사용).
     * 
     * @param context
     * @return top activity
     */
    public static ComponentName getTopActivityUnderLollipop(Context context) {
        ActivityManager activityManager = getActivityManager(context);
        if (activityManager == null) {
            return null;
        }

        // Passing 1 asks only for the topmost task. From Lollipop on, the result may be limited to
        // the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        if (taskInfo == null || taskInfo.size() == 0) {
            return null;
        }

        return taskInfo.get(0).topActivity;
    }

    /**
     * 현재 화면의 컨텍스트 정보를 제공하는 액티비티의 패키지와 비교한다.
     * 
     * @param context
     * @return 화면에 콘텍스트가 일치하면 true
     */
    public static boolean isPackageOfTopActivity(Context context) {
        String topActivityPackage = getTopActivityPackageName(context);
        if (topActivityPackage == null) {
            return false;
        }

        String contextPackage = context.getPackageName();
        if (contextPackage == null) {
            return false;
        }

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            String.format("top activity package name : %s, context package name : %s", topActivityPackage,
                    contextPackage);
        }

        // This is an exact, case-sensitive string comparison. Both sides are already known to be
        // non-null.
        return contextPackage.equals(topActivityPackage);
    }
}
