package com.navercorp.nid.browser

import com.navercorp.nid.login.NidActivityManager
import urlmatch.UrlMatchCallback

/**
 * SNS 계정 업데이트 완료 유무 확인을 위한 동작 체크를 수행하는 클래스
 */
class ActivityIdpUpdateFinishCallback(
    private val webViewBase: XwhaleWebViewBase
) : UrlMatchCallback {

    /**
     * Ends the IDP update flow on the web view base; the matched url is ignored.
     */
    override fun onMatchedUrl(url: String): Boolean {
        NidActivityManager.finishActivityIDPUpdateSuccess(webViewBase)
        return true
    }
}
