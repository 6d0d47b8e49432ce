/*
 * Lists the simple-login accounts stored on the device and logs in with a chosen account's saved
 * token. When no usable account fits, it hands off to NidLoginActivity instead. onCreate reads the
 * launch extras and wires the views and the view-model observer. onResume redraws the list,
 * refreshes the cookie at most once per activity (the flag survives saved state), and asks the
 * view model to reload ids, whose signal calls updateView again. Adapter taps reach
 * simpleIdCallback, and results from launched screens come back through onActivityResult, which
 * sets a landing_url result and finishes or runs the global success handler.
 */
package com.navercorp.nid.login.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.activity.NidActivityRequestCode
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.callback.NaverLoginConnectionDefaultCallBack
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.LoginResultInfo
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.databinding.NidActivitySimpleLoginBinding
import com.navercorp.nid.login.normal.NidLoginActivity
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.popup.NidSimpleDeletePopup
import com.navercorp.nid.login.ui.viewmodel.NidSimpleLoginActivityViewModel
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NetworkState
import com.navercorp.nid.utils.overridePendingTransition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The class and doLogin and onClickForOtherIdLogin are open, so a subclass can change how a listed
 * id logs in and what the add-account footer does.
 */
@Keep
open class NidSimpleLoginActivity : NidActivityBase() {

