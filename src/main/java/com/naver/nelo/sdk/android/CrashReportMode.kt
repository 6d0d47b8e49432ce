package com.naver.nelo.sdk.android

/**
 * SILENT sends a crash at once, DIALOG asks the user first (CrashReportDialog), NONE sends nothing.
 */
enum class CrashReportMode {
    SILENT,
    DIALOG,
    NONE
}
