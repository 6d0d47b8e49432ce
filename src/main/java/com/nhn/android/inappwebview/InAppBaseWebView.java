package com.nhn.android.inappwebview;

import android.content.Context;

import java.io.File;

/**
 * Web view helpers shared by the in-app web screens.
 */
public class InAppBaseWebView {

    /**
     * Bytes held in the app's cache folder, where the WebView keeps its file cache.
     */
    public static long getFileCacheSize(Context context) {
        return context == null ? 0 : sizeOf(context.getCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
