/*
 * Builds a confirm popup with two top-level radio choices, logout or open-delete, and a nested
 * pair (delete current ID, delete all IDs) that is shown only under open-delete when more accounts
 * exist. The radio click handlers only move the checked state, the nested group's visibility and
 * the content descriptions. Nothing reaches the Callback until the positive button is pressed; it
 * first checks data connectivity and then maps the checked radios to one Callback method. show()
 * resets the selection every time, so an earlier choice never carries over. Descriptions are built
 * from the login ID and account list as they are when each method runs.
 */
package com.navercorp.nid.login.ui.popup

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidLogoutPopupContentViewBinding
import com.navercorp.nid.login.ui.widget.NidRadioButtonView
import com.navercorp.nid.popup.NidCustomPopup
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidNetworkUtil
import common.CommonErrorCode

/**
 * This popup is for Logout and Delete-ID with radio-button.
 */
internal class NidLogoutPopup(context: Context, callback: Callback) {
    private val binding: NidLogoutPopupContentViewBinding
    private val popup: NidCustomPopup

    init {
        binding = NidLogoutPopupContentViewBinding.inflate(LayoutInflater.from(context))
        val resources: Resources = binding.root.context.resources
        popup = NidCustomPopup.Builder(context)
            .setPositiveButton(
                R.string.nid_logout_popup_positive, { view: View -> onPositiveClick(context, callback, view) }
            )
            .setNegativeButton(
                R.string.nid_logout_popup_negative, { view: View -> onCancelClick(callback, view) }
            )
            .build()
        popup.setView(binding.root)

        // The highlight color is passed into the HTML message as a hex color code.
        val colorCode = String.format(
            "#%06x", ContextCompat.getColor(
                binding.root.context,
                R.color.nid_logout_popup_highlight
            ) and 0xffffff
        )
        // The template is picked by AppUtil.isNaverApp(); its format slot receives colorCode, and
        // the result is then parsed as HTML.
        var fmt: String
        if (AppUtil.isNaverApp()) {
            fmt = resources.getString(R.string.nid_logout_popup_message_naverapp_only)
        } else {
            fmt = resources.getString(R.string.nid_logout_popup_message)
        }
        fmt = String.format(fmt, colorCode)
        val descriptionString: Spanned = Html.fromHtml(fmt)
        binding.description.text = descriptionString
        binding.logout.text = binding.root.context.getString(R.string.nid_logout_popup_logout)
        binding.logout.setOnClickListener { view: View -> onLogoutClick(binding.logout, callback, view) }
        binding.openDelete.text = binding.root.context.getString(R.string.nid_logout_popup_delete)
        binding.openDelete.setOnClickListener { view: View -> onOpenDeleteClick(binding.openDelete, callback, view) }
        // A null ID becomes empty, and a 15-character ID shows as its first 12 characters plus
        // "...". The highlight uses the same shortened text, so it matches what is displayed.
        var id = NidLoginManager.naverFullId ?: ""
        if (id.length > 12) {
            id = id.substring(0, 12) + "..."
        }
        var message = resources.getString(R.string.nid_logout_popup_delete_current_id)
        message = String.format(message, id)
        binding.deleteCurrentId.text = message
        binding.deleteCurrentId.setHighlightText(
            id, ContextCompat.getColor(
                binding.root.context, R.color.nid_logout_popup_highlight
            )
        )
        binding.deleteCurrentId.setOnClickListener { view: View -> onDeleteCurrentClick(callback, view) }
        binding.deleteAllId.text = binding.root.context.getString(R.string.nid_logout_popup_delete_all_id)
        binding.deleteAllId.setOnClickListener { view: View -> onDeleteAllClick(callback, view) }

        // Set default values
        resetSelection()
    }

    fun show() {
        resetSelection()
        popup.show(true)
    }

    /**
     * Defaults are logout checked, with delete-current already checked inside the hidden nested
     * group. Confirming under open-delete without touching the nested radios therefore deletes the
     * current ID. Its description uses the full, untruncated ID.
     */
    private fun resetSelection() {
        binding.openDelete.visibility = View.VISIBLE
        binding.deleteView.visibility = View.GONE
        binding.logout.setChecked()
        binding.openDelete.setUnChecked()
        binding.deleteCurrentId.setChecked()
        binding.deleteAllId.setUnChecked()
        val logoutRadioDesc: String
        val deleteCurrentRadioDesc: String
        val deleteAllRadioDesc: String
        val id = NidLoginManager.naverFullId ?: ""
        val resources: Resources = binding.root.context.resources
        logoutRadioDesc = resources.getString(R.string.nid_logout_popup_logout_radio)
        deleteCurrentRadioDesc = String.format(
            resources.getString(R.string.nid_logout_popup_delete_current_id_radio), id
        )
        deleteAllRadioDesc = resources.getString(R.string.nid_logout_popup_delete_all_id_radio)
        binding.logout.contentDescription = logoutRadioDesc
        binding.deleteCurrentId.contentDescription = deleteCurrentRadioDesc
        binding.deleteAllId.contentDescription = deleteAllRadioDesc
        updateOpenDeleteDescription()
    }

