/*
 * Builds the forgot-password, forgot-ID and sign-up links. Each click handler sends an NidNClicks
 * code, choosing the LOG_ or LEN_ variant by DeviceUtil.isKorean. It then passes a URL string
 * resource to openWebPage, which formats it with locale and device id and opens it in the web view
 * activity. The sign-up URL depends on isRealName, which setRealName may change at any time,
 * because the flag is read only when the link is tapped.
 */
package com.navercorp.nid.login.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidViewFoundAndJoinBinding
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks

internal class NidFoundAndJoinView : LinearLayout {

    companion object {
        const val TAG = "NidFoundAndJoinView"
    }
    /**
     * lateinit is safe to read in the handlers because both constructors call setupViews, which
     * assigns it before any click can happen.
     */
    private lateinit var binding: NidViewFoundAndJoinBinding
    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    private fun setupViews() {
        val binding = NidViewFoundAndJoinBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
        // The two forgot-links are rendered from HTML string resources. Their contentDescription
        // replaces that rendered text for screen readers.
        binding.nidViewFoundAndJoinForgotPw.let { textView ->
            textView.text = Html.fromHtml(
                this.binding.root.context.getString(R.string.nid_found_and_join_forgot_pw),
            )
            textView.contentDescription = this.binding.root.context.getString(R.string.nloginresource_signin_pw_forgot_for_accessbility)
            textView.setOnClickListener { onForgotPwClicked(textView) }
        }
        this.binding.nidViewFoundAndJoinForgotId.let { textView ->
            textView.text = Html.fromHtml(
                this.binding.root.context.getString(R.string.nid_found_and_join_forgot_id),
            )
            textView.contentDescription = this.binding.root.context.getString(R.string.nloginresource_signin_id_forgot_for_accessbility)
            textView.setOnClickListener { onForgotIdClicked(textView) }
        }
        // The sign-up text comes from the layout. Only its description and listener are set here.
        this.binding.nidViewFoundAndJoinSignUp.let { textView ->
            textView.contentDescription = this.binding.root.context.getString(R.string.nloginresource_signin_signup_for_accessbility)
            textView.setOnClickListener { onSignUpClicked(textView) }
        }
    }

    private fun onForgotPwClicked(textView: TextView) {
        // The same locale check picks between a LOG_ and a LEN_ code in all three handlers. Only
        // the code differs.
        if (DeviceUtil.isKorean(textView.context)) {
            NidNClicks.send(NClickCode.LOG_SEARCH_PASSWORD)
        } else {
            NidNClicks.send(NClickCode.LEN_SEARCH_PASSWORD)
        }
        openWebPage(R.string.nid_url_found_pw)
    }

    private fun onForgotIdClicked(textView: TextView) {
        if (DeviceUtil.isKorean(textView.context)) {
            NidNClicks.send(NClickCode.LOG_SEARCH_ID)
        } else {
            NidNClicks.send(NClickCode.LEN_SEARCH_ID)
        }
        openWebPage(R.string.nid_url_found_id)
    }

    private fun onSignUpClicked(textView: TextView) {
        if (DeviceUtil.isKorean(textView.context)) {
            NidNClicks.send(NClickCode.LOG_SIGN_UP)
        } else {
            NidNClicks.send(NClickCode.LEN_SIGN_UP)
        }
        // The flag is read at tap time, so any setRealName call made before the tap decides which
        // sign-up URL opens.
        if (isRealName) {
            openWebPage(R.string.nid_url_sign_up_is_realname)
        } else {
            openWebPage(R.string.nid_url_sign_up)
        }
    }

    /**
     * The parameter is a resource id. Inside, a local val reuses the name `url` for the formatted
     * string, and that string is what gets logged and opened.
     */
    private fun openWebPage(@StringRes url: Int) {
        with(binding.root.context) {
            val urlMask = getString(url)
            val url = String.format(
                urlMask,
                DeviceUtil.getLocale(this),
                DeviceUtil.getUniqueDeviceIdAceClient(this),
            )
            // Logs the final formatted URL before the web view activity starts.
            NidLog.d(
                TAG,
                """
                startWebView()
                url: $url
                """.trimIndent(),
            )
            NLoginGlobalUIManager.startWebviewActivity(this, url, false)
        }
    }
    // region RealName
    private var isRealName: Boolean = false
    /**
     * This only stores the flag. Nothing is redrawn, because the value matters only when sign-up
     * is clicked.
     */
    fun setRealName(isRealName: Boolean) {
        this.isRealName = isRealName
    }
    // endregion
}
