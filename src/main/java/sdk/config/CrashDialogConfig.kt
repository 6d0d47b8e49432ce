/*
 * Holds process-wide crash reporting settings in one singleton: the report mode, the dialog title
 * and text, and whether main logcat is collected for a crash. The defaults are silent mode, the
 * long English dialog strings and logcat collection off. Each setter only stores the value it
 * gets.
 */
package sdk.config

import com.naver.nelo.sdk.android.CrashReportMode

internal object CrashDialogConfig {
    const val DEFAULT_CRASH_DIALOG_TEXT = "An unexpected error occurred forcing the application to stop. Please help us fix this by sending us error data, all you have to do is click OK."
    /**
     * The shorter Wear OS title and text are kept as constants; the fields below default to the
     * longer variants.
     */
    const val DEFAULT_CRASH_DIALOG_TEXT_WEAR_OS = "Send crash to us?"
    const val DEFAULT_CRASH_DIALOG_TITLE = "App has crashed."
    const val DEFAULT_CRASH_DIALOG_TITLE_WEAR_OS = "App crashed"

    /**
     * Starts as SILENT, so no dialog is shown unless the mode is changed.
     */
    var crashReportMode: CrashReportMode = CrashReportMode.SILENT
        set(crashReportMode) {
            field = crashReportMode
        }

    var crashDialogTitle: String = DEFAULT_CRASH_DIALOG_TITLE
        set(crashDialogTitle) {
            field = crashDialogTitle
        }

    var crashDialogText: String = DEFAULT_CRASH_DIALOG_TEXT
        set(crashDialogText) {
            field = crashDialogText
        }

    var enableCollectLogcatMainForCrash: Boolean = false
        set(enableCollectLogcatMainForCrash) {
            field = enableCollectLogcatMainForCrash
        }
}