    /**
     * This is false only when the effective ID is non-empty, in the list, and the list has exactly
     * one entry. For example, list [a] with current a gives false, list [a, b] gives true, and a
     * null current ID gives true.
     */
    private val hasMoreAccounts: Boolean
        get() {
            val current = NidLoginManager.getEffectiveId()
            val ids = NidAccountManager.getAccountList() ?: emptyList()
            return !(!current.isNullOrEmpty() && ids.contains(current) && ids.size == 1)
        }

    private fun updateOpenDeleteDescription() {
        val desc: String
        // There are three description states: delete options open, closed but openable because
        // more accounts exist, or a plain delete choice.
        if (binding.openDelete.isChecked && binding.deleteView.visibility == View.VISIBLE) {
            desc = binding.root.context.getString(R.string.nid_logout_popup_delete_radio_is_open)
        } else if (hasMoreAccounts) {
            desc = binding.root.context.getString(R.string.nid_logout_popup_delete_radio_is_close)
        } else {
            desc = binding.root.context.getString(R.string.nid_logout_popup_delete_radio)
        }
        binding.openDelete.contentDescription = desc
    }

    /**
     * Event listeners
     */
    private fun onLogoutClick(logout: NidRadioButtonView?, callback: Callback?, view: View?) {
        // Clicking an already-checked logout leaves the state alone but still refreshes the
        // open-delete description.
        if (!logout!!.isChecked) {
            binding.logout.setChecked()
            binding.openDelete.setUnChecked()
            binding.deleteView.visibility = View.GONE
        }
        updateOpenDeleteDescription()
    }

    private fun onOpenDeleteClick(openDelete: NidRadioButtonView?, callback: Callback?, view: View?) {
        if (!openDelete!!.isChecked) {
            binding.logout.setUnChecked()
            binding.openDelete.setChecked()
            // With a single account, the nested radios stay hidden, so the pre-checked
            // delete-current choice decides the action.
            if (hasMoreAccounts) {
                binding.deleteView.visibility = View.VISIBLE
            } else {
                binding.deleteView.visibility = View.GONE
            }
        }
        updateOpenDeleteDescription()
    }

    private fun onDeleteCurrentClick(callback: Callback?, view: View?) {
        // Keeps the nested pair mutually exclusive; clicking the checked one changes nothing.
        if (!binding.deleteCurrentId.isChecked) {
            binding.deleteCurrentId.setChecked()
            binding.deleteAllId.setUnChecked()
        }
    }

    private fun onDeleteAllClick(callback: Callback?, view: View?) {
        if (!binding.deleteAllId.isChecked) {
            binding.deleteCurrentId.setUnChecked()
            binding.deleteAllId.setChecked()
        }
    }

    private fun onCancelClick(callback: Callback, v: View?) {
        callback.onClickCancel()
    }

    private fun onPositiveClick(context: Context, callback: Callback, v: View?) {
        // When offline, only a toast is shown and no Callback method is called.
        if (!NidNetworkUtil.isDataConnected()) {
            val message = CommonErrorCode.NETWORK_STATE_NOT_AVAILABLE.getValue(context)
            NidAppContext.toast(message!!)
            return
        }
        // Branches are tested in order. Because logout is unchecked whenever open-delete is
        // checked, a delete choice comes from the nested radios. If neither nested radio is
        // checked, the open-delete branch also means deleting the current ID.
        if (binding.logout.isChecked) {
            callback.onClickLogout()
        } else if (binding.deleteCurrentId.isChecked) {
            callback.onClickDeleteCurrentId()
        } else if (binding.deleteAllId.isChecked) {
            callback.onClickDeleteAllId()
        } else if (binding.openDelete.isChecked) {
            callback.onClickDeleteCurrentId()
        }
    }

    /**
     * Listener of Clicking Event
     */
    internal interface Callback {
        fun onClickCancel()
        fun onClickLogout()
        fun onClickDeleteCurrentId()
        fun onClickDeleteAllId()
    }
}
