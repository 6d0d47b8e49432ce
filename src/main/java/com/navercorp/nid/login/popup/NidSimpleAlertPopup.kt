/*
 * Builds a one-button alert dialog whose message is formatted with the number 3 and which closes
 * when the button is tapped. The dialog is already shown while the object is being constructed, so
 * show() only brings it back after a dismissal.
 */
package com.navercorp.nid.login.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidSimpleAlertPopupBinding
import com.navercorp.nid.utils.DimensionUtil

class NidSimpleAlertPopup @JvmOverloads constructor(
    val context: Context
) {
    private val binding = NidSimpleAlertPopupBinding.inflate(LayoutInflater.from(context))

    private val dialog = AlertDialog.Builder(context)
        .setView(binding.root)
        .show()

    init {
        setupViews()
    }

    private fun setupViews() {
        // The window is nullable, so the transparent background and the fixed 314 by 148 dp size
        // are skipped if it is absent.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setLayout(DimensionUtil.dpToPx(314f), DimensionUtil.dpToPx(148f))
        }

        binding.message.text = NidAppContext.getString(R.string.nid_simple_max_popup_message)
            .format(3)
        binding.positive.text = NidAppContext.getString(R.string.nid_simple_max_popup_positive)
        binding.positive.setOnClickListener(::onPositiveClicked)
    }

    fun show() {
        dialog.show()
    }

    private fun onPositiveClicked(view: View) {
        dialog.dismiss()
    }

}
