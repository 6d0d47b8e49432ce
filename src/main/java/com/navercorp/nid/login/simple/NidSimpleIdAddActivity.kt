/*
 * Runs the screen where a user adds another account by entering an id and password, or starts a
 * passkey sign-in instead. onCreate inflates the binding, sets the first focus, reads the intent
 * into the login view model, sets up autofill, then wires the views and the LiveData observers. A
 * login request goes from addSimpleId through tryNormalLogin into the login view model. The view
 * model reports back through observers, which open a web view, finish on success, broadcast
 * failures or show error text. Web view results come back through webBrowserLauncher, and
 * onDestroy removes the observers and releases the binding.
 */
package com.navercorp.nid.login.simple

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidSdk
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.databinding.NidActivitySimpleIdAddBinding
import com.navercorp.nid.login.passkey.ui.viewmodel.PasskeyViewModel
import com.navercorp.nid.login.passkey.ui.widget.PasskeyFocusBubble
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.viewmodel.NidLoginActivityViewModel
import com.navercorp.nid.login.ui.widget.NidLoginFormView
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.utils.DimensionUtil

public class NidSimpleIdAddActivity : NidActivityBase() {

    /**
     * Holds the view binding from onCreate until onDestroy; reading binding outside that window
     * throws, because its getter uses !!.
     */
    private var _binding: NidActivitySimpleIdAddBinding? = null
    val binding: NidActivitySimpleIdAddBinding
        get() = _binding!!

    /**
     * Both view models come from viewModels(), so they outlive rotation and keep flags such as
     * isLoginActivityStarted across recreation.
     */
    internal val loginViewModel: NidLoginActivityViewModel by viewModels()
    internal val passkeyViewModel: PasskeyViewModel by viewModels()

    internal val broadcastSender: NidBroadcastSender by lazy {
        NidBroadcastSender(this)
    }

