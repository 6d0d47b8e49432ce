package com.navercorp.nid.login.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.activity.NidActivityRequestCode
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.databinding.NidActivityLoginInfoBinding
import com.navercorp.nid.login.normal.NidLoginActivity
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import com.navercorp.nid.login.simple.SimpleLoginAdapter
import com.navercorp.nid.login.simple.SimpleLoginItemDecoration
import com.navercorp.nid.login.ui.popup.NidSimpleDeletePopup
import com.navercorp.nid.login.ui.viewmodel.NidLoginInfoActivityViewModel

/**
 * The login information screen: the logged-in id first, then the other saved ids. A row's menu
 * logs out or deletes the id; the footer adds another id.
 */
@Keep
class NidLoginInfoActivity : NidActivityBase() {

    private lateinit var binding: NidActivityLoginInfoBinding
    private val viewModel: NidLoginInfoActivityViewModel by viewModels()

    private val logoutCallback = object : LogoutEventCallback {
        override fun onLogoutStart() {
            showProgress(R.string.nloginglobal_signin_logging_out)
        }

        override fun onLogoutResult(isSuccess: Boolean) {
            hideProgress()
            updateView()
        }
    }

    private val simpleIdCallback = object : NidSimpleIdCallback {
        override fun delete(id: String, isFromLastLogin: Boolean) {
            NidSimpleDeletePopup(this@NidLoginInfoActivity, object : NidSimpleDeletePopup.Callback {
                override fun onClickDelete() {
                    lifecycleScope.launch(block = DeleteAccountCoroutine(this@NidLoginInfoActivity, isFromLastLogin, id))
                }
            }).show()
        }

        override fun login(id: String) {
            startLogin(id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = NidActivityLoginInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.parseIntent(intent)
        initView()
        viewModel.isUpdateView.observe(this) { if (it) updateView() }
    }

    override fun onResume() {
        super.onResume()
        updateView()
        viewModel.updateSimpleLoginIdList(DeviceUtil.getUniqueDeviceId(this))
    }

    private fun initView() {
        binding.buttonBack.visibility = if (LoginDefine.SHOW_TITLE_BACKBTN) View.VISIBLE else View.INVISIBLE
        binding.buttonBack.contentDescription = getString(R.string.nid_login_activity_accessibility_back)
        binding.buttonBack.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(SimpleLoginItemDecoration())
        binding.viewAdd.setOnClickListener {
            if (NidAccountManager.isAbleAddingSimpleLoginAccount(this)) {
                startLogin(null)
            } else {
                NidSimpleAlertPopup(this).show()
            }
        }
    }

    private fun startLogin(id: String?) {
        val intent = NidLoginActivity.getIntent(this, true, id, null, null, false, viewModel.loginReferrer)
        startActivityForResult(intent, NidActivityRequestCode.SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
        }
        updateView()
    }

    /**
     * Lists the logged-in id and the saved ids; with none left the screen closes.
     */
    fun updateView() {
        val ids = LinkedHashSet<String>()
        if (NidLoginManager.isLoggedIn()) {
            NidLoginManager.getEffectiveId()?.let { ids.add(it) }
        }
        runCatching { NidAccountManager.getAccountList() }.getOrNull()?.filterNotNull()?.let { ids.addAll(it) }

        if (ids.isEmpty()) {
            finish()
            return
        }
        binding.viewConfidentIdInfo.visibility = if (NidAccountManager.hasConfidentId()) View.VISIBLE else View.GONE
        binding.recyclerView.adapter = SimpleLoginAdapter(this, ids.toList(), simpleIdCallback, logoutCallback)
    }

    @Keep
    companion object {
        const val TAG = "NidLoginInfoActivity"

        fun getIntent(context: Context, runLoginActivity: Boolean, referrer: String?): Intent =
            Intent(context, NidLoginInfoActivity::class.java).apply {
                putExtra("run_login_activity", runLoginActivity)
                putExtra("login_referrer", referrer)
            }
    }
}
