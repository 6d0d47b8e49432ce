/*
 * Loads a one-time login number for NidOneTimeNumberActivity and picks a UI reaction from the
 * result's status. The flow shows a cancelable progress dialog and loads on the IO dispatcher. It
 * then hides the progress and builds three dialog listeners that the status branches share. Retry
 * calls updateOTN to run the cycle again, login opens the login screen, and finish closes the
 * activity. Cancelling the progress dialog cancels the activity's coroutines instead.
 */
package com.navercorp.nid.login.otn.ui

import android.content.DialogInterface
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.otn.OneTimeLoginNumberManager.OneTimeNumberResponseStat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Must run inside a coroutine; after withContext returns, the code continues in the caller's
 * context, so the UI calls after the load run where the caller started.
 */
internal suspend fun updateOneTimeNumber(activity: NidOneTimeNumberActivity) {
    activity.run {
        // The progress dialog is skipped when the activity is already finishing, but the load
        // below still runs.
        if (!isFinishing) {
            showProgress(NidAppContext.getString(R.string.nid_one_time_number_progress)) {
                onProgressCancel(activity, it)
            }
        }
        // The loaded result is not returned here; it is read afterwards through the activity's
        // oneTimeLoginNumber.
        withContext(Dispatchers.IO) {
            loadOneTimeNumber(activity)
        }
        if (!isFinishing) {
            hideProgress()
        }

        // The listeners are built once up front so each popup branch can reuse the same retry,
        // login and finish actions.
        val onRetryClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                onRetryClick(activity, dialog, which)
            }

        val onLoginClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                onLoginClick(activity, dialog, which)
            }

        val onFinishClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                onFinishClick(activity, dialog, which)
            }

        when {
            // A missing result gets the same retry-or-finish popup as FAIL.
            oneTimeLoginNumber == null -> {
                NidLog.d("NidOneTimeNumberActivity", "oneTimeLoginNumber is null")
                showPopup(R.string.nloginglobal_otn_fail_dialog_msg, onRetryClickListener, onFinishClickListener)
            }

            else -> {
                // This inner else branch also catches any status not listed, which gets the same
                // retry-or-finish popup.
                when (oneTimeLoginNumber?.status) {
                    OneTimeNumberResponseStat.FAIL -> {
                        showPopup(R.string.nloginglobal_otn_fail_dialog_msg, onRetryClickListener, onFinishClickListener)
                    }

                    // Error or expired-timestamp numbers keep the screen open but show dashes and
                    // a zero time, and no progress is started.
                    OneTimeNumberResponseStat.ERROR, OneTimeNumberResponseStat.TIMESTAMP_EXPIRE -> {
                        // Blank out the number and reset the remaining time to zero
                        oneTimeLoginNumber?.setNumber("--------")

                        // The formatted time text receives "0", so these states show no remaining
                        // time.
                        binding.nidActivityOneTimeNumberTime.text =
                            String.format(
                                NidAppContext.getString(R.string.nid_one_time_number_time),
                                "0",
                            )
                        updateLoginNumber(oneTimeLoginNumber)
                    }

                    OneTimeNumberResponseStat.SUCCESS -> {
                        updateLoginNumber(oneTimeLoginNumber)
                        // Only SUCCESS starts the progress, and it does so after the number is on
                        // screen.
                        startProgress()
                    }

                    OneTimeNumberResponseStat.WRONG_AUTH -> {
                        // WRONG_AUTH shows an error message rather than a popup, so it offers no
                        // retry or finish choice.
                        showErrorMessage(LoginErrorCode.OTNVIEW_WRONG_AUTH)
                    }

                    OneTimeNumberResponseStat.NEEDLOGIN -> {
                        // Pending coroutines are cancelled before the popup asks the user to log
                        // in or finish.
                        cancelCoroutines()
                        showPopup(R.string.nloginglobal_signin_need_login, onLoginClickListener, onFinishClickListener)
                    }

                    else -> {
                        showPopup(R.string.nloginglobal_otn_fail_dialog_msg, onRetryClickListener, onFinishClickListener)
                    }
                }
            }
        }
    }
}

/**
 * Called when the progress dialog is cancelled; it stops the activity's coroutines, including the
 * load in progress.
 */
private fun onProgressCancel(
    activity: NidOneTimeNumberActivity,
    dialog: DialogInterface?,
) {
    activity.cancelCoroutines()
}

private fun onRetryClick(
    activity: NidOneTimeNumberActivity,
    dialog: DialogInterface?,
    which: Int,
) {
    // Retry restarts the whole load through the activity rather than calling updateOneTimeNumber
    // directly.
    activity.updateOTN()
}

private fun onLoginClick(
    activity: NidOneTimeNumberActivity,
    dialog: DialogInterface?,
    which: Int,
) {
    NidLoginManager.startLoginActivity(activity, "one_time_number", null)
}

private fun onFinishClick(
    activity: NidOneTimeNumberActivity,
    dialog: DialogInterface?,
    which: Int,
) {
    activity.finish()
}
