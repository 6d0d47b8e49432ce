/*
 * Shows a one-time login number for the signed-in account with a per-second countdown, and fetches
 * a new number when the countdown runs out. onResume calls updateOTN, which loads a number on the
 * IO dispatcher and shows it through updateLoginNumber. It then either starts the countdown loop
 * in startProgress or cancels both jobs when no number was obtained. startProgress calls updateOTN
 * again once the remaining time reaches zero, so the two coroutines take turns. The current number
 * and the run-once flag are kept across recreation in the saved instance state, and onPause
 * cancels both jobs so that onResume restarts the cycle.
 */
package com.navercorp.nid.login.otn.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.databinding.NidActivityOneTimeNumberBinding
import com.navercorp.nid.login.otn.OneTimeLoginNumber
import com.navercorp.nid.login.otn.OneTimeLoginNumberManager
import com.navercorp.nid.utils.AppUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One-time Number (OTN) activity.
 */
class NidOneTimeNumberActivity : NidActivityBase() {

    companion object {
        const val TAG = "NidOneTimeNumberActivity"
        const val INSTANCE_STATE_LOGIN_NUMBER = "LoginNumber"
        /**
         * Bundle keys; the isLoginStarted flag is stored under the "isLoginActivityStarted" key.
         */
        const val INSTANCE_STATE_RUN_ONLY_ONCE = "isLoginActivityStarted"
    }

    lateinit var binding: NidActivityOneTimeNumberBinding
        private set

    /**
     * Null until the first load, and reset to null when a load throws; updateOTN fetches only
     * while this is null or isNotValid.
     */
    var oneTimeLoginNumber: OneTimeLoginNumber? = null

    /**
     * Handles for the two coroutines, kept so cancelCoroutines and onPause can stop them.
     */
    private var otnJob: Job? = null
    private var progressJob: Job? = null

    private var isLoginStarted = false
    private val oneTimeLoginNumberManager = OneTimeLoginNumberManager()

    /**
     * On back clicked
     * @param v
     */
    private fun onBackClicked(v: View) {
        finish()
    }

    /**
     * On help clicked.
     * @param v
     */
    private fun onHelpClicked(v: View) {
        // The help page URL is built by putting the device locale into a format string resource.
        val url = String.format(
            NidAppContext.getString(R.string.nid_url_help_otn),
            DeviceUtil.getLocale(this)
        )
        NLoginGlobalUIManager.startWebviewActivity(this, url, false)
    }

    internal fun cancelCoroutines() {
        otnJob?.cancel()
        progressJob?.cancel()
    }

