/*
 * Static entry points for a login library: they restore a session in the background from stored
 * preferences and account tokens, refresh session cookies, log out, and open the sign-in screens.
 * ssoLogin reads the last attempted login type, id and failure state from preferences. When the
 * NEED_SSO_LOGIN flag is null or true, it hands them to loginWithPreferences, which picks a token,
 * SSL or encrypted OAuth request and writes the flag back; when no login is tried and a cookie
 * exists, it refreshes cookies at most once a day. The nonBlocking variants run ssoLogin or logout
 * on a CommonConnection.AsyncExecutor, using NLoginGlobalStatus.executor when it is set. The
 * activity launchers choose between normal and simple sign-in screens, and classes set in
 * LoginDefine take priority over the built-in ones.
 */
package com.nhn.android.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.cookie.NidCookieManager;
import com.nhn.android.login.callback.LogoutEventCallBack;
import com.nhn.android.login.callback.SSOLoginCallBack;
import com.nhn.android.login.connection.CommonConnection;
import com.nhn.android.login.connection.NaverLoginConnection;
import com.nhn.android.login.connection.NaverNidConnection;
import com.nhn.android.login.data.LoginDefaultPreferenceManager;
import com.nhn.android.login.data.LoginFailType;
import com.nhn.android.login.data.LoginPreferenceManager;
import com.nhn.android.login.data.LoginRequestReasonForStatistics;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginResultInfo;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.data.NaverAccount;
import com.nhn.android.login.data.SimpleIdData;
import com.nhn.android.login.ui.NLoginGlobalNormalSignInActivity;
import com.nhn.android.login.ui.NLoginGlobalSignInInfoActivity;
import com.nhn.android.login.ui.NLoginGlobalSimpleSignInActivity;
import com.nhn.android.login.ui.handler.NLoginGlobalUIHandlerOnActivityStarted;
import com.nhn.android.login.ui.handler.NLoginGlobalUIHandlerOnLoginSuccess;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Every member is static, and shared state lives in NLoginGlobalStatus, LoginDefine and the
 * preference managers, so callers never create an instance.
 */
public final class NLoginManager {

