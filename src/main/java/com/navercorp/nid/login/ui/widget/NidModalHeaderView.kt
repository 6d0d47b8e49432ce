/*
 * Header bar for a modal that shows one of two optional actions, depending on the modal type.
 * setOption picks which action is visible and wires it to the caller's Callback.
 * setOptionIconRotation turns the find/sign-up icon and swaps its spoken label to match. The two
 * accessibility methods expose or hide the option area and both actions together.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidModalHeaderViewBinding
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.utils.setAccessibilityButtonInfo

internal class NidModalHeaderView : LinearLayout {
    private val binding = NidModalHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Single-method interface, so callers can pass a lambda; both actions report through it with
     * the clicked view.
     */
    fun interface Callback {
        fun onClickOption(v: View)
    }

    private fun onFindAndSignUpClick(callback: Callback, view: View) {
        callback.onClickOption(view)
    }

    private fun onAddOtherIdClick(callback: Callback, view: View) {
        callback.onClickOption(view)
    }

    fun addAccessibilityFocus() {
        binding.option.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.findAndSignUp.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.addOtherId.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun clearAccessibilityFocus() {
        binding.option.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.findAndSignUp.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.addOtherId.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun setOption(
        type: NidModalViewType,
        callback: Callback
    ) {
        // Only the matching action is made visible, and the other keeps whatever visibility the
        // layout gave it; any other type hides both. Calling again with a different type does not
        // hide an action shown by an earlier call.
        when (type) {
            NidModalViewType.LOGIN -> {
                binding.findAndSignUp.visibility = VISIBLE
                binding.findAndSignUp.setOnClickListener { onFindAndSignUpClick(callback, view = it) }
                // The first label is the closed-state text, which matches any rotation other than
                // 180.
                binding.findAndSignUp.contentDescription =
                    context.getString(R.string.nid_modal_header_view_accessibility_close_find_and_sign_up)
                binding.findAndSignUp.setAccessibilityButtonInfo()
            }

            NidModalViewType.SIMPLE -> {
                binding.addOtherId.visibility = VISIBLE
                binding.addOtherId.setOnClickListener { onAddOtherIdClick(callback, view = it) }
                binding.addOtherId.contentDescription = context.getString(R.string.nid_modal_header_view_accessibility_add_id)
                binding.addOtherId.setAccessibilityButtonInfo()
            }

            else -> {
                binding.findAndSignUp.visibility = GONE
                binding.addOtherId.visibility = GONE
            }
        }
    }

    fun setOptionIconRotation(rotation: Float) {
        binding.findAndSignUp.setIconRotation(rotation)
        // Only exactly 180f counts as open; any other angle, such as 0f or 90f, gets the closed
        // label.
        binding.findAndSignUp.contentDescription = if (rotation == 180f) {
            context.getString(R.string.nid_modal_header_view_accessibility_open_find_and_sign_up)
        } else {
            context.getString(R.string.nid_modal_header_view_accessibility_close_find_and_sign_up)
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
