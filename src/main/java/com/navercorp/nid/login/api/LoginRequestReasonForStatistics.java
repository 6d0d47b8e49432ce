/*
 * Lists the reasons a login attempt is made, each with a fixed string code that getValue returns
 * for statistics reporting.
 */
package com.navercorp.nid.login.api;

/**
 * 통계 기능을 위해 로그인 시도의 이유들 설명
 *
 */
public enum LoginRequestReasonForStatistics {
    NONE("NONE"),
    sso("sso_login"),
    sso_nocookie("sso_nocookie"),
    tokenRelogin("sso_update_s"),
    tokenIssuedLogin("sso_update_t"),
    tokenAutoLogin("sso_update_a"),
    limitedAccount("sso_acc_limit");

    public String code;
    private LoginRequestReasonForStatistics(String _code) {
        code = _code;
    }

    public String getValue() {
        return code;
    }
}