    /**
     * Registered while the field is set up, since launchers must be registered before the activity
     * is started. Inside the lambda the call goes to the private method of the same name, which
     * handles the returned result.
     */
    internal val webBrowserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        webBrowserLauncher(result)
    }

    /**
     * Read once in onCreate and used by onIdTextFocusable to decide whether the passkey bubble may
     * appear.
     */
    private var hasPasskeyRecord: Boolean = false
    /**
     * Not saved in state, so a recreated activity can show the bubble one more time.
     */
    private var bubbleShown: Boolean = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val displayMetrics = resources.displayMetrics
        // Screens 768dp and wider use the tablet logo
        if (displayMetrics.widthPixels / displayMetrics.density >= 768f) {
            binding.logo.apply {
                updateLayoutParams<ViewGroup.LayoutParams> {
                    width = DimensionUtil.dpToPx(155f)
                    height = DimensionUtil.dpToPx(30f)
                }
                // A second update is needed because margins are only on MarginLayoutParams, not on
                // the base LayoutParams set just above.
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = DimensionUtil.dpToPx(48f)
                    bottomMargin = DimensionUtil.dpToPx(48f)
                }
                background = ContextCompat.getDrawable(context, R.drawable.naver_logo_tablet)
            }
        } else {
            binding.logo.apply {
                updateLayoutParams<ViewGroup.LayoutParams> {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = DimensionUtil.dpToPx(18f)
                    bottomMargin = DimensionUtil.dpToPx(40f)
                }
                background = ContextCompat.getDrawable(context, R.drawable.naver_logo)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the keyboard closed on entry; onFocusable opens it later when the form asks for
        // it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        _binding = NidActivitySimpleIdAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set the initial focus only on the first start.
        if (!loginViewModel.isLoginActivityStarted) {
            loginViewModel.isLoginActivityStarted = true

            if (passkeyViewModel.fetchPasskeySuccessRecord()) {
                // 패스키 포커스 노출
                binding.passkeyButton.requestFocus()
            } else {
                binding.loginForm.requestFocusIdLayout()
            }
        }

        // Runs on every creation, including after rotation, so the view model always reflects the
        // current intent.
        loginViewModel.parseIntent(intent)

        hasPasskeyRecord = passkeyViewModel.fetchPasskeySuccessRecord()

        // AutofillManager exists only from API 26, so older devices skip the autofill setup and
        // keep the form's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val afm = getSystemService(AutofillManager::class.java) as AutofillManager
            if (afm.isEnabled && NaverLoginSdk.isEnableAutofill()) {
                NidLog.d("NidSimpleIdAddActivity", "initView() | isEnableAutofill()")

                binding.loginForm.setEnableAutofill()
            } else {
                binding.loginForm.setDisableAutofill()
            }
        }

        initView()
        initObserver()

        binding.buttonBack.contentDescription = getString(R.string.nid_login_activity_accessibility_back)
    }

    override fun onDestroy() {
        super.onDestroy()

        NidLog.d("NidSimpleIdAddActivity", "called onDestroy()")

        // Dismisses any progress indicator so it does not outlive the window.
        hideProgress()

        loginViewModel.webViewUrl.removeObservers(this)
        loginViewModel.isLoginCompleted.removeObservers(this)
        loginViewModel.isLoginFailed.removeObservers(this)
        loginViewModel.errorMessage.removeObservers(this)
        passkeyViewModel.verifyCredentialResult.removeObservers(this)
        passkeyViewModel.errorCode.removeObservers(this)

        // Cleared last, after the observers that touch views are removed.
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        NidLog.d("NidSimpleIdAddActivity", "called onPause()")

        hideProgress()
    }

    /**
     * Only the Done action, and only while the login button is enabled, starts the login;
     * returning false leaves the key to its default handling.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                if (binding.loginButton.isEnabled) {
                    addSimpleId()
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }

    private fun onBackButtonClick(v: View) {
        finish()
    }

    private fun onLoginButtonClick(v: View) {
        addSimpleId()
    }

    /**
     * The form's callback keeps the login button enabled or disabled, and this method is reached
     * either from that button or from the Done action.
     */
    private fun addSimpleId() {
        NidLog.d("NidSimpleIdAddActivity", "called addSimpleId()")

        // id 는 공백, space 제거하지 않음
        // id 는 @ 제외하고 대문자를 소문자로 변경하지 않음
        val id: String = binding.loginForm.id()
        // The password is read before removePassword below clears it, so the request still carries
        // it.
        val password = binding.loginForm.password()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val afm = getSystemService(AutofillManager::class.java) as AutofillManager
            if (afm.isEnabled && NaverLoginSdk.isEnableAutofill()) {
                // Committing tells autofill that the form was submitted, so it may offer to save
                // the entered credentials.
                afm.commit()
            }
        }
        binding.loginForm.removePassword()

        binding.textErrorMessage.visibility = View.GONE

        binding.textErrorMessage.text = ""
        // Three outcomes: an alert when the account manager refuses this id, a direct login when
        // an authenticator is on internal memory, otherwise a popup that lets the user log in
        // anyway or open app settings.
        if (!NidAccountManager.isAbleAddingSimpleLoginAccount(this, id)) {
            NidSimpleAlertPopup(this).show()
        } else if (NidAccountManager.isAnyAuthenticatorOnInternalMem(this)) {
            tryNormalLogin(
                id = id,
                password = password,
                isAutoLogin = false,
                isSimpleLogin = false,
                isAddIdAuthOnly = true,
            )
        } else {
            val msg = binding.root.context.getString(R.string.nloginglobal_simple_id_disappeared_when_reboot)

            showPopup(
                msg = msg,
                okStr = R.string.nloginglobal_common_just_login,
                oklistener = { dialog, which ->
                    loginWithSimpleId(id, password, dialog, which)
                },
                memoStr = R.string.nloginglobal_simple_use_simple_signin,
                memolistener = { dialog, which ->
                    openAppSettings(dialog, which)
                }
            )
        }
    }

    /**
     * Opens the system details page for this app by its package: URI.
     */
    private fun openAppSettings(dialog: DialogInterface, which: Int) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:" + packageName)
        startActivity(intent)
    }

    /**
     * Same request as the internal-memory branch of addSimpleId, run only after the user picks the
     * plain login button in the warning popup.
     */
    private fun loginWithSimpleId(
        id: String,
        password: String,
        dialog: DialogInterface,
        which: Int
    ) {
        tryNormalLogin(
            id = id,
            password = password,
            isAutoLogin = false,
            isSimpleLogin = false,
            isAddIdAuthOnly = true,
        )
    }

    private fun initView() {
        binding.buttonBack.setOnClickListener {
            onBackButtonClick(it)
        }

        binding.loginForm.apply {
            setNClicks(NClickCode.LOG_INPUT_ID, NClickCode.LOG_INPUT_PW)
            // Sends IME actions to onEditorAction so the Done key behaves like the login button.
            setOnEditorActionListener { v, actionId, event ->
                onEditorAction(v, actionId, event)
            }
            // The form calls onEnable and onDisable as its input changes, and those are the only
            // places here that switch the login button's state, color and weight.
            setCallback(object : NidLoginFormView.StatusCallback {
                override fun onDisable() {
                    // disable click
                    this@NidSimpleIdAddActivity.binding.loginButton.isEnabled = false

                    // spannedText
                    val target = getString(R.string.nid_normal_login_sign_in)
                    val spannedText = SpannableString(target)

                    target.let { target ->
                        this@NidSimpleIdAddActivity.binding.loginButton.apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@NidSimpleIdAddActivity.binding.root.context,
                                    R.color.normal_login_text_sign_in_disabled
                                )
                            )
                            // The span covers the whole label, from 0 to its length, so the
                            // disabled label is drawn with normal weight.
                            spannedText.setSpan(
                                StyleSpan(Typeface.NORMAL),
                                0,
                                target.length,
                                0
                            )
                            text = spannedText
                        }
                    }
                }

                override fun onEnable() {
                    // enable click
                    this@NidSimpleIdAddActivity.binding.loginButton.isEnabled = true

                    // spannedText
                    val target = getString(R.string.nid_normal_login_sign_in)
                    val spannedText = SpannableString(target)

                    target.let { target ->
                        this@NidSimpleIdAddActivity.binding.loginButton.apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    this@NidSimpleIdAddActivity.binding.root.context,
                                    R.color.normal_login_text_sign_in_enabled
                                )
                            )
                            // Same span range as onDisable, but bold, so the label weight follows
                            // the enabled state.
                            spannedText.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                target.length,
                                0
                            )
                            text = spannedText
                        }
                    }
                }

                override fun onFocusable(view: View) {
                    val inputMethodManager = this@NidSimpleIdAddActivity.binding.root.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // SHOW_IMPLICIT asks for the keyboard without forcing it, which matches the
                    // hidden soft input mode set in onCreate.
                    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }

                override fun onIdTextFocusable(focusable: Boolean) {
                    // Nothing happens when focus is lost or when the device has no passkey success
                    // record.
                    if (!focusable || !hasPasskeyRecord) {
                        return
                    }

                    val bubble = PasskeyFocusBubble(this@NidSimpleIdAddActivity.binding.passkeyButton, true)
                    // 버블 최초 1회만 노출한다.
                    if (!bubbleShown) {
                        bubbleShown = true
                        bubble.show()
                    }
                }
            })
        }

        binding.loginButton.apply {
            // Clears any transformation, such as all-caps from a style, so the spanned text set in
            // onEnable and onDisable shows as set.
            transformationMethod = null
            setOnClickListener {
                onLoginButtonClick(it)
            }
        }

        binding.passkeyButton.apply {
            setFullText()
            setOnThrottledClickListener {
                onPasskeyAuth()
            }
            // Hidden below API 28 or when passkeys are off, which matches the API level that
            // onPasskeyAuth requires.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !NidSdk.isPasskeyEnabled()) {
                visibility = View.GONE
            }
        }
    }

    /**
     * Each observer is bound to this activity's lifecycle, and onDestroy removes the same six
     * sources.
     */
    private fun initObserver() {
        loginViewModel.webViewUrl.observe(this) { webViewUrl ->
            onWebViewUrl(webViewUrl)
        }
        loginViewModel.isLoginCompleted.observe(this) { isLoginCompleted ->
            onLoginCompleted(isLoginCompleted)
        }
        loginViewModel.isLoginFailed.observe(this) { onLoginFailed() }
        loginViewModel.errorMessage.observe(this) { errorCode ->
            onErrorMessage(errorCode)
        }

        // Passkey results and errors go back into the passkey view model together with this
        // activity, so it can act on the screen.
        passkeyViewModel.verifyCredentialResult.observe(this) { result ->
            passkeyViewModel.onVerifyCredentialResult(
                result = result,
                activity = this,
            )
        }
        passkeyViewModel.errorCode.observe(this) { errorCode ->
            passkeyViewModel.onVerifyCredentialError(
                errorCode = errorCode,
                activity = this,
            )
        }
    }

    /**
     * In this activity both callers pass isAddIdAuthOnly = true and false for the other two flags,
     * so the quiet return for group ids is never taken here and group ids always get a popup.
     */
    private fun tryNormalLogin(
        id: String,
        password: String,
        isAutoLogin: Boolean,
        isSimpleLogin: Boolean,
        isAddIdAuthOnly: Boolean
    ) {
        NidLog.d(
            TAG,
            """
            tryNormalLogin()
            isAutoLogin: $isAutoLogin
            isSimpleLogin: $isSimpleLogin
            isAddIdAuthOnly: $isAddIdAuthOnly
        """.trimIndent()
        )

        if (NaverAccount.isGroupId(id)) {
            // 그룹 아이디인 경우 처리한다.
            if (LoginDefine.USE_GROUP_ID && !isAddIdAuthOnly) {
                return
            }

            showPopup(
                msgResId = if (LoginDefine.USE_GROUP_ID) R.string.nloginglobal_signin_group_id_not_available_msg else R.string.nid_group_id_not_available_simple_id,
            )
            return
        }

        val localeString = DeviceUtil.getLocale(this)

        // Marked with the add_account entry point and the shared broadcast sender, so results
        // arrive through the observers set up in initObserver.
        loginViewModel.loginAndGetToken(
            id = id,
            password = password,
            requestType = null,
            localeString = localeString!!,
            encryptInfo = null,
            isAddIdAuthOnly = isAddIdAuthOnly,
            isAutoLogin = isAutoLogin,
            loginEntryPoint = NidLoginEntryPoint("add_account"),
            broadcastSender = broadcastSender
        )
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun onPasskeyAuth() {
        passkeyViewModel.onPasskeyAuth(this)
    }

    private fun onWebViewUrl(webViewUrl: String?) {
        // A null URL means there is nothing to open, so nothing is launched.
        webViewUrl?.let {
            launchLoginWebView(
                webViewUrl = it,
                webViewActivityLauncher = webBrowserLauncher
            )
        }
    }

    /**
     * The outcome always goes to NidLoginProcess, but the screen closes only on success, so a
     * failed attempt leaves the form up for a retry.
     */
    private fun onLoginCompleted(isLoginCompleted: Boolean) {
        NidLoginProcess.onLoginCompleted(
            this,
            isLoginCompleted,
            intent,
            listener = null,
            broadcastSender = broadcastSender,
        )

        if (isLoginCompleted) {
            finish()
        }
    }

    private fun onLoginFailed() {
        // Reads the current LiveData values instead of the event value, and broadcasts only for a
        // real failure whose code is not NONE.
        if ((loginViewModel.isLoginFailed.value == true) &&
            (loginViewModel.errorMessage.value != LoginErrorCode.NONE)
        ) {
            // Password-change codes are left out of the error broadcast.
            if (loginViewModel.errorMessage.value != LoginErrorCode.CHANGE_PASSWORD &&
                loginViewModel.errorMessage.value != LoginErrorCode.INFORM_TO_CHANGE_PASSWORD
            ) {
                broadcastSender.run {
                    sendLoginErrorBroadCast(
                        loginViewModel.errorMessage.value,
                        loginViewModel.errorExtra.value
                    )
                }
            }
        }
    }

    /**
     * Error codes that give no text show nothing, so an earlier message stays hidden.
     */
    private fun onErrorMessage(errorCode: LoginErrorCode) {
        val errorMessage = errorCode.getValue(this)
        if (!errorMessage.isNullOrEmpty()) {
            setErrorMessage(errorCode)
        }
    }

    /**
     * Also called from the error observer; the text view is shown only when the code gives
     * non-empty text.
     */
    fun setErrorMessage(loginErrorCode: LoginErrorCode) {
        val title = loginErrorCode.getValue(this)
        if (!title.isNullOrEmpty()) {
            binding.textErrorMessage.visibility = View.VISIBLE
            binding.textErrorMessage.text = title
        }
    }

    private fun webBrowserLauncher(result: ActivityResult) {
        NidLog.d(
            "NidSimpleIdAddActivity",
            """
            webBrowserLauncher
            resultCode: ${result.resultCode}
            data: ${result.data}
        """.trimIndent()
        )

        val resultCode = result.resultCode
        val data = result.data

        // Only auth failure and RESULT_OK are handled; any other result code, such as a cancel,
        // changes nothing on screen.
        when (resultCode) {
            NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                // The three extras may each be absent, and setErrorMessage handles null title and
                // text.
                val code = data?.getStringExtra(" RESULT_CODE")
                val title = data?.getStringExtra(" RESULT_TITLE")
                val resultText = data?.getStringExtra(" RESULT_TEXT")

                NidLog.d("NidSimpleIdAddActivity", "code: $code, resultText: $resultText")

                setErrorMessage(
                    title = title,
                    resultText = resultText
                )
            }

            Activity.RESULT_OK -> {
                // 인증 성공
                val showLoginSuccessToast = data?.getBooleanExtra(
                    "IS_LOGIN_SUCCESS",
                    false
                ) ?: false

                if (showLoginSuccessToast) {
                    NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(binding.root.context))
                }
            }
        }
    }

    /**
     * Worked cases: title A and text B show A and B on two lines; title A with null text shows A;
     * both null or empty leave the view hidden after it is cleared.
     */
    fun setErrorMessage(title: String?, resultText: String?) {
        showErrorMessage(title, resultText)

        // Resets the view first, so a message from an earlier attempt never stays when the new one
        // is empty.
        binding.textErrorMessage.visibility = View.GONE
        binding.textErrorMessage.text = ""

        val errorMessage = if (!title.isNullOrEmpty() && !resultText.isNullOrEmpty()) {
            "$title\n$resultText"
        } else {
            title.orEmpty() + resultText.orEmpty()
        }

        if (errorMessage.isNotEmpty()) {
            binding.textErrorMessage.visibility = View.VISIBLE
            binding.textErrorMessage.text = errorMessage
        }
    }

    companion object {
        /**
         * Log tag used by tryNormalLogin; the other log calls here pass the same string literally.
         */
        const val TAG = "NidSimpleIdAddActivity"
    }
}
