/*
 * Binds one saved login ID into a RecyclerView row and connects its taps to login, delete, logout
 * and menu actions. The three-argument bind draws a plain logged-out row with a delete button. The
 * four-argument bind also checks the current login state and whether the ID is shared, and from
 * these picks the icon, the background and which popup type the button opens. The companion
 * helpers send an NClicks event, switch the menu icon to its on state and show a
 * NidSimpleMenuPopupWindow; the callback's onDismiss switches the icon back.
 */
package com.navercorp.nid.login.simple

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.compat.ResourceCompat
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.databinding.NidSimpleLoginIdItemViewBinding
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.normal.NidLoginActivity
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks

class SimpleLoginViewHolder(
    internal val itemBinding: NidSimpleLoginIdItemViewBinding,
) : RecyclerView.ViewHolder(itemBinding.root) {
    /**
     * Views are recycled, so every visibility, background and listener this row uses is set here
     * rather than kept from an earlier bind. Click events are tagged SSI when the host is
     * NidLoginActivity and SSO otherwise.
     */
    fun bind(
        activity: Activity,
        item: String,
        simpleIdCallback: NidSimpleIdCallback,
    ) {
        itemBinding.idText.text = item
        itemBinding.menu.visibility = View.GONE
        itemBinding.delete.visibility = View.VISIBLE
        itemBinding.buttonLayout.run {
            contentDescription = "아이디 삭제 버튼"
            visibility = View.VISIBLE
        }

        // Only IDs that NidAccountManager reports as shared keep the delete button; for other IDs
        // it is hidden, so the delete listener below cannot be reached.
        if (!NidAccountManager.isSharedLoginId(item)) {
            itemBinding.buttonLayout.visibility = View.GONE
        }

        itemBinding.layout.background = ResourceCompat.getDrawable(activity, R.drawable.nid_simple_login_item_logout_background)
        itemBinding.loggedIcon.visibility = View.INVISIBLE

        val isNLoginActivity = activity is NidLoginActivity

        itemBinding.layout.setOnClickListener {
            NidNClicks.send(
                if (isNLoginActivity) NClickCode.SSI_ACCOUNT_LIST else NClickCode.SSO_ACCOUNT_LIST,
            )
            simpleIdCallback.login(item)
        }

        itemBinding.buttonLayout.setOnClickListener {
            NidNClicks.send(
                if (isNLoginActivity) NClickCode.SSI_ACCOUNT_DELETE else NClickCode.SSO_ACCOUNT_DELETE,
            )
            // The second argument is false because this row is always drawn as logged out.
            simpleIdCallback.delete(item, false)
        }
    }

    /**
     * Picks the row state from three facts: whether any account is logged in, whether the item is
     * a shared ID, and whether it equals the effective ID. Example: the user is logged in as this
     * item and the ID is shared, so the row gets the logged-in background, the button opens the
     * LOGIN menu, and a row tap only toasts. If the same ID is not shared, the button opens the
     * NON_TOKEN menu and a row tap does nothing.
     */
    fun bind(
        activity: Activity,
        item: String,
        simpleIdCallback: NidSimpleIdCallback,
        logoutCallback: LogoutEventCallback,
    ) {
        itemBinding.idText.text = item
        // Reset to visible first, because a recycled holder may still carry the GONE set by the
        // non-shared, logged-out branch.
        itemBinding.buttonLayout.visibility = View.VISIBLE

        // While anyone is logged in, the button shows the menu icon; otherwise it shows the delete
        // icon, each with its matching content description.
        if (NidLoginManager.isLoggedIn()) {
            itemBinding.menu.visibility = View.VISIBLE
            itemBinding.delete.visibility = View.GONE
            itemBinding.buttonLayout.run { contentDescription = "더보기 버튼" }
        } else {
            itemBinding.menu.visibility = View.GONE
            itemBinding.delete.visibility = View.VISIBLE
            itemBinding.buttonLayout.run { contentDescription = "아이디 삭제 버튼" }
        }

        // Read once at bind time, and the popup helpers compare this value with the item, so a
        // menu opened later uses the effective ID as it was when the row was bound.
        val id = NidLoginManager.getEffectiveId()

        // One callback object serves every popup opened from this row. Its delete passes on the
        // popup item's isLoggedIn flag, whereas the first bind always passes false.
        val simpleMenuPopupWindowCallback =
            object : NidSimpleMenuPopupWindow.Callback {
                override fun onClickAccount(simpleLoginId: NidSimpleLoginId) {
                    // Fills the account-info URL template with the device locale first and the
                    // device ID second; the template's format specifiers must follow that order.
                    val accountInfoUrl =
                        String.format(
                            itemBinding.root.context.getString(R.string.nid_url_account_info),
                            DeviceUtil.getLocale(activity),
                            DeviceUtil.getUniqueDeviceIdAceClient(activity),
                        )
                    NLoginGlobalUIManager.startWebviewActivity(activity, accountInfoUrl, false)
                }

                override fun onClickDelete(simpleLoginId: NidSimpleLoginId) {
                    NidNClicks.send(NClickCode.SSO_ACCOUNT_DELETE)
                    simpleIdCallback.delete(item, simpleLoginId.isLoggedIn)
                }

                override fun onClickLogout() {
                    NidNClicks.send(NClickCode.SSO_SIGN_OUT)
                    NidLoginManager.nonBlockingLogout(activity, true, logoutCallback)
                }

                override fun onClickOTN() {
                    NidNClicks.send(NClickCode.SSO_ONE_TIME_NUMBER)
                    NLoginGlobalUIManager.startOtnViewActivity(activity)
                }

                override fun onDismiss() {
                    itemBinding.menu.setImageResource(R.drawable.icon_menu_account)
                }
            }

        // A non-shared ID never logs in on a row tap. Only the ID currently logged in gets a
        // button, and that button opens the NON_TOKEN menu. The early return skips the shared-ID
        // handling below.
        if (!NidAccountManager.isSharedLoginId(item)) {
            itemBinding.layout.setOnClickListener(null)
            if (NidLoginManager.isLoggedIn() && item == NidLoginManager.getEffectiveId()) {
                itemBinding.layout.background =
                    ResourceCompat.getDrawable(
                        activity,
                        R.drawable.nid_simple_login_id_item_background_logged_in,
                    )
                itemBinding.loggedIcon.visibility = View.VISIBLE

                itemBinding.buttonLayout.setOnClickListener { view ->
                    showNonTokenMenu(
                        this, item, id, activity, simpleMenuPopupWindowCallback, view,
                    )
                }
            } else {
                itemBinding.layout.background =
                    ResourceCompat.getDrawable(
                        activity,
                        R.drawable.nid_simple_login_id_item_background_logged_out,
                    )
                itemBinding.loggedIcon.visibility = View.INVISIBLE
                // A non-shared ID that is not the current login is offered no menu and no delete
                // action.
                itemBinding.buttonLayout.visibility = View.GONE
            }

            return
        }

        // For a shared ID that is the current login, the button opens the LOGIN menu and a row tap
        // only sends a click event and an already-logged-in toast.
        if (NidLoginManager.isLoggedIn() && item == NidLoginManager.getEffectiveId()) {
            itemBinding.layout.background =
                ResourceCompat.getDrawable(
                    activity,
                    R.drawable.nid_simple_login_id_item_background_logged_in,
                )
            itemBinding.loggedIcon.visibility = View.VISIBLE

            itemBinding.buttonLayout.setOnClickListener { view ->
                showLoginMenu(this, item, id, activity, simpleMenuPopupWindowCallback, view)
            }

            itemBinding.layout.setOnClickListener { view ->
                showAlreadyLoggedInToast(view)
            }
        } else {
            // Any other shared ID gets a button that opens the LOGOUT menu, and a row tap starts
            // login with this ID.
            itemBinding.layout.background =
                ResourceCompat.getDrawable(
                    activity,
                    R.drawable.nid_simple_login_id_item_background_logged_out,
                )
            itemBinding.loggedIcon.visibility = View.INVISIBLE

            itemBinding.buttonLayout.setOnClickListener { view ->
                showLogoutMenu(this, item, id, activity, simpleMenuPopupWindowCallback, view)
            }

            itemBinding.layout.setOnClickListener { view ->
                loginOnClick(simpleIdCallback, item, view)
            }
        }
    }

    companion object {
        const val TAG = "SimpleLoginViewHolder"

        private fun showAlreadyLoggedInToast(view: View) {
            NidNClicks.send(NClickCode.SSO_ACCOUNT_LIST)
            NidAppContext.toast(R.string.nid_simple_login_popup_already_login)
        }

        private fun loginOnClick(
            simpleIdCallback: NidSimpleIdCallback,
            id: String,
            view: View,
        ) {
            NidNClicks.send(NClickCode.SSO_ACCOUNT_LIST)
            simpleIdCallback.login(id)
        }

        /**
         * Builds the popup item with false and a zero timestamp, where the LOGIN and LOGOUT
         * helpers pass true and the ID's token creation timestamp.
         */
        private fun showNonTokenMenu(
            simpleLoginViewHolder: SimpleLoginViewHolder,
            id: String,
            loginId: String?,
            activity: Activity,
            simpleMenuPopupWindowCallback: NidSimpleMenuPopupWindow.Callback,
            view: View,
        ) {
            NidNClicks.send(NClickCode.SSO_MORE)

            simpleLoginViewHolder.itemBinding.menu.setImageResource(R.drawable.icon_menu_account_on)
            // The second argument is true only when the effective ID read at bind time equals this
            // row's ID; a null effective ID gives false.
            val simpleLoginId = NidSimpleLoginId(id, loginId == id, false, 0L)
            val popupWindow =
                NidSimpleMenuPopupWindow(
                    activity,
                    NidSimpleMenuPopupWindow.Type.NON_TOKEN,
                    simpleLoginId,
                    simpleMenuPopupWindowCallback,
                )

            // Anchored to the button layout rather than the clicked view, with the same fixed
            // offsets used by all three menu helpers.
            popupWindow.showAsDropDown(
                simpleLoginViewHolder.itemBinding.buttonLayout, -139.0f, -10.0f,
            )
        }

        private fun showLoginMenu(
            simpleLoginViewHolder: SimpleLoginViewHolder,
            id: String,
            loginId: String?,
            activity: Activity,
            simpleMenuPopupWindowCallback: NidSimpleMenuPopupWindow.Callback,
            view: View,
        ) {
            NidNClicks.send(NClickCode.SSO_MORE)
            simpleLoginViewHolder.itemBinding.menu.setImageResource(R.drawable.icon_menu_account_on)
            val simpleLoginId =
                NidSimpleLoginId(
                    id,
                    loginId == id,
                    true,
                    NidAccountManager.getTokenCreatedTimeStamp(id),
                )
            val popupWindow =
                NidSimpleMenuPopupWindow(
                    activity,
                    NidSimpleMenuPopupWindow.Type.LOGIN,
                    simpleLoginId,
                    simpleMenuPopupWindowCallback,
                )

            popupWindow.showAsDropDown(
                simpleLoginViewHolder.itemBinding.buttonLayout,
                -139.0f,
                -10.0f,
            )
        }

        private fun showLogoutMenu(
            simpleLoginViewHolder: SimpleLoginViewHolder,
            id: String,
            loginId: String?,
            activity: Activity,
            simpleMenuPopupWindowCallback: NidSimpleMenuPopupWindow.Callback,
            view: View,
        ) {
            NidNClicks.send(NClickCode.SSO_MORE)
            simpleLoginViewHolder.itemBinding.menu.setImageResource(R.drawable.icon_menu_account_on)
            val simpleLoginId =
                NidSimpleLoginId(
                    id,
                    loginId == id,
                    true,
                    NidAccountManager.getTokenCreatedTimeStamp(id),
                )
            val popupWindow =
                NidSimpleMenuPopupWindow(
                    activity,
                    NidSimpleMenuPopupWindow.Type.LOGOUT,
                    simpleLoginId,
                    simpleMenuPopupWindowCallback,
                )

            popupWindow.showAsDropDown(
                simpleLoginViewHolder.itemBinding.buttonLayout,
                -139.0f, -10.0f,
            )
        }
    }
}
