/*
 * Holds the process-wide choice of web engine in a mutable static enum field, defaulting to the
 * Android WebView, and exposes its numeric code: 0 for the Android WebView and 1 for the Naver
 * engine.
 */
package com.nhn.webkit;

public class WebEngine {
    // 엔진 타입 구분
    public enum WEBVIEW_TYPE {
        ANDROID_WEBVIEW(0x0),
        NAVER_WEBVIEW(0x01);

        int code = 0;

        WEBVIEW_TYPE(int code) {
            this.code = code;
        }

        int getCode() {
            return this.code;
        }
    };


    /** 엔진 타입 */
    public static WEBVIEW_TYPE mEngineType = WEBVIEW_TYPE.ANDROID_WEBVIEW;

    /**
     * Returns the int code of the current engine, not the enum itself.
     */
    public static int getEngineType() {
        return mEngineType.getCode();
    }

    public static void setEngine(WEBVIEW_TYPE type) {
        mEngineType = type;
    }


    /** 네이버 웹엔진 패키지 명 */
    public static String NAVER_WEBENGINE_PKGNAME = "com.nhn.android.naverwebengine";

    /** 네이버 웹엔진 APK 버전 */
    public static int NAVER_WEBENGINE_PKGVERSION = 201;
}
