/*
 * Builds a dropdown menu for an entry that is not signed in, whose only action is removing the
 * entry. Construction inflates the layout into a focusable 145dp PopupWindow with a transparent
 * background, attaches the caller's dismiss listener and wires the delete item. showAsDropDown
 * then places it next to an anchor view.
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
import com.navercorp.nid.login.R
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.databinding.NidSimpleItemLogoutPopupBinding
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.show

@SuppressLint("PrivateResource")
@Deprecated(
    message = "This class was deprecated.",
    replaceWith = ReplaceWith("NidSimpleMenuPopupWindow")
)
internal class NidSimpleLogoutPopup(
    val activity: Activity,
    val id: String,
    val simpleIdCallback: NidSimpleIdCallback,
    popupWindowListener: PopupWindow.OnDismissListener
) {
    companion object {
        const val TAG = "NidSimpleLogoutPopup"
    }

    private val binding = NidSimpleItemLogoutPopupBinding.inflate(
        LayoutInflater.from(activity)
    )

    private val popupWindow = PopupWindow(activity)

    init {
        // The listener is installed before any content is set, so it applies to every later
        // dismissal, whether by an item or otherwise.
        popupWindow.setOnDismissListener(popupWindowListener)
        setupPopup()
    }

    private fun setupPopup() {
        popupWindow.contentView = binding.root
        popupWindow.width =
            TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 145f, activity.resources.displayMetrics
                ).toInt()
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(
            AppCompatResources.getDrawable(binding.root.context, R.color.transparent)
        )

        // The click code is sent and the popup is closed before the callback runs. The callback
        // gets the id held by this popup.
        binding.viewDeleteId.setOnClickListener {
            NidNClicks.send(NClickCode.SSO_ACCOUNT_DELETE)
            popupWindow.dismiss()
            // This passes false, whereas the signed-in menu makes the same call with true.
            simpleIdCallback.delete(id, false)
        }
    }

    /**
     * The horizontal offset is -119dp converted with the screen density, e.g. -119 × 2.0 = -238
     * px, matching the other menus so they open at the same place.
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