    private lateinit var binding: NidActivitySimpleLoginBinding
    private val viewModel: NidSimpleLoginActivityViewModel by viewModels()
    /**
     * Set true on the first onResume and kept through onSaveInstanceState/onRestoreInstanceState,
     * so the cookie check runs at most once even when onConfigurationChanged recreates the
     * activity.
     */
    private var isLoginActivityStarted: Boolean = false
    /**
     * Read from the "check_userstatus" extra (default false); only when true does the first
     * onResume refresh the cookie.
     */
    private var isCheckUserStatus: Boolean = false
    /**
     * Id from the "id" extra; if it is in the account list, updateView shows only that id,
     * otherwise it is handed to the normal login screen and then cleared.
     */
    private var displayId: String? = null
    private var landingUrl: String? = null
    private var fullUrl: String? = null
    /**
     * Defaults to "simple_login". updateView maps this default to null before calling
     * startNormalLoginActivity, so only a caller-supplied referrer is forwarded from there.
     */
    var loginReferrer: String = "simple_login"
        private set
    /**
     * Time in ms of the last accepted add-account tap; later taps within 1500 ms are ignored.
     * Example: accepted at 10,000, a tap at 11,200 is dropped (not > 11,500), and one at 11,600 is
     * accepted.
     */
    private var lastAddViewPressTime: Long = 0
    /**
     * When false, updateView drops displayId before opening the normal login screen, so that
     * screen gets no id.
     */
    private var isExposureIdWhenNormalLogin:Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "onCreate()")

        // Window features must be requested before content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = NidActivitySimpleLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The global start handler runs only when it is set and reports readyStatus; it runs after
        // the content view exists but before the views are wired.
        NLoginGlobalStatus.mGlobalLoginUIHandlerOnActivityStarted?.run {
            if (this.readyStatus) {
                NLoginGlobalStatus.mGlobalLoginUIHandlerOnActivityStarted.run(this@NidSimpleLoginActivity)
            }
        }

        // None of these draws the list; the first updateView happens in onResume, after the extras
        // it reads (displayId, isExposureIdWhenNormalLogin, loginReferrer) are loaded here.
        initView()
        initAccessibility()
        initData()
        initObserver()

        NidNClicks.send(NClickCode.SSO_SIMPLE_LOGIN_ACTIVITY_VIEW_COUNTER)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restoring the flag keeps a recreated activity from repeating the start-up cookie check.
        isLoginActivityStarted = savedInstanceState.getBoolean(INSTANCE_STATE_RUN_ONLY_ONCE)
    }

    override fun onResume() {
        super.onResume()
        NidLog.d(TAG, "onResume()")

        // updateView may open the normal login screen and return early when no listed id fits.
        updateView()

        if (!isLoginActivityStarted) {
            isLoginActivityStarted = true
            if (isCheckUserStatus) {
                checkCookieOnActivityStarted()
            }
        }

        // The reload is keyed by this device's unique id; when it changes the list, the observer
        // set in initObserver calls updateView again.
        viewModel.updateSimpleLoginIdList(DeviceUtil.getUniqueDeviceId(this))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change delivered here rebuilds the activity; onSaveInstanceState keeps
        // the run-once flag across the rebuild.
        recreate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(INSTANCE_STATE_RUN_ONLY_ONCE, isLoginActivityStarted)
    }

    /**
     * 로그인 결과 처리
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Two independent checks follow: first on resultCode alone for any request, then per
        // requestCode, so one result can reach both.
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {

            // 로그인 성공
            Activity.RESULT_OK -> {
                NidLog.d(TAG, "onActivityResult() | resultCode is NidActivityResultCode.COMMON_LOGIN")

                val finishIntent = Intent()
                finishIntent.putExtra("landing_url", landingUrl)
                NidLog.d(
                    TAG,
                    "onActivityResult() | set intent to result : ${finishIntent.dataString}"
                )
                // The landing_url from the launch extras is handed back with RESULT_OK so the
                // caller can use it.
                setResult(resultCode, finishIntent)

                // 글로벌 로그인 성공 핸들러 실행
                if (NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess != null &&
                    NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.readyStatus
                ) {
                    // When the global success handler runs, this method does not call finish
                    // itself.
                    NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.run(this@NidSimpleLoginActivity)
                } else {
                    finish()
                }
            }
        }

        when (requestCode) {
            // Request code 3 finishes on RESULT_OK; the first block has already handled that
            // result code as well.
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }

            // For request code 2, result 720 closes this screen, and a web-view auth failure shows
            // the title and text carried in the returned extras.
            2 -> {
                when (resultCode) {
                    720 -> {
                        finish()
                    }

                    NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                        val code: String? = data?.getStringExtra(" RESULT_CODE")
                        val title: String? = data?.getStringExtra(" RESULT_TITLE")
                        val resultText: String? = data?.getStringExtra(" RESULT_TEXT")
                        NidLog.d(TAG, "code: $code, resultText: $resultText")

                        // Either value may be null when the extras are missing; both go straight
                        // to showErrorMessage.
                        showErrorMessage(title, resultText)
                    }
                }
            }
        }

        // After any result, an empty account store leaves nothing to list, so the screen closes; a
        // SecurityException from the query also closes it, while other failures are swallowed.
        runCatching {
            if (NidAccountManager.getAccountCount() == 0) {
                finish()
            }
        }.onFailure {
            if (it is SecurityException) {
                finish()
            }
        }
    }

    /**
     * 쿠키 체크
     */
    private fun checkCookieOnActivityStarted() {
        // Only with an existing NID cookie is it refreshed, tagged "start_activity" and bounded by
        // LoginDefine.TIMEOUT. The progress shown on request start is hidden on both result and
        // exception.
        if (NidCookieManager.getInstance().isExistNidCookie()) {
            NaverNidConnection.refreshCookie(
                this@NidSimpleLoginActivity,
                null,
                false,
                "start_activity",
                object : CommonConnectionCallBack() {
                    override fun onExceptionOccured(ex: Exception?) {
                        super.onExceptionOccured(ex)
                        hideProgress()
                    }

                    override fun onRequestStart() {
                        super.onRequestStart()
                        showProgress("")
                    }

                    override fun onResult(result: ResponseData?) {
                        super.onResult(result)
                        hideProgress()

                        // The response is parsed into a LoginResult; only a non-empty in-app view
                        // URL opens the web view, otherwise nothing more happens. The return only
                        // leaves onResult.
                        LoginResult().also {
                            it.setResponseData(result)
                        }.apply {
                            mLoginResultInfo?.let { loginResultInfo ->
                                loginResultInfo.mInAppViewUrl?.let { url ->
                                    if (url.isNotEmpty()) {
                                        NLoginGlobalUIManager.startWebviewActivity(
                                            this@NidSimpleLoginActivity,
                                            url,
                                            false
                                        )
                                        return
                                    }
                                }
                            }
                        }
                    }
                },
                LoginDefine.TIMEOUT
            )
        }
    }

    /**
     * 액세서빌리티 초기화
     */
    private fun initAccessibility() {
        binding.buttonBack.contentDescription = getString(R.string.nid_login_activity_accessibility_back)
    }

    /**
     * 데이터 초기화
     */
    private fun initData() {
        // All launch options come from intent extras; missing booleans fall back to the defaults
        // given here.
        isCheckUserStatus = intent.getBooleanExtra("check_userstatus", false)
        displayId = intent.getStringExtra("id")
        // The referrer is replaced only when the extra is present, so it otherwise stays
        // "simple_login".
        intent.getStringExtra("login_referrer")?.let {
            loginReferrer = it
        }
        landingUrl = intent.getStringExtra("landing_url")
        fullUrl = intent.getStringExtra("full_url")
        isExposureIdWhenNormalLogin = intent.getBooleanExtra("is_exposure_id_when_normal_login", true)

        val initMessage = """
            initData()
            isCheckUserStatus: $isCheckUserStatus
            displayId: $displayId
            loginReferrer: $loginReferrer
            landingUrl: $landingUrl
            fullUrl: $fullUrl
            isExposureIdWhenNormalLogin: $isExposureIdWhenNormalLogin
        """.trimIndent()
        NidLog.d(TAG, initMessage)
    }

    /**
     * 뷰 초기화
     */
    private fun initView() {

        // 돌아가기 버튼 설정
        binding.buttonBack.visibility =
            if (LoginDefine.SHOW_TITLE_BACKBTN) View.VISIBLE else View.INVISIBLE
        // Leaving by the back button sets no result here, so the caller gets whatever was last
        // set.
        binding.buttonBack.setOnClickListener {
            NidNClicks.send(NClickCode.SSO_GO_BACK)
            finish()
        }

        // RecyclerView 초기화
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The layout manager is set once here; updateView only swaps adapters.
        binding.recyclerView.addItemDecoration(SimpleLoginItemDecoration())

        // Footer 관련 초기화
        binding.viewAdd.setOnClickListener {
            NidNClicks.send(NClickCode.SSO_NEW_ACCOUNT)
            // When adding another simple-login account is not allowed, an alert popup shows and no
            // time is recorded.
            if (NidAccountManager.isAbleAddingSimpleLoginAccount(this)) {
                val currentTime = System.currentTimeMillis()
                if (currentTime > lastAddViewPressTime + 1500L) {
                    onClickForOtherIdLogin()
                    // The time is re-read after onClickForOtherIdLogin has started the next
                    // screen, so the 1500 ms window counts from that point.
                    lastAddViewPressTime = System.currentTimeMillis()
                }
            } else {
                NidSimpleAlertPopup(this).show()
            }
        }
        // 네이버 앱일 경우 간편로그인 푸터 숨김
        if (AppUtil.isNaverApp(this)) {
            // Inside the Naver app the whole footer, add-account button included, is hidden.
            binding.viewFooter.visibility = View.GONE
        }
    }

    /**
     * 간편로그인 리스트를 관리하는 ViewModel 옵저빙
     */
    fun initObserver() {
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // active and stop when it is destroyed.
        viewModel.isUpdateView().observe(this) {
            updateView()
        }
    }

    /*
     * 간편로그인 아이디 리스트 업데이트
     */
    internal fun updateView() {
        NidLog.d(TAG, "called updateView()")

        // Any exception while reading accounts becomes null, which the checks below treat the same
        // as an empty list.
        var list: List<String?>? = try {
            NidAccountManager.getAccountList()
        } catch (e: Exception) {
            null
        }

        NidLog.d(TAG, "updateView() | isList is null or empty? : ${list.isNullOrEmpty()}")
        NidLog.d(TAG, "updateView() | displayId : $displayId")

        when {
            // Hands off when nothing is stored, or when a requested id is not stored. Example:
            // list ["a","b"], displayId "c" opens normal login with "c", or with null when
            // exposure is off.
            list.isNullOrEmpty() || (!displayId.isNullOrEmpty() && !list.contains(displayId)) -> {
                NidLog.d(TAG, "updateView() | loginReferrer : $loginReferrer")
                if (!isExposureIdWhenNormalLogin) displayId = null
                // The default "simple_login" is passed as null, which selects the
                // NidLoginActivity.getIntent overload without a referrer.
                if(loginReferrer == "simple_login") startNormalLoginActivity(true, displayId, null,  null, false, null)
                else startNormalLoginActivity(true, displayId, null,  null, false, loginReferrer)
                // Clearing the id means a later redraw with a non-empty list shows every account
                // instead of redirecting again.
                displayId = null
                return
            }

            // A requested id that is stored narrows the list to that single id, and the
            // add-account footer is hidden.
            list.contains(displayId) -> {
                list = arrayListOf(displayId)

                binding.viewAdd.visibility = View.GONE
            }

            else -> {
                binding.viewAdd.visibility = View.VISIBLE
            }
        }

        // The confident-id notice appears only when NidAccountManager reports one.
        binding.viewConfidentIdInfo.visibility =
            if (!NidAccountManager.hasConfidentId()) View.GONE else View.VISIBLE

        // A new adapter is built on every redraw from the list without nulls, always sharing
        // simpleIdCallback for delete and login taps.
        binding.recyclerView.adapter = SimpleLoginAdapter(
            this,
            list.filterNotNull(),
            simpleIdCallback, null)
    }

    /**
     * 간편로그인 리스트의 아이디로 로그인 시도
     */
    open fun doLogin(inputId: String) {
        // When checkConnectivity returns false this attempt stops; the lambda calls doLogin again
        // with the same id if it receives true.
        if (!NetworkState.checkConnectivity(this, true) { state ->
                if (state) {
                    doLogin(inputId)
                }
            }) {
            return
        }

        val loginConnectionCallBack = object : NaverLoginConnectionDefaultCallBack(this) {
            override fun onExceptionOccured(ex: Exception?) {
                super.onExceptionOccured(ex)
                hideProgress()
            }

            override fun onRequestStart(loginType: LoginType?, id: String?) {
                super.onRequestStart(loginType, id)
                showProgress(NidAppContext.getString(R.string.nloginglobal_signin_signing_in))
            }

            override fun onResult(
                loginType: LoginType?,
                id: String?,
                connection: LoginResult?
            ) {
                // With no full id in the account info the result is treated as XID, both for the
                // base handler and for the token-failure check below.
                val userId = connection?.mAccountInfo?.mNaverFullId
                var type = if (userId == null) LoginType.XID else loginType

                super.onResult(type, id, connection)
                hideProgress()

                // A null result only hides the progress; no result is set and nothing is shown.
                if (connection == null) {
                    return
                }

                // The OK result is set before any web view opens, so it is already in place if
                // this screen ends from there.
                if (connection.isLoginSuccess) {
                    val finishIntent = Intent()
                    finishIntent.putExtra("landing_url", landingUrl)
                    setResult(Activity.RESULT_OK, finishIntent)
                }

                val loginResultInfo: LoginResultInfo = connection.mLoginResultInfo

                // Branches are checked in order: web view first, then a failed TOKEN login, then
                // an explicit failure, then a result that is neither success nor failure.
                if (loginResultInfo.mInAppViewUrl != null && loginResultInfo.isNeedShowWebView) {
                    NLoginGlobalUIManager.startWebviewActivity(
                        this@NidSimpleLoginActivity,
                        connection.mLoginResultInfo.mInAppViewUrl,
                        true,
                        true,
                        id,
                        loginType
                    )
                } else if (!connection.isLoginSuccess && LoginType.TOKEN == type) {

                    // An empty result text falls back to the message resolved from the error code.
                    val message = if (connection.mLoginResultInfo.mResultText.isNullOrEmpty()) {
                        connection.mLoginResultInfo.mErrorMsgCode.getValue(this@NidSimpleLoginActivity)
                    } else {
                        connection.mLoginResultInfo.mResultText
                    }
                    val title = connection.mLoginResultInfo.mResultTitle

                    // A user-cancel error only shows the message; other token failures open normal
                    // login prefilled with inputId and the error, with skipSave as the negation of
                    // the type's isSaveResult.
                    if (LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR == loginResultInfo.mErrorMsgCode) {
                        showErrorMessage(title, message)
                    } else {
                        startNormalLoginActivity(
                            true,
                            inputId,
                            title,
                            message,
                            !type!!.isSaveResult,
                            null
                        )
                    }
                } else if (connection.isLoginFail) {
                    showErrorMessage(
                        connection.mLoginResultInfo.mResultTitle,
                        connection.mLoginResultInfo.mResultText
                    )
                } else if (!connection.isLoginSuccess && !connection.isLoginFail) {
                    showErrorMessage(connection.mLoginResultInfo.mErrorMsgCode)
                }

                // Success shows a toast, then runs the global handler when it is ready or
                // otherwise finishes, mirroring onActivityResult.
                if (connection.isLoginSuccess) {
                    val finishIntent = Intent()
                    finishIntent.putExtra("landing_url", landingUrl)
                    setResult(Activity.RESULT_OK, finishIntent)

                    NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(this@NidSimpleLoginActivity))

                    // 글로벌 로그인 성공 핸들러 실행
                    if (NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess != null &&
                        NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.readyStatus
                    ) {
                        NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.run(this@NidSimpleLoginActivity)
                    } else {
                        finish()
                    }
                }
            }
        }

        // Reading the stored token and secret for inputId may throw SecurityException, which is
        // reported as a toast naming the authenticator app; other failures are dropped silently.
        runCatching {
            NaverLoginConnection.requestLoginByToken(
                this,
                inputId,
                NidAccountManager.getToken(inputId),
                NidAccountManager.getTokenSecret(inputId),
                false,
                NidLoginEntryPoint(loginReferrer),
                loginConnectionCallBack,
                null
            )
        }.onFailure {
            if (it is SecurityException) {
                val securityExceptionMsg = String.format(
                    NidAppContext.getString(R.string.nid_simple_id_security_exception),
                    NidAccountManager.getAuthenticatorAppName(this@NidSimpleLoginActivity)
                )
                NidAppContext.toast(securityExceptionMsg)
            }
        }
    }

    /**
     * Shared by every adapter built in updateView; taps on list rows arrive here.
     */
    private val simpleIdCallback = object : NidSimpleIdCallback {
        override fun delete(id: String, isFromLastLogin: Boolean) {
            val activity = this@NidSimpleLoginActivity
            // Nothing is deleted until the popup's delete button is pressed; DeleteTokenCoroutine
            // then runs on the main dispatcher with this activity, the id and the flag.
            val deletePopup = NidSimpleDeletePopup(this@NidSimpleLoginActivity, object : NidSimpleDeletePopup.Callback{
                override fun onClickDelete() {
                    CoroutineScope(Dispatchers.Main).launch {
                        com.navercorp.nid.login.simple.DeleteTokenCoroutine(activity, isFromLastLogin, id)
                    }
                }
            })
            deletePopup.show()
        }

        override fun login(id: String) {
            // The list is redrawn as soon as doLogin returns.
            doLogin(id)
            updateView()
        }
    }
    /**
     * 다른 아이디로 로그인하기 위해 일반 로그인 화면 실행
     */
    open fun onClickForOtherIdLogin() {
        // Unlike updateView, this always forwards loginReferrer, the "simple_login" default
        // included, so the referrer-taking overload is always used.
        startNormalLoginActivity(true, null, null,  null, false, loginReferrer)
    }

    /**
     * 일반 로그인 액티비티 실행
     * @param showSnackbar 에러를 스낵바 형태로 표시할것인지 토스트 형태로 표출할것인지
     * @param id 로그인 창에 자동 입력해야할 ID
     * @param resultTitle 로그인 결과 에러타이틀
     * @param resultText 로그인 결과 에러 텍스트
     * @param skipSave ID/PW 입력 창의 ID/PW 값을 저장하지 않을지 여부
     * @param loginReferrer 로그인 진입 referrer
     */
    private fun startNormalLoginActivity(
        showSnackbar: Boolean,
        id: String?,
        resultTitle: String?,
        resultText: String?,
        skipSave: Boolean,
        loginReferrer: String? = null
    ) {
        // A null referrer selects the getIntent overload without it; otherwise the referrer is
        // passed through.
        val finishIntent = if (loginReferrer == null) {
            NidLoginActivity.getIntent(
                this@NidSimpleLoginActivity,
                showSnackbar,
                id,
                resultTitle,
                resultText,
                skipSave
            )
        } else {
            NidLoginActivity.getIntent(
                this@NidSimpleLoginActivity,
                showSnackbar,
                id,
                resultTitle,
                resultText,
                skipSave,
                loginReferrer
            )
        }


        // The full_url extra is forwarded unchanged, and the screen is started for result with the
        // SIGN_IN request code, so its outcome comes back through onActivityResult.
        finishIntent.putExtra("full_url", fullUrl)
        startActivityForResult(finishIntent, NidActivityRequestCode.SIGN_IN)
        overridePendingTransition()
    }

    @Keep
    companion object {
        const val TAG = "NidSimpleLoginActivity"
        /**
         * Bundle key under which isLoginActivityStarted is saved and restored.
         */
        const val INSTANCE_STATE_RUN_ONLY_ONCE = "isLoginActivityStarted"

        fun getIntent(context: Context): Intent {
            return Intent(context, NidSimpleLoginActivity::class.java)
        }

        /**
         * Kotlin prefers this overload for a two-argument call, so the exposure extra is absent
         * and initData falls back to true.
         */
        fun getIntent(context: Context, id: String?): Intent =
            Intent(context, NidSimpleLoginActivity::class.java).apply {
                putExtra("id", id)
            }

        /**
         * Reached only when isExposureId is passed explicitly; false makes updateView hide the id
         * from the normal login screen.
         */
        fun getIntent(context: Context, id: String?, isExposureId : Boolean = true): Intent =
            Intent(context, NidSimpleLoginActivity::class.java).apply {
                putExtra("id", id)
                putExtra("is_exposure_id_when_normal_login", isExposureId)

            }
    }
}
