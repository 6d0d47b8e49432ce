package com.navercorp.nid.browser

import com.navercorp.nid.login.NidActivityManager
import urlmatch.UrlMatchCallback

/**
 * 아이디 가입 종료 유무 확인을 위한 동작 체크를 수행하는 클래스
 */
class ActivityIdpJoinFinishCallback(
    private val activity: NidWebBrowserActivity
) : UrlMatchCallback {

    /**
     * Closes the IDP join flow on any match and always reports it handled.
     */
    override fun onMatchedUrl(url: String): Boolean {
        NidActivityManager.finishActivityIDPJoinSuccess(activity)
        return true
    }
}
