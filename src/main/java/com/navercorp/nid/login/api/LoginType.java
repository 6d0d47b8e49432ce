/*
 * Each login kind pairs a string value with four boolean flags, which the constructor assigns by
 * position and the getters read back. fromString turns text back into a constant.
 */
package com.navercorp.nid.login.api;

/**
 * 로그인 종류 enum <br>
 * <ul>
 * <li><code>NONE</code> : none</li>
 * <li><code>AUTO</code> : auto</li>
 * <li><code>GET_TOKEN</code> : get token</li>
 * <li><code>NORMAL</code> : normal</li>
 * <li><code>OTN</code> : one time number</li>
 * <li><code>THIRD_PARTY_LOGIN</code> : third party login</li>
 * <li><code>XID</code> : xid</li>
 * <li><code>SNS_LOGIN</code> : sns login</li>
 * </ul>
 */
public enum LoginType {
    NONE("NONE", false, false, false, false),
    AUTO("AUTO", false, true, false, false),
    /**
     * Every flag except makeTokenInvalidWhenAuthFail is on here, and GET_TOKEN_NOCOOKIE below
     * differs from this only in having saveResult off.
     */
    GET_TOKEN("GET_TOKEN", false, true, true, true),
    /**
     * TOKEN is the only constant with makeTokenInvalidWhenAuthFail set to true.
     */
    TOKEN("TOKEN", true, true, true, false),
    GET_TOKEN_NOCOOKIE("GET_TOKEN_NOCOOKIE", false, false, true, true),
    NORMAL("NORMAL", false, true, false, false),
    OTN("OTN", false, true, false, false),
    THIRD_PARTY_LOGIN("THIRD_PARTY_LOGIN", false, false, false, false),
    SNS_LOGIN("SNS_LOGIN", false, true, true, true),
    IDP("IDP", false, true, true, true),
    PASSKEY("PASSKEY", false, true, true, true),
    BS_TOKEN_LOGIN("BS_TOKEN_LOGIN", false, true, true, true),
    FIND_ID_LOGIN("FIND_ID_LOGIN", false, true, true, true),

    @Deprecated
    XID("XID", false, true, false, false);

    public String value;

    public boolean makeTokenInvalidWhenAuthFail;
    public boolean saveResult;
    public boolean simpleLogin;
    public boolean saveSimpleToken;

    /**
     * The arguments are value, makeTokenInvalidWhenAuthFail, saveResult, simpleLogin,
     * saveSimpleToken, in that order, so swapping two booleans in a constant silently changes its
     * behavior.
     */
    LoginType(String value, boolean makeTokenInvalidWhenAuthFail, boolean saveResult, boolean simpleLogin, boolean saveSimpleToken) {
        this.value = value;
        this.makeTokenInvalidWhenAuthFail = makeTokenInvalidWhenAuthFail;
        this.saveResult = saveResult;
        this.simpleLogin = simpleLogin;
        this.saveSimpleToken = saveSimpleToken;
    }

    public String getValue() {
        return value;
    }

    /**
     * The check compares the string value, and only AUTO carries "AUTO", so only that constant
     * returns true.
     */
    public boolean isAutoLogin() {
        return this.value.equals("AUTO");
    }

    public boolean isMakeTokenInvalidWhenAuthFail() {
        return makeTokenInvalidWhenAuthFail;
    }

    public boolean isSaveResult() {
        return saveResult;
    }

    public boolean isSaveSimpleToken() {
        return saveSimpleToken;
    }

    public boolean isSimpleLogin() {
        return simpleLogin;
    }

    /**
     * The match is case-insensitive, and null or unknown text gives NONE instead of an exception:
     * "auto" gives AUTO, "foo" gives NONE.
     */
    public static LoginType fromString(String key) {
        if (key != null) {
            for (LoginType operation : LoginType.values()) {
                if (key.equalsIgnoreCase(operation.value)) {
                    return operation;
                }
            }
        }
        return NONE;
    }
}
