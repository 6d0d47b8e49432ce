/*
 * Builds a row of social login icons when the view is created. Each constructor inflates the bound
 * layout and then adds the icons. An icon is added for each of Line, Facebook and Google, in that
 * order, but only when the injector has info for that provider and marks it initialized. Each icon
 * goes into firstContainer. A click first asks NidAccountManager whether another simple login
 * account may be added. If it may, the click goes on to the provider's own listener. If not, an
 * alert popup is shown instead.
 */
package com.navercorp.nid.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.idp.IDPInfo
import com.navercorp.nid.idp.IDPLoginLayout
import com.navercorp.nid.idp.NidIDPInjector
import com.navercorp.nid.login.databinding.SocialLoginContainerBinding
import com.navercorp.nid.login.popup.NidSimpleAlertPopup

class SocialLoginContainer : LinearLayout {

    /**
     * Assigned in each constructor before addIdpLayouts runs, because that method adds the icons
     * to firstContainer.
     */
    private val binding: SocialLoginContainerBinding

    constructor(context: Context) : super(context) {
        // Passing true attaches the inflated views as children of this LinearLayout.
        binding = SocialLoginContainerBinding.inflate(LayoutInflater.from(context), this, true)
        addIdpLayouts(context)
    }

    /**
     * Constructor used when the view is inflated from XML; it does the same work as the one above.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = SocialLoginContainerBinding.inflate(LayoutInflater.from(context), this, true)
        addIdpLayouts(context)
    }

    private fun addIdpLayouts(context: Context) {
        val nidIDPInjector = NidIDPInjector

        // A provider is skipped when its info is null or its initialized flag is false. The order
        // of these blocks sets the order of the icons.
        nidIDPInjector.lineIdpInfo?.let { lineInfo ->
            if (nidIDPInjector.lineInitialized) {
                val idpLayout = IDPLoginLayout(context, lineInfo)
                // The account check happens at click time, not here, so the result can differ
                // between clicks.
                idpLayout.setIconOnClickListener { view ->
                    onLineClick(context, lineInfo, view)
                }
                binding.firstContainer.addView(idpLayout)
            }
        }

        nidIDPInjector.facebookIdpInfo?.let { facebookInfo ->
            if (nidIDPInjector.facebookInitialized) {
                val idpLayout = IDPLoginLayout(context, facebookInfo)
                idpLayout.setIconOnClickListener { view ->
                    onFacebookClick(context, facebookInfo, view)
                }
                binding.firstContainer.addView(idpLayout)
            }
        }

        nidIDPInjector.googleIdpInfo?.let { googleInfo ->
            if (nidIDPInjector.googleInitialized) {
                val idpLayout = IDPLoginLayout(context, googleInfo)
                idpLayout.setIconOnClickListener { view ->
                    onGoogleClick(context, googleInfo, view)
                }
                binding.firstContainer.addView(idpLayout)
            }
        }
    }

    private fun onLineClick(context: Context, lineInfo: IDPInfo, view: View) {
        // When adding is not allowed, the provider listener is never called for this click.
        if (NidAccountManager.isAbleAddingSimpleLoginAccount(context)) {
            lineInfo.clickListener.onClick(view)
        } else {
            NidSimpleAlertPopup(context).show()
        }
    }

    private fun onFacebookClick(
        context: Context,
        facebookInfo: IDPInfo,
        view: View,
    ) {
        // Same check as for Line.
        if (NidAccountManager.isAbleAddingSimpleLoginAccount(context)) {
            facebookInfo.clickListener.onClick(view)
        } else {
            NidSimpleAlertPopup(context).show()
        }
    }

    private fun onGoogleClick(context: Context, googleInfo: IDPInfo, view: View) {
        // Same check as for Line.
        if (NidAccountManager.isAbleAddingSimpleLoginAccount(context)) {
            googleInfo.clickListener.onClick(view)
        } else {
            NidSimpleAlertPopup(context).show()
        }
    }
}
