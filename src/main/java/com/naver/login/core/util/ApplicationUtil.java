/*
 * Static helpers that read package-manager and build data to form an app label, a length-capped id
 * and two user-agent strings. They also check fixed package names, open an app by URI with a store
 * fallback, and end the process. Each lookup that can fail falls back to a default value instead
 * of throwing.
 */
package com.naver.login.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

public class ApplicationUtil {

    public static String getApplicationName(Context context) {
        // Returned as-is when the package lookup throws NameNotFoundException.
        String applicationName = "NAVER";

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
            applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return applicationName;
    }

    /**
     * Joins serviceKey with an optional serviceName and keeps the first 40 characters; a
     * 30-character key plus a 15-character name gives 45, cut to 40. A null serviceKey throws
     * NullPointerException from the StringBuilder constructor.
     */
    public static String getUniqueApplicationId(String serviceKey, String serviceName) {
        int idMaxLength = 40;
        StringBuilder builder = new StringBuilder(serviceKey);
        if (serviceName != null) {
            builder.append(serviceName);
        }

        if (builder.length() > idMaxLength) {
            return builder.subSequence(0, idMaxLength).toString();
        }

        return builder.toString();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Builds space-separated tokens with whitespace removed from each: a release of "9" and a
     * model of "AB 12" start the result as "Android/9 Model/AB12". Package, version name, version
     * code, uid and an optional description follow, then a library token; if the package lookup
     * throws, only the first two tokens are returned.
     */
    public static String getUserAgent(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Android/");
        stringBuilder.append(getRelease());
        String uaClient = stringBuilder.toString().replaceAll("\\s", "");

        stringBuilder = new StringBuilder();
        stringBuilder.append("Model/");
        stringBuilder.append(getModel());
        String uaDevice = stringBuilder.toString().replaceAll("\\s", "");

        String uaApp = uaClient + " " + uaDevice;
        try {
            PackageInfo pi = context.getPackageManager()
                    .getPackageInfo(getPackageName(context), PackageManager.GET_SIGNATURES | PackageManager.GET_META_DATA | PackageManager.GET_GIDS);
            // The appId part is added only when the application description is non-null.
            String appId = pi.applicationInfo.loadDescription(context.getPackageManager()) != null ? ",appId:" + pi.applicationInfo.loadDescription(context.getPackageManager()) : "";
            String appName = String.format("%s/%s(%d,uid:%d%s)", getPackageName(context), pi.versionName, pi.versionCode, pi.applicationInfo.uid, appId);
            appName = appName.replaceAll("\\s", "");
            uaApp += " " + appName;

            String uaLib = "LoginMod/7.2.8".replaceAll("\\s", "");
            uaApp += " " + uaLib;
        } catch (Exception e) {
            // empty
        }

        return uaApp;
    }

    /**
     * A failure anywhere in the package lookup leaves app and ver as "unknown" while os and device
     * are still filled in.
     */
    public static String getUserAgentForNNB(Context context) {

        // ex) nApps(Android 5.1.1; Nexus6P; appsPhoto; 5.4.1)
        String os = "Android " + getRelease();
        String device = DeviceUtil.getDeviceModel();
        String app = "unknown";
        String ver = "unknown";

        try {
            String packageName = getPackageName(context);
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES | PackageManager.GET_META_DATA | PackageManager.GET_GIDS);
            // Strips a fixed package prefix so only the rest of the package name appears in the
            // string.
            app = packageName.replace("com.nhn.android.", "");
            ver = packageInfo.versionName;
        } catch (Exception e) {
            // empty
        }

        String userAgent = String.format("nApps(%s; %s; %s; %s)", os, device, app, ver);

        return userAgent;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getRelease() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * True when the fixed package name resolves through the package manager, false when the lookup
     * throws NameNotFoundException.
     */
    public static boolean isInstalledFacebookApp(Context context) {
        try {
            context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }



    /**
     * When nothing handles the scheme, this opens the store page instead; with no store app
     * either, nothing opens.
     */
    public static void callNaverApp(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("naversearchapp://default?version=5"));
        // Restricting the intent to one package keeps any other app from handling this URI.
        intent.setPackage("com.nhn.android.search");

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.nhn.android.search")));
            } catch (ActivityNotFoundException e2) {
            }
        }
    }

    public static boolean isNaverApplication(Context context) {
        String packageName = getPackageName(context);

        // True only when the running app's own package equals this fixed id.
        if ("com.nhn.android.search".equals(packageName)) {
            return true;
        }
        return false;
    }

    /**
     * Must be called on a thread with a Looper, since new Handler() binds to it; after 500 ms it
     * finishes this activity and those below it with the same affinity, then ends the process with
     * System.exit.
     */
    public static void exit(final Activity activity) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityCompat.finishAffinity(activity);
                System.exit(0);
            }
        }, 500);
    }
}
