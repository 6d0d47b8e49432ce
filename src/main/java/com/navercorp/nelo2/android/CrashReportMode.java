package com.navercorp.nelo2.android;

/**
 * SILENT reports a crash at once, DIALOG asks the user first, NONE only hands the crash on.
 */
public enum CrashReportMode {
    SILENT,
    DIALOG,
    NONE
}
