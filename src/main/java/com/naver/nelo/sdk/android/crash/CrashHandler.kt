/*
 * Installs itself as the process-wide default uncaught-exception handler the first time the object
 * is touched, and keeps the handler it replaced so each path can hand the crash back to it. On a
 * crash it first runs an optional callback. It then checks that the logger is built and tracking
 * consent is granted, and picks a report path from the configured crash report mode. Silent mode
 * sends the crash on an AsyncTask and waits up to three seconds. Dialog mode starts a crash dialog
 * activity and ends the app, unless a recent crash or a stack trace conflict sends it back to the
 * previous handler.
 */
package com.naver.nelo.sdk.android.crash

import android.app.Application
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.CrashReportMode
import com.naver.nelo.sdk.android.TrackingConsent
import com.naver.nelo.sdk.android.utils.StringUtils2.defaultIsNull
import com.naver.nelo.sdk.android.utils.endApplication
import com.naver.nelo.sdk.android.utils.hasCrashedInTheLastSeconds
import com.naver.nelo.sdk.android.utils.innerLogger
import com.naver.nelo.sdk.android.utils.isStackTraceConflict
import com.naver.nelo.sdk.android.utils.setLastCrashTimestamp
import sdk.config.CrashDialogConfig
import sdk.config.LoggerConfig
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

object CrashHandler: Thread.UncaughtExceptionHandler {

    /**
     * Optional hook that runs before any reporting. An exception it throws is logged and
     * swallowed, so it cannot stop the crash from being handled.
     */
    internal var neloCrashCallback: CrashCallback? = null
    /**
     * The handler that was installed before this one, captured in init. If it is still null,
     * callDefaultHandler does nothing and the crash is not forwarded.
     */
    internal var defaultCrashHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * The previous handler must be read before this object replaces it; in the other order this
     * handler would forward crashes to itself. If the cast to Application throws, the remaining
     * steps are skipped and the handler is never installed.
     */
    init {
        try {
            innerLogger.i("CrashHandler created")

            (AppLogger.context as Application).registerActivityLifecycleCallbacks(SessionTracker)

            defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
        }catch (e: Throwable) {
            innerLogger.e("CrashHandler create error", e)
        }
    }

    /**
     * Every branch ends either in callDefaultHandler or, when the dialog is launched, in
     * endApplication. Errors in the reporting path fall into the outer catch, which still forwards
     * the crash.
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {
            innerLogger.i("[uncaughtException] error occur : ${Log.getStackTraceString(ex)} / message : ${ex.message}")
            if(neloCrashCallback != null){
                innerLogger.i("[uncaughtException] neloCrashCallback not null, handling callback")
                try {
                    neloCrashCallback!!.beforeSendNeloCrash(ex)
                } catch(e: Throwable) {
                    innerLogger.w("neloCrashCallback error", e)
                }
            }

            // Until the logger is built there is nothing to send the report with, so the crash
            // goes straight back to the previous handler.
            if (!AppLogger.isAlreadyBuild.get()) {
                innerLogger.w("[uncaughtException] AppLogger not built yet, handing crash back")

                // Not ready to handle the exception, so let the default exception handler handle it.
                callDefaultHandler(thread, ex)
            } else if (LoggerConfig.trackingConsent == TrackingConsent.NOT_GRANTED) {
                innerLogger.w("[uncaughtException] trackingConsent is NOT_GRANTED, handing crash back")

                callDefaultHandler(thread, ex)
            } else {
                when (CrashDialogConfig.crashReportMode) {
                    CrashReportMode.SILENT -> {
                        innerLogger.i("[uncaughtException] CrashReportMode is SILENT.")
                        // The indexed get blocks the crashing thread for at most 3 seconds so the
                        // background send has time to run before the previous handler takes over.
                        // If the wait times out, the exception reaches the outer catch, which
                        // still calls the previous handler.
                        val sendTask: AsyncTask<Void, Void, Void> =  CrashSilentTransport(this@CrashHandler, ex).execute()
                        sendTask[3, TimeUnit.SECONDS]
                        callDefaultHandler(thread, ex)
                    }
                    CrashReportMode.DIALOG -> {
                        innerLogger.i("[uncaughtException] CrashReportMode is DIALOG.")

                        handleDialogMode(thread, ex)
                    }
                    CrashReportMode.NONE -> {
                        innerLogger.i("[uncaughtException] CrashReportMode is NONE.")

                        callDefaultHandler(thread, ex)
                    }
                }
            }
        } catch (e: Throwable) {
            innerLogger.i("uncaughtException error", e)

            callDefaultHandler(thread, ex)
        }
    }

    /**
     * The crash time is stored before the dialog is launched. If another crash follows within the
     * window checked by hasCrashedInTheLastSeconds, it takes the default path instead of opening
     * the dialog again.
     */
    private fun handleDialogMode( thread: Thread, t: Throwable) {
        innerLogger.i("handleDialogMode start")
        if (hasCrashedInTheLastSeconds(AppLogger.context)) {
            innerLogger.w("App already crashed recently, not starting dialog because we may enter a restart loop.")
            // Let the default handler deal with it.
            callDefaultHandler(thread, t)
        } else {
            setLastCrashTimestamp(AppLogger.context, Date().time)
            if (isStackTraceConflict(t)) {
                // Do not show a dialog, hand the crash to the default handler.
                innerLogger.w("Application class or the error activity have crashed, the dialog will not be launched!")
                callDefaultHandler(thread, t)
            } else {
                innerLogger.i("Launching dialog!")

                // Launch the dialog activity
                showCrashDialog(t)
                // End the current (crashed) app
                endApplication()
            }
        }
    }

