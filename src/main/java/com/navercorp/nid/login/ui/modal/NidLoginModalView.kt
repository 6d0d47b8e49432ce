/*
 * Shows the ID/password login form as a bottom-sheet dialog fragment and reports each outcome to
 * the view model it shares with the host activity. onViewCreated first reads any passed ID,
 * message and auth-only flag, then wires the header, form, passkey and social-login controls, and
 * finally subscribes to login, passkey and error LiveData. login() gathers device values and hands
 * the credentials to the fragment-scoped view model. Results from browser and social-login screens
 * come back through activity-result launchers registered at construction, and most of them feed
 * the same token-login call. The binding exists only between onCreateView and onDestroyView, and
 * the keyboard listener and sheet callback are attached only between onResume and onPause.
 */
package com.navercorp.nid.login.ui.modal

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.navercorp.nid.NidSdk
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.legacy.util.OTPUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidLoginModalViewBinding
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.passkey.ui.viewmodel.PasskeyViewModel
import com.navercorp.nid.login.passkey.ui.widget.PasskeyFocusBubble
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.popup.FindAndSignUpPopupWindow
import com.navercorp.nid.login.ui.viewmodel.NidLoginModalViewModel
import com.navercorp.nid.login.ui.viewmodel.NidModalViewActivityViewModel
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.toast.NidCustomToast
import com.navercorp.nid.utils.NidDeviceInfo

/**
 * Each dismissAllowingStateLoss call in this class is paired with onSuccess or onCancel on
 * activityViewModel, so the host always learns how the modal ended.
 */
