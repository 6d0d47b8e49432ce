/*
 * Shows the native ID and password login screen and routes every way of signing in from it through
 * one activity. Typed credentials go to NidLoginActivityViewModel, social sign-in comes back
 * through IDPLoginContext callbacks or web-view result codes, and web or passkey results decide
 * what result the caller gets and when the screen closes. The view binding exists only between
 * onCreate and onDestroy, and IDPLoginContext.instance points at this activity for the same span.
 * onCreate must parse the intent before building views, because the view setup reads values parsed
 * from it. The keyboard listener is attached in onResume and detached in onPause.
 */
package com.navercorp.nid.login.normal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.Keep
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidSdk
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.idp.IDPCallback
import com.navercorp.nid.idp.IDPLoginContext
import com.navercorp.nid.idp.IDPPreferenceManager
import com.navercorp.nid.idp.IDPType
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.legacy.util.OTPUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.databinding.NidActivityLoginBinding
import com.navercorp.nid.login.normal.BroadcastSenderInitializer
import com.navercorp.nid.login.normal.DisplayHeightProvider
import com.navercorp.nid.login.normal.LoginFinishHandler
import com.navercorp.nid.login.normal.PasskeyAuthClickListener
import com.navercorp.nid.login.normal.PasskeyBridgeLaunchHandler
import com.navercorp.nid.login.normal.PasskeyFocusBubbleFactory
import com.navercorp.nid.login.normal.WebBrowserUrlHandler
import com.navercorp.nid.login.normal.LoginCompletedObserver
import com.navercorp.nid.login.normal.LoginFailedObserver
import com.navercorp.nid.login.normal.ErrorMessageHandler
import com.navercorp.nid.login.normal.PasskeyVerifyResultHandler
import com.navercorp.nid.login.normal.PasskeyErrorHandler
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity
import com.navercorp.nid.login.passkey.ui.viewmodel.PasskeyViewModel
import com.navercorp.nid.login.passkey.ui.widget.PasskeyFocusBubble
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.viewmodel.NidLoginActivityViewModel
import com.navercorp.nid.login.ui.widget.NidLoginFormView
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.utils.NetworkState
import com.navercorp.nid.utils.NidDeviceInfo
import com.navercorp.nid.webkit.WebViewHelper

import java.net.URLEncoder

import kotlin.text.trimIndent

/**
 * 네이티브 로그인 화면이다
 */
@Keep
class NidLoginActivity : NidActivityBase() {

    @Keep
    companion object {
        const val TAG = "NidLoginActivity"

        const val INTENT_LANDING_URL = "landing_url"
        const val INTENT_FULL_URL = "full_url"
        const val INTENT_IS_EXPOSURE_ID_WHEN_NORMAL_LOGIN = "is_exposure_id_when_normal_login"

        /**
         * Carries no extras at all, so it is what getIntent returns when the ID field is disabled.
         */
        fun getDefaultIntent(context: Context) =
            Intent(context, NidLoginActivity::class.java)

        /**
         * 인텐트를 반환한다
         *
         * @param isIdFieldEnable      아이디, 전화번호 필드 활성화 여부
         */
        fun getIntent(
            context: Context,
            isIdFieldEnable: Boolean,
        ): Intent {
            // Only the enabled case writes extras; the disabled case leaves both flags absent
            // rather than false.
            return if (isIdFieldEnable) {
                Intent(context, NidLoginActivity::class.java).apply {
                    putExtra("is_id_field_enable", true)
                    putExtra("is_auth_only", false)
                }
            } else {
                getDefaultIntent(context)
            }
        }

        /**
         * 인텐트를 반환한다
         *
         * @param isIdFieldEnable      아이디, 전화번호 필드 활성화 여부
         * @param passedId             아이디 필드에 전달되는 아이디
         * @param errorMsgTitle        에러메시지 타이틀
         * @param errorMsgText         에러메시지 텍스트
         * @param isAuthOnly           인증만 할건지 여부
         * @param loginReferrer        로그인 referrer 정보
         */
        fun getIntent(
            context: Context,
            isIdFieldEnable: Boolean,
            passedId: String?,
            errorMsgTitle: String?,
            errorMsgText: String?,
            isAuthOnly: Boolean,
            loginReferrer: String? = null,
        ): Intent {
            // Every extra is written, including null strings, so the keys are always present even
            // when their values are null.
            return Intent(context, NidLoginActivity::class.java).apply {
                putExtra("id", passedId)
                putExtra("error_msg_title", errorMsgTitle)
                putExtra("error_msg_text", errorMsgText)
                putExtra("is_id_field_enable", isIdFieldEnable)
                putExtra("is_auth_only", isAuthOnly)
                putExtra("login_referrer", loginReferrer)
            }
        }
    }

