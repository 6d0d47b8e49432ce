package com.navercorp.nid.login.api.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.navercorp.nid.account.NaverAccount;
import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.network.model.AdditionalUserInfo;
import com.navercorp.nid.login.network.model.GetTokenLoginDto;
import com.navercorp.nid.login.network.model.LoginInfo;
import com.navercorp.nid.login.network.model.OAuth;
import com.navercorp.nid.login.network.model.RSAKey;
import com.navercorp.nid.preference.NidLoginPreferenceManager;

/**
 * The result of a request to the sign-in service: what it answered (mLoginResultInfo) and whose
 * account it was (mAccountInfo). The processAfter* methods store it for the SDK.
 */
public class LoginResult {
    private static final String TAG = "LoginResult";

    /**
     * The result codes of the sign-in service (server codes) and of the app (internal errors).
     */
    public enum LoginResultType {
        REFRESHCOOKIE_SUCCESS("Success", true, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        REFRESHCOOKIE_FAIL("Failure", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        SUCCESS("SUCCESS", true, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        LOGIN_WARNING("LoginWarning", true, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        LOGIN_FAULT("LoginFault", false, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        REQUIRE_INFO("RequireInfo", false, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        OAUTH_FAULT("OauthFault", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        TOKEN_EXPIRE("TokenExpire", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        TOKEN_DELETE("TokenDelete", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        TIME_STAMP_EXPIRE("TimeStampExpire", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        NONCE_CONFILICT("NonceConflict", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        SYSTEM_FAULT("SystemFault", false, false, true, LoginErrorCode.COMMON_ERROR_NONE),
        BAD_REQUEST("BadRequest", false, false, false, LoginErrorCode.COMMON_ERROR_NONE),
        UNKNOWN_FAIL("UnknownFail", false, true, false, LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR),
        CANCEL("Cancel", false, true, false, LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR),
        CONNECTION_FAIL("ConnectionFail", false, true, false, LoginErrorCode.COMMON_SIGNIN_CONNECTION_FAIL),
        CONNECTION_TIMEOUT("ConnectionTimeout", false, true, false, LoginErrorCode.COMMON_SIGNIN_CONNECTION_TIMEOUT),
        NO_PEER_CERTIFICATE("NoPeerCertificate", false, true, false, LoginErrorCode.COMMON_NO_PEER_CERTIFICATE_ERROR),
        XML_PARSING_FAIL("XMLParsingFail", false, true, false, LoginErrorCode.COMMON_SIGNIN_XML_PARSING_ERROR);

        private final String message;
        private final boolean success;
        private final boolean internalError;
        private final boolean needShowWebView;
        private final LoginErrorCode errorCode;

        LoginResultType(String message, boolean success, boolean internalError, boolean needShowWebView,
                        LoginErrorCode errorCode) {
            this.message = message;
            this.success = success;
            this.internalError = internalError;
            this.needShowWebView = needShowWebView;
            this.errorCode = errorCode;
        }

        public String getMessage() {
            return message;
        }

        public boolean isLoginSuccess() {
            return success;
        }

        public boolean isInternalErrorOccured() {
            return internalError;
        }

        public boolean isNeedShowWebView() {
            return needShowWebView;
        }

        public LoginErrorCode getErrorCode() {
            return errorCode;
        }

        /**
         * Matches a name or a server code, ignoring case; anything else is UNKNOWN_FAIL.
         */
        public static LoginResultType fromString(String text) {
            if (text != null) {
                for (LoginResultType type : values()) {
                    if (text.equals(type.name()) || text.equals(type.message)) {
                        return type;
                    }
                }
                for (LoginResultType type : values()) {
                    if (text.equalsIgnoreCase(type.name()) || text.equalsIgnoreCase(type.message)) {
                        return type;
                    }
                }
            }
            return UNKNOWN_FAIL;
        }
    }

    /**
     * The account the result belongs to.
     */
    public static class AccountInfo {
        public String mEffectiveId;
        public String mNaverFullId;
        public boolean mIsJunior;
        public boolean mIsAdult;
        public boolean mIsRealname;
        public String mBirthday;
        public String mPrivateSign;
        public String mIdType;
        public String mIdNo;
        public String mConfidentId;
        private String resultId;
        private boolean isNbpTerms;
        private String me2DayId;

        public String getResultId() {
            return resultId;
        }

        public void setResultId(String resultId) {
            this.resultId = resultId;
        }

        public boolean getIsNbpTerms() {
            return isNbpTerms;
        }

        public void setIsNbpTerms(boolean isNbpTerms) {
            this.isNbpTerms = isNbpTerms;
        }

        public String getMe2DayId() {
            return me2DayId;
        }

        public void setMe2DayId(String me2DayId) {
            this.me2DayId = me2DayId;
        }
    }

    public AccountInfo mAccountInfo = new AccountInfo();
    public LoginResultInfo mLoginResultInfo = new LoginResultInfo();
    private ResponseData responseData;

    public boolean isLoginSuccess() {
        return mLoginResultInfo.isLoginSuccess();
    }

    /**
     * Internal errors are neither success nor failure.
     */
    public boolean isLoginFail() {
        return !mLoginResultInfo.isLoginSuccess() && !mLoginResultInfo.isInternalErrorOccured();
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    /**
     * The service's raw answer; "" before one arrived.
     */
    public String getMContent() {
        return responseData == null ? "" : responseData.mContent;
    }

    /**
     * Keeps the raw answer and reads the result from its JSON body; a body that does not parse
     * leaves XML_PARSING_FAIL.
     */
    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
        if (responseData == null || TextUtils.isEmpty(responseData.mContent)) {
            return;
        }
        try {
            GetTokenLoginDto dto = new Gson().fromJson(responseData.mContent, GetTokenLoginDto.class);
            setLoginResultData(dto.getLoginInfo());
            setLoginResultData(dto.getAdditionalUserInfo());
            setLoginResultData(dto.getOauth());
            setLoginResultData(dto.getRsaKey());
        } catch (RuntimeException e) {
            NidLog.w(TAG, e);
            mLoginResultInfo.setResultCode(LoginResultType.XML_PARSING_FAIL);
        }
    }

    public void setLoginResultData(LoginInfo loginInfo) {
        if (loginInfo == null) {
            return;
        }
        mLoginResultInfo.setResultCode(LoginResultType.fromString(loginInfo.getCode()));
        mLoginResultInfo.mResultTitle = loginInfo.getTitle();
        mLoginResultInfo.mResultText = loginInfo.getText();
        mLoginResultInfo.mInAppViewUrl = loginInfo.getInappView();
        mLoginResultInfo.mRedirectUrl = loginInfo.getRedirectUrl();
        mLoginResultInfo.mServerTimestamp = String.valueOf(loginInfo.getTimestamp());
        mLoginResultInfo.mDeviceTimestamp = String.valueOf(System.currentTimeMillis() / 1000);
    }

    public void setLoginResultData(AdditionalUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        mAccountInfo.setResultId(userInfo.getId());
        mAccountInfo.mIdNo = userInfo.getIdNo();
        mAccountInfo.mIdType = userInfo.getIdType();
        mAccountInfo.mIsJunior = "yes".equalsIgnoreCase(userInfo.getJunior());
        mAccountInfo.mIsAdult = "yes".equalsIgnoreCase(userInfo.getAdult());
        mAccountInfo.mIsRealname = "yes".equalsIgnoreCase(userInfo.getRealname());
        mAccountInfo.setIsNbpTerms("yes".equalsIgnoreCase(userInfo.getNbpterms()));
        mAccountInfo.mBirthday = userInfo.getBirthday();
        mAccountInfo.mPrivateSign = userInfo.getPrivateSign();
        mAccountInfo.mConfidentId = userInfo.getConfidentialId();
        mAccountInfo.setMe2DayId(userInfo.getMe2day());
    }

    public void setLoginResultData(OAuth oauth) {
        if (oauth == null) {
            return;
        }
        mLoginResultInfo.mResultToken = oauth.getToken();
        mLoginResultInfo.mResultTokenSecret = oauth.getToken_secret();
    }

    /**
     * A key the service sends replaces the stored one.
     */
    public void setLoginResultData(RSAKey rsaKey) {
        if (rsaKey == null || TextUtils.isEmpty(rsaKey.getKeyname())) {
            return;
        }
        NidLoginPreferenceManager.INSTANCE.setRSAKey(rsaKey.getKeyname(), rsaKey.getEvalue(), rsaKey.getNvalue(),
                System.currentTimeMillis() / 1000);
    }

    public void setLoginResultData(LoginBSTokenDto dto) {
        mLoginResultInfo.setResultCode(LoginResultType.fromString(dto.getLoginInfo().getCode()));
        mLoginResultInfo.mResultTitle = dto.getLoginInfo().getTitle();
        mLoginResultInfo.mResultText = dto.getLoginInfo().getText();
        mLoginResultInfo.mServerTimestamp = String.valueOf(dto.getLoginInfo().getTimestamp());
        mLoginResultInfo.mDeviceTimestamp = String.valueOf(System.currentTimeMillis() / 1000);
        LoginBSTokenDto.UserInfo userInfo = dto.getUserInfo();
        mAccountInfo.setResultId(userInfo.getId());
        mAccountInfo.mIdNo = userInfo.getIdNo();
        mAccountInfo.mIdType = userInfo.getIdType();
        mAccountInfo.mIsJunior = "yes".equalsIgnoreCase(userInfo.getJunior());
        mAccountInfo.mIsAdult = "yes".equalsIgnoreCase(userInfo.getAdult());
        mAccountInfo.mIsRealname = userInfo.getRealName();
        mAccountInfo.setIsNbpTerms("yes".equalsIgnoreCase(userInfo.getNbpTerms()));
        mAccountInfo.mBirthday = userInfo.getBirthday();
        mAccountInfo.mPrivateSign = userInfo.getPrivateSign();
        setLoginResultData(new RSAKey(dto.getRsa().getNvalue(), dto.getRsa().getEvalue(), dto.getRsa().getKeyname()));
    }

    /**
     * Settles the ids from the tried id and the service's answer, then, with saveResult, stores a
     * successful result as the current login and records the outcome of the try.
     */
    public void processAfterLogin(Context context, boolean saveResult, boolean sendBroadcast, String tryId,
                                  LoginType loginType) {
        String resultId = mAccountInfo.getResultId();
        mAccountInfo.mNaverFullId = NaverAccount.isGroupId(tryId) || TextUtils.isEmpty(resultId)
                || resultId.length() <= 2 ? tryId : resultId;
        if (TextUtils.isEmpty(mAccountInfo.mNaverFullId)) {
            mAccountInfo.mNaverFullId = resultId;
        }
        mAccountInfo.mEffectiveId = TextUtils.isEmpty(resultId) ? tryId : resultId;
        if (NaverAccount.isGroupId(mAccountInfo.mEffectiveId)) {
            mAccountInfo.mEffectiveId = NaverAccount.getEffectiveIdFromFullId(mAccountInfo.mEffectiveId);
        }

        if (saveResult && !mLoginResultInfo.isInternalErrorOccured()) {
            NidLoginPreferenceManager preferences = NidLoginPreferenceManager.INSTANCE;
            if (isLoginSuccess()) {
                preferences.setLoginResult(this);
                preferences.setLastLoginSuccessId(mAccountInfo.mEffectiveId);
                preferences.setLastLoginSuccessTimestamp(System.currentTimeMillis() / 1000);
                if (loginType != null) {
                    preferences.setLastLoginData(mAccountInfo.mNaverFullId, loginType);
                }
            }
            preferences.setLastLoginFailed(isLoginSuccess() ? LoginFailType.NONE : LoginFailType.AUTHFAIL);
        }
        if (sendBroadcast) {
            sendBroadcast(context, "com.nhn.android.nid.login.finished");
        }
    }

    /**
     * Forgets the stored login; the service expires the login cookies in its answer.
     */
    public void processAfterLogout(Context context, boolean saveResult, boolean sendBroadcast, String id,
                                   LoginType loginType) {
        NidLoginPreferenceManager preferences = NidLoginPreferenceManager.INSTANCE;
        preferences.setLoginResult(new LoginResult());
        preferences.setLastLogoutTimestamp(System.currentTimeMillis() / 1000);
        if (sendBroadcast) {
            sendBroadcast(context, "com.nhn.android.nid.logout.finished");
        }
    }

    /**
     * After a cookie refresh: a success renews the stored result of the same account.
     */
    public void processAfterRefreshCookie(Context context) {
        NidLoginPreferenceManager preferences = NidLoginPreferenceManager.INSTANCE;
        preferences.setLastReqRefreshTime(System.currentTimeMillis() / 1000);
        String storedId = preferences.getAccountInfoEffectiveId();
        if (isLoginSuccess() && !TextUtils.isEmpty(storedId) && storedId.equals(mAccountInfo.getResultId())) {
            preferences.setLoginResultInfoResultCode(mLoginResultInfo.mResultCode.name());
            preferences.setLoginResultInfoServerTimestamp(mLoginResultInfo.mServerTimestamp);
            preferences.setLoginResultInfoDeviceTimestamp(mLoginResultInfo.mDeviceTimestamp);
        }
    }

    private static void sendBroadcast(Context context, String action) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(action).setPackage(context.getPackageName());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch (RuntimeException e) {
            NidLog.w(TAG, e);
        }
    }

    @Override
    public String toString() {
        return "LoginResult{" + mLoginResultInfo + ", id=" + mAccountInfo.mEffectiveId + "}";
    }
}
