/*
 * Builds a footer with account and help links, inflating its layout into itself from either
 * constructor. Both links format a URL mask from a string resource with the device locale and a
 * DeviceUtil device id, then open the result through NLoginGlobalUIManager.startWebviewActivity.
 * The account link and its divider are hidden if NidLoginManager reports no login when the view is
 * built.
 */
package com.navercorp.nid.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidViewFooterBinding

internal class NidFooterView : LinearLayout {

    companion object {
        const val TAG = "NidLoginFooterView"
    }

    /**
     * This is nullable because onDetachedFromWindow clears it. The click handlers use
     * view.context, so they do not need the binding.
     */
    private var binding: NidViewFooterBinding? = null
    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    private fun setupViews() {
        val binding = NidViewFooterBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
        binding.footerAccount.setOnClickListener(::onAccountClicked)
        binding.footerHelp.setOnClickListener(::onHelpClicked)
        // The login state is read once, at construction. A later login or logout does not change
        // what is visible.
        if (NidLoginManager.isLoggedIn().not()) {
            binding.footerAccount.isVisible = false
            binding.divider.isVisible = false
        }
    }

    override fun onDetachedFromWindow() {
        NidLog.d(TAG, "called onDetachedFromWindow()")
        super.onDetachedFromWindow()
        binding = null
    }

    private fun onHelpClicked(view: View) {
        with(view.context) {
            val urlMask = getString(R.string.nid_url_help_nid)
            // String.format fills the mask's placeholders in order: locale first, then device id.
            val url = String.format(
                urlMask,
                DeviceUtil.getLocale(this),
                DeviceUtil.getUniqueDeviceIdAceClient(this),
            )
            NLoginGlobalUIManager.startWebviewActivity(this, url, false)
        }
    }

    private fun onAccountClicked(view: View) {
        with(view.context) {
            val urlMask = getString(R.string.nid_url_account_info)
            val url = String.format(
                urlMask,
                DeviceUtil.getLocale(this),
                DeviceUtil.getUniqueDeviceIdAceClient(this),
            )
            NLoginGlobalUIManager.startWebviewActivity(this, url, false)
        }
    }
}