    private var _binding: NidActivityLoginBinding? = null
    /**
     * Throws if read before onCreate sets the backing field or after onDestroy clears it;
     * listeners and callbacks that use it must only run inside that window.
     */
    val binding get() = _binding!!

    /**
     * Remembers the last keyboard state seen, so the layout listener reacts only when the state
     * changes and not on every layout pass.
     */
    private var isKeyboardOpen = false
    /**
     * A plain field, so the passkey focus bubble shows at most once per activity instance and may
     * show again after the activity is recreated.
     */
    private var isShowedFocusBubble = false

    internal val viewModel: NidLoginActivityViewModel by viewModels()
    internal val passkeyViewModel: PasskeyViewModel by viewModels()

    /**
     * Built on first access by the factory object given to lazy, so nothing is created unless the
     * ID field's focus callback or other code touches it.
     */
    internal val focusBubble: PasskeyFocusBubble by lazy(PasskeyFocusBubbleFactory(this))
    internal val broadcastSender: NidBroadcastSender by lazy(BroadcastSenderInitializer(this))
    /**
     * Measured once, on the first read inside the keyboard listener, and then reused as the
     * baseline for every later layout pass.
     */
    private val screenHeight: Int by lazy(DisplayHeightProvider(this))

    /**
     * Treats a visible frame that ends above the screen height as an open soft keyboard. For
     * example, with screenHeight 2400 and rect.bottom 1500 the keyboard counts as open. When
     * rect.bottom returns to 2400 it counts as closed.
     */
    private val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)

        if (screenHeight > rect.bottom) {
            // 키보드 표시됨.
            if (!isKeyboardOpen) {
                NidLog.d(TAG, "IME - Keyboard opened.")
                isKeyboardOpen = true
            }
        } else {
            if (isKeyboardOpen) {
                NidLog.d(TAG, "IME - Keyboard closed.")
                isKeyboardOpen = false
                // On Android 13 and later with an external keyboard attached, focus is kept when
                // the soft keyboard hides, so typing on the hardware keyboard can go on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && NidDeviceInfo.hasExternalKeyboard()) {
                    return@OnGlobalLayoutListener
                }
                // Otherwise the form leaves focus mode and drops focus, so a closed keyboard does
                // not leave a field active.
                binding.loginForm.setDisableFocusMode()
                binding.loginForm.clearFocus()
            }
        }
    }

    /**
     * Handed to IDPLoginContext in initData. Each result is passed to whatever callback the
     * context holds at that moment, and it is dropped if onDestroy has already cleared the
     * instance.
     */
    private val launcher = registerForActivityResult(StartActivityForResult()) { result ->
        NidLog.d(TAG, "called launcher")

        NidLog.d(TAG, "launcher | callback : ${IDPLoginContext.instance?.callback}")
        IDPLoginContext.instance?.callback?.invoke(result.data)
    }

    internal val webBrowserLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        NidLog.d(TAG, """
            webBrowserLauncher
            resultCode: ${result.resultCode}
            data: ${result.data}
        """.trimIndent())

        // passkey 등록 bridge 활성화인 경우, passkey bridge 화면으로 전환되어야하므로 다른 처리를 안한다.
        if (passkeyViewModel.showPasskeyPageAfterWebViewClose) {
            val intent = PasskeyBridgeActivity.getIntent(this, false)
            passkeyBridgeLauncher.launch(intent)
            return@registerForActivityResult
        }

        // 710 and 711 replay the last SNS attempt from saved preferences rather than from result
        // data; 711 also asks for the join view.
        if (result.resultCode == 710) {
            processSnsLoginOnActivityResult(false, false, null)
        } else if (result.resultCode == 711) {
            processSnsLoginOnActivityResult(false, true, null)
        } else if (result.resultCode == NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL) {
            // Reads these keys exactly as written, including the leading space, and shows the
            // title and text through the two-argument setErrorMessage.
            val code = result.data?.getStringExtra(" RESULT_CODE")
            val resultTitle = result.data?.getStringExtra(" RESULT_TITLE")
            val resultText = result.data?.getStringExtra(" RESULT_TEXT")

            NidLog.d(TAG, "code: $code, resultText: $resultText")

            setErrorMessage(resultTitle, resultText)
        } else if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or missing extra counts as no login success, so the toast is
            // skipped.
            val mIsLoginSuccess = result.data?.getBooleanExtra("IS_LOGIN_SUCCESS", false) ?: false

            if (mIsLoginSuccess) {
                NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(binding.root.context))
            }

            // Any exception while building the result falls back to RESULT_CANCELED, so the caller
            // always gets some result.
            try {
                val className = callingActivity?.className

                NidLog.d(TAG, "onActivityResult() | callingActivity : $className")

                // 호출한 액티비티의 클래스 이름으로 간편로그인 화면 여부를 판단한다.
                if ("OAuthLoginAddSimpleIdActivity".equals(className, ignoreCase = true) || "OAuthLoginSelectSimpleIdActivity".equals(
                        className,
                        ignoreCase = true,
                    ) || (className?.endsWith(".SelectSimpleSignInAccountActivity") == true)
                ) {
                    val selectedId = result.data?.getStringExtra("selected_id")

                    NidLog.d(TAG, "onActivityResult() | selectedId : $selectedId")

                    // A simple-login caller with no selected ID gets a cancel and no data.
                    if (selectedId.isNullOrEmpty()) {
                        setResult(Activity.RESULT_CANCELED)
                    } else {
                        // The same selected ID goes under both selected_id and fullId, together
                        // with a success flag.
                        val resultIntent = Intent().apply {
                            putExtra("selected_id", selectedId)
                            putExtra("isLoginSuccess", true)
                            putExtra("fullId", selectedId)
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                    }
                } else {
                    // Any other caller gets the web screen's result code without data.
                    setResult(result.resultCode)
                }
            } catch (e: Throwable) {
                setResult(Activity.RESULT_CANCELED)
            }

            // Finishing is left to LoginFinishHandler, which runs once the passkey eligibility
            // check reports back. This launcher never calls finish itself.
            passkeyViewModel.getPasskeyEligibility(viewModel.loginEntryPoint, callback = LoginFinishHandler(this))
        }

    }

    /**
     * Any result from the passkey bridge, success or not, closes this screen.
     */
    internal val passkeyBridgeLauncher = registerForActivityResult(StartActivityForResult()) {
        finish()
    }

    /**
     * 에러 코드에 해당하는 메시지를 보여 준다
     *
     * @param loginErrorCode 에러 코드
     */
    fun setErrorMessage(loginErrorCode: LoginErrorCode) {
        // An empty or null message returns early and leaves whatever error text is already
        // showing; it does not clear it.
        val message = loginErrorCode.getValue(this)

        if (message.isNullOrEmpty()) return

        binding.textErrorMessage.visibility = View.VISIBLE
        binding.textErrorMessage.text = message
    }

    /**
     * 에러 타이틀과 에러 메시지를 보여 준다
     *
     * @param errorTitle       타이틀
     * @param errorDescription 메시지
     */
    fun setErrorMessage(errorTitle: String?, errorDescription: String?) {
        // 일단 비우고 시작
        removeErrorMessage()

        // Title "A" with description "B" shows "A\nB". A title of "A" with a null description
        // shows "A". When both are empty the view stays hidden, because removeErrorMessage already
        // ran.
        val hasErrorTitle = !errorTitle.isNullOrEmpty()
        val hasErrorDesc = !errorDescription.isNullOrEmpty()
        if (hasErrorTitle || hasErrorDesc) {
            val errorMessage = if(hasErrorTitle && hasErrorDesc) "${errorTitle}\n${errorDescription}" else "${errorTitle?:""}${errorDescription?:""}"
            // Guards the concatenated text, so the view is only shown when there is something to
            // display.
            if (errorMessage.isNotEmpty()) {
                binding.textErrorMessage.visibility = View.VISIBLE
                binding.textErrorMessage.text = errorMessage
            }
        }
    }

    /**
     * Handles results from screens started the legacy way with request code 2, which the logs call
     * NID_WEB_VIEW. Any other request code is logged and ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        NidLog.d(TAG, """
            onActivityResult()
            requestCode: $requestCode
            resultCode: $resultCode
            data: $data
        """.trimIndent())

        if (requestCode != 2) {
            NidLog.d(TAG, """
                onActivityResult()
                requestCode: $requestCode
                resultCode is not NID_WEB_VIEW, so return.
            """.trimIndent())
            return
        }

        // Always true at this point. The block returns for the join, update and unknown codes, and
        // falls through only for the auth-fail and RESULT_OK branches.
        if (requestCode == 2) {
            NidLog.d(TAG, "onActivityResult(requestCode, resultCode, data) | requestCode is NID_WEB_VIEW")

            if (resultCode == 710) {
                NidLog.d(TAG, "onActivityResult()\nresultCode is idpJoinSuccess")
                processSnsLoginOnActivityResult(isExistResultData = false, isShowJoinView = false, data = null)
                return
            } else if (resultCode == 711) {
                NidLog.d(TAG, "onActivityResult()\nresultCode is idpJoinNeedUpdate")
                processSnsLoginOnActivityResult(isExistResultData = false, isShowJoinView = true, data = null)
                return
            } else if (resultCode == 720) {
                // 720, logged as idpUpdateSuccess, closes the screen without setting a result.
                NidLog.d(TAG, "onActivityResult()\nresultCode is idpUpdateSuccess")
                finish()
                return

            } else if (resultCode == NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL) {
                val code = data?.getStringExtra(" RESULT_CODE")
                val resultTitle = data?.getStringExtra(" RESULT_TITLE")
                val resultText = data?.getStringExtra(" RESULT_TEXT")

                NidLog.d(
                    TAG, """
                            onActivityResult()
                            resultCode is NID_WEB_VIEW_AUTH_FAIL
                            code: $code
                            resultTitle: $resultTitle
                            resultText: $resultText
                        """.trimIndent()
                )

                // Shows the error and then falls through to the check below, which acts only when
                // the result code is RESULT_OK.
                setErrorMessage(resultTitle, resultText)

            } else if (resultCode == Activity.RESULT_OK) {
                val isLoginSuccess = data?.getBooleanExtra("IS_LOGIN_SUCCESS", false) ?: false
                val isJoinSuccess = data?.getBooleanExtra("IS_JOIN_SUCCESS", false) ?: false

                if (isLoginSuccess) {
                    NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(binding.root.context))
                }

                NidLog.d(
                    TAG, """
                        onActivityResult()
                        resultCode is COMMON_LOGIN
                        isLoginSuccess: $isLoginSuccess
                        isJoinSuccess: $isJoinSuccess
                    """.trimIndent()
                )
                // Starts the passkey eligibility check with the join flag and then continues
                // below, so the caller's result is set right after the request is issued.
                passkeyViewModel.getPasskeyEligibility(viewModel.loginEntryPoint, isJoinSuccess, PasskeyBridgeLaunchHandler(this, isJoinSuccess))
            } else {
                // Unrecognised result codes are ignored, so the caller's result is not changed.
                return
            }
        }
        // Runs right after the RESULT_OK branch above and builds the same simple-login result as
        // webBrowserLauncher does.
        if (resultCode == Activity.RESULT_OK) {
            NidLog.d(TAG, "onActivityResult(requestCode, resultCode, data) | resultCode is COMMON_LOGIN")

            try {
                val className = callingActivity?.className
                NidLog.d(TAG, "onActivityResult() | callingActivity : $className")
                // 호출한 액티비티의 클래스 이름으로 간편로그인 화면 여부를 판단한다.
                if ("OAuthLoginAddSimpleIdActivity".equals(className, ignoreCase = true) || "OAuthLoginSelectSimpleIdActivity".equals(
                        className,
                        ignoreCase = true,
                    ) || (className?.endsWith(".SelectSimpleSignInAccountActivity") == true)
                ) {
                    val selectedId = data?.getStringExtra("selected_id")

                    NidLog.d(TAG, "onActivityResult() | selectedId : $selectedId")

                    if (selectedId.isNullOrEmpty()) {
                        setResult(Activity.RESULT_CANCELED)
                    } else {
                        val nglobalLoginIntent = Intent().apply {
                            putExtra("selected_id", selectedId)
                            putExtra("isLoginSuccess", true)
                            putExtra("fullId", selectedId)
                        }
                        setResult(Activity.RESULT_OK, nglobalLoginIntent)
                    }
                } else {
                    setResult(resultCode)
                }
            } catch (t: Throwable) {
                setResult(Activity.RESULT_CANCELED)
            }

            // A registered global success handler runs only when it reports readyStatus;
            // otherwise, or when none is registered, the screen finishes.
            NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess?.let {
                if (it.readyStatus) {
                    NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.run(this)
                } else {
                    finish()
                }
            } ?: finish()
        }
    }

    /**
     * Android calls this only for configuration changes the activity handles itself. The logo
     * sizing here does not run on a normal creation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val metrics = resources.displayMetrics
        // Width in dp is pixels divided by density. For example, 1600 px at density 2.0 gives 800
        // dp and the tablet logo, while 1080 px at 2.75 gives about 393 dp and the phone logo.
        val dpWidth = metrics.widthPixels / metrics.density
        if (dpWidth >= 768) { // 태블릿 기준 사이즈
            binding.logo.updateLayoutParams<ViewGroup.LayoutParams> {
                width = DimensionUtil.dpToPx(155f)
                height = DimensionUtil.dpToPx(30f)
            }

            // The margin params are set in a separate pass because the size block above uses the
            // base LayoutParams type.
            binding.logo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = DimensionUtil.dpToPx(48f)
                bottomMargin = DimensionUtil.dpToPx(48f)
            }

            binding.logo.background = ContextCompat.getDrawable(binding.logo.context, R.drawable.naver_logo_tablet)
        } else {
            binding.logo.updateLayoutParams<ViewGroup.LayoutParams> {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            binding.logo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = DimensionUtil.dpToPx(18f)
                bottomMargin = DimensionUtil.dpToPx(40f)
            }

            binding.logo.background = ContextCompat.getDrawable(binding.logo.context, R.drawable.naver_logo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.i(TAG, "onCreate()")
        // Must come before setContentView, since window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        _binding = NidActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters. initData parses the intent that initView reads for the passed ID, and
        // observers are attached only after the views they update exist.
        initData()
        initView()
        initObserver()
        initAccessibility()

        NidNClicks.send(NClickCode.LOG_LOGIN_ACTIVITY_VIEW_COUNTER)
    }

    override fun onDestroy() {
        super.onDestroy()

        hideProgress()

        // Clears the shared IDP context so later launcher results cannot call back into this
        // destroyed activity.
        IDPLoginContext.instance = null

        // Observers are removed one by one before the binding is cleared, so no handler updates
        // views after they are gone.
        viewModel.webViewUrl.removeObservers(this)
        viewModel.isLoginCompleted.removeObservers(this)
        viewModel.isLoginFailed.removeObservers(this)
        viewModel.errorMessage.removeObservers(this)
        passkeyViewModel.verifyCredentialResult.removeObservers(this)
        passkeyViewModel.errorCode.removeObservers(this)

        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with the add in onResume, so the listener is registered once per resumed period
        // and never twice.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        hideProgress()
    }

    override fun onResume() {
        super.onResume()

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)

        // The flag lives in the view model, so the cookie check and the ID prefill happen once per
        // view model and not on every resume or rotation.
        if (!viewModel.isLoginActivityStarted) {
            viewModel.isLoginActivityStarted = true

            if (viewModel.isCheckUserStatus) {
                checkCookieOnActivityStarted()
            }

            // 쿠키 로그인 처리 이후 passed id 가 있을 경우 값을 채운다
            viewModel.passedId?.let {
                if (it.isNotEmpty()) {
                    binding.loginForm.setId(it)
                }
            }
        }
    }

    /**
     * Without an existing login cookie nothing happens. Otherwise the cookie is refreshed behind a
     * progress indicator, and an in-app view URL in the response opens the web view screen.
     */
    private fun checkCookieOnActivityStarted() {
        val cookieManager = NidCookieManager.getInstance()
        if (!cookieManager.isExistNidCookie()) {
            return
        }
        NaverNidConnection.refreshCookie(this, null, false, "start_activity", object : CommonConnectionCallBack() {
            override fun onRequestStart() {
                super.onRequestStart()

                showProgress("")
            }

            override fun onExceptionOccured(e: java.lang.Exception?) {
                super.onExceptionOccured(e)

                hideProgress()
            }

            override fun onResult(data: ResponseData?) {
                super.onResult(data)

                hideProgress()

                val loginResult = LoginResult()
                loginResult.responseData = data
                // The response is wrapped in LoginResult only to read the in-app view URL. An
                // empty or missing URL leaves the login screen as it is.
                val viewUrl = loginResult.mLoginResultInfo?.mInAppViewUrl

                if (!viewUrl.isNullOrEmpty()) {
                    NLoginGlobalUIManager.startWebviewActivity(this@NidLoginActivity, viewUrl, false)
                }
            }
        }, LoginDefine.TIMEOUT)
    }

    private fun executeLogin() {
        NidLog.d(TAG, "executeLogin()")

        // Both values are read before the password field is cleared below, so the captured
        // password still reaches tryNormalLogin.
        val id = binding.loginForm.id()
        val password = binding.loginForm.password()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val autofillManager = getSystemService(AutofillManager::class.java)
            // Autofill data is committed only under the same two conditions that initData uses to
            // turn autofill on for the form.
            if (autofillManager?.isEnabled() == true && NaverLoginSdk.isEnableAutofill) {
                autofillManager?.commit()
            }
        }

        binding.loginForm.removePassword() // 패스워드 필드를 지운다

        removeErrorMessage()

        // Stops with a popup when this ID cannot be added as a simple-login account; no login
        // request is sent.
        if (!NidAccountManager.isAbleAddingSimpleLoginAccount(this, id)) {
            NidSimpleAlertPopup(this).show()
            return
        }

        // When no authenticator is stored in internal memory, the user picks between a plain login
        // and the app's system settings page. Either way this call returns without logging in
        // directly.
        if (!NidAccountManager.isAnyAuthenticatorOnInternalMem(this)) {
            showPopup(
                binding.root.context.getString(R.string.nloginglobal_simple_id_disappeared_when_reboot),
                R.string.nloginglobal_common_just_login,
                { _, _ ->
                    tryNormalLogin(id, password, isAddIdAuthOnly = viewModel.isAuthOnly)
                },
                R.string.nloginglobal_simple_use_simple_signin,
                { _, _ ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
            )
            return
        }

        tryNormalLogin(id, password, isAddIdAuthOnly = viewModel.isAuthOnly)
    }

    private fun initAccessibility() {
        binding.buttonBack.contentDescription = getString(
            R.string.nid_login_activity_accessibility_back
        )
    }

    private fun initData() {
        // Runs first, because the IDP setup, the real-name check and initView all read fields
        // filled from the intent.
        viewModel.parseIntent(intent) // intent 값 우선 파싱한다.

        IDPLoginContext.instance = IDPLoginContext(this, launcher, object : IDPCallback {
            override fun onFailure(errorCode: Int, errorMessage: String?) {
                // -1, 0 and 700 show their own toasts, with 700 using the provider's message when
                // there is one. 701 is ignored silently, and any other code shows the generic
                // no-result toast.
                when (errorCode) {
                    -1 -> {
                        NidAppContext.toast(R.string.nid_idp_no_data)
                    }
                    0 -> {
                        NidAppContext.toast(R.string.nid_idp_cancel)
                    }
                    700 -> {
                        NidAppContext.toast(errorMessage ?: "SNS error")
                    }
                    701 -> {
                        // 별도 안내 없이 무시한다.
                    }
                    else -> {
                        NidAppContext.toast(R.string.nid_idp_no_result)
                    }
                }
            }

            // Packs the provider's values under the same keys processSnsLoginOnActivityResult
            // reads, so a direct SNS success and a replay share one code path.
            override fun onSuccess(idpType: IDPType, accessToken: String?, snsId: String?, snsIdToken: String?) {
                val mIntent = Intent()
                mIntent.putExtra("SNS_NAME", idpType.toString())
                mIntent.putExtra("SNS_TOKEN", accessToken)
                mIntent.putExtra("SNS_ID", snsId)
                mIntent.putExtra("SNS_ID_TOKEN", snsIdToken)
                processSnsLoginOnActivityResult(isExistResultData = true, isShowJoinView = false, data = mIntent)
            }
        })

        if (WebViewHelper.isRealName(viewModel.fullUrl)) {
            binding.viewFoundAndJoin.setRealName(true)
        }

        // On API 26 and later, autofill is turned on for the form only when the system service and
        // the SDK setting both allow it; otherwise it is explicitly turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val autofillManager = getSystemService(AutofillManager::class.java) as AutofillManager
            if (autofillManager.isEnabled() && NaverLoginSdk.isEnableAutofill) {
                NidLog.d(TAG, "initView() | isEnableAutofill()")
                binding.loginForm.setEnableAutofill()
            } else {
                binding.loginForm.setDisableAutofill()
            }
        }
    }

    /**
     * Each LiveData gets a handler object holding this activity; onDestroy removes all six
     * observers again.
     */
    private fun initObserver() {
        viewModel.webViewUrl.observe(this, WebBrowserUrlHandler(this))
        viewModel.isLoginCompleted.observe(this, LoginCompletedObserver(this))
        viewModel.isLoginFailed.observe(this, LoginFailedObserver(this))
        viewModel.errorMessage.observe(this, ErrorMessageHandler(this))
        passkeyViewModel.verifyCredentialResult.observe(this, PasskeyVerifyResultHandler(this))
        passkeyViewModel.errorCode.observe(this, PasskeyErrorHandler(this))
    }

    private fun initView() {
        // Set enable back button depending on LoginDefine.SHOW_TITLE_BACKBTN.
        binding.buttonBack.visibility = if (LoginDefine.SHOW_TITLE_BACKBTN) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.buttonBack.setOnClickListener {
            NidNClicks.send(NClickCode.LOG_BACK_PRESS)
            finish()
        }

        with(binding.loginForm) {
            this.setNClicks(NClickCode.LOG_INPUT_ID, NClickCode.LOG_INPUT_PW)
            // The IME done action logs in only while the login button is enabled. Returning false
            // lets the system handle the action otherwise.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (binding.loginButton.isEnabled) {
                        executeLogin()
                        return@setOnEditorActionListener true
                    }
                }
                return@setOnEditorActionListener false
            }
            setCallback(object : NidLoginFormView.StatusCallback {
                // Enabled and disabled states differ only in text colour and a bold or normal span
                // over the whole label.
                override fun onEnable() {
                    binding.loginButton.isEnabled = true
                    val sign_in = getString(R.string.nid_normal_login_sign_in)
                    val str: SpannableString = SpannableString(sign_in)
                    binding.loginButton.setTextColor(ContextCompat.getColor(binding.root.context, R.color.normal_login_text_sign_in_enabled))
                    str.setSpan(StyleSpan(Typeface.BOLD), 0, sign_in.length, 0)
                    binding.loginButton.text = str
                }

                override fun onDisable() {
                    binding.loginButton.isEnabled = false
                    val sign_in = getString(R.string.nid_normal_login_sign_in)
                    val str: SpannableString = SpannableString(sign_in)
                    binding.loginButton.setTextColor(ContextCompat.getColor(binding.root.context, R.color.normal_login_text_sign_in_disabled))
                    str.setSpan(StyleSpan(Typeface.NORMAL), 0, sign_in.length, 0)
                    binding.loginButton.text = str
                }

                override fun onFocusable(view: View) {
                    NidLog.d(TAG, """
                        onFocusable()
                        view: $view
                    """.trimIndent())

                    // SHOW_IMPLICIT asks for the soft keyboard as a non-forced request for the
                    // view that gained focus.
                    val imm: InputMethodManager =
                        binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }

                override fun onIdTextFocusable(isFocusable: Boolean) {
                    // The bubble appears only when the ID field gains focus and a passkey success
                    // record exists, and only the first time. Any other call dismisses it.
                    if (isFocusable && passkeyViewModel.fetchPasskeySuccessRecord()) {
                        if (!isShowedFocusBubble) {
                            isShowedFocusBubble = true
                            focusBubble.show()
                        }
                    } else {
                        focusBubble.dismiss()
                    }
                }
            })

            // Initial focus goes first to the password when an ID was passed in, then to the
            // passkey button when a passkey has worked before, and otherwise to the ID field.
            when {
                !viewModel.passedId.isNullOrEmpty() -> {
                    requestFocusPasswordLayout()
                }

                passkeyViewModel.fetchPasskeySuccessRecord() -> {
                    binding.passkeyButton.requestFocus()
                }

                else -> {
                    requestFocusIdLayout()
                }
            }
        }

        // Clearing the transformation shows the button text exactly as set, for example without
        // all-caps conversion.
        binding.loginButton.transformationMethod = null
        binding.loginButton.setOnClickListener {
            if (DeviceUtil.isKorean(this)) {
                NidNClicks.send(NClickCode.LOG_LOGIN_BUTTON)
            } else {
                NidNClicks.send(NClickCode.LEN_LOGIN_BUTTON)
            }
            executeLogin()
        }

        with(binding.passkeyButton) {
            setFullText()
            setOnThrottledClickListener(action = PasskeyAuthClickListener(this@NidLoginActivity))
            // The passkey button is hidden below Android 9 or when the SDK has passkeys turned
            // off; its click listener is still attached.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !NidSdk.isPasskeyEnabled()) {
                this.visibility = View.GONE
            }
        }

        // Social login is offered only on devices that are not Korean and when the SDK enables it.
        binding.socialLoginContainer.visibility = if (!DeviceUtil.isKorean(this) && NaverLoginSdk.isEnableSocialLogin) {
            View.VISIBLE
        } else {
            View.GONE
        }

        with(binding.viewFooter) {
            if (AppUtil.isNaverSearchApp()) {
                visibility = View.GONE
            }
        }
    }

    /**
     * Takes SNS values either from fresh result data or from the last attempt saved in
     * IDPPreferenceManager. The replay path leaves snsIdToken as "", because the ID token is never
     * saved.
     */
    private fun processSnsLoginOnActivityResult(isExistResultData: Boolean, isShowJoinView: Boolean, data: Intent?) {
        val idpType: IDPType
        val snsId: String?
        val snsToken: String?
        var snsIdToken: String? = ""

        NidLog.d("IDP_ENABLE", "called processSnsLoginOnActivityResult()")

        if (isExistResultData) {
            idpType = IDPType.fromString(data?.getStringExtra("SNS_NAME"))
            snsId = data?.getStringExtra("SNS_ID")
            snsIdToken = data?.getStringExtra("SNS_ID_TOKEN")

            NidLog.d("IDP_ENABLE", "idpType : $idpType")
            NidLog.d("IDP_ENABLE", "snsId : $snsId")
            NidLog.d("IDP_ENABLE", "snsIdToken : ${if (snsIdToken.isNullOrEmpty()) "empty" else "exists"}")

            snsToken = try {
                // A null token makes URLEncoder.encode throw, which is caught here. The token
                // becomes "", so trySnsLogin then reports an empty token as well.
                URLEncoder.encode(data?.getStringExtra("SNS_TOKEN"), "UTF-8")
            } catch (t: Throwable) {
                NidLog.e(TAG, "encoding failed, msg:" + t.message)
                val msg = "SNS encoding error, msg:${t.message}"
                NidAppContext.toast(msg)
                ""
            }

            // Saves this attempt so that a later 710 or 711 web result can replay it without
            // result data.
            IDPPreferenceManager.setLastTryIdProvider(idpType.toString())
            IDPPreferenceManager.setLastTryAccessToken(snsToken)
            IDPPreferenceManager.setLastTryUserId(snsId)
        } else {
            idpType = IDPType.fromString(IDPPreferenceManager.getLastTryIdProvider())
            snsToken = IDPPreferenceManager.getLastTryAccessToken()
            snsId = IDPPreferenceManager.getLastTryUserId()
        }
        trySnsLogin(idpType, snsId, snsToken, snsIdToken, isShowJoinView)
    }

    private fun removeErrorMessage() {
        binding.textErrorMessage.visibility = View.GONE
        binding.textErrorMessage.text = ""
    }

    private fun tryNormalLogin(
        id: String,
        password: String,
        isAutoLogin: Boolean = true,
        isSimpleLogin: Boolean = true,
        isAddIdAuthOnly: Boolean,
    ) {
        NidLog.d(TAG, """
            tryNormalLogin()
            isAutoLogin: $isAutoLogin
            isSimpleLogin: $isSimpleLogin
            isAddIdAuthOnly: $isAddIdAuthOnly
        """.trimIndent())

        // When there is no connection, the check returns false and this call stops. The callback
        // retries with the same arguments if connectivity is later reported as true.
        if (!NetworkState.checkConnectivity(this, true) {
                if (it) {
                    tryNormalLogin(id, password, isAutoLogin, isSimpleLogin, isAddIdAuthOnly)
                }
            }) return

        val data = OTPUtil.getOTP(this)

        // Group IDs never reach the login request. With USE_GROUP_ID on, only auth-only requests
        // get a popup and the rest return silently; with it off, a different popup is shown.
        if (NaverAccount.isGroupId(id)) { //그룹아이디는 로그인이 안되도록 한다.

            if (LoginDefine.USE_GROUP_ID) {
                if (!isAddIdAuthOnly) {
                    return
                }
                showPopup(R.string.nloginglobal_signin_group_id_not_available_msg)
            } else {
                showPopup(R.string.nid_group_id_not_available_simple_id)
            }
        } else {
            // The locale is asserted non-null and sent along as post data for the login request.
            val postData = DeviceUtil.getLocale(this)!!

            viewModel.loginAndGetToken(
                id,
                password,
                data,
                postData,
                null,
                isAddIdAuthOnly,
                isAutoLogin,
                viewModel.loginEntryPoint,
                broadcastSender
            )
        }
    }

    /**
     * An empty or null token stops with a toast before any request is made.
     */
    private fun trySnsLogin(
        type: IDPType,
        snsId: String?,
        snsToken: String?,
        snsIdToken: String?,
        isShowJoinView: Boolean,
    ) {
        if (snsToken.isNullOrEmpty()) {
            NidAppContext.toast(R.string.nid_idp_token_empty)
            return
        }

        // A when expression over an enum with no else branch, so every new IDPType constant needs
        // a mapping here or the code will not compile.
        val nidtype = when (type) {
            IDPType.FACEBOOK -> NidIDPType.FACEBOOK
            IDPType.LINE -> NidIDPType.LINE
            IDPType.GOOGLE -> NidIDPType.GOOGLE
            IDPType.NONE -> NidIDPType.NONE
        }
        val otp = OTPUtil.getOTP(this)

        // A null ID token is sent as an empty string, the same value the replay path uses.
        viewModel.loginByIdpAccessToken(nidtype, snsId, snsToken, snsIdToken ?: "", isShowJoinView, otp, broadcastSender)
    }
}
