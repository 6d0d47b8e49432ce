package com.navercorp.nid.login

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.normal.NidLoginActivity
import com.navercorp.nid.login.otn.ui.NidOneTimeNumberActivity
import com.navercorp.nid.login.simple.NidSimpleLoginActivity

/**
 * Opens the login SDK's screens and answers questions about them.
 */
object NLoginGlobalUIManager {
    private val loginActivities = listOf(NidLoginActivity::class.java.name, NidSimpleLoginActivity::class.java.name)

    /**
     * Simple login (the saved-account list) is shown when this app holds the accounts.
     */
    @JvmStatic
    fun isShowSimpleLogin(context: Context): Boolean = NidAccountManager.isSimpleLoginVerified(context)

    /**
     * True when a login screen is already on top of one of the app's tasks.
     */
    @JvmStatic
    fun isAlreadyRunLoginActivity(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.appTasks.any { it.taskInfo.topActivity?.className in loginActivities }
    }

    /**
     * True when the screen was started for a result by one where a saved account is picked or added.
     */
    @JvmStatic
    fun isCalledFromSelectingIdActivities(context: Context): Boolean {
        val caller = (context as? Activity)?.callingActivity?.className ?: return false
        return caller.endsWith(".NidSimpleLoginActivity") || caller.endsWith(".NidSimpleIdAddActivity")
    }

    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Asks whether to log out of a saved account; false when no dialog could be shown.
     */
    @JvmStatic
    fun startLogoutDialog(
        context: Context?,
        naverFullId: String?,
        effectiveId: String?,
        loginType: LoginType?,
        callback: LogoutEventCallback?,
    ): Boolean = context != null && NidLoginManager.startLogoutDialog(context, effectiveId ?: naverFullId, loginType, callback)

    /**
     * Opens the SDK's web view; from a screen it starts for a result under request code 2, which
     * the login screens' onActivityResult reads as the web view's answer.
     */
    @JvmStatic
    @JvmOverloads
    fun startWebviewActivity(
        context: Context,
        url: String,
        isAuth: Boolean,
        isForLogin: Boolean = false,
        loginId: String? = null,
        loginType: LoginType? = null,
    ) {
        val intent = NidWebBrowserActivity.getIntent(context, url, isAuth, isForLogin, loginId, loginType)
        if (context is Activity) {
            context.startActivityForResult(intent, 2)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun startOtnViewActivity(context: Context) {
        val intent = Intent(context, NidOneTimeNumberActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
