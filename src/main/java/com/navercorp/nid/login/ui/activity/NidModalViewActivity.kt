/*
 * Shows a login modal as a fragment and turns its outcome into this activity's result. onCreate
 * installs the fragment factory, binds the views, passes the launch intent to the view model and
 * registers a callback through which the modal reports cancel, success, a passkey bridge request,
 * an expired token or a switch of modal type. onResume adds the modal once, picking simple login
 * only when at least one account is stored. Each show replaces any fragment already held under
 * TAG, so at most one modal is attached.
 */
package com.navercorp.nid.login.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.Keep
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidModalViewActivityBinding
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.factory.NidModalViewFactory
import com.navercorp.nid.login.ui.modal.NidLoginModalView
import com.navercorp.nid.login.ui.modal.NidModalViewCallback
import com.navercorp.nid.login.ui.modal.NidSimpleLoginModalView
import com.navercorp.nid.login.ui.viewmodel.NidModalViewActivityViewModel

@Keep
class NidModalViewActivity : NidActivityBase() {

    private var _binding: NidModalViewActivityBinding? = null
    /**
     * Valid only between the inflate in onCreate and the clearing in onDestroy; reading it outside
     * that window throws a NullPointerException.
     */
    private val binding: NidModalViewActivityBinding get() = _binding!!

    private val viewModel by viewModels<NidModalViewActivityViewModel>()

    private val broadcastSender: NidBroadcastSender by lazy {
        NidBroadcastSender(this)
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. Whatever the bridge returns, including a cancel, this activity
     * reports RESULT_OK and finishes.
     */
    private val passkeyBridgeLauncher = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        callback = {
            setResult(RESULT_OK)
            finish()
        }
    )

    private fun initData() = viewModel.parseIntent(intent)

    private fun initObserver() {
        // Set on every onCreate, so each recreated activity supplies a callback bound to itself.
        viewModel.setCallback(object : NidModalViewCallback {
            override fun onCancel() {
                NidLog.d(TAG, "NidModalViewCallback#onCancel()")
                setResult(RESULT_CANCELED)
                finish()
            }

            override fun onSuccess() {
                NidLog.d(TAG, "NidModalViewCallback#onSuccess()")
                setResult(RESULT_OK)
                finish()
            }

            override fun openPasskeyBridge(finishWhenLogout: Boolean) {
                NidLog.d(TAG, "NidModalViewCallback#openPasskeyBridge()")
                // The logout flag is passed through unchanged; the bridge's result comes back
                // through passkeyBridgeLauncher.
                val intent = PasskeyBridgeActivity.getIntent(this@NidModalViewActivity, finishWhenLogout)
                passkeyBridgeLauncher.launch(intent)
            }

            // All three parameters are ignored; an expired token always falls back to the full
            // login modal.
            override fun onExpiredToken(clientId: String?, serviceProviderCode: String?, webPostLogin: Boolean) {
                showLoginModalView()
            }

            override fun onTransaction(type: NidModalViewType) {
                when (type) {
                    NidModalViewType.SIMPLE -> {
                        // With an account count of 0, a SIMPLE request still shows the full login
                        // modal.
                        if (com.navercorp.nid.account.NidAccountManager.getAccountCount() > 0) {
                            showSimpleLoginModalView()
                        } else {
                            showLoginModalView()
                        }
                    }
                    NidModalViewType.LOGIN -> showLoginModalView()
                    else -> showLoginModalView()
                }
            }
        })
    }

    /**
     * A tap on the outside view counts as a cancel.
     */
    private fun initView() = binding.outside.setOnClickListener {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that fragments restored from saved state are also built
        // through NidModalViewFactory.
        supportFragmentManager.fragmentFactory = NidModalViewFactory()
        super.onCreate(savedInstanceState)
        _binding = NidModalViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        initObserver()
    }

