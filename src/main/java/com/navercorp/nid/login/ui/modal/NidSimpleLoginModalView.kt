/*
 * Shows a bottom-sheet dialog that lists the device's simple-login accounts and lets the user log
 * in with one, add an account, open account info, delete entries or log out. The fragment-scoped
 * view model loads and changes the list and exposes LiveData events. The observers here turn those
 * events into adapter updates, toasts, web-browser launches or closing the dialog. Final outcomes
 * are reported to the activity-scoped view model as onSuccess, onCancel or onTransaction.
 * Web-browser results come back through one shared launcher, so account-info and view-model URLs
 * are handled the same way.
 */
package com.navercorp.nid.login.ui.modal

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment.STYLE_NORMAL
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidSimpleLoginModalViewBinding
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.ui.adapter.NidSimpleLoginRecyclerViewAdapter
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.popup.NidLogoutPopup
import com.navercorp.nid.login.ui.popup.NidSimpleDeletePopup
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.login.ui.viewmodel.NidModalViewActivityViewModel
import com.navercorp.nid.login.ui.viewmodel.NidSimpleLoginModalViewModel
import com.navercorp.nid.login.ui.widget.NidModalHeaderView
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.toast.NidCustomToast

class NidSimpleLoginModalView : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! uses below assume the
     * view currently exists.
     */
    internal var binding: NidSimpleLoginModalViewBinding? = null
    /**
     * Shared with the host activity, which receives the modal's success, cancel and transaction
     * outcomes.
     */
    internal val activityViewModel: NidModalViewActivityViewModel by activityViewModels()
    internal val viewModel: NidSimpleLoginModalViewModel by viewModels()
    /**
     * Lazy because requireContext() throws before the fragment is attached, so the first show must
     * happen after attachment.
     */
    internal val customToast by lazy {
        NidCustomToast(requireContext())
    }
    private val broadcastSender: NidBroadcastSender by lazy {
        NidBroadcastSender(requireContext())
    }

    // 웹뷰로부터의 결과를 처리하는 공통 핸들러
    private val webBrowserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val resultCode = result.resultCode
        // Result code 720 closes the modal and reports success. The auth-fail code only shows a
        // message, and any other code is ignored.
        when (resultCode) {
            720 -> {
                dismissAllowingStateLoss()
                activityViewModel.onSuccess()
            }
            // A toast is shown only when the extra is present and non-empty; otherwise the failure
            // is silent.
            NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                val data = result.data
                data?.getStringExtra(" RESULT_TEXT")?.takeIf { it.isNotEmpty() }?.let {
                    customToast.show(it)
                }
            }
        }
    }

    /**
     * Created on first use and reused afterwards; its choices are routed to LogoutPopupCallback.
     */
    private val logoutPopup by lazy {
        NidLogoutPopup(requireContext()).apply {
            setCallback(LogoutPopupCallback(this@NidSimpleLoginModalView))
        }
    }

    /**
     * Holds the fragment so popup choices can reach its view model and broadcast sender.
     */
    private class LogoutPopupCallback(
        private val view: NidSimpleLoginModalView,
    ) : NidLogoutPopup.Callback {
        override fun onClickCancel() {
            NidNClicks.send("modalsso.logoutpopcnl")
        }

        override fun onClickLogout() {
            NidNClicks.send("modalsso.popsignout")
            NidNClicks.send("modalsso.logoutpopconfirm")
            view.viewModel.logout(broadcastSender = view.broadcastSender)
        }

        override fun onClickDeleteCurrentId() {
            NidNClicks.send("modalsso.popacclistdel")
            NidNClicks.send("modalsso.logoutpopconfirm")
            // If no full id is available, the method returns and nothing is deleted, even though
            // the click events were already sent.
            val naverFullId = NidLoginManager.getNaverFullId() ?: return
            view.viewModel.logoutAndDeleteToken(
                listOf(naverFullId),
                DeviceUtil.getUniqueDeviceId(view.context),
            )
        }

        override fun onClickDeleteAllId() {
            NidNClicks.send("modalsso.popacclistdel")
            NidNClicks.send("modalsso.logoutpopconfirm")
            // Passes every stored account, or an empty list when getAccountList() returns null.
            view.viewModel.logoutAndDeleteToken(
                NidAccountManager.getAccountList().orEmpty(),
                DeviceUtil.getUniqueDeviceId(view.context),
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        NidLog.d(TAG, "called onCreateDialog()")

        // theme resolves to the style set in onCreate. Starting expanded with skipCollapsed means
        // a drag down hides the sheet rather than stopping at a collapsed height.
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.isDraggable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "called onCreate()")
        // Must run before onCreateDialog so the dialog is built with this bottom-sheet style.
        setStyle(STYLE_NORMAL, R.style.Nid_Theme_BottomSheet_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        NidLog.d(TAG, "called onCreateView()")

        // attachToRoot is false because the dialog attaches the returned root itself.
        return NidSimpleLoginModalViewBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        NidLog.d(TAG, "called onCancel(dialog)")
        // Back press or an outside touch counts as a cancel for the host.
        activityViewModel.onCancel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NidLog.d(TAG, "called onConfigurationChanged()")
        NidLog.d(TAG, "onConfigurationChanged() | newConfig : $newConfig")
        // Any configuration change closes the modal and reports a cancel instead of rebuilding the
        // layout.
        dismissAllowingStateLoss()
        activityViewModel.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header option adds a new account through a LOGIN transaction when the account
        // manager allows it. Otherwise it shows the maximum-accounts toast.
        binding!!.header.setOption(
            NidModalViewType.SIMPLE,
            object : NidModalHeaderView.Callback {
                override fun onClickOption(view: View) {
                    NidNClicks.send("modalsso.newaccount")
                    if (NidAccountManager.isAbleAddingSimpleLoginAccount(requireContext())) {
                        activityViewModel.onTransaction(NidModalViewType.LOGIN)
                    } else {
                        customToast.show(
                            binding!!.root.context.getString(
                                R.string.nid_modal_toast_simple_account_max,
                            ),
                        )
                    }
                }
            },
        )
        // With no id, the framework does not save or restore this RecyclerView's view state.
        binding!!.recyclerView.id = View.NO_ID

        // Loads the initial list; onResume then refreshes it with the device id, so both run on
        // first display.
        viewModel.fetchSimpleLoginIdList()

        observeViewModels()
        setupHandleAccessibility()

        NidNClicks.send("modalsso.viewCntSso")
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including return from the web browser, so changes made there show
        // up in the list.
        viewModel.updateSimpleLoginIdList(
            DeviceUtil.getUniqueDeviceId(binding!!.root.context),
        )
    }

    private fun setupHandleAccessibility() {
        binding!!.handle.setAccessibility(
            getString(R.string.nid_login_modal_view_accessibility_handle),
        ) { onHandleClick(it) }
    }

    /**
     * Tapping the accessibility handle behaves like a cancel: the modal closes and the host is
     * told.
     */
    private fun onHandleClick(view: View) {
        dismissAllowingStateLoss()
        activityViewModel.onCancel()
    }

    /**
     * Observers are bound to the fragment's lifecycle and are registered once per onViewCreated
     * call.
     */
    private fun observeViewModels() {
        // 간편 로그인 ID 목록 변경 시 목록 업데이트
        viewModel.simpleLoginIdList.observe(this) { list ->
            setSimpleLoginIdList(list)
        }
        // 간편 로그인 완료 시 ModalView 종료
        viewModel.isLoginCompleted.observe(this) {
            // Closes the modal before reporting success, in the same order as the result launcher.
            dismissAllowingStateLoss()
            activityViewModel.onSuccess()
        }
        // 웹뷰 URL 수신 시 웹 브라우저 실행
        viewModel.webViewUrl.observe(this) { url ->
            val intent = NidWebBrowserActivity.getIntent(requireContext(), url, false)
            webBrowserLauncher.launch(intent)
            // Overrides the activity transition right after launch so the browser opens with the
            // configured animation.
            if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                requireActivity().overridePendingTransition(
                    LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                    LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
                )
            }
        }

        // 에러 메세지 발생 시 처리
        viewModel.errorMessage.observe(this) { msg ->
            customToast.show(msg)
        }

        // Only a true value shows the long expiry toast.
        viewModel.isExpiredToken.observe(this) { isExpired ->
            if (!isExpired) return@observe

            customToast.show(
                getString(R.string.nid_smiple_login_modal_view_expire_message),
                Toast.LENGTH_LONG,
            )
        }

        // Only a true value shows the logout toast.
        viewModel.isLogoutCompleted.observe(this) { isCompleted ->
            if (!isCompleted) return@observe

            customToast.show(
                getString(R.string.nid_login_modal_view_logout_toast_message),
            )
        }
    }

    /**
     * Builds a new adapter for each list emission; a null list shows as empty. The safe calls skip
     * the update when the view is already destroyed.
     */
    private fun setSimpleLoginIdList(list: List<NidSimpleLoginId>?) {
        binding?.recyclerView?.adapter =
            NidSimpleLoginRecyclerViewAdapter(
                simpleLoginIdList = list.orEmpty(),
                internalCallback = loginCallback,
                popupWindowCallback = popupWindowCallback,
            )
    }

    /**
     * Adapter callback for tapping an account row.
     */
    internal val loginCallback =
        object : NidSimpleLoginRecyclerViewAdapter.Callback {
            override fun onLogin(simpleLoginId: NidSimpleLoginId) {
                val effectiveId = NidLoginManager.getEffectiveId().orEmpty()

                // Logging in again as the account already in use only shows a toast. If nobody is
                // logged in, the same account goes through a token login.
                if (NidLoginManager.isLoggedIn() && simpleLoginId.fullId == effectiveId) {
                    customToast.show(
                        binding!!.root.context.getString(
                            R.string.nid_smiple_login_modal_view_already_logged_id,
                        ),
                    )
                    return
                }

                // The device id, locale and entry point from the activity view model go with the
                // token login; the result arrives through isLoginCompleted or errorMessage.
                viewModel.loginByToken(
                    simpleLoginId,
                    DeviceUtil.getUniqueDeviceId(binding!!.root.context),
                    DeviceUtil.getLocale(binding!!.root.context),
                    entryPoint = activityViewModel.entryPoint,
                    broadcastSender = broadcastSender,
                )
            }
        }

    internal val popupWindowCallback =
        object : NidSimpleMenuPopupWindow.Callback {
            override fun onClickOTN() {
                NidNClicks.send("modalsso.otncheck")
                activityViewModel.onTransaction(NidModalViewType.OTN)
            }

            override fun onClickAccount(simpleLoginId: NidSimpleLoginId) {
                // When the view model judges the row's token invalid against the stored accounts,
                // it logs out instead of opening the account page.
                if (viewModel.isInvalidateSimpleLoginToken(
                        simpleLoginId,
                        NidAccountManager.getAccountList().orEmpty(),
                    )
                ) {
                    viewModel.logout(broadcastSender = broadcastSender)
                    return
                }

                val url =
                    binding!!.root.context
                        .getString(R.string.nid_url_account_info)
                        .run {
                            // Fills the account-info URL template in order with the locale and the
                            // device id.
                            String.format(
                                this,
                                DeviceUtil.getLocale(context),
                                DeviceUtil.getUniqueDeviceIdAceClient(context),
                            )
                        }

                // Uses the same launcher as view-model URLs, so a 720 result here also closes the
                // modal with success.
                val intent = NidWebBrowserActivity.getIntent(requireContext(), url, false)
                webBrowserLauncher.launch(intent)
                if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                    requireActivity().overridePendingTransition(
                        LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                        LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
                    )
                }
            }

            override fun onClickDelete(simpleLoginId: NidSimpleLoginId) {
                NidNClicks.send("modalsso.acclistdel")
                // Returns early when detached, because the requireContext() call below would
                // throw.
                if (context == null) {
                    return
                }

                NidSimpleDeletePopup(
                    requireContext(),
                    object : NidSimpleDeletePopup.Callback {
                        override fun onClickCancel() {
                        }

                        // Deletion happens only on confirm; cancel leaves the entry alone.
                        override fun onClickConfirm() {
                            viewModel.removeSimpleLoginIdAndToken(
                                simpleLoginId,
                                DeviceUtil.getUniqueDeviceId(context),
                            )
                        }
                    },
                ).show()
            }

            override fun onClickLogout() {
                NidNClicks.send("modalsso.signout")
                // The popup's cancel, logout and delete choices are handled by
                // LogoutPopupCallback.
                logoutPopup.show()
            }

            override fun onDismiss() {
                // nop
            }
        }

    companion object {
        /**
         * Log tag used by every NidLog call in this class.
         */
        const val TAG: String = "NidSimpleModalView"
    }
}