class NidLoginModalView : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and nulled at the end of onDestroyView; binding's !! throws outside that
     * window, so anything that reads it must run while the view exists.
     */
    private var _binding: NidLoginModalViewBinding? = null
    internal val binding get() = _binding!!

    /**
     * activityViewModel is shared with the host activity and receives success, cancel and bridge
     * requests, while the other two are scoped to this fragment and go away with it.
     */
    internal val activityViewModel: NidModalViewActivityViewModel by activityViewModels()
    internal val viewModel: NidLoginModalViewModel by viewModels()
    internal val passkeyViewModel: PasskeyViewModel by viewModels()

    /**
     * Created on first use from the current binding.root, so the first show must come after
     * onCreateView.
     */
    internal val customToast: NidCustomToast by lazy { NidCustomToast(binding.root) }

    /**
     * Lazily built from the root view's context, so it also needs the binding to exist on first
     * use.
     */
    internal val broadcastSender: NidBroadcastSender by lazy {
        NidBroadcastSender(binding.root.context)
    }

    /**
     * Receives the result of every screen started by launchWebBrowser. Codes 710 and 711 trigger a
     * token login that differs only in isApple, and 720 closes the modal as a success. The
     * auth-fail code shows the returned text, and RESULT_OK may lead to a passkey step. Any other
     * code, RESULT_CANCELED included, does nothing.
     */
    private val webBrowserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            NidLog.d(TAG, "webBrowserLauncher | resultCode : ${result.resultCode}")

            // Checked before the result code, so while this flag is set the code is ignored and
            // only the passkey bridge opens.
            if (passkeyViewModel.showPasskeyPageAfterWebViewClose) {
                activityViewModel.openPasskeyBridge(isLoginFlagOff = false)
                return@registerForActivityResult
            }

            when (result.resultCode) {
                710 -> {
                    viewModel.loginByIDPAccessToken(
                        isIdp = false,
                        isApple = false,
                        externalIntent = null,
                        otp = OTPUtil.getOTP(requireContext()),
                        uniqueDeviceId = DeviceUtil.getUniqueDeviceId(requireContext()),
                        locale = DeviceUtil.getLocale(requireContext()),
                        broadcastSender = broadcastSender
                    )
                }

                711 -> {
                    viewModel.loginByIDPAccessToken(
                        isIdp = false,
                        isApple = true,
                        externalIntent = null,
                        otp = OTPUtil.getOTP(requireContext()),
                        uniqueDeviceId = DeviceUtil.getUniqueDeviceId(requireContext()),
                        locale = DeviceUtil.getLocale(requireContext()),
                        broadcastSender = broadcastSender
                    )
                }

                720 -> {
                    dismissAllowingStateLoss()
                    activityViewModel.onSuccess()
                }

                NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                    // A missing intent, a missing extra or empty text all skip the toast.
                    result.data?.getStringExtra(" RESULT_TEXT")?.let { errorMsg ->
                        if (errorMsg.isNotEmpty()) {
                            customToast.show(errorMsg)
                        }
                    }
                }

                Activity.RESULT_OK -> {
                    NidLog.d(TAG, "data : ${result.data}")
                    val isLoginSuccess =
                        result.data?.getBooleanExtra("IS_LOGIN_SUCCESS", false) ?: false
                    val isJoinSuccess =
                        result.data?.getBooleanExtra("IS_JOIN_SUCCESS", false) ?: false

                    // Without a login-success extra, RESULT_OK does nothing. isJoinSuccess only
                    // tells the eligibility check whether an account was just created.
                    // Registration opens only when both callback flags are true, and otherwise the
                    // plain passkey bridge opens.
                    if (isLoginSuccess) {
                        passkeyViewModel.getPasskeyEligibility(
                            entryPoint = activityViewModel.entryPoint,
                            isJoin = isJoinSuccess
                        ) { isPasskeyEligible, isRegisterAvailable ->
                            if (isPasskeyEligible && isRegisterAvailable) {
                                activityViewModel.openPasskeyRegisterBridge()
                            } else {
                                activityViewModel.openPasskeyBridge(isLoginFlagOff = false)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Handles only RESULT_CANCELED, which shows a cancel toast, and RESULT_OK. For RESULT_OK the
     * data goes to the Google provider. A missing provider or a null intent from it ends in the
     * no-result toast instead of a login.
     */
    private val googleLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            NidLog.d(TAG, "called googleLoginLauncher()")
            NidLog.d(TAG, "googleLoginLauncher() | resultCode : ${result.resultCode}")

            if (result.resultCode == Activity.RESULT_CANCELED) {
                customToast.show(binding.root.context.getString(R.string.nid_idp_cancel))
                return@registerForActivityResult
            }

            if (result.resultCode == Activity.RESULT_OK) {
                result.let { result ->
                    NaverLoginSdk.googleIDProvider
                        ?.onActivityResult(Activity.RESULT_OK, result.resultCode, result.data)
                }?.let { idpIntent ->
                    NidLog.d(TAG, "googleLoginLauncher() | intent : $idpIntent")
                    viewModel.loginByIDPAccessToken(
                        isIdp = true,
                        isApple = false,
                        externalIntent = idpIntent,
                        otp = OTPUtil.getOTP(requireContext()),
                        uniqueDeviceId = DeviceUtil.getUniqueDeviceId(requireContext()),
                        locale = DeviceUtil.getLocale(requireContext()),
                        broadcastSender = broadcastSender
                    )
                } ?: run {
                    customToast.show(binding.root.context.getString(R.string.nid_idp_no_result))
                }
            }
        }

    /**
     * Unlike the Google launcher, the result code is not checked first: every return, cancelled or
     * not, goes to the provider, and a missing provider or a null intent shows the no-result
     * toast.
     */
    private val lineLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            NidLog.d(TAG, "called lineLoginLauncher()")
            NidLog.d(TAG, "lineLoginLauncher() | resultCode : ${result.resultCode}")

            result.let { result ->
                NaverLoginSdk.lineIDProvider
                    ?.onActivityResult(Activity.RESULT_OK, result.resultCode, result.data)
            }?.let { idpIntent ->
                NidLog.d(TAG, "lineLoginLauncher() | idpIntent : $idpIntent")
                viewModel.loginByIDPAccessToken(
                    isIdp = true,
                    isApple = false,
                    externalIntent = idpIntent,
                    otp = OTPUtil.getOTP(requireContext()),
                    uniqueDeviceId = DeviceUtil.getUniqueDeviceId(requireContext()),
                    locale = DeviceUtil.getLocale(requireContext()),
                    broadcastSender = broadcastSender
                )
            } ?: run {
                customToast.show(binding.root.context.getString(R.string.nid_idp_no_result))
            }
        }

    /**
     * Follows the same flow as lineLoginLauncher, using the Facebook provider.
     */
    private val facebookLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            NidLog.d(TAG, "called facebookLoginLauncher()")
            NidLog.d(TAG, "facebookLoginLauncher() | resultCode : ${result.resultCode}")
            result.let { result ->
                NaverLoginSdk.facebookIDProvider
                    ?.onActivityResult(Activity.RESULT_OK, result.resultCode, result.data)
            }?.let { idpIntent ->
                NidLog.d(TAG, "facebookLoginLauncher() | idpIntent : $idpIntent")
                viewModel.loginByIDPAccessToken(
                    isIdp = true,
                    isApple = false,
                    externalIntent = idpIntent,
                    otp = OTPUtil.getOTP(requireContext()),
                    uniqueDeviceId = DeviceUtil.getUniqueDeviceId(requireContext()),
                    locale = DeviceUtil.getLocale(requireContext()),
                    broadcastSender = broadcastSender
                )
            } ?: run {
                customToast.show(binding.root.context.getString(R.string.nid_idp_no_result))
            }
        }

    // 계정 찾기, 회원가입 팝업
    internal val findIdModalFlag by lazy { NaverLoginSdk.isFindIdModal }
    /**
     * Built on first use with the current binding's context. The guide callback is passed only
     * when findIdModalFlag is false and is null otherwise.
     */
    private val findAndSignUpPopupWindow by lazy {
        FindAndSignUpPopupWindow(
            context = binding.root.context,
            onFindImeiEvent = activityViewModel::openFindImeiBridge,
            onFindIdEvent = activityViewModel::openFindIdBridge,
            onSignUpEvent = activityViewModel::openSignUpBridge,
            onGuideFindId = viewModel::onGuideFindIdModal.takeIf { !findIdModalFlag }
        )
    }

    /**
     * passedId, message and isAuthOnly are filled by initData before initView reads them;
     * isAuthOnly is forwarded with every password login.
     */
    private var passedId: String? = null
    private var message: String? = null
    private var isAuthOnly = false

    /**
     * Gates whether the passkey bubble's selection window may become focusable, both in the bubble
     * callback and after a failed login.
     */
    internal var isVisibleFlag: Boolean = false

    /**
     * Read once on first use, then compared with the visible frame on every layout pass.
     */
    private val screenHeight by lazy {
        requireActivity().resources.displayMetrics.heightPixels
    }

    /**
     * The callback receives whether the bubble is showing; while isVisibleFlag is true, the
     * selection window is made focusable only when the bubble is shown.
     */
    internal val focusBubble: PasskeyFocusBubble by lazy {
        PasskeyFocusBubble(
            context = binding.root.context,
            activity = requireActivity(),
            binding = binding,
        ) { show ->
            if (isVisibleFlag) focusBubble.selection.isWindowFocusable = show
        }
    }

    /**
     * Last keyboard state seen by globalLayoutListener, so the open and close work runs once per
     * transition rather than on every layout pass.
     */
    private var isKeyboardOpen = false

    /**
     * Null when the dialog is not a BottomSheetDialog; first resolved in onResume, after the
     * dialog exists.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? by lazy {
        (dialog as? BottomSheetDialog)?.behavior
    }

    /**
     * Infers the keyboard state from layout changes, since any gap below the visible frame is
     * treated as an open keyboard.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        NidLog.d(TAG, "called OnGlobalLayoutListener")
        val rect = Rect()

        // 화면 높이 체크
        binding.root.getWindowVisibleDisplayFrame(rect)
        // Example: screenHeight 2400 and rect.bottom 1500 give 900, so the keyboard counts as
        // open; rect.bottom 2400 gives 0, and if the keyboard was open, that pass is the closing
        // transition.
        val heightDiff = screenHeight - rect.bottom
        if (heightDiff > 0) {
            if (!isKeyboardOpen) {
                NidLog.d(TAG, "키보드 열림")
                isKeyboardOpen = true
            }
        } else if (isKeyboardOpen) {
            NidLog.d(TAG, "키보드 닫힘")
            isKeyboardOpen = false

            // The popup and the bubble are dismissed on every close, including with an external
            // keyboard, because this runs before the early return.
            findAndSignUpPopupWindow.dismiss()
            focusBubble.dismiss()

            // With an external keyboard attached the form keeps its focus
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && NidDeviceInfo.hasExternalKeyboard()) {
                return@OnGlobalLayoutListener
            }

            // Focus mode is disabled before focus is cleared, so the form is left without a
            // focused field once the on-screen keyboard goes away.
            binding.loginForm.setDisableFocusMode()
            binding.loginForm.clearFocus()
        }
    }

    /**
     * Pushes the sheet back to expanded whenever it reaches collapsed, so it never rests
     * half-open; onSlide is left empty.
     */
    private val bottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
    }

    // 모달 최초 호출 또는 초기화
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "called onCreate(savedInstanceState)")
        // Must run before onCreateDialog, which reads this style through theme.
        setStyle(STYLE_NORMAL, R.style.Nid_Theme_BottomSheet_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        NidLog.d(TAG, "called onCreateDialog(savedInstanceState)")
        // Starts expanded, and with skipCollapsed a downward drag hides the sheet instead of
        // stopping at collapsed.
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.isDraggable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        NidLog.d(TAG, "called onCreateView(inflater, container, savedInstanceState)")
        // Not attached here; the fragment attaches the returned root itself.
        _binding = NidLoginModalViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    // 모달 화면 초기화
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NidLog.d(TAG, "called onViewCreated(view, savedInstanceState)")

        // Order matters: initView reads the fields that initData sets, and the observers in
        // initViewModel touch views that initView has configured.
        initData()
        initView()
        initViewModel()
        setupHandleAccessibility()

        NidNClicks.send("modallog.viewCntIdpw")
    }

    private fun setupHandleAccessibility() {
        // The handle's accessibility action closes the modal as a cancel, the same as the header
        // curtain.
        binding.handle.setAccessibility(
            label = getString(R.string.nid_login_modal_view_accessibility_handle),
            onClick = {
                dismissAllowingStateLoss()
                activityViewModel.onCancel()
            }
        )
    }

    private fun initData() {
        // The three destructured components are taken by position, so their order must match
        // passedId, message and isAuthOnly.
        activityViewModel.fetchDataWhenExpiredCase().also { (passedId, message, isAuthOnly) ->
            this.passedId = passedId
            this.message = message
            this.isAuthOnly = isAuthOnly

            NidLog.d(
                TAG,
                """
            initData()
            passedId : $passedId
            message : $message
            isAuthOnly : $isAuthOnly
            referrer : ${activityViewModel.entryPoint}
        """.trimIndent()
            )
        }
    }

    private fun initViewModel() {
        // A non-null return from handlePasskeyEligibleOrNull means the passkey flow has taken over
        // and the modal stays open. The modal closes with success only on a null return together
        // with result true.
        viewModel.isLoginCompleted.observe(this) { result ->
            if (passkeyViewModel.handlePasskeyEligibleOrNull(result, requireActivity()) == null) {
                if (result) {
                    dismissAllowingStateLoss()
                    activityViewModel.onSuccess()
                }
            }
        }

        // The page opens through webBrowserLauncher, so its outcome comes back to that launcher's
        // callback.
        viewModel.webViewUrl.observe(this) { result ->
            launchWebBrowser(Intent(Intent.ACTION_VIEW, Uri.parse(result)))
        }

        // A null or empty message is ignored. Otherwise the warning is shown, the password field
        // gets focus, the find-ID guide is offered when findIdModalFlag is false, and the login
        // button is redrawn.
        viewModel.errorMessage.observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                binding.loginForm.showWarnToolTip()
                binding.loginForm.requestFocusPasswordLayout()

                if (!findIdModalFlag) {
                    viewModel.onGuideFindIdModal()
                }

                binding.loginButton.invalidate()
            }
        }

        // Every emission shows the popup under the handle, whatever the value.
        viewModel.isGuideFindIdModal.observe(this) { isGuideFindId ->
            showFindAndSignUpPopupWindow(binding.handle)
        }

        // Clears and refocuses the password field, then lets the bubble's focusability follow
        // isVisibleFlag.
        viewModel.isLoginFailed.observe(this) {
            binding.loginForm.setPassword()
            binding.loginForm.requestFocusPasswordLayout()

            focusBubble.apply {
                isWindowFocusable = isVisibleFlag
            }
        }

        // true closes the modal as a success, null shows the failure toast, and false does
        // nothing.
        passkeyViewModel.verifyCredentialResult.observe(this) { isVerified ->
            if (isVerified == true) {
                dismissAllowingStateLoss()
                activityViewModel.onSuccess()
            } else if (isVerified == null) {
                customToast.show(getString(R.string.nid_passkey_toast_login_fail))
            }
        }

        // Any non-null code shows the same generic system-error toast.
        passkeyViewModel.errorCode.observe(this) { errorCode ->
            if (errorCode != null) {
                customToast.show(getString(R.string.nid_passkey_toast_sys_error))
            }
        }
    }

    private fun initView() {
        (dialog as Dialog?)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Help opens the help bridge, and the curtain closes the modal as a cancel.
        binding.header.setOption(type = NidModalViewType.LOGIN) {
            onHeaderHelpClick = {
                NidLog.d(TAG, "NidModalNavigationView.Helper.onClick()")
                activityViewModel.openHelpBridge()
            }

            onHeaderCurtainClick = {
                dismissAllowingStateLoss()
                activityViewModel.onCancel()
            }
        }

        binding.loginForm.setCallback {
            onClickCleanTextEvent = {
                binding.loginForm.requestFocusIdLayout()
            }

            // Clears the password, moves focus to it and redraws the login button.
            onResetSetErrorStateEvent = {
                binding.loginForm.setPassword()
                binding.loginForm.requestFocusPasswordLayout()
                binding.loginButton.invalidate()
            }

            onFindImeiModalEvent = {
                activityViewModel.openFindImeiBridge()
            }

            onFindIdModalEvent = {
                activityViewModel.openFindIdBridge()
            }
            onFindPasswordCallback = {
                activityViewModel.openFindPasswordBridge("")
            }

            onSignUpEvent = {
                activityViewModel.openSignUpBridge()
            }
        }

        // The IME done action logs in only while the login button is enabled; returning false
        // leaves every other action to default handling.
        binding.loginForm.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                return@setOnEditorActionListener if (binding.loginButton.isEnabled) {
                    login()
                    true
                } else {
                    false
                }
            }
            return@setOnEditorActionListener false
        }

        binding.passkeyButton.setOnThrottledClickListener {
            passkeyViewModel.fetchPasskeyList(isSkipCheckCalledTime = false, requireActivity())
        }

        // Hidden below API 28 or when passkeys are disabled in the SDK; otherwise the layout's own
        // visibility is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !NidSdk.isPasskeyEnabled()) {
            binding.passkeyButton.isVisible = false
        }

        binding.loginButton.setText(R.string.nid_login_modal_view_button_text)
        binding.loginButton.setOnClickListener {
            login()
        }

        // Social login appears only for a non-Korean device locale, with social login enabled and
        // providers initialised. The container launches the three launchers above and shows its
        // messages through customToast.
        if (!DeviceUtil.isKorean(context) && NaverLoginSdk.isEnableSocialLogin() && NaverLoginSdk.isIDPInitialized) {
            binding.socialLoginContainerLayout.isVisible = true
            binding.socialLoginContainer.apply {
                setGoogleLauncher(googleLoginLauncher)
                setLineLauncher(lineLoginLauncher)
                setFacebookLauncher(facebookLoginLauncher)
                setCustomToastCallback(object : CustomToastCallback {
                    override fun notify(text: String) {
                        customToast.show(text)
                    }
                })
            }
        } else {
            binding.socialLoginContainerLayout.isVisible = false
        }

        // Prefills the ID only when the passed value is non-empty.
        passedId?.let {
            if (it.isNotEmpty()) binding.loginForm.setId(passedId!!)
        }

        message?.let {
            if (it.isNotEmpty()) customToast.show(message!!)
        }

        // Without a passed ID, focus goes to the passkey button if the passkey success check
        // returns true, and otherwise to the ID field. With an ID, focus goes to the password
        // field.
        if (passedId.isNullOrEmpty()) {
            if (passkeyViewModel.fetchPasskeySuccessRecord()) {
                binding.passkeyButton.requestFocus()
            } else {
                binding.loginForm.requestFocusIdLayout()
            }
        } else {
            NidLog.d(TAG, "id가 이미 있는 경우 password 창에 포커스")
            binding.loginForm.requestFocusPasswordLayout()
        }

        // Below API 26 neither autofill call is made. Otherwise autofill is enabled only when the
        // system service is active and the SDK flag allows it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (requireContext().getSystemService(AutofillManager::class.java) as AutofillManager).apply {

                NidLog.d(TAG, "autofillManager.isEnabled  : $isEnabled")
                NidLog.d(
                    TAG,
                    "NaverLoginSdk.isEnableModalViewAutofill  : ${NaverLoginSdk.isEnableModalViewAutofill()}"
                )

                if (this.isEnabled && NaverLoginSdk.isEnableModalViewAutofill()) {
                    binding.loginForm.setEnableAutofill()
                } else {
                    binding.loginForm.setDisableAutofill()
                }
            }
        }
    }

    /**
     * Launching through webBrowserLauncher routes the result back to its callback; the forward
     * transition is applied only when LoginDefine enables it.
     */
    internal fun launchWebBrowser(intent: Intent) {
        webBrowserLauncher.launch(intent)
        if (LoginDefine.IS_TRANSITION_WEBVIEW) {
            requireActivity().overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
            )
        }
    }

    private fun showFindAndSignUpPopupWindow(anchor: View) {
        // After the popup is shown, the sheet's main views drop accessibility focus so none of
        // them keeps it while the popup is open.
        findAndSignUpPopupWindow.showAsDropDown(anchor)
        binding.handle.clearAccessibilityFocus()
        binding.header.clearAccessibilityFocus()
        binding.loginForm.clearAccessibilityFocus()
        binding.loginButton.clearAccessibilityFocus()
        binding.socialLoginContainer.clearAccessibilityFocus()
    }

    private fun login() {
        NidNClicks.send("modallog.login")

        // The ID and password are read before removePassword clears the field.
        val id = binding.loginForm.id()
        val pw = binding.loginForm.password()

        // The autofill commit happens before the password is removed, so the committed values
        // still include it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (requireContext().getSystemService(AutofillManager::class.java) as AutofillManager).apply {
                if (isEnabled && NaverLoginSdk.isEnableModalViewAutofill()) {
                    commit()
                }
            }
        }

        binding.loginForm.removePassword()
        binding.loginForm.clearFocus()
        (binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.root.windowToken, 0)

        // The external-storage case shows a toast and returns without sending any request.
        if (viewModel.isInstalledExternalStorage) {
            customToast.show(
                "현재 앱이 외장 메모리에 설치되어 간편 로그인을 이용할 수 없습니다." + "\n앱을 내장 메모리로 이동하고 간편 로그인을 이용하시겠습니까?"
            )
            return

        } else if (viewModel.isAlreadySimpleLoginMaximum(id)) {
            // When the ID already hits the simple-login maximum, only a toast is shown and no
            // request is sent.
            val message =
                binding.root.context.getString(R.string.nid_modal_toast_simple_account_max)
            customToast.show(message)

        } else {
            // Only this branch starts the button animation and sends credentials; loginAndGetToken
            // reports back through the LiveData observed in initViewModel.
            binding.loginButton.playAnimation()

            val context = binding.root.context
            val deviceId = DeviceUtil.getUniqueDeviceId(context)
            val deviceIdRecently = DeviceUtil.getUniqueDeviceIdAceClient(context)
            val otp = OTPUtil.getOTP(context)
            val locale = DeviceUtil.getLocale(context)

            viewModel.loginAndGetToken(
                id = id,
                password = pw,
                uniqueId = deviceId,
                uniqueIdRecently = deviceIdRecently,
                otp = otp,
                locale = locale,
                isAuthOnly = isAuthOnly,
                entryPoint = activityViewModel.entryPoint,
                broadcastSender = broadcastSender
            )
        }
    }

    /**
     * Lets the social-login container show text through this fragment's customToast.
     */
    interface CustomToastCallback {
        fun notify(text: String)
    }

    override fun onResume() {
        super.onResume()
        NidLog.d(TAG, "called onResume()")
        // Added here and removed in onPause, so the keyboard listener and sheet callback never run
        // while paused and are never registered twice.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onPause() {
        super.onPause()
        NidLog.d(TAG, "called onPause()")
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        // Mirrors onResume; removing both keeps each resume/pause pair balanced.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        NidLog.d(TAG, "called onDestroyView()")

        // Every step here reads binding, so _binding is nulled last. This dismiss builds the popup
        // first if it was never created.
        findAndSignUpPopupWindow.dismiss()

        binding.loginButton.pauseAnimation()
        // The social-login container drops its references to the launchers along with this view.
        binding.socialLoginContainer.apply {
            setGoogleLauncher(null)
            setLineLauncher(null)
            setFacebookLauncher(null)
        }

        // Only the passkey LiveData observers are removed here; the other observers were
        // registered with the fragment as owner.
        passkeyViewModel.apply {
            verifyCredentialResult.removeObservers(this@NidLoginModalView)
            errorCode.removeObservers(this@NidLoginModalView)
        }

        _binding = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NidLog.d(TAG, "called onConfigurationChanged()")
        NidLog.d(TAG, "onConfigurationChanged() | newConfig : $newConfig")

        // Any configuration change closes the modal as a cancel instead of laying it out again.
        dismissAllowingStateLoss()
        activityViewModel.onCancel()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        NidLog.d(TAG, "called onCancel(dialog)")
        // Runs when the dialog itself is cancelled and reports the cancel to the host.
        activityViewModel.onCancel()
    }

    companion object {
        /**
         * Log tag used by every NidLog call in this class.
         */
        const val TAG: String = "NidLoginModalView"
    }
}
