/*
 * Builds a dropdown menu for an entry with no usable token, offering logout and, outside group-ID
 * mode, a one-time-number screen, but no delete. Construction inflates the layout into a focusable
 * PopupWindow 145dp wide, attaches the caller's dismiss listener and wires each item. Every item
 * sends a click code and dismisses the popup before acting. showAsDropDown places the menu next to
 * an anchor.
 */
package com.navercorp.nid.login.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.databinding.NidSimpleItemNonTokenPopupBinding
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.show

@SuppressLint("PrivateResource")
@Deprecated(
    message = "This class was deprecated.",
    replaceWith = ReplaceWith("NidSimpleMenuPopupWindow")
)
internal class NidSimpleNonTokenPopup(
    val activity: Activity,
    val id: String,
    private val logoutCallback: LogoutEventCallback,
    popupWindowListener: PopupWindow.OnDismissListener
) {
    companion object {
        const val TAG = "NidSimpleLoginPopup"
    }

    private val binding = NidSimpleItemNonTokenPopupBinding.inflate(
        LayoutInflater.from(activity)
    )

    private val popupWindow = PopupWindow(activity)

    init {
        // The listener is attached first, so every dismissal, including those from the item
        // handlers, reaches the caller.
        popupWindow.setOnDismissListener(popupWindowListener)
        setupPopup()
    }

    private fun setupPopup() {
        popupWindow.contentView = binding.root
        popupWindow.width =
            TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    145f,
                    activity.resources.displayMetrics
                ).toInt()
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(
            AppCompatResources.getDrawable(binding.root.context, R.color.transparent)
        )

        binding.viewLogout.setOnClickListener {
            NidNClicks.send(NClickCode.SSO_SIGN_OUT)
            popupWindow.dismiss()
            // This uses the same logout call as the signed-in menu, with a dialog shown. The
            // result is delivered to the logoutCallback given at construction.
            NidLoginManager.nonBlockingLogout(
                context = activity,
                showDialog = true,
                callback = logoutCallback
            )
        }

        // Group-ID state is read only once, when the popup is built. If it is true, the
        // one-time-number item is hidden and never gets a listener, so only logout stays active.
        if (NidLoginManager.isGroupId()) {
            binding.viewOtn.visibility = View.GONE
        } else {
            binding.viewOtn.visibility = View.VISIBLE
            binding.viewOtn.setOnClickListener {
                NidNClicks.send(NClickCode.SSO_ONE_TIME_NUMBER)
                popupWindow.dismiss()
                // The popup is dismissed before the activity starts, so the menu does not stay
                // over the anchor when the user returns.
                NLoginGlobalUIManager.startOtnViewActivity(activity)
            }
        }
    }

    /**
     * The horizontal offset is -119dp converted to pixels and truncated, e.g. -119 × 3.0 = -357
     * px. The vertical offset is zero.
     */
    fun showAsDropDown(anchor: View) {
        val xOffset =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -119f,
                activity.resources.displayMetrics
            ).toInt()

        popupWindow.show(
            anchor, xOffset, 0
        )
    }
}
