/*
 * Shows a confirmation dialog for deleting an account. The layout is inflated and wrapped in an
 * AlertDialog, which is on screen as soon as the object is built, then sized and filled with
 * strings. Cancel sends a click code and closes the dialog. Confirm does nothing until
 * setPositiveListener attaches the caller's handler.
 */
package com.navercorp.nid.login.popup

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidDeletePopupBinding
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks

@Deprecated(
    message = "This class was deprecated.",
    replaceWith = ReplaceWith("NidSimpleDeletePopup")
)
internal class NidDeletePopup(val context: Context) {
    private val binding: NidDeletePopupBinding = NidDeletePopupBinding.inflate(
        LayoutInflater.from(context)
    )

    /**
     * Because it is built with show(), the dialog is already visible when the constructor returns.
     * It must be declared after binding because it takes binding.root as its view.
     */
    private val dialog: AlertDialog = AlertDialog
        .Builder(context)
        .setView(binding.root)
        .show()

    init {
        setupViews()
    }

    private fun setupViews() {
        // The 346dp width is converted to pixels with the screen density, e.g. 346 × 3.0 = 1038
        // px, and the height follows the content.
        dialog.window?.setLayout(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 346f, context.resources.displayMetrics
            ).toInt(), WindowManager.LayoutParams.WRAP_CONTENT
        )

        binding.title.text = NidAppContext.getString(R.string.nid_delete_popup_title)
        binding.message.text = NidAppContext.getString(R.string.nid_delete_popup_message)
        binding.positive.text = NidAppContext.getString(R.string.nid_delete_popup_positive)
        binding.negative.text = NidAppContext.getString(R.string.nid_delete_popup_negative)

        binding.negative.setOnClickListener {
            NidNClicks.send(NClickCode.SSO_SIMPLE_ACCOUNT_DELETE_CANCEL)
            dialog.dismiss()
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Each call replaces the previous handler. The accept click code is sent before the caller's
     * listener runs, and the dialog stays open unless that listener dismisses it.
     */
    fun setPositiveListener(listener: View.OnClickListener) {
        binding.positive.setOnClickListener {
            NidNClicks.send(NClickCode.SSO_SIMPLE_ACCOUNT_DELETE_ACCEPT)
            listener.onClick(it)
        }
    }

    /**
     * This re-displays the same dialog and binding, so a dialog closed by cancel or dismiss can be
     * shown again with its listeners intact.
     */
    fun show() {
        dialog.show()
    }
}
