/*
 * Renders one saved-id row of a RecyclerView list and sends taps on it either to a popup menu or
 * straight to a delete action. `bind` chooses the row background, the logged-in icon and which of
 * the menu or delete buttons is visible from both the global login state and the item's own flags,
 * then attaches one of three click handlers. Each handler switches the menu button to its "on"
 * icon and open label and shows a `NidSimpleMenuPopupWindow` of a matching type. The popup gets a
 * wrapping callback that forwards every event to the caller and, on dismiss, puts the button back
 * in its closed state.
 */
package com.navercorp.nid.login.ui.viewholder

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.compat.ResourceCompat
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidSimpleLoginIdItemViewBinding
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.setAccessibilityButtonInfo

class NidSimpleLoginIdViewHolder(val binding: NidSimpleLoginIdItemViewBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    /**
     * Every branch sets the background, all three visibilities and the click listener, so a
     * recycled holder keeps no state from its previous item.
     */
    fun bind(simpleLoginId: NidSimpleLoginId, callback: NidSimpleMenuPopupWindow.Callback) {
        val context = binding.root.context

        // Wraps the caller's callback so popup events still reach it, while `onDismiss` also
        // undoes the open-state changes the click handlers make.
        val popupCallback: NidSimpleMenuPopupWindow.Callback =
            object : NidSimpleMenuPopupWindow.Callback {
                override fun onClickAccount(simpleLoginId: NidSimpleLoginId) {
                    callback.onClickAccount(simpleLoginId)
                }

                override fun onClickDelete(simpleLoginId: NidSimpleLoginId) {
                    callback.onClickDelete(simpleLoginId)
                }

                override fun onClickLogout() {
                    callback.onClickLogout()
                }

                override fun onClickOTN() {
                    callback.onClickOTN()
                }

                override fun onDismiss() {
                    callback.onDismiss()
                    // Without this reset the menu button would keep the "on" icon and the open
                    // label after the popup closes.
                    binding.menu.background = ResourceCompat.getDrawable(context, R.drawable.icon_menu_account)
                    binding.menu.contentDescription = String.format(
                        context.getString(R.string.nid_simple_login_modal_accessibility_menu_close),
                        simpleLoginId.fullId
                    )
                }
            }

        binding.idText.text = simpleLoginId.fullId
        // Example cases: app and item both logged in gives the logged-in row with a menu. App
        // logged in but item not gives the logged-out row, with the menu opening a LOGOUT popup.
        // App logged out gives the logged-out row, with a delete button that removes the id
        // directly.
        if (NidLoginManager.isLoggedIn() && simpleLoginId.isLoggedIn) {
            binding.layout.background = ResourceCompat.getDrawable(
                context,
                R.drawable.nid_simple_login_id_item_background_logged_in
            )
            binding.loggedIcon.visibility = View.VISIBLE
            binding.delete.visibility = View.INVISIBLE
            binding.menu.visibility = View.VISIBLE
            // Whether the item holds a simple-login token picks the popup type, LOGIN or
            // NON_TOKEN. The rest of the flow is the same.
            if (simpleLoginId.hasSimpleLoginToken) {
                binding.buttonLayout.setOnClickListener { view ->
                    onLoginMenuClick(
                        this,
                        context,
                        simpleLoginId,
                        popupCallback,
                        view
                    )
                }
            } else {
                binding.buttonLayout.setOnClickListener { view ->
                    onNonTokenMenuClick(
                        this,
                        context,
                        simpleLoginId,
                        popupCallback,
                        view
                    )
                }
            }
        } else {
            binding.layout.background = ResourceCompat.getDrawable(
                context,
                R.drawable.nid_simple_login_id_item_background_logged_out
            )
            binding.loggedIcon.visibility = View.INVISIBLE
            // Delete is shown only when no account is logged in to the app. Otherwise the menu
            // takes its place.
            if (NidLoginManager.isLoggedIn()) {
                binding.delete.visibility = View.INVISIBLE
                binding.menu.visibility = View.VISIBLE
            } else {
                binding.delete.visibility = View.VISIBLE
                binding.menu.visibility = View.INVISIBLE
            }
            // The handler reads the menu's visibility at tap time, which was set just above, to
            // choose between the popup and deleting.
            binding.buttonLayout.setOnClickListener { view ->
                onLogoutOrDeleteClick(this, context, simpleLoginId, popupCallback, callback, view)
            }
        }

        // Content Description : 접근성 라벨
        if (simpleLoginId.isLoggedIn) {
            // This label uses only the item's own `isLoggedIn`, not the global state checked
            // above. So an item flagged logged in still gets the logged-in label while the app is
            // logged out.
            binding.root.contentDescription = String.format(
                context.getString(R.string.nid_simple_login_modal_accessibility_login_id),
                simpleLoginId.fullId
            )
        } else {
            binding.root.contentDescription = String.format(
                context.getString(R.string.nid_simple_login_modal_accessibility_id),
                simpleLoginId.fullId
            )
        }
        binding.root.setAccessibilityButtonInfo()

        // Starts as the closed-menu label. The handlers switch it to the open label and
        // `onDismiss` switches it back.
        binding.menu.contentDescription = String.format(
            context.getString(R.string.nid_simple_login_modal_accessibility_menu_close),
            simpleLoginId.fullId
        )
        binding.menu.setAccessibilityButtonInfo()

        binding.delete.contentDescription = String.format(
            context.getString(R.string.nid_simple_login_modal_accessibility_delete_id),
            simpleLoginId.fullId
        )
        binding.delete.setAccessibilityButtonInfo()
    }

    /**
     * `holder` is always the calling holder. A visible menu means the app is logged in, so a
     * LOGOUT popup opens. Otherwise the tap deletes the id.
     */
    private fun onLogoutOrDeleteClick(
        holder: NidSimpleLoginIdViewHolder,
        context: Context,
        simpleLoginId: NidSimpleLoginId,
        popupCallback: NidSimpleMenuPopupWindow.Callback,
        callback: NidSimpleMenuPopupWindow.Callback,
        view: View
    ) {
        if (holder.binding.menu.isVisible) {
            NidNClicks.send("modalsso.kebabmenu")
            holder.binding.menu.background = ResourceCompat.getDrawable(context, R.drawable.icon_menu_account_on)

            val popup = NidSimpleMenuPopupWindow(
                context,
                NidSimpleMenuPopupWindow.Type.LOGOUT,
                simpleLoginId,
                popupCallback
            )
            // All three handlers anchor the popup to the tapped view with the same offsets.
            popup.showAsDropDown(view, -102f, -0.5f)
            holder.binding.menu.contentDescription = String.format(
                context.getString(R.string.nid_simple_login_modal_accessibility_menu_open),
                simpleLoginId.fullId
            )
        } else {
            // Goes straight to the caller's callback, not `popupCallback`, so no dismiss reset
            // runs. None is needed, because no open state was set here.
            callback.onClickDelete(simpleLoginId)
        }
    }

    /**
     * Used only when both the app and the item are logged in and the item has a token. It opens a
     * LOGIN popup.
     */
    private fun onLoginMenuClick(
        holder: NidSimpleLoginIdViewHolder,
        context: Context,
        simpleLoginId: NidSimpleLoginId,
        popupCallback: NidSimpleMenuPopupWindow.Callback,
        view: View
    ) {
        NidNClicks.send("modalsso.kebabmenu")
        holder.binding.menu.background = ResourceCompat.getDrawable(context, R.drawable.icon_menu_account_on)

        val popup = NidSimpleMenuPopupWindow(
            context,
            NidSimpleMenuPopupWindow.Type.LOGIN,
            simpleLoginId,
            popupCallback
        )
        popup.showAsDropDown(view, -102f, -0.5f)
        holder.binding.menu.contentDescription = String.format(
            context.getString(R.string.nid_simple_login_modal_accessibility_menu_open),
            simpleLoginId.fullId
        )
    }

    /**
     * Used when both are logged in but the item has no simple-login token. It opens a NON_TOKEN
     * popup.
     */
    private fun onNonTokenMenuClick(
        holder: NidSimpleLoginIdViewHolder,
        context: Context,
        simpleLoginId: NidSimpleLoginId,
        popupCallback: NidSimpleMenuPopupWindow.Callback,
        view: View
    ) {
        NidNClicks.send("modalsso.kebabmenu")
        holder.binding.menu.background = ResourceCompat.getDrawable(context, R.drawable.icon_menu_account_on)

        val popup = NidSimpleMenuPopupWindow(
            context,
            NidSimpleMenuPopupWindow.Type.NON_TOKEN,
            simpleLoginId,
            popupCallback
        )
        popup.showAsDropDown(view, -102f, -0.5f)
        holder.binding.menu.contentDescription = String.format(
            context.getString(R.string.nid_simple_login_modal_accessibility_menu_open),
            simpleLoginId.fullId
        )
    }
}
