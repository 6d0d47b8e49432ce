/*
 * Shows a two-button popup asking the user to confirm a delete. The positive button checks data
 * connectivity: when offline it only shows a toast, otherwise it calls onClickDelete. The negative
 * button forwards to onClickCancel, which has an empty default, so implementers may handle only
 * the delete. The button texts are reused as their accessibility descriptions.
 */
package com.navercorp.nid.login.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidSimpleDeletePopupContentViewBinding
import com.navercorp.nid.popup.NidCustomPopup
import com.navercorp.nid.utils.NidNetworkUtil
import common.CommonErrorCode

/**
 * Popup that asks the user to confirm a delete. It consists of two buttons, 'ok' and 'no'.
 */
internal class NidSimpleDeletePopup(context: Context, callback: Callback) {
    private val popup: NidCustomPopup

    init {
        val binding = NidSimpleDeletePopupContentViewBinding.inflate(LayoutInflater.from(context))
        popup =
            NidCustomPopup.Builder(context)
                .setPositiveButton(
                    R.string.nid_simple_delete_popup_positive,
                    { view: View -> onDeleteClick(context, callback, view) }
                )
                .setNegativeButton(
                    R.string.nid_simple_delete_popup_negative,
                    { view: View -> onCancelClick(callback, view) }
                )
                .build()
        popup.setView(binding.root)
        val positiveDesc = context.getString(R.string.nid_simple_delete_popup_positive)
        val negativeDesc = context.getString(R.string.nid_simple_delete_popup_negative)
        // The descriptions reuse the same strings as the button labels, so screen readers announce
        // what is shown.
        popup.setButtonDescription(positiveDesc, negativeDesc)
    }

    fun show() {
        popup.show(true)
    }

    private fun onDeleteClick(context: Context, callback: Callback, v: View?) {
        // A missing connection stops here, before the caller is told to delete.
        if (!NidNetworkUtil.isDataConnected()) {
            val message = CommonErrorCode.NETWORK_STATE_NOT_AVAILABLE.getValue(context)
            NidAppContext.toast(message!!)
            return
        }
        callback.onClickDelete()
    }

    private fun onCancelClick(callback: Callback, v: View?) {
        callback.onClickCancel()
    }

    /**
     * Event listener
     */
    internal interface Callback {
        fun onClickDelete()
        /**
         * The empty default makes overriding cancel optional.
         */
        fun onClickCancel() {}
    }
}