    // Returns null when no login request was made.
    public static LoginResult loginWithPreferences(Context context, LoginPreferenceManager loginPrefs, LoginType lastLoginType
            , String lastLoginId, LoginFailType lastLoginFailed) {
        // Records whether any request was sent; it decides between returning null and returning
        // loginResult, so an untouched default LoginResult is never passed off as a real attempt.
        boolean trySso = false;
        LoginResult loginResult = new LoginResult();
        // The retry flag is cleared first and set back to true only where a later retry is wanted:
        // in NONE when there is no SSO account or its token login fails, and in AUTO or simple
        // login when an internal error occurs.
        loginPrefs.setNeedSsoLogin(false);
        if (lastLoginType.equals(LoginType.NONE)) {
            // The NONE branch looks for a shared SSO account only when no id is stored; with NONE
            // and a non-empty id nothing is sent and the method returns null.
            if (TextUtils.isEmpty(lastLoginId)) {
                String ssoId = NidAccountManager.getSSOAccountId();
                if (ssoId != null) {
                    SimpleIdData.notifyLoginStarted(context, LoginType.TOKEN, ssoId);
                    loginResult = NaverLoginConnection.requestTokenLogin(context, ssoId
                            , NidAccountManager.getToken(ssoId), NidAccountManager.getTokenSecret(ssoId), true,
                            null, LoginRequestReasonForStatistics.sso);
                    SimpleIdData.handleLoginResult(context, LoginType.TOKEN, ssoId, loginResult);
                    trySso = true;
                }
                // The null check comes first so that, with no SSO account, the result info of the
                // untouched default result is never read.
                if (ssoId == null || !loginResult.mLoginResultInfo.resultCode.isLoginSuccess()) {
                    loginPrefs.setNeedSsoLogin(true);
                    // Resetting the type to NONE and the id to empty sends the next call back into
                    // this same branch.
                    LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_LOGIN_TYPE.writeValue(LoginType.NONE);
                    LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_LOGIN_ID.writeValue("");
                }
            }
        } else if (lastLoginType.equals(LoginType.AUTO)) {
            // An AUTO login is retried only when the previous attempt recorded a failure;
            // otherwise nothing is sent and null is returned.
            if (lastLoginFailed.hasFailure()) {
                // A token re-login is tried first, but only for ids without a dot in the local
                // part that still hold a valid token.
                if (!NaverAccount.hasDotInLocalPart(lastLoginId) && NidAccountManager.isValidToken(lastLoginId)) {
                    SimpleIdData.notifyLoginStarted(context, LoginType.TOKEN, lastLoginId);
                    loginResult = NaverLoginConnection.requestTokenLogin(context, lastLoginId
                            , NidAccountManager.getToken(lastLoginId), NidAccountManager.getTokenSecret(lastLoginId),
                            true, null, LoginRequestReasonForStatistics.tokenRelogin);
                    SimpleIdData.handleLoginResult(context, LoginType.TOKEN, lastLoginId, loginResult);
                    trySso = true;
                }
                // idOnly is the id with its domain stripped; it drives the dotted-id test and the
                // OAuth request below, while encrypted is the stored last-try password.
                String idOnly = NaverAccount.stripNaverDomain(lastLoginId);
                String encrypted = loginPrefs.getLastTryLoginPassword();
                // The fallback runs whenever the token login was skipped or did not succeed.
                if (!loginResult.isLoginSuccess()) {
                    // An id with a dot in its local part goes through SSL login with the stored
                    // password; any other id tries to obtain a token through encrypted OAuth.
                    if (NaverAccount.hasDotInLocalPart(idOnly)) {
                        SimpleIdData.notifyLoginStarted(context, lastLoginType, lastLoginId);
                        LoginPreferenceManager currentPrefs = new LoginPreferenceManager(context);
                        // autoLogin is true only if the last-try type stored in a newly built
                        // preference manager is still AUTO.
                        boolean autoLogin = LoginType.AUTO.equals(currentPrefs.getLastTryLoginType());
                        loginResult = NaverLoginConnection.requestSslLogin(context
                                , NaverAccount.stripNaverDomain(lastLoginId), currentPrefs.getLastTryLoginPassword()
                                , null, null, autoLogin, true, null);
                        SimpleIdData.handleLoginResult(context, lastLoginType, lastLoginId, loginResult);
                    } else {
                        // If the id cannot be added as a simple-login account, the session is
                        // logged out with reason limitedAccount instead, and loginResult keeps its
                        // earlier value.
                        if (NidAccountManager.isAbleAddingSimpleLoginAccount(context, idOnly)) {
                            SimpleIdData.notifyLoginStarted(context, LoginType.GET_TOKEN, idOnly);
                            loginResult = NaverLoginConnection.requestEncryptedOauthLogin(context, idOnly, encrypted
                                    , null, null, false, true, true, null, LoginRequestReasonForStatistics.tokenIssuedLogin);
                            SimpleIdData.handleLoginResult(context, LoginType.GET_TOKEN, idOnly, loginResult);
                        } else {
                            NaverLoginConnection.performLogout(context, NidCookieManager.getInstance().getAllNidCookie(), idOnly, true, true, LoginRequestReasonForStatistics.limitedAccount);
                        }
                    }
                    // Set on every fallback path, including the logout path, so the caller always
                    // receives a non-null result here.
                    trySso = true;
                }
                // An internal error keeps the type as AUTO and raises the retry flag so the stored
                // password stays for the next attempt; any other outcome, success or rejection,
                // overwrites the stored password with an encrypted empty value.
                if (loginResult.mLoginResultInfo.resultCode.isInternalErrorOccured()) {
                    loginPrefs.setNeedSsoLogin(true);
                    LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_LOGIN_TYPE.writeValue(LoginType.AUTO);
                } else {
                    loginPrefs.storeEncryptedEmptyPassword();
                }
            }
        } else if (lastLoginType.isSimpleLogin()) {
            // A simple-login type is retried with its token only when all three hold: a failure
            // was recorded, no session is active, and the token is still valid.
            if (lastLoginFailed.hasFailure() && !isLoggedIn() && NidAccountManager.isValidToken(lastLoginId)) {
                SimpleIdData.notifyLoginStarted(context, LoginType.TOKEN, lastLoginId);
                loginResult = NaverLoginConnection.requestTokenLogin(context, lastLoginId
                        , NidAccountManager.getToken(lastLoginId), NidAccountManager.getTokenSecret(lastLoginId),
                        true, null, LoginRequestReasonForStatistics.tokenAutoLogin);
                SimpleIdData.handleLoginResult(context, LoginType.TOKEN, lastLoginId, loginResult);
                if (loginResult.mLoginResultInfo.resultCode.isInternalErrorOccured()) {
                    loginPrefs.setNeedSsoLogin(true);
                }
                trySso = true;
            }
        }
        // A null return tells ssoLogin that no request was made, which lets it fall through to the
        // cookie refresh.
        if (!trySso) {
            return null;
        }
        return loginResult;
    }

