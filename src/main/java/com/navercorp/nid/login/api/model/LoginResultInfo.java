package com.navercorp.nid.login.api.model;

/**
 * The outcome part of a login result: its code, the server's texts and the tokens it issued.
 */
public class LoginResultInfo {
    public LoginResult.LoginResultType mResultCode = LoginResult.LoginResultType.UNKNOWN_FAIL;
    public String mResultTitle;
    public String mResultText;
    public String mInAppViewUrl;
    public String mRedirectUrl;
    public String mServerTimestamp;
    public String mDeviceTimestamp;
    public String mResultToken;
    public String mResultTokenSecret;
    public LoginErrorCode mErrorMsgCode = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR;

    public boolean isLoginSuccess() {
        return mResultCode.isLoginSuccess();
    }

    public boolean isInternalErrorOccured() {
        return mResultCode.isInternalErrorOccured();
    }

    public boolean isNeedShowWebView() {
        return mResultCode.isNeedShowWebView();
    }

    public void setResultCode(LoginResult.LoginResultType resultCode) {
        mResultCode = resultCode;
        mErrorMsgCode = resultCode.getErrorCode();
    }

    @Override
    public String toString() {
        return "LoginResultInfo{code=" + mResultCode + ", title=" + mResultTitle + ", text=" + mResultText + "}";
    }
}
