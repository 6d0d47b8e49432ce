/*
 * Sends cookie refreshes, a batch check of ids, and a token-status request. Throttling and
 * hand-off state are kept as second-based timestamps and sending ids in
 * LoginDefaultPreferenceManager. Background variants return null and report through callbacks.
 */
package com.nhn.android.login.connection;

import android.content.Context;
import android.text.TextUtils;

import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.util.DeviceUtil;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.connection.callback.CommonConnectionCallBack;
import com.nhn.android.login.connection.gen.CommonLoginQuery;
import com.nhn.android.login.connection.gen.OauthLoginQuery;
import com.nhn.android.login.connection.gen.SSLLoginQuery;
import com.nhn.android.login.data.LoginDefaultPreferenceManager;
import com.nhn.android.login.data.LoginPreferenceManager;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.ResponseData;
import com.nhn.android.login.data.ResponseData.ResponseDataStat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NaverNidConnection extends CommonConnection {

    /**
     * The cookie type is ignored, and adInfoEnabled simply mirrors isSync, so ad information can
     * only be attached to synchronous refreshes.
     */
    public static class RefreshCookieDeviceAdInfoData {
        public boolean adInfoEnabled;
        public String sendingId = null;

        public RefreshCookieDeviceAdInfoData(String cookieType, boolean isSync) {
            this.adInfoEnabled = isSync;
        }
    }

    public static ResponseData refreshNidCookie(final Context context, boolean pIsSync, String pCookieType,
                                                CommonConnectionCallBack pCallBack, int timeOutSeconds) {
        ResponseData resultData = new ResponseData();
        LoginPreferenceManager loginPreference = new LoginPreferenceManager(context);
        try {
            String query;
            SSLLoginQuery sslQuery = new SSLLoginQuery(context);

            // Times are in seconds, and a missing stored time reads as 0, which the query builder
            // then receives as the last request time.
            Long time = (Long) LoginDefaultPreferenceManager.PREF_KEY.LAST_REQ_REFRESH_TIME.readDefaultValue();
            long lastReqTime = time == null ? 0 : time;
            long currentTime = System.currentTimeMillis() / 1000;
            String deviceId = DeviceUtil.getUniqueDeviceIdAceClient(context);

            RefreshCookieDeviceAdInfoData deviceAdInfoData = new RefreshCookieDeviceAdInfoData(pCookieType, pIsSync);
            boolean isAdInfoParamAdded = false;
            // The pending sending id is attached only when the cookie type is "sso" (in any letter
            // case), the refresh is synchronous and a non-empty id is stored.
            if ("sso".equalsIgnoreCase(pCookieType) && true == deviceAdInfoData.adInfoEnabled) {
                String keySendingNow = (String) LoginDefaultPreferenceManager.PREF_KEY.KEY_SENDING_NOW.readDefaultValue();
                if (!TextUtils.isEmpty(keySendingNow)) {
                    isAdInfoParamAdded = true;
                    deviceAdInfoData.sendingId = keySendingNow;
                }
            }
            query = sslQuery.buildAppEnvUrl(lastReqTime, currentTime, pCookieType, deviceId
                    , isAdInfoParamAdded ? deviceAdInfoData.sendingId : null);
            // Written before the request is sent, so an attempt that fails still counts as the
            // last refresh time.
            LoginDefaultPreferenceManager.PREF_KEY.LAST_REQ_REFRESH_TIME
                    .writeValue(currentTime);

            if (!pIsSync) {
                // The background refresh returns null; pCallBack gets the response, and
                // NaverNidConnection$1 runs the cookie post-processing.
                requestAsync(context, query, null, null, pCallBack, new NaverNidConnection$1(context), true, timeOutSeconds);
                return null;
            }

            resultData = requestWithTimeout(context, query, null, null, true, timeOutSeconds);

            LoginResult loginResult = new LoginResult();
            loginResult.setResponseData(resultData);
            loginResult.processAfterRefreshCookie(context);


            if (isAdInfoParamAdded) { // 광고정보에 대한 정상 시도 성공 시 로그 전송 처리
                if (loginResult.isLoginSuccess()) {
                    String ncpAdSendingId = deviceAdInfoData.sendingId;
                    // The pending id moves to the done key and the pending key is cleared, but
                    // only after a successful result, so a failed attempt leaves it to be sent on
                    // the next refresh.
                    if (ncpAdSendingId == null) {
                        ncpAdSendingId = "";
                    }
                    LoginDefaultPreferenceManager.PREF_KEY.KEY_SENDING_DONE
                            .writeValue((Object) ncpAdSendingId);
                    LoginDefaultPreferenceManager.PREF_KEY.KEY_SENDING_NOW
                            .writeValue((Object) "");
                }
            }
        } catch (Exception e) {
            // In background mode pCallBack must not be null here, because onError is called on it
            // without a check.
            if (!pIsSync) {
                pCallBack.onError(e);
            }
            resultData.setResultCode(ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
        }
        return resultData;
    }

    /**
     * Asks the server which of the given ids are confidential, at most once per interval unless
     * pIsSync forces a request. The answer always arrives through callBack, and the method returns
     * null both when a request is sent and when it is skipped.
     */
    public final ResponseData checkConfidentId(Context context, boolean pIsSync, List<String> idList,
                                          CheckConfidentIdCallback callBack) {
        ResponseData resultData = new ResponseData();
        LoginPreferenceManager loginPreference = new LoginPreferenceManager(context);
        long currentTime = System.currentTimeMillis() / 1000;
        long lastReqCheckConfidentIdTimestamp = NidAccountManager.getLastReqCheckConfidentIdTimestamp();

        // Interval in seconds, that is 10 minutes.
        final int confidentIdQueryInterval = 600;
        // refTime takes the later of the account manager's timestamp and the stored one. For
        // example, with 1000 and 1200, refTime is 1200; an unforced call at 1700 is skipped
        // because 1800 is greater than 1700, and a call at 1800 sends the request.
        long refTime = lastReqCheckConfidentIdTimestamp;

        Long time = (Long) LoginDefaultPreferenceManager.PREF_KEY.LAST_REQ_CHECK_CONFIDENT_ID.readDefaultValue();
        if (time != null) {
            if (lastReqCheckConfidentIdTimestamp <= time) {
                refTime = time;
            }
        }
        boolean queryRequired = pIsSync;
        if (!queryRequired) {
            refTime += confidentIdQueryInterval;
            queryRequired = refTime <= currentTime;
        }

        if (queryRequired) {
            // mark every id as not confidential until the response updates it
            for (String encId : idList) {
                callBack.confidentIdMap.put(encId, "n");
            }

            try {
                String query;
                CommonLoginQuery sslQuery = new SSLLoginQuery(context);

                Map<String, String> param = new HashMap<String, String>();
                // The ids are sent as one comma-joined parameter, in list order.
                param.put("idlist", TextUtils.join(",", idList));

                query = "https://login.example/login/ext/getSecretIDList?" + sslQuery.toQueryString(param);

                LoginDefaultPreferenceManager.PREF_KEY.LAST_REQ_CHECK_CONFIDENT_ID
                        .writeValue(currentTime);
                // Sent in the background even when pIsSync is true. The timestamp above is written
                // first, so a later call within the interval is skipped even if this request
                // fails.
                requestAsync(context, query, null, null, callBack, null, true,
                        LoginDefine.timeout);
                return null;
            } catch (Exception e) {
                callBack.onError(e);
                resultData.setResultCode(ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
            }
            // A non-null result comes back only when building or sending the request threw, and
            // callBack has already been given the error.
            return resultData;
        }
        return null;
    }

    /**
     * Builds a token-request URL stamped with the corrected device time, sends it synchronously
     * and returns the raw response; any exception becomes an EXCEPTION_FAIL result.
     */
    public final ResponseData requestOauthStatus(final Context context) {
        ResponseData resultData = new ResponseData();
        try {
            String query;
            OauthLoginQuery oauthLogin = new OauthLoginQuery(context);
            String timestamp = DeviceUtil.getCorrectedTimeStamp(context);
            query = oauthLogin.buildRequestTokenUrl(timestamp);

            resultData = request(context, query);
        } catch (Exception e) {
            resultData.setResultCode(ResponseDataStat.EXCEPTION_FAIL, "exception occurs : " + e.getMessage());
        }
        return resultData;
    }
}
