/*
 * Keeps static storage paths and quota values for web content and decides how far a database quota
 * may grow. init replaces the default paths with ones built from the caller's package name and
 * keeps the application context, which the storage-full toast needs. Until init runs, the toast is
 * skipped and the default paths are used.
 */
package com.nhn.webkit;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Method;

public class WebViewStorage {

    static String databasePath = "/data/data/com.nhn.android.search/database";

    static String cachePath = "/data/data/com.nhn.android.search/cache";

    static long defaultQuota = 1024 * 1024 * 8;

    static long maxQuota = defaultQuota;

    static long minQuota = 1024 * 512;

    private static Context appContext;

    static String getCachePath() {
        return cachePath;
    }

    static long getDefaultQuota(Context context) {
        return defaultQuota;
    }

    static void showStorageFullToast() {
        if (appContext != null) {
            Toast.makeText(appContext, "Storage space is not enough.", Toast.LENGTH_LONG).show();
        }
    }

    public static long getNewDBSize(Context context, long currentQuota, long estimatedSize, long fallbackQuota) {
        File file;
        long newQuota;
        long freeSpace;

        file = new File(databasePath);
        freeSpace = file.getUsableSpace();

        // Double the quota only while it is at most 32MB
        if (currentQuota <= 1024 * 1024 * 32) {
            // Example: a current quota of 8MB becomes 16MB, and it is returned only if the
            // database directory has more than 16MB usable; otherwise the user sees a toast and
            // fallbackQuota is returned. A quota above 32MB gets fallbackQuota with no toast.
            newQuota = currentQuota * 2;

            if (freeSpace > newQuota) {
                return newQuota;
            } else {
                showStorageFullToast();
            }
        }

        return fallbackQuota;
    }

    public static void init(Context context) {
        String pkgName = context.getPackageName();
        if (pkgName != null && pkgName.length() > 0) {
            WebViewStorage.databasePath = "/data/data/" + pkgName + "/database";
            WebViewStorage.cachePath = "/data/data/" + pkgName + "/cache";
        }
        appContext = context.getApplicationContext();
    }

    // Clears the WebView icon database through reflection
    public static void removeAllWebIcons() {
        try {
            // Nothing is cleared when the Naver engine is selected, and any reflection failure
            // below is swallowed.
            if (WebEngine.mEngineType == WebEngine.WEBVIEW_TYPE.NAVER_WEBVIEW) return;

            Class<?> iconDatabaseClass = Class.forName("android.webkit.WebIconDatabase");
            Method getInstanceMethod = iconDatabaseClass.getMethod("getInstance");
            Object iconDatabaseObject = getInstanceMethod.invoke(null);

            Method removeAllIconsMethod = iconDatabaseClass.getDeclaredMethod("removeAllIcons");
            removeAllIconsMethod.invoke(iconDatabaseObject);
        } catch (Exception e) {
        }
    }
}
