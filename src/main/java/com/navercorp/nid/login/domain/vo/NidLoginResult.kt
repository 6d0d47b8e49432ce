package com.navercorp.nid.login.domain.vo

data class NidLoginResult(
    val loginInfo: NidLoginInfo?,
    val userInfo: NidUserInfo?,
    val oauth: NidOAuth?,
    val rsaKey: NidRSAKey?
) {
    /**
     * 로그인 정보 또는 사용자 정보가 없는지 여부
     */
    fun isFailure(): Boolean {
        // Only loginInfo and userInfo decide failure. A null oauth or rsaKey alone is not a
        // failure.
        return loginInfo == null || userInfo == null
    }
}
