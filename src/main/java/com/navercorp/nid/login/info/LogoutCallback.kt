package com.navercorp.nid.login.info

import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult

/**
 * The login information screen's logout request after an id is deleted: progress while it runs,
 * then the list drawn again.
 */
class LogoutCallback(private val activity: NidLoginInfoActivity) : NaverLoginConnectionCallBack() {
    override fun onRequestStart(loginType: LoginType?, id: String?) {
        activity.showProgress(R.string.nloginglobal_signin_logging_out)
    }

    override fun onResult(loginType: LoginType?, id: String?, result: LoginResult?) {
        activity.hideProgress()
        activity.updateView()
    }

    override fun onExceptionOccured(e: Exception?) {
        activity.hideProgress()
    }
}
