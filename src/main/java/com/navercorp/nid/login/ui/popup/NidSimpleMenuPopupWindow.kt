/*
 * Builds a menu popup for one entry of a simple login list and hands each menu choice back through
 * Callback. The layout depends on Type: LOGIN offers logout, delete and an option button,
 * NON_TOKEN offers logout and the option button, and LOGOUT offers only delete. The PopupWindow is
 * fully set up when the object is built: width, focus, dismiss listener, content view,
 * accessibility labels and TalkBack order. showAsDropDown only works out a screen position and
 * shows it. The option button calls onClickOTN or onClickAccount, depending on the SDK's service
 * code.
 */
package com.navercorp.nid.login.ui.popup

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.Keep
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidSimpleMenuLoginPopupWindowBinding
import com.navercorp.nid.login.databinding.NidSimpleMenuLogoutPopupWindowBinding
import com.navercorp.nid.login.databinding.NidSimpleMenuNonTokenPopupWindowBinding
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.utils.NidSystemInfo
import androidx.appcompat.content.res.AppCompatResources
import com.navercorp.nid.login.R.color

/**
 * A popup window for show menu(logout, delete) in simple login list
 *
 * 간편로그인 목록에서 메뉴(logout, delete)를 보여주기 위한 Popup
 * showAsDropDown - Displays the content view in a popup window at the specified location
 *
 * @constructor Make a new popup window.
 */