    /**
     * Cancels requests tracked by CommonConnection; isBusy reads that class's runningRequest.
     */
    public static void cancelRequest() {
        CommonConnection.cancelAll();
        CommonConnection.cancelAll();
    }

    @Deprecated
    public static String getCookie() {
        // The cookie string read here includes the nnb cookie only when
        // LoginDefine.nnbCookieEnabled is set.
        return NidCookieManager.getInstance().getNidCookie(LoginDefine.nnbCookieEnabled);
    }

    /**
     * Every account getter reloads the stored login info on each call; the catch turns an
     * exception, such as a null loaded result, into a null return, and a result without account
     * info also yields null.
     */
    public static String getEffectiveId() {
        LoginResult loginResult = NLoginGlobalStatus.getLoginPreferenceManager().loadLoginInfo();
        try {
            if (loginResult.mAccountInfo != null) {
                return loginResult.mAccountInfo.mEffectiveId;
            }
        } catch (Exception e) {}
        return null;
    }

    public static String getIdNo() {
        LoginResult loginResult = NLoginGlobalStatus.getLoginPreferenceManager().loadLoginInfo();
        try {
            if (loginResult.mAccountInfo != null) {
                return loginResult.mAccountInfo.mIdNo;
            }
        } catch (Exception e) {}
        return null;
    }

    public static String getIdType() {
        LoginResult loginResult = NLoginGlobalStatus.getLoginPreferenceManager().loadLoginInfo();
        try {
            if (loginResult.mAccountInfo != null) {
                return loginResult.mAccountInfo.mIdType;
            }
        } catch (Exception e) {}
        return null;
    }

    /**
     * Unlike the string getters, this has no null check or catch, so it throws if loadLoginInfo
     * returns null and returns null when no account info is stored.
     */
    public static LoginResult.AccountInfo getLoginAccountInfo() {
        return NLoginGlobalStatus.getLoginPreferenceManager().loadLoginInfo().mAccountInfo;
    }

    public static LoginResultInfo getLoginResultInfo() {
        return NLoginGlobalStatus.getLoginPreferenceManager().loadLoginInfo().mLoginResultInfo;
    }

    public static String getNaverFullId() {
        LoginResult loginResult = NLoginGlobalStatus.getLoginPreferenceManager().loadLoginInfo();
        try {
            if (loginResult.mAccountInfo != null) {
                return loginResult.mAccountInfo.mNaverFullId;
            }
        } catch (Exception e) {}
        return null;
    }

