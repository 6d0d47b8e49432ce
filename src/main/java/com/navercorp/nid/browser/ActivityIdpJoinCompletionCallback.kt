package com.navercorp.nid.browser

import com.navercorp.nid.login.NidActivityManager
import urlmatch.UrlMatchCallback

/**
 * 아이디 가입 완료 유무 확인을 위한 동작 체크를 수행하는 클래스
 */
class ActivityIdpJoinCompletionCallback(
    private val activity: NidWebBrowserActivity
) : UrlMatchCallback {

    /**
     * Same handling as the finish callback: end the IDP join flow and report handled.
     */
    override fun onMatchedUrl(url: String): Boolean {
        NidActivityManager.finishActivityIDPJoinSuccess(activity)
        return true
    }
}
