package com.navercorp.nid.activity

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.popup.NLoginTabletDialog

/**
 * Base of the login SDK's screens: shows and hides the progress dialog and the confirm popups
 * they use, through [NLoginTabletDialog].
 */
open class NidActivityBase : AppCompatActivity() {
    private var isCancelableProgress = true

    /**
     * Whether the back key may cancel the progress dialogs this screen shows from now on.
     */
    fun setCancelableProgress(isCancelable: Boolean) {
        isCancelableProgress = isCancelable
    }

    fun showProgress(@StringRes msgResId: Int, onCancelListener: DialogInterface.OnCancelListener? = null) {
        NLoginTabletDialog.showProgressDlg(this, msgResId, onCancelListener, !isCancelableProgress)
    }

    fun showProgress(msg: String?, onCancelListener: DialogInterface.OnCancelListener? = null) {
        NLoginTabletDialog.showProgressDlg(this, msg, onCancelListener, !isCancelableProgress)
    }

    fun hideProgress() {
        NLoginTabletDialog.hideProgressDlg()
    }

    /**
     * One OK button, or OK and Cancel when a cancel listener is given.
     */
    fun showPopup(
        @StringRes msgResId: Int,
        oklistener: DialogInterface.OnClickListener? = null,
        cancelListener: DialogInterface.OnClickListener? = null,
    ) {
        if (cancelListener == null) {
            NLoginTabletDialog.showConfirmDlgNoTitleOneBtn(this, getString(msgResId), oklistener)
        } else {
            NLoginTabletDialog.showConfirmDlgNoTitle2Btn(this, msgResId, oklistener, cancelListener)
        }
    }

    fun showPopup(
        msg: String,
        @StringRes okStr: Int,
        oklistener: DialogInterface.OnClickListener?,
        @StringRes memoStr: Int,
        memolistener: DialogInterface.OnClickListener?,
    ) {
        NLoginTabletDialog.showConfirmDlg(this, null, msg, okStr, oklistener, memoStr, memolistener)
    }

    /**
     * A refused login on a screen without its own error text: the server's title and message in a
     * popup. Nothing shows when both are empty.
     */
    fun showErrorMessage(title: String?, message: String?) {
        if (title.isNullOrEmpty() && message.isNullOrEmpty()) return
        NLoginTabletDialog.showConfirmDlg(this, title, message, R.string.nloginglobal_common_ok, null, -1, null)
    }

    fun showErrorMessage(errorCode: LoginErrorCode?) {
        showErrorMessage(null, errorCode?.getValue(this))
    }
}