    public static String getSvc() {
        return LoginDefine.serviceName;
    }

    public static String getVersion() {
        // A fixed library version string, returned unchanged on every call.
        return "7.2.8";
    }

    /**
     * 그룹ID 여부 판단 메서드
     *
     * @deprecated
     * @see NaverAccount#hasDotInLocalPart(String)
     */
    @Deprecated
    public static boolean isGroupId() {
        // Applies the dotted local-part test to the stored full id, which is null when no account
        // info is stored.
        return NaverAccount.hasDotInLocalPart(getNaverFullId());
    }

    /**
     * Counts as logged in only when the stored result code reports success and a NID cookie
     * exists; any exception counts as logged out.
     */
    public static boolean isLoggedIn() {
        try {
            if (getLoginResultInfo().resultCode.isLoginSuccess() &&
                    NidCookieManager.getInstance().isExistNidCookie()) {
                return true;
            }

            if ( LoginDefine.legacyFlag ) {
                Objects.toString(getLoginResultInfo());
                NidCookieManager.getInstance().getAllNidCookie();
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Busy for as long as CommonConnection holds a running request.
     */
    public static boolean isBusy() {
        return CommonConnection.runningRequest != null;
    }

    public static void nonBlockingLogout(final Context context, boolean ask, final LogoutEventCallBack callback) {
        // The id, effective id and login type are read on the calling thread before any background
        // work starts.
        final String id = getNaverFullId();
        final String effId = getEffectiveId();
        LoginType loginType = NLoginGlobalStatus.getLoginPreferenceManager().getLastTryLoginType();
        // The logout dialog is considered only when context is null or simple login is verified,
        // and only for a simple-login type with at least one stored account; if startLogoutDialog
        // returns true it takes over and no background logout is scheduled here.
        if (context == null || NidAccountManager.isSimpleLoginVerified(context)) {

            if (ask && loginType.isSimpleLogin() && NidAccountManager.getAccountList().size() > 0) {
                if (NLoginGlobalUIManager.startLogoutDialog(context, id, effId, loginType, callback)) return;
            }

        }

        // Exceptions from logout are swallowed, so the task always yields true; success or failure
        // reaches the caller only through the callback.
        Callable<Boolean> bgCallable = new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    logout(context, callback);
                } catch (Exception e) {
                    e.getMessage();
                }
                return true;
            }
        };

        CommonConnection.AsyncExecutor<Boolean> bgTask = new CommonConnection.AsyncExecutor<Boolean>();
        bgTask.task = bgCallable;
        // The shared executor is used when configured; otherwise the AsyncExecutor runs with its
        // default execute.
        Executor executor = NLoginGlobalStatus.executor;
        if (executor != null) {
            bgTask.executeOnExecutor(executor);
        } else {
            bgTask.execute();
        }
    }

