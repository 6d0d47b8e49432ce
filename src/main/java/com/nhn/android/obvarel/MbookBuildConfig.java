package com.nhn.android.obvarel;

/**
 * Build values read by the message filter, the tracker and the notice manager.
 */
public final class MbookBuildConfig {
    public static final boolean DEV_MODE = BuildConfig.DEV_MODE;
    /** Base of the app-notice API and pages; ends with '/'. */
    public static final String NOTICE_URL = MbookConfig.onServer("https://notice.service.example/");
}