    /**
     * The try/catch logs any error thrown by the previous handler instead of letting it escape,
     * which matters because this is also called from uncaughtException's own catch.
     */
    private fun callDefaultHandler(thread: Thread, t: Throwable) {
        try{
            if (defaultCrashHandler != null) {
                defaultCrashHandler!!.uncaughtException(thread, t)
            }
        } catch (e: Throwable) {
            innerLogger.i("[handCrashBack] inner error occur : ${Log.getStackTraceString(e)} / message : ${e.message}")
        }
    }

    /**
     * Packs the throwable, a generated crash log and the dialog icon, title and text into a
     * BrokenInfo, then passes it to CrashReportDialog under the "BROKEN_INFO" extra. If anything
     * fails, the dialog is not shown, but handleDialogMode still ends the app afterwards.
     */
    private fun showCrashDialog(throwable: Throwable) {
        val intent = Intent(AppLogger.context, CrashReportDialog::class.java)
        try {

            val brokenName: String = defaultIsNull(throwable.toString(), "Nelo Crash Log")

            val brokenItem: BrokenInfo = BrokenInfo().apply {
                this.throwable = throwable
                log = AppLogger.get().generateCrashLog(brokenName, throwable)
                dialogIcon = android.R.drawable.ic_dialog_alert
                dialogTitle = CrashDialogConfig.crashDialogTitle
                dialogText = CrashDialogConfig.crashDialogText
            }

            intent.putExtra("BROKEN_INFO", brokenItem)

            // NEW_TASK is required because the activity is started from an Application context
            // rather than from an Activity. CLEAR_TASK drops any activities already in that task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

            (AppLogger.context as Application).startActivity(intent)
        } catch (e: Throwable) {
            innerLogger.e("[notifyDialog] : ${e.toString()} / message : ${e.message}")
        }
    }

    /**
     * Has no body; calling it only forces the object's initializer to run, which installs the
     * handler.
     */
    fun init() {}

    /**
     * Holds the handler only weakly. doInBackground returns without sending if the reference has
     * been cleared.
     */
    private class CrashSilentTransport(ref: CrashHandler,  crashException: Throwable): AsyncTask<Void, Void, Void>() {
        private val crashException: Throwable
        private val ownerRef: WeakReference<CrashHandler>
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                if (ownerRef.get() == null) {
                    innerLogger.w("[CrashSilentTransport] CrashHandler obj is null")
                    return null
                }
                val brokenName: String = defaultIsNull(crashException.toString(), "Nelo Crash Log")
                AppLogger.get().handleSilentCrash(brokenName, crashException)
            } catch (e: Throwable) {
                innerLogger.w("CrashSilentTransport doInBackground error", e)
            }
            return null
        }
        init {
            ownerRef = WeakReference(ref)
            this.crashException = crashException
        }
    }
}