    internal fun startProgress() {
        // Each pass re-reads expires, shows it and waits one second; a missing number counts as 0,
        // so the loop calls updateOTN at once and ends.
        progressJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                val timeRemaining = oneTimeLoginNumber?.expires ?: 0L
                // toInt truncates the Long value to fit the progress bar's Int.
                updateProgress(timeRemaining.toInt())
                if (timeRemaining <= 0) {
                    updateOTN()
                    break
                }
                delay(1000)
            }
        }
    }

    internal fun updateLoginNumber(number: OneTimeLoginNumber?) {
        if (number == null) {
            return
        }
        val loginNumber = number.loginNumber
        // The id from the loaded number is turned into the effective id shown in the description.
        val effectiveId = NaverAccount.getEffectiveIdFromFullId(number.id)

        // the number is shown in two groups of four digits
        if (loginNumber != null && loginNumber.length >= 8) {
            binding.nidActivityOneTimeNumberOtn.text = String.format(
                NidAppContext.getString(R.string.nid_one_time_number_otn),
                loginNumber.subSequence(0, 4), loginNumber.subSequence(4, 8)
            )
        }
        // A null effective id leaves the previous description untouched.
        if (effectiveId != null) {
            binding.nidActivityOneTimeNumberDescription.text = Html.fromHtml(
                String.format(
                    NidAppContext.getString(R.string.nid_one_time_number_description),
                    effectiveId
                )
            )
        }
    }

    private fun updateProgress(progress: Int) {

        binding.nidActivityOneTimeNumberProgress.progress = progress

        // The bar gets the raw value, but the text shows 0 for any negative value.
        val remaining = if (progress < 0) 0 else progress
        binding.nidActivityOneTimeNumberTime.text = String.format(
            NidAppContext.getString(R.string.nid_one_time_number_time),
            remaining.toString()
        )
    }

    internal fun updateOTN() {
        // Only logs here; the launch below runs either way and replaces otnJob.
        if (otnJob?.isActive == true) {
            NidLog.e(TAG, "Already loading One-time Number")
        }

        otnJob = CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                // Waits one second before loading, off the main thread.
                delay(1000)
                runCatching {
                    // load a new number only when none is kept or the kept one expired
                    if (oneTimeLoginNumber == null || oneTimeLoginNumber?.isNotValid == true) {
                        oneTimeLoginNumber = oneTimeLoginNumberManager.loadOneTimeLoginNumber(
                            this@NidOneTimeNumberActivity,
                            NidCookieManager.getInstance().allNidCookie,
                            NidLoginManager.naverFullId,
                            NidLoginManager.getEffectiveId()
                        )
                    }
                }.onFailure {
                    // Any exception while loading leaves no number, so the code below cancels both
                    // jobs and the screen stops updating until the next onResume.
                    oneTimeLoginNumber = null
                }
            }
            // Runs back on Main once withContext returns, so views may be touched here.
            updateLoginNumber(oneTimeLoginNumber)
            if (oneTimeLoginNumber == null) {
                cancelCoroutines()
            } else {
                startProgress()
            }
        }
    }

    /**
     * Initialize
     */
    private fun init() {

        // attach listeners
        binding.nidActivityOneTimeNumberButtonBack.setOnClickListener { onBackClicked(it) }
        // The footer check below also runs only once, at creation.
        binding.nidActivityOneTimeNumberButtonHelp.setOnClickListener { onHelpClicked(it) }

        // show placeholders until a number is loaded
        binding.nidActivityOneTimeNumberOtn.text = String.format(
            NidAppContext.getString(R.string.nid_one_time_number_otn),
            "----", "----"
        )
        binding.nidActivityOneTimeNumberTime.text = String.format(
            NidAppContext.getString(R.string.nid_one_time_number_time),
            "--"
        )
        binding.nidActivityOneTimeNumberDescription.text = Html.fromHtml(
            String.format(
                NidAppContext.getString(R.string.nid_one_time_number_description),
                "--------"
            )
        )
        setCancelableProgress(false)

        // hide the footer inside the naver app
        if (AppUtil.isNaverApp(this)) {
            // The footer is hidden when AppUtil reports the current app as the Naver app.
            binding.viewFooter.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "onCreate()")
        // requestWindowFeature has to come before setContentView, or the platform rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = NidActivityOneTimeNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        NidLog.d(TAG, "onPause")
        // Both jobs stop while paused; onResume starts them again through updateOTN.
        otnJob?.cancel()
        progressJob?.cancel()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restored before onResume runs, so updateOTN keeps a restored number unless it is null or
        // isNotValid.
        oneTimeLoginNumber =
            savedInstanceState.getParcelable(INSTANCE_STATE_LOGIN_NUMBER)
        isLoginStarted = savedInstanceState.getBoolean(INSTANCE_STATE_RUN_ONLY_ONCE)
    }

    override fun onResume() {
        super.onResume()
        NidLog.d(TAG, "onResume()")

        // An id type of "OG" closes the screen before any number is loaded.
        if ("OG" == NidLoginManager.getIdType()) {
            finish()
            return
        }

        // remove saved OneTimeNumber and force update
        if (!isLoginStarted) {
            isLoginStarted = true
            oneTimeLoginNumberManager.removeOneTimeLoginNumber(this)
        }

        updateOTN()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The number goes into the bundle as a Parcelable, so OneTimeLoginNumber has to support
        // that type.
        outState.putParcelable(INSTANCE_STATE_LOGIN_NUMBER, oneTimeLoginNumber)
        outState.putBoolean(INSTANCE_STATE_RUN_ONLY_ONCE, isLoginStarted)
    }
}
