/*
 * Dismissible guide message: each constructor calls setupViews after the binding is inflated.
 * setupViews fills the message from an HTML string resource, wires the close button to hide the
 * whole view, and sets the accessibility labels. On Android O and later the root is kept out of
 * focus and out of the accessibility tree, so that the message and the close button are reached
 * directly.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidFindIdGuideMessageViewBinding
import com.navercorp.nid.utils.setAccessibilityButtonInfo

internal class NidFindIdGuideMessageView : ConstraintLayout {
    private val binding = NidFindIdGuideMessageViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setupViews() {
        binding.message.text = Html.fromHtml(binding.root.context.getString(R.string.nid_modal_toast_guide_find_id_modal))
        binding.btnClose.setOnClickListener { hideOnClose() }

        // The int-valued focusable setter and View.NOT_FOCUSABLE exist only from API 26 (O), hence
        // the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.root.focusable = View.NOT_FOCUSABLE
            binding.root.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        binding.message.setAccessibilityButtonInfo()
        binding.btnClose.contentDescription = context.getString(R.string.nid_find_id_guide_message_view_accessibility_close)
    }

    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    private fun hideOnClose() {
        // GONE rather than INVISIBLE, so the view stops taking layout space; nothing here shows it
        // again.
        this.visibility = GONE
    }
}
