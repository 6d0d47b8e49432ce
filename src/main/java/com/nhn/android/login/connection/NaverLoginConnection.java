/*
 * Builds account, token-deletion and logout request URLs through the query builders and sends each
 * one either synchronously or in the background. On the synchronous path the response goes into a
 * LoginResult, which then runs processAfterLogin or processAfterLogout and is returned. On the
 * background path startAsyncLogin wraps the query in a NaverLoginConnection$1 callable inside a
 * LoginAsyncExecutor, the method returns null, and the outcome reaches the callback through
 * onLoginStart and onLoginComplete. Exceptions raised while building a request become an
 * EXCEPTION_FAIL result code instead of propagating.
 */
package com.nhn.android.login.connection;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.core.util.ApplicationUtil;
import com.naver.login.core.util.DeviceUtil;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.connection.callback.NaverLoginConnectionCallBack;
import com.nhn.android.login.connection.gen.OauthLoginQuery;
import com.nhn.android.login.connection.gen.SSLLoginQuery;
import com.nhn.android.login.crypt.RSAKey;
import com.nhn.android.login.crypt.RSAKeyManager;
import com.nhn.android.login.data.LoginDefaultPreferenceManager;
import com.nhn.android.login.data.LoginPreferenceManager;
import com.nhn.android.login.data.LoginRequestReasonForStatistics;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.data.NaverAccount;
import com.nhn.android.login.data.ResponseData;
import com.nhn.android.login.data.ResponseData.ResponseDataStat;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class NaverLoginConnection extends CommonConnection {

    /**
     * Shared background path for every request method here: it copies the flags onto a fresh
     * single-use task and starts it, so results arrive only through pCallBack, which may be null.
     */
    public static void startAsyncLogin(final Context pContext, final String pQuery, final String pExtraParam,
                                       final String pLoginId, final LoginType pLoginType, final boolean pIsLogin,
                                       final boolean pKeepCookie, final boolean pIsPersistent,
                                       final boolean pAllowLoginRetry,
                                       NaverLoginConnectionCallBack pCallBack) {
        final String loginId = NaverAccount.stripNaverDomain(pLoginId);
        // The callable's cookie flag is pAllowLoginRetry, and pExtraParam becomes the callable's
        // second query; pKeepCookie is used only below, in inverted form.
        Callable<ResponseData> callable = new NaverLoginConnection$1(pContext, pQuery, pExtraParam, pAllowLoginRetry);
        LoginAsyncExecutor executor = new LoginAsyncExecutor();
        executor.isLogin = pIsLogin;
        // Inverted on purpose. For example, requestEncryptedOauthLogin passes pIsAutoLogin here,
        // so an auto login gives isCookieRequired false, the same value its synchronous branch
        // passes as !pIsAutoLogin.
        executor.isCookieRequired = !pKeepCookie;
        executor.encryptedId = loginId;
        executor.loginType = pLoginType;
        executor.isPersistent = pIsPersistent;
        executor.callBack = pCallBack;
        executor.callable = callable;
        executor.context = pContext;
        // Runs on the shared executor when one has been configured; otherwise the task falls back
        // to AsyncTask's default executor.
        Executor globalExecutor = NLoginGlobalStatus.executor;
        if (globalExecutor != null) {
            executor.executeOnExecutor(globalExecutor, new Void[0]);
        } else {
            executor.execute(new Void[0]);
        }
    }

    /**
     * Builds a token-deletion query from the token pair and treats the response as a logout, with
     * the cookie flag false on both the synchronous and the background path.
     */
    public static LoginResult requestOauthLogin(final Context pContext, final String pLoginId, final String pToken,
                                                final String pTokenSecret, boolean pIsSync) {
        LoginResult loginResult = new LoginResult();
        String loginId = NaverAccount.stripNaverDomain(pLoginId);
        try {
            String serviceName = LoginDefine.serviceName;
            // The connection id is derived from a fixed application key plus the device id, the
            // same way in every request method here.
            String lastConnectionId = ApplicationUtil.getUniqueApplicationId("kqbJYsj035JR",
                    DeviceUtil.getUniqueDeviceId(pContext));
            String deviceId = DeviceUtil.getUniqueDeviceIdAceClient(pContext);

            String timestamp = DeviceUtil.getCorrectedTimeStamp(pContext);

            OauthLoginQuery oauthlogin = new OauthLoginQuery(pContext);
            String query = oauthlogin.buildDeleteXauthUrl(pToken, pTokenSecret, serviceName, lastConnectionId, deviceId, timestamp);


            // Background mode returns null and passes no callback, so the caller gets no result.
            // keepCookie true makes isCookieRequired false, which matches the false passed to
            // processAfterLogout below.
            if (!pIsSync) {
                startAsyncLogin(pContext, query, null, loginId, null, false, true, false, true, null);
                return null;
            }

            // The synchronous path uses the explicit LoginDefine.timeout rather than plain
            // request().
            loginResult.setResponseData(requestWithTimeout(pContext, query, null, null, true, LoginDefine.timeout));
            loginResult.processAfterLogout(pContext, false, false, loginId, null);
        } catch (Exception e) {
            loginResult.setResultCode(ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
        }
        return loginResult;
    }

    /**
     * Sends an RSA-encrypted id and password login that requests tokens. pIsSync chooses between
     * returning a processed result and returning null after handing the work to the callback.
     */
    public static LoginResult requestEncryptedOauthLogin(final Context pContext, final String pID, final String pPW,
                                           String pKeyName, String pEncoding, final boolean pIsAutoLogin,
                                           boolean pRetry, boolean pIsSync,
                                           NaverLoginConnectionCallBack pAsyncCallBack,
                                           final LoginRequestReasonForStatistics pReasonCode) {
        LoginResult loginResult = new LoginResult();
        // normalize won signs to backslashes
        final String password = pPW.replace('￦', '\\').replace('₩', '\\');
        String loginId = NaverAccount.stripNaverDomain(pID);
        try {
            RSAKeyManager rsaKeyManager = new RSAKeyManager(pContext);
            RSAKey rsa = rsaKeyManager.getRsaKey();
            String languageCode = DeviceUtil.getLocale(pContext);

            String serviceName = LoginDefine.serviceName;
            String lastConnectionId = ApplicationUtil.getUniqueApplicationId("kqbJYsj035JR",
                    DeviceUtil.getUniqueDeviceId(pContext));
            String deviceId = DeviceUtil.getUniqueDeviceIdAceClient(pContext);
            String timestamp = DeviceUtil.getCorrectedTimeStamp(pContext);

            OauthLoginQuery oauthlogin = new OauthLoginQuery(pContext);
            String query = oauthlogin.buildXauthLoginUrl(rsa, loginId, password, pKeyName, pEncoding,
                    serviceName, pIsAutoLogin, pRetry, lastConnectionId, deviceId, languageCode, timestamp, pReasonCode);

            // An auto login asks for tokens without cookies. The same type is passed to the task
            // and to processAfterLogin, so callbacks and post-processing agree.
            LoginType loginType = pIsAutoLogin ? LoginType.GET_TOKEN_NOCOOKIE : LoginType.GET_TOKEN;
            if (!pIsSync) {
                startAsyncLogin(pContext, query, null, loginId, loginType, true, pIsAutoLogin, false, false, pAsyncCallBack);
                return null;
            }

            loginResult.setResponseData(request(pContext, query));
            loginResult.processAfterLogin(pContext, !pIsAutoLogin, false, loginId, loginType);
        } catch (Exception e) {
            // If building the query fails before the task starts, background callers get
            // onLoginError and also a non-null failed result instead of the usual null.
            if (!pIsSync) {
                if (pAsyncCallBack != null) {
                    pAsyncCallBack.onLoginError(e);
                }
            }
            loginResult.setResultCode(ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
        }
        return loginResult;
    }

    /**
     * Plain encrypted login whose type is AUTO or NORMAL. Unlike the token logins, it uses the raw
     * device id both for the connection id and as the last device id, and it sends no timestamp.
     */
    public static LoginResult requestSslLogin(final Context pContext, final String pID, final String pPW,
                                              String pKeyName, String pEncoding, final boolean pIsAutoLogin,
                                              boolean pIsSync, NaverLoginConnectionCallBack pCallBack) {
        LoginResult loginResult = new LoginResult();
        final LoginType loginType = pIsAutoLogin ? LoginType.AUTO : LoginType.NORMAL;
        final String loginId = NaverAccount.stripNaverDomain(pID);
        // normalize won signs to backslashes
        final String password = pPW.replace('￦', '\\').replace('₩', '\\');

        try {
            RSAKeyManager rsaKeyManager = new RSAKeyManager(pContext);
            RSAKey rsa = rsaKeyManager.getRsaKey();
            String languageCode = DeviceUtil.getLocale(pContext);
            String lastDeviceId = DeviceUtil.getUniqueDeviceId(pContext);
            String serviceName = LoginDefine.serviceName;
            String lastConnectionId = ApplicationUtil.getUniqueApplicationId("kqbJYsj035JR",
                    lastDeviceId);

            SSLLoginQuery sslQuery = new SSLLoginQuery(pContext);
            String query = sslQuery.buildSslLoginUrl(rsa, loginId, password, pIsAutoLogin, pKeyName, pEncoding,
                    serviceName, lastConnectionId, lastDeviceId, languageCode);

            if (!pIsSync) {
                // keepCookie false makes isCookieRequired true, matching the true passed to
                // processAfterLogin on the synchronous path.
                startAsyncLogin(pContext, query, null, loginId, loginType, true, false, false, false, pCallBack);
                return null;
            }

            loginResult.setResponseData(request(pContext, query));
            loginResult.processAfterLogin(pContext, true, false, loginId, loginType);
        } catch (Exception e) {
            if (!pIsSync) {
                if (pCallBack != null) {
                    pCallBack.onLoginError(e);
                }
            }
            loginResult.setResultCode(ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
        }
        return loginResult;
    }

    /**
     * Logs in with an existing token and secret. Here pRetry, not a sync flag, picks the mode:
     * false starts a background task and returns null, and true sends synchronously and returns
     * the processed result.
     */
    public static LoginResult requestTokenLogin(final Context pContext, String pTokenName, String pToken,
                                              String pTokenSecret, boolean pRetry, final NaverLoginConnectionCallBack pAsyncCallBack,
                                              LoginRequestReasonForStatistics pReasonCode) {
        LoginResult loginResult = new LoginResult();
        String tokenName = NaverAccount.stripNaverDomain(pTokenName);
        final String token = pToken;
        final String tokenSecret = pTokenSecret;

        try {
            String languageCode = DeviceUtil.getLocale(pContext);
            String serviceName = LoginDefine.serviceName;
            String lastConnectionId = ApplicationUtil.getUniqueApplicationId("kqbJYsj035JR",
                    DeviceUtil.getUniqueDeviceId(pContext));
            String deviceId = DeviceUtil.getUniqueDeviceIdAceClient(pContext);

            String timestamp = DeviceUtil.getCorrectedTimeStamp(pContext);

            OauthLoginQuery oauthlogin = new OauthLoginQuery(pContext);
            String query = oauthlogin.buildReqXauthUrl(token, tokenSecret, serviceName, lastConnectionId, deviceId,
                    languageCode, timestamp, pReasonCode);

            LoginType loginType = LoginType.TOKEN;
            if (!pRetry) {
                startAsyncLogin(pContext, query, null, tokenName, loginType, true, false, false, false, pAsyncCallBack);
                return null;
            }

            loginResult.setResponseData(request(pContext, query));
            loginResult.processAfterLogin(pContext, true, false, tokenName, loginType);
        } catch (Exception e) {
            if (!pRetry) {
                if (pAsyncCallBack != null) {
                    pAsyncCallBack.onLoginError(e);
                }
            }
            loginResult.setResultCode(ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
        }
        return loginResult;
    }

    /**
     * Logs out locally and remotely. When pIsServiceUsing is set it first broadcasts the id and
     * current cookie, then removes the cookie, resets the last-tried login preferences and sends
     * the logout request. pRetry false runs the request in the background, and true runs it
     * synchronously.
     */
    public static LoginResult performLogout(Context pContext, String pExtraParam, String pLoginId, boolean pRetry,
                                            boolean pIsServiceUsing, LoginRequestReasonForStatistics pReasonCode) {
        LoginResult loginResult = new LoginResult();
        if(pIsServiceUsing) {
            try {
                // Sent before removeNidCookie so that listeners still receive the cookie being
                // logged out. The intent is limited to this app's package, and any failure is
                // ignored so that the logout continues.
                Intent intent = new Intent("com.nhn.android.nid.logout.started");
                intent.putExtra("id", NaverAccount.getLoginId(pLoginId));
                intent.putExtra("fid", NaverAccount.stripNaverDomain(pLoginId));
                intent.putExtra("cookie", NidCookieManager.getInstance().getNidCookie(LoginDefine.nnbCookieEnabled));
                intent.setPackage(pContext.getPackageName());
                LocalBroadcastManager.getInstance(pContext).sendBroadcast(intent);
            }catch (Exception e){}
        }
        NidCookieManager.getInstance().removeNidCookie();

        String loginId = NaverAccount.stripNaverDomain(pLoginId);

        LoginPreferenceManager loginPreferenceManager = new LoginPreferenceManager(pContext);

        final LoginType loginType = LoginType.NONE;
        if (LoginDefine.legacyFlag) {
            Objects.toString(loginType);
        }
        // Clears the remembered last-tried id and sets its type to NONE, so no earlier login
        // attempt is carried past the logout.
        LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_LOGIN_ID
                .writeValue((Object) "");

        LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_LOGIN_TYPE
                .writeValue(loginType);

        try {
            SSLLoginQuery sslQuery = new SSLLoginQuery(pContext);
            String query = sslQuery.buildLogoutUrl(pReasonCode);

            if (!pRetry) {
                // pExtraParam travels as the callable's second query, and pIsServiceUsing becomes
                // isPersistent. keepCookie false makes isCookieRequired true, matching the
                // synchronous branch.
                startAsyncLogin(pContext, query, pExtraParam, loginId, null, false, false, pIsServiceUsing, true, null);
                return null;
            }

            // The caller's extra value fills the same third argument of requestWithTimeout that
            // the background path fills through secondaryQuery.
            String cookie = pExtraParam;
            loginResult.setResponseData(requestWithTimeout(pContext, query, cookie, null, true, LoginDefine.timeout));
            loginResult.processAfterLogout(pContext, true, pIsServiceUsing, loginId, null);
        } catch (Exception e) {
            loginResult.setResultCode(ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
        }
        return loginResult;
    }

    /**
     * Single-use AsyncTask. All public fields must be set before execute. onPreExecute and
     * onPostExecute run on the main thread and wrap the callback, while doInBackground sends the
     * request and runs login or logout post-processing off the main thread.
     */
    public static class LoginAsyncExecutor extends AsyncTask<Void, Void, LoginResult> {
        public boolean isLogin;
        public boolean isCookieRequired;
        public boolean isPersistent;
        public LoginType loginType;
        public String encryptedId;
        public NaverLoginConnectionCallBack callBack;
        public Callable<ResponseData> callable;
        public Context context;

        @Override
        public final void onPreExecute() {
            try {
                if (callBack != null) {
                    callBack.onLoginStart(loginType, encryptedId);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public final LoginResult doInBackground(Void... params) {
            LoginResult loginResult = new LoginResult();
            // Created up front so that if the callable throws there is still a response object to
            // carry EXCEPTION_FAIL into the result.
            ResponseData responseData = new ResponseData();
            try {
                responseData = callable.call();
            } catch (Exception e) {
                responseData.setResultCode(ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
            }
            // Kept in its own try so that a failure while parsing the response is recorded on the
            // result and post-processing still runs.
            try {
                loginResult.setResponseData(responseData);
            } catch (Exception e) {
                loginResult.setResultCode(ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
            }
            // isLogin chooses which post-processing runs, and both receive the same context,
            // flags, id and type taken from the task fields.
            if (isLogin) {
                loginResult.processAfterLogin(context, isCookieRequired, isPersistent, encryptedId, loginType);
            } else {
                loginResult.processAfterLogout(context, isCookieRequired, isPersistent, encryptedId, loginType);
            }
            return loginResult;
        }

        @Override
        public final void onPostExecute(LoginResult result) {
            try {
                if (callBack != null) {
                    callBack.onLoginComplete(loginType, encryptedId, result);
                }
            } catch (Exception e) {
            }
            // Drops the references once the result is delivered, so the finished task no longer
            // holds the context or the listener.
            callBack = null;
            callable = null;
            context = null;
        }
    }

}