    /**
     * super.onDestroy runs first, then the binding is released.
     */
    override fun onDestroy() = super.onDestroy().also {
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // The flag lives in the view model, which survives configuration changes, so neither a
        // later resume (for example, returning from the passkey bridge) nor a recreation adds a
        // second modal.
        if (viewModel.isAlreadyShowModalView) {
            return
        }

        viewModel.isAlreadyShowModalView = true

        // The value is written by getIntent; a missing or unknown value shows the full login
        // modal.
        when (intent.getStringExtra("MODAL_VIEW_TYPE")) {
            NidModalViewType.LOGIN.name -> showLoginModalView()
            NidModalViewType.SIMPLE.name -> {
                if (com.navercorp.nid.account.NidAccountManager.getAccountCount() > 0) {
                    showSimpleLoginModalView()
                } else {
                    showLoginModalView()
                }
            }
            else -> showLoginModalView()
        }
    }

    override fun onPause() {
        super.onPause()
        // When the view model's flag is set, leaving the foreground ends the activity as a cancel.
        if (viewModel.isModalViewFinishWhenOnPauseState) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Created through the fragment factory; the old fragment is removed and the new one added
     * without a container view in a single transaction.
     */
    private fun showLoginModalView() {
        val modalView = supportFragmentManager.fragmentFactory.instantiate(
            classLoader, NidLoginModalView::class.java.name
        )

        val fragment = supportFragmentManager.findFragmentByTag(TAG)
        supportFragmentManager.beginTransaction()
            .apply { fragment?.let { remove(it) } }
            .add(modalView, TAG)
            .commit()
    }

    /**
     * Same steps as showLoginModalView, but for the simple login modal.
     */
    private fun showSimpleLoginModalView() {
        val modalView = supportFragmentManager.fragmentFactory.instantiate(
            classLoader, NidSimpleLoginModalView::class.java.name
        )

        val fragment = supportFragmentManager.findFragmentByTag(TAG)
        supportFragmentManager.beginTransaction()
            .apply { fragment?.let { remove(it) } }
            .add(modalView, TAG)
            .commit()
    }

    override fun finish() {
        super.finish()

        // Below Android 11 (API 30), the slide-down exit animation is applied here; from API 30
        // on, no transition is overridden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            overridePendingTransition(0, R.anim.nid_activity_out_slide_down)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NidLog.d(TAG, "called onConfigurationChanged(newConfig)")
    }

    @Keep
    companion object {
        /**
         * Also used as the fragment tag that the show methods look up and replace.
         */
        const val TAG = "NidModalViewActivity"

        const val LOGIN_REFERRER = "login_referrer"
        const val INTENT_FINISH_WHEN_ON_PAUSE_STATE = "finish_when_on_pause_state"

        /**
         * NidModalViewActivity를 실행시키기 위한 Intent를 생성한다.
         *
         * @param context Context
         * @param isFinishWhenLogout 로그아웃 시 종료 Flag
         * @return NidModalViewActivity를 실행시키기 위한 Intent
         */
        fun getIntent(
            context: Context,
            isFinishWhenLogout: Boolean = true
        ): Intent {
            // The type is chosen when the intent is built, e.g. 2 accounts give SIMPLE and 0 give
            // LOGIN; onResume checks the count again before showing SIMPLE.
            val viewType = if (com.navercorp.nid.account.NidAccountManager.getAccountCount() > 0) {
                NidModalViewType.SIMPLE
            } else {
                NidModalViewType.LOGIN
            }

            return getIntent(context, viewType, isFinishWhenLogout)
        }

        /**
         * NidModalViewActivity를 실행시키기 위한 Intent를 생성한다.
         *
         * @param context Context
         * @param type NidModalViewType
         * @param isFinishWhenLogout 로그아웃 시 종료 Flag
         * @return NidModalViewActivity를 실행시키기 위한 Intent
         */
        fun getIntent(
            context: Context,
            type: NidModalViewType,
            isFinishWhenLogout: Boolean = true
        ): Intent {
            return Intent(context, NidModalViewActivity::class.java).apply {
                // Stored as the enum's name string, which onResume compares against
                // NidModalViewType names.
                putExtra("MODAL_VIEW_TYPE", type.name)
                putExtra("IS_FINISH_WHEN_LOGOUT", isFinishWhenLogout)
            }
        }
    }
}