    public static void nonBlockingSsoLogin(final Context context, final SSOLoginCallBack callback) {
        // The task yields ssoLogin's result, or false if it throws.
        Callable<Boolean> bgCallable = new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    return ssoLogin(context, callback);
                } catch (Exception e) {
                    e.getMessage();
                }
                return false;
            }
        };

        CommonConnection.AsyncExecutor<Boolean> bgTask = new CommonConnection.AsyncExecutor<Boolean>();
        bgTask.task = bgCallable;
        Executor executor = NLoginGlobalStatus.executor;
        if (executor != null) {
            bgTask.executeOnExecutor(executor);
        } else {
            bgTask.execute();
        }
    }

    /**
     * Returns true only when the final login result reports success; a cookie refresh alone
     * returns false. Callbacks run on the UI thread when context is an Activity; otherwise they
     * run on the calling thread and their exceptions are swallowed.
     */
    public static boolean ssoLogin(final Context context, final SSOLoginCallBack callback) {
        boolean tryLogin = false; //login을 시도했으면 리프레시쿠키를 호출할 필요가 없다.
        LoginPreferenceManager manager = NLoginGlobalStatus.getLoginPreferenceManager();
        LoginResult loginResult = null;
        try {
            if (callback != null) {
                if (context instanceof Activity) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSSOLoginStarted();
                        }
                    });
                } else {
                    try {
                        callback.onSSOLoginStarted();
                    } catch (Exception e) {
                    }
                }
            }

            // The type comes through the preference manager, while the id and failure state are
            // read directly from the default preference keys.
            LoginType lastTryLoginType = manager.getLastTryLoginType();
            String lastTryLoginId = (String)LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_LOGIN_ID.readDefaultValue();
            LoginFailType lastLoginFailed = (LoginFailType)LoginDefaultPreferenceManager.PREF_KEY.LAST_LOGIN_FAILED.readDefaultValue();
            loginResult = new LoginResult();
            if (LoginDefine.ssoLoginEnabled) {
                Boolean needTryLogin = (Boolean)LoginDefaultPreferenceManager.PREF_KEY.NEED_SSO_LOGIN.readDefaultValue();
                // A null flag counts as true, so when nothing is stored yet a preference-based
                // login is attempted.
                if (needTryLogin == null || needTryLogin) {
                    LoginResult preferenceLoginResult = loginWithPreferences(context, manager, lastTryLoginType, lastTryLoginId, lastLoginFailed);
                    if (preferenceLoginResult != null) {
                        loginResult = preferenceLoginResult;
                        tryLogin = true;
                    }
                } else if (!isLoggedIn()) {
                    // With the flag off and no active session, the last successful id is tried
                    // with its token only if the last attempt was a token type and no failure was
                    // recorded.
                    if ((lastTryLoginType.equals(LoginType.TOKEN) || lastTryLoginType.equals(LoginType.GET_TOKEN))
                            && lastLoginFailed.equals(LoginFailType.NONE)) {
                        String ssoId = (String)LoginDefaultPreferenceManager.PREF_KEY.LAST_LOGIN_SUCCESS_ID.readDefaultValue();
                        if (NidAccountManager.isValidToken(ssoId)) {
                            SimpleIdData.notifyLoginStarted(context, LoginType.TOKEN, ssoId);
                            loginResult = NaverLoginConnection.requestTokenLogin(context, ssoId
                                    , NidAccountManager.getToken(ssoId), NidAccountManager.getTokenSecret(ssoId),
                                    true, null, LoginRequestReasonForStatistics.sso_nocookie);
                            SimpleIdData.handleLoginResult(context, LoginType.TOKEN, ssoId, loginResult);
                            tryLogin = true;
                        }
                    }
                }
            }
            // Refresh happens only when no login was tried and a cookie exists. Times are seconds
            // since the epoch: with a last refresh at 1,000,000, a current time of 1,086,400 is
            // not greater than 1,086,400, so there is no refresh, but 1,086,401 triggers one.
            if (!tryLogin && NidCookieManager.getInstance().hasNidCookie()) {
                Long lastRequestTimeValue = (Long)LoginDefaultPreferenceManager.PREF_KEY.LAST_REQ_REFRESH_TIME.readDefaultValue();
                long lastRequestTime = lastRequestTimeValue == null ? 0L : lastRequestTimeValue.longValue();
                long currentTime = System.currentTimeMillis() / 1000;
                boolean needRefresh = false;
                // A missing or zero timestamp forces a refresh.
                if (lastRequestTime <= 0L) {
                    needRefresh = true;
                } else if (currentTime > lastRequestTime + 86400L) {
                    needRefresh = true;
                }
                if (needRefresh) {
                    // Passes true as the second argument, as refreshCookie does, and uses the
                    // shared LoginDefine.timeOut.
                    NaverNidConnection.refreshNidCookie(context, true, "sso", null, LoginDefine.timeOut);
                }
            }
            if (callback != null) {
                // A final copy is needed because the anonymous Runnable cannot capture the
                // reassigned loginResult.
                final LoginResult finalLoginResult = loginResult;
                if (context instanceof Activity) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSSOLoginFinished(finalLoginResult.isLoginSuccess(), finalLoginResult);
                        }
                    });
                } else {
                    try {
                        callback.onSSOLoginFinished(loginResult.isLoginSuccess(), loginResult);
                    } catch (Exception e) {
                    }
                }
            }
            if (loginResult.isLoginSuccess()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            // After an exception the callback reports failure with a null result, so callback code
            // must accept a null LoginResult.
            if (callback != null) {
                if (context instanceof Activity) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSSOLoginFinished(false, null);
                        }
                    });
                } else {
                    try {
                        callback.onSSOLoginFinished(false, null);
                    } catch (Exception e1) {
                    }
                }
            }
            return false;
        }
    }

    /**
     * With no callback, the logout runs with its fourth argument false and returns at once. With a
     * callback, it runs onLogoutStart, then the logout with that argument true, then
     * onLogoutResult(true); any exception along the way reports onLogoutResult(false). The id
     * whose session is ended is read before the request.
     */
    public static void logout(final Context context, final LogoutEventCallBack callback) {
        try {
            String idToKillSession = getNaverFullId();
            if (callback == null) {
                NaverLoginConnection.performLogout(context, NidCookieManager.getInstance().getAllNidCookie(), idToKillSession, false, true, null);
                return;
            } else {
                try {
                    if (context instanceof Activity) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread because context is an Activity; the catch
                                // covers only the posting, not exceptions thrown later inside the
                                // Runnable.
                                callback.onLogoutStart();
                            }
                        });
                    } else {
                        callback.onLogoutStart();
                    }
                } catch (Exception e) {
                }
            }
            NaverLoginConnection.performLogout(context, NidCookieManager.getInstance().getAllNidCookie(), idToKillSession, true, true, null);
            if (callback != null) {
                try {
                    if (context instanceof Activity) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onLogoutResult(true);
                            }
                        });
                    } else {
                        callback.onLogoutResult(true);
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                try {
                    if (context instanceof Activity) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onLogoutResult(false);
                            }
                        });
                    } else {
                        callback.onLogoutResult(false);
                    }
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Both refresh methods do nothing and return false when no cookie exists; true only means a
     * refresh was issued. This one passes false and LoginDefine.timeOut, while refreshCookie
     * passes true and the caller's timeout.
     */
    public static boolean nonBlockingRefreshCookie(Context context) {
        if (NidCookieManager.getInstance().isExistNidCookie()) {
            NaverNidConnection.refreshNidCookie(context, false, "refresh_cookie", null, LoginDefine.timeOut);
            return true;
        }
        return false;
    }

    public static boolean refreshCookie(Context context, int timeout) {
        if (NidCookieManager.getInstance().isExistNidCookie()) {
            NaverNidConnection.refreshNidCookie(context, true, "refresh_cookie", null, timeout);
            return true;
        }
        return false;
    }

    /**
     * Stores both handlers in NLoginGlobalStatus, replacing any earlier ones, so they apply to
     * every sign-in screen opened afterwards.
     */
    public static void setGlobalLoginUIHandler(NLoginGlobalUIHandlerOnActivityStarted handlerOnActivityStarted
            , NLoginGlobalUIHandlerOnLoginSuccess handlerOnLoginSuccess) {
        NLoginGlobalStatus.activityStartedHandler = handlerOnActivityStarted;
        NLoginGlobalStatus.loginSuccessHandler = handlerOnLoginSuccess;
    }

    public static void startLoginActivity(Fragment fragment) {
        // The Fragment overloads go through startNormalLoginActivity, here with request code 0 and
        // no result.
        startNormalLoginActivity(fragment, 0, false);
    }

    /**
     * Starts without a result, with the default flags, the duplicate check, enabledByDefault true
     * and the user-status check.
     */
    public static boolean startLoginActivity(Context context) {
        return startLoginActivity(context, -1);
    }

    public static boolean startLoginActivity(Context context, int requestCode) {

        return startLoginActivityFullSpec(context, -1, -1, false, false, true, true);
    }

    public static void startLoginActivityForResult(Fragment fragment, int requestCode) {
        startNormalLoginActivity(fragment, requestCode, true);
    }

    public static boolean startLoginActivityForResult(Activity activity, int requestCode) {
        // forResult is true, so the full-spec method casts context to Activity; the parameter type
        // guarantees that cast works.
        return startLoginActivityFullSpec(activity, requestCode, -1, false, true, true, true);
    }

    public static boolean startLoginActivityForResult(Activity activity, boolean enabledByDefault, int requestCode) {
        return startLoginActivityFullSpec(activity, requestCode, -1, false, true, enabledByDefault, true);
    }

    @Deprecated
    public static boolean startLoginActivityFullSpec(Context context, int requestCode, int intentFlag, boolean ignoreDupliation, boolean forResult, boolean enabledByDefault) {
        // The six-argument form passes checkUserStatus as false, so no check_userstatus extra is
        // added.
        return startLoginActivityFullSpec(context, requestCode, intentFlag, ignoreDupliation, forResult, enabledByDefault, false);
    }

    @Deprecated
    public static boolean startLoginActivityFullSpec(Context context, int requestCode, int intentFlag, boolean ignoreDupliation, boolean forResult, boolean enabledByDefault, boolean checkUserStatus) {
        // When legacyFlag is set and a login activity already seems to be running, a toast is
        // shown, but the launch continues either way.
        if (! ignoreDupliation) {
            if (NLoginGlobalUIManager.isAlreadyRunLoginActivity(context) && LoginDefine.legacyFlag) {
                try {
                    ComponentName cn = ((Activity) context).getComponentName();
                    cn.toString();
                    Toast.makeText(context, "DEV MSG : login activity may already be run. check your code.", Toast.LENGTH_LONG).show();
                }catch (Exception e){}
            }
        }

        // Classes set in LoginDefine replace the built-in normal and simple sign-in screens.
        Class normalActivityClass = NLoginGlobalNormalSignInActivity.class;
        Class simpleActivityClass = NLoginGlobalSimpleSignInActivity.class;
        Class fromCustomNormalActivityClass = LoginDefine.loginActivityClass;
        if (fromCustomNormalActivityClass != null) normalActivityClass = fromCustomNormalActivityClass;
        Class fromCustomSimpleActivityClass = LoginDefine.loginSubActivityClass;
        if (fromCustomSimpleActivityClass != null) simpleActivityClass = fromCustomSimpleActivityClass;

        Intent intent;
        intent = new Intent(context, normalActivityClass);

        // A global, so the value also applies to sign-in screens opened later.
        LoginDefine.enabledByDefault = enabledByDefault;

        try {
            // Switches to the simple screen when stored accounts exist, the UI manager allows it,
            // and context is not already that screen. A SecurityException while reading accounts
            // shows a toast naming the authenticator app, and the normal intent is kept.
            if (!NidAccountManager.getAccountList().isEmpty() && NLoginGlobalUIManager.isShowSimpleLogin(context)
                    && !simpleActivityClass.isInstance(context)) {
                intent = new Intent(context, simpleActivityClass);
            }
        } catch (SecurityException e) {
            try {
                Toast.makeText(context, String.format(context.getString(R.string.nid_simple_id_security_exception), NidAccountManager.getAuthenticatorAppName(context))
                        , Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
            }
        } catch (Exception e) {
        }
        if (checkUserStatus) intent.putExtra("check_userstatus", true);

        // -1 selects the default flags CLEAR_TOP and SINGLE_TOP; they are distinct bits, so adding
        // them equals OR. NEW_TASK is added for a non-Activity context, which Android requires
        // when starting an activity from such a context. Any other value replaces all flags.
        if( intentFlag == -1 ) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (! (context instanceof Activity) ) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        else intent.setFlags(intentFlag);

        if (forResult) {
            // The cast throws ClassCastException if forResult is true and context is not an
            // Activity.
            Activity activity = (Activity)context;
            activity.startActivityForResult(intent, requestCode);
        }
        else context.startActivity(intent);

        // overridePendingTransition needs an Activity; a failure is only printed, and the method
        // still returns true.
        if (LoginDefine.transitionAnimationEnabled) {
            try {
                ((Activity)context).overridePendingTransition(LoginDefine.enterAnimResId, LoginDefine.exitAnimResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public static void startNormalLoginActivity(Fragment fragment, int requestCode, boolean forResult) {
        // Unlike the full-spec method, this uses the global NLoginGlobalStatus.context to build
        // the intent, has no check that the screen is already showing, shows the toast for any
        // exception, and always applies CLEAR_TOP and SINGLE_TOP without NEW_TASK.
        Class normalActivityClass = NLoginGlobalNormalSignInActivity.class;
        Class simpleActivityClass = NLoginGlobalSimpleSignInActivity.class;
        Class normalActivityClassFromCustom = LoginDefine.loginActivityClass;
        if (normalActivityClassFromCustom != null) normalActivityClass = normalActivityClassFromCustom;
        Class simpleActivityClassFromCustom = LoginDefine.loginSubActivityClass;
        if (simpleActivityClassFromCustom != null) simpleActivityClass = simpleActivityClassFromCustom;
        Context context = NLoginGlobalStatus.context;
        Intent intent = new Intent(context, normalActivityClass);
        try {
            if (!NidAccountManager.getAccountList().isEmpty() && NLoginGlobalUIManager.isShowSimpleLogin(context)) {
                intent = new Intent(context, simpleActivityClass);
            }
        } catch (Exception e) {
            try {
                Toast.makeText(context, String.format(context.getString(R.string.nid_simple_id_security_exception), NidAccountManager.getAuthenticatorAppName(context))
                        , Toast.LENGTH_LONG).show();
            } catch (Exception e1) {
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (forResult) fragment.startActivityForResult(intent, requestCode);
        else fragment.startActivity(intent);
    }
    
    public static void startLoginInfoActivity(Activity activity) {
        // The run_login_activity extra is set to true, and the transition animation follows when
        // enabled.
        Intent intent = new Intent(activity, NLoginGlobalSignInInfoActivity.class);
        intent.putExtra("run_login_activity", true);
        activity.startActivity(intent);

        if (LoginDefine.transitionAnimationEnabled) {
            activity.overridePendingTransition(LoginDefine.enterAnimResId, LoginDefine.exitAnimResId);
        }
    }

    public static void startLoginInfoActivity(Fragment fragment) {
        // Fragment variants build the intent with the global context and apply no transition
        // animation.
        Context context = NLoginGlobalStatus.context;
        Intent intent = new Intent(context, NLoginGlobalSignInInfoActivity.class);
        intent.putExtra("run_login_activity", true);
        fragment.startActivity(intent);
    }

    public static void startLoginInfoActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, NLoginGlobalSignInInfoActivity.class);
        intent.putExtra("run_login_activity", true);
        activity.startActivityForResult(intent, requestCode);

        if (LoginDefine.transitionAnimationEnabled) {
            activity.overridePendingTransition(LoginDefine.enterAnimResId, LoginDefine.exitAnimResId);
        }
    }

    public static void startLoginInfoActivityForResult(Fragment fragment, int requestCode) {
        Context context = NLoginGlobalStatus.context;
        Intent intent = new Intent(context, NLoginGlobalSignInInfoActivity.class);
        intent.putExtra("run_login_activity", true);
        fragment.startActivityForResult(intent, requestCode);
    }
}