@Keep
class NidSimpleMenuPopupWindow(
    val context: Context,
    val type: Type,
    val simpleLoginId: NidSimpleLoginId,
    val callback: Callback,
) {

    /**
     * A popup callback for show menu(logout, delete, OTN or account) in simple login list
     *
     * 간편로그인 목록에서 메뉴(logout, delete, OTN or account)를 보여주기 위한 Popup의 콜백
     */
    @Keep
    interface Callback {
        /**
         * Each button handler calls dismiss() before its click method, so any menu click also
         * causes an onDismiss call through the dismiss listener.
         */
        fun onClickLogout()

        /**
         * Receives the same simpleLoginId that was passed to the constructor, not one chosen in
         * the popup.
         */
        fun onClickDelete(simpleLoginId: NidSimpleLoginId)

        fun onClickOTN()

        fun onClickAccount(simpleLoginId: NidSimpleLoginId)

        fun onDismiss()
    }

    /**
     * Selects which of the three layout bindings is inflated and which buttons get handlers.
     */
    enum class Type {
        LOGIN, // 토큰 있음 (Has token)
        NON_TOKEN, // 토큰 없음 (No token)
        LOGOUT, // 로그아웃 상태 (Logout state)
    }

    /**
     * 간편로그인 목록에서 메뉴(logout, delete)를 보여주기 위한 Popup
     */
    private val popupWindow = PopupWindow(context).apply {
        // 상세 팝업 가로 값 px
        val popupWidth = DimensionUtil.dpToPx(DETAIL_POPUP_WIDTH_DP)

        // Width is fixed at DETAIL_POPUP_WIDTH_DP converted to pixels, whatever the content or the
        // screen width.
        width = popupWidth
        // A focusable popup takes input focus, so the back key and touches outside it close it,
        // and those closes also reach callback.onDismiss.
        isFocusable = true
        isTouchable = true

        setOnDismissListener {
            // Runs on every dismissal, whether it comes from a menu button, the accessibility
            // close on the root view, or a touch outside.
            callback.onDismiss() // Popup이 Dismiss 될 때 리스너 호출
        }

        when (type) {
            Type.LOGIN -> {
                val binding =
                    NidSimpleMenuLoginPopupWindowBinding.inflate(LayoutInflater.from(context))

                binding.logout.setOnClickListener {
                    dismiss()
                    callback.onClickLogout()
                }

                binding.delete.setOnClickListener {
                    dismiss()
                    callback.onClickDelete(simpleLoginId)
                }

                // The otn and account views share one click target, option; only the view made
                // visible here shows which action the click will run.
                if (isNaverApp()) {
                    binding.otn.visibility = View.VISIBLE
                    binding.option.setOnClickListener {
                        dismiss()
                        callback.onClickOTN()
                    }
                } else {
                    binding.account.visibility = View.VISIBLE
                    binding.option.setOnClickListener {
                        dismiss()
                        callback.onClickAccount(simpleLoginId)
                    }
                }

                // The background is the transparent color resource, so any visible background must
                // come from the inflated layout.
                setBackgroundDrawable(AppCompatResources.getDrawable(binding.root.context, color.transparent))
                contentView = binding.root

                // Labels are set on otn and account even when one of them stays hidden.
                binding.logout.contentDescription =
                    context.getString(R.string.nid_simple_menu_popup_accessibility_logout)
                binding.delete.contentDescription =
                    context.getString(R.string.nid_simple_menu_popup_accessibility_delete)
                binding.otn.contentDescription =
                    context.getString(R.string.nid_simple_menu_popup_accessibility_otn)
                binding.account.contentDescription =
                    context.getString(R.string.nid_simple_menu_popup_accessibility_account)
                binding.root.contentDescription =
                    context.getString(R.string.nid_simple_menu_popup_accessibility_close)

                // TalkBack order is logout, then delete, then option, then the root, so the close
                // action on the root is read last.
                binding.logout.accessibilityTraversalBefore = binding.delete.id
                binding.delete.accessibilityTraversalBefore = binding.option.id
                binding.option.accessibilityTraversalBefore = binding.root.id
            }

            Type.NON_TOKEN -> {
                val binding =
                    NidSimpleMenuNonTokenPopupWindowBinding.inflate(LayoutInflater.from(context))

                binding.logout.setOnClickListener {
                    dismiss()
                    callback.onClickLogout()
                }

                // Same option routing as the LOGIN layout, based on the service code.
                if (isNaverApp()) {
                    binding.otn.visibility = View.VISIBLE
                    binding.option.setOnClickListener {
                        dismiss()
                        callback.onClickOTN()
                    }
                } else {
                    binding.account.visibility = View.VISIBLE
                    binding.option.setOnClickListener {
                        dismiss()
                        callback.onClickAccount(simpleLoginId)
                    }
                }

                setBackgroundDrawable(AppCompatResources.getDrawable(binding.root.context, color.transparent))
                contentView = binding.root

                binding.logout.contentDescription =
                    context.getString(R.string.nid_simple_menu_popup_accessibility_logout)
                binding.otn.contentDescription =
                    context.getString(R.string.nid_simple_menu_popup_accessibility_otn)
                binding.account.contentDescription =
                    context.getString(R.string.nid_simple_menu_popup_accessibility_account)
                binding.root.contentDescription =
                    context.getString(R.string.nid_simple_menu_popup_accessibility_close)

                // Order is logout, then option, then the root close action.
                binding.logout.accessibilityTraversalBefore = binding.option.id
                binding.option.accessibilityTraversalBefore = binding.root.id
            }

            Type.LOGOUT -> {
                val binding =
                    NidSimpleMenuLogoutPopupWindowBinding.inflate(LayoutInflater.from(context))

                // Only delete is available in the logout state, and the callback still gets the
                // constructor's simpleLoginId.
                binding.delete.setOnClickListener {
                    dismiss()
                    callback.onClickDelete(simpleLoginId)
                }

                setBackgroundDrawable(AppCompatResources.getDrawable(binding.root.context, color.transparent))
                contentView = binding.root

                binding.delete.contentDescription =
                    context.getString(R.string.nid_simple_menu_popup_accessibility_delete)
                binding.root.contentDescription =
                    context.getString(R.string.nid_simple_menu_popup_accessibility_close)

                // Delete is read before the root close action.
                binding.delete.accessibilityTraversalBefore = binding.root.id
            }
        }

        // 팝업의 가장 상위 뷰의 클릭 리스너
        // 접근성(TalkBack)이 켜져 있을 경우에만 클릭 이벤트 리스너가 동작하도록 처리
        contentView.setOnClickListener {
            // Tapping the root closes the popup only when accessibility is on, giving TalkBack
            // users a close target labelled by the root's description. Otherwise the tap does
            // nothing.
            if (NidSystemInfo.isAccessibilityEnabled()) {
                dismiss()
            }
        }
    }

    /**
     * Compares the SDK-wide serviceCode, so every popup built under the same code shows the same
     * option button.
     */
    private fun isNaverApp() = NaverLoginSdk.serviceCode == SERVICE_CODE_NAVER_APP

    /**
     * Despite its name, this method places the popup with showAtLocation in screen coordinates
     * taken from the anchor. xPosDp and yPosDp are extra offsets in dp.
     */
    fun showAsDropDown(anchor: View, xPosDp: Float = 0f, yPosDp: Float = 0f) {
        // context가 액티비티 인스턴스이면서 종료진행중인경우, 팝업창 노출요청 무시한다.
        val paramContext = context
        // Showing a window for an Activity that is finishing is skipped; nothing is shown and
        // onDismiss is never called.
        if (paramContext is Activity && paramContext.isFinishing) {
            return
        }

        val xOffset = DimensionUtil.dpToPx(xPosDp)
        // The vertical offset starts at the anchor's bottom edge. For example, with a 48px anchor
        // and dpToPx(yPosDp) giving 16, the popup's top lands 64px below the anchor's top.
        val yOffset = anchor.height + DimensionUtil.dpToPx(yPosDp)

        val location = IntArray(2) { 0 }
        // Fills location with the anchor's screen x at X_INDEX and y at Y_INDEX.
        anchor.getLocationOnScreen(location)

        when {
            // On API 24 and lower, the popup's height is measured first so that a menu running
            // past the screen bottom can be moved up.
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.N -> {
                val displayMetrics = context.resources.displayMetrics
                val screenHeight = displayMetrics.heightPixels

                // Measures the content at its natural size, because it is not yet attached and has
                // no measured height.
                popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val popupHeight = popupWindow.contentView.measuredHeight

                // 값이 화면을 벗어나는 경우
                if (location[Y_INDEX] + yOffset + popupHeight > screenHeight) {
                    // With bottom-left gravity, a y of 0 puts the popup flush with the screen
                    // bottom while keeping the computed x.
                    popupWindow.showAtLocation(anchor, Gravity.BOTTOM or Gravity.LEFT, location[X_INDEX] + xOffset, 0)
                } else {
                    popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[X_INDEX] + xOffset, location[Y_INDEX] + yOffset)
                }
            }

            else -> {
                // Newer versions skip the overflow check and always place the popup below the
                // anchor.
                popupWindow.showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                    location[X_INDEX] + xOffset,
                    location[Y_INDEX] + yOffset
                )
            }
        }
    }

    companion object {
        // 상세 팝업의 가로 값 DP
        private const val DETAIL_POPUP_WIDTH_DP = 176f

        /**
         * Indices into the two-element array filled by getLocationOnScreen.
         */
        private const val X_INDEX = 0
        private const val Y_INDEX = 1

        /**
         * Value of NaverLoginSdk.serviceCode that makes isNaverApp true.
         */
        private const val SERVICE_CODE_NAVER_APP = "naverapp"
    }
}
