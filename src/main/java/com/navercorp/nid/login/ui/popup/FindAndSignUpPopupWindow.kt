/*
 * Builds a small drop-down popup offering three actions (find password, find ID, sign up) and
 * forwards each choice to the caller's Callback. Each item's click handler logs its event, closes
 * the popup and then calls the matching Callback method. The close itself is reported separately
 * through the dismiss listener as onDismiss, so a caller sees both onDismiss and the item
 * callback. The popup takes no focus and ignores outside touches, so with accessibility enabled, a
 * tap on the root is what closes it.
 */
package com.navercorp.nid.login.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.compat.ResourceCompat
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidFindAndSignUpPopupWindowBinding
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.setAccessibilityButtonInfo
import com.navercorp.nid.utils.show

/**
 * PopupWindow that lets the user find their ID or password, or sign up.
 */
internal class FindAndSignUpPopupWindow(
    val context: Context,
    val callback: Callback
) {
    /**
     * Created once in init and reused; showAsDropDown, dismiss and every click handler act on this
     * one instance.
     */
    private val popupWindow: PopupWindow

    init {
        val binding = NidFindAndSignUpPopupWindowBinding.inflate(LayoutInflater.from(context))
        // Width is fixed at 129dp and height wraps the content; the last argument makes the window
        // non-focusable from the start.
        popupWindow = PopupWindow(
            binding.root,
            DimensionUtil.dpToPx(129f),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = false
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(
            ResourceCompat.getDrawable(
                binding.root.context,
                R.color.transparent
            )
        )
        // Every path that closes the window, whether an item click, dismiss() or the root tap,
        // ends up here.
        popupWindow.setOnDismissListener { callback.onDismiss() }

        binding.findPassword.setOnClickListener { v: View? ->
            NidNClicks.send("modallog.searchpass")
            popupWindow.dismiss()
            callback.onClickFindPassword()
        }
        binding.findId.setOnClickListener { v: View? ->
            NidNClicks.send("modallog.searchid")
            popupWindow.dismiss()
            callback.onClickFindId()
        }
        binding.signUp.setOnClickListener { v: View? ->
            NidNClicks.send("modallog.signup")
            popupWindow.dismiss()
            callback.onClickSignUp()
        }
        binding.root.contentDescription =
            context.getString(R.string.nid_find_and_sign_up_popup_accessibility_close)
        binding.findPassword.contentDescription =
            context.getString(R.string.nid_find_and_sign_up_popup_accessibility_find_password)
        binding.findId.contentDescription =
            context.getString(R.string.nid_find_and_sign_up_popup_accessibility_find_id)
        binding.signUp.contentDescription =
            context.getString(R.string.nid_find_and_sign_up_popup_accessibility_sign_up)
        binding.root.setAccessibilityButtonInfo()
        binding.findPassword.setAccessibilityButtonInfo()
        binding.findId.setAccessibilityButtonInfo()
        binding.signUp.setAccessibilityButtonInfo()
        // With outside touch and focus off, this tap gives screen-reader users a way to close the
        // popup, matching the root's "close" description; without accessibility the root tap does
        // nothing.
        binding.root.setOnClickListener { v: View? ->
            if (NidSystemInfo.isAccessibilityEnabled()) {
                popupWindow.dismiss()
            }
        }
        // Screen-reader order is find password, then find ID, then sign up, then the root's close
        // action.
        binding.findPassword.accessibilityTraversalBefore = binding.findId.id
        binding.findId.accessibilityTraversalBefore = binding.signUp.id
        binding.signUp.accessibilityTraversalBefore = binding.root.id
    }

    fun dismiss() {
        // The guard keeps a second call from dismissing again and reporting a second onDismiss.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun showAsDropDown(anchor: View) {
        // For example, a 300px-wide anchor with dpToPx(95f) returning 190 gives xOff 110; yOff is
        // negative, shifting the popup 6dp upward.
        val xOff = anchor.width - DimensionUtil.dpToPx(95f)
        val yOff = DimensionUtil.dpToPx(-6f)
        popupWindow.show(anchor, xOff, yOff)
    }

    /**
     * Event listener
     */
    internal interface Callback {
        fun onDismiss()
        fun onClickFindPassword()
        fun onClickFindId()
        fun onClickSignUp()
    }

    companion object {
        const val TAG = "FindAndSignUpPopupWindow"
    }
}
