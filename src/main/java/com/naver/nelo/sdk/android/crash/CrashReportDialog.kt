/*
 * Shows the crash report prompt as an activity: onCreate initialises the SDK, reads a BrokenInfo
 * from the "BROKEN_INFO" intent extra, clears the crash notification and builds an AlertDialog
 * from it. Both buttons and cancelling go through onClick, which sends the stored crash log only
 * for the positive button, then records the crash timestamp and closes the activity either way.
 */
package com.naver.nelo.sdk.android.crash

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.flush.EventFlusher
import com.naver.nelo.sdk.android.utils.SdkUtil
import java.util.Date

class CrashReportDialog : Activity(), DialogInterface.OnClickListener {

    var mDialog: AlertDialog? = null
    /**
     * Stays null when the intent carries no BROKEN_INFO extra; onCreate assigns it before
     * createContentView reads it.
     */
    internal var brokenInfo: BrokenInfo? = null

    @SuppressLint("SetTextI18n")
    private fun createContentView(): View {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        // 10dp converted to pixels for this screen's density, applied to all four sides.
        val padding = SdkUtil.dp2px(this, 10f)
        root.setPadding(padding, padding, padding, padding)
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        root.isFocusable = true
        root.isFocusableInTouchMode = true
        // Weight 1 gives the scroll view the remaining height of the root, so long crash text
        // scrolls inside it.
        val top = ScrollView(this)
        root.addView(
            top,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f
            )
        )
        val verticalLayout = LinearLayout(this)
        verticalLayout.orientation = LinearLayout.VERTICAL
        top.addView(verticalLayout)
        val dialogTextView = TextView(this)
        if (brokenInfo != null) {
            dialogTextView.text = brokenInfo!!.dialogText
        }
        verticalLayout.addView(dialogTextView)
        return root
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            SdkUtil.innerLogger.i("creating CrashReportDialog")
            // Runs before the dialog is built, since onClick later reads AppLogger.context and
            // sending goes through EventFlusher.
            initSdk()
            val builder = AlertDialog.Builder(this)
            brokenInfo = intent.getParcelableExtra("BROKEN_INFO")
            if (brokenInfo != null) {
                if (brokenInfo!!.dialogIcon > 0 && !SdkUtil.isWearOS(this)) {
                    builder.setIcon(brokenInfo!!.dialogIcon)
                }
                builder.setTitle(brokenInfo!!.dialogTitle)
            }
            // Wear OS shows the crash text as a plain message instead of the scrollable view
            if (!SdkUtil.isWearOS(this)) {
                builder.setView(createContentView())
            } else {
                builder.setMessage(brokenInfo!!.dialogText)
            }
            builder.setPositiveButton(android.R.string.ok, this)
            builder.setNegativeButton(android.R.string.cancel, this)
            cancelNotification()
            mDialog = builder.create()
            // Cancelling, such as with the back key, is handled as the negative button, so it
            // records the timestamp and finishes without sending.
            mDialog?.setOnCancelListener { onClick(it, DialogInterface.BUTTON_NEGATIVE) }
            // Outside taps do not dismiss the dialog, so a button press or the back key is what
            // records the timestamp and finishes the activity.
            mDialog?.setCanceledOnTouchOutside(false)
            mDialog?.show()
        } catch (e: Throwable) {
            SdkUtil.innerLogger.w("creating CrashReportDialog error", e)
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                sendCrash()
            }
            // Stored whichever button was pressed, and finish() runs even when sending or storing
            // throws.
            SdkUtil.setLastCrashTimestamp(AppLogger.context, Date().time)
        } catch (e: Throwable) {
            SdkUtil.innerLogger.w("CrashReportDialog onClick error", e)
        }
        finish()
    }

    // Removes the crash notification (id 666) once the dialog is shown
    private fun cancelNotification() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(666)
    }

    private fun initSdk() {
        val applicationContext = applicationContext
        AppLogger.internalInit(applicationContext)
    }

    /**
     * Enqueues the crash log built from brokenInfo, then asks EventFlusher to flush crashes;
     * nothing happens without a BrokenInfo, and failures are only logged.
     */
    private fun sendCrash() {
        try {
            if (brokenInfo != null) {
                val log = brokenInfo!!.getLog()
                EventFlusher.enqueueEventMessage(log)
                EventFlusher.flushCrash()
            }
        } catch (e: Throwable) {
            SdkUtil.innerLogger.w("CrashReportDialog sendCrash error", e)
        }
    }
}
