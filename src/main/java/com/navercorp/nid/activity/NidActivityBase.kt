package com.navercorp.nid.activity

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.navercorp.nid.login.popup.NLoginTabletDialog

/**
 * Base of the login SDK's screens: shows and hides the progress dialog and the confirm popups
 * they use, through [NLoginTabletDialog].
 */
open class NidActivityBase : AppCompatActivity() {

    fun showProgress(@StringRes msgResId: Int, onCancelListener: DialogInterface.OnCancelListener? = null) {
        NLoginTabletDialog.showProgressDlg(this, msgResId, onCancelListener)
    }

    fun showProgress(msg: String?, onCancelListener: DialogInterface.OnCancelListener? = null) {
        NLoginTabletDialog.showProgressDlg(this, msg, onCancelListener)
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
}
