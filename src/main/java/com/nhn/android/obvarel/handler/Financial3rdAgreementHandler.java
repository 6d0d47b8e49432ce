/*
 * Fetches the user's financial third-party agreement status with a single GET that carries the
 * login cookie, then maps the JSON body to the result model. It returns null on every failure: no
 * network, no cookie after retrying, a transport error, a status other than 200, or a parse error.
 * The call blocks while it waits for the cookie and the response.
 */
package com.nhn.android.obvarel.handler;

import android.content.Context;
import android.os.SystemClock;

import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.MbookConfig;
import com.nhn.android.obvarel.model.jsonresult.NaverMemberApiJsonResult;
import com.nhn.android.obvarel.util.NetworkUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * 금융정보 3자 제공 동의 여부를 확인하기 위한 핸들러
 */

public class Financial3rdAgreementHandler {

    private static final int HTTP_STATUS_OK = 200;

    /**
     * Connect timeout of 4 seconds and read timeout of 30 seconds.
     */
    private static final int CONNECT_TIMEOUT_MS = 4000;
    private static final int READ_TIMEOUT_MS = 30000;

    public static NaverMemberApiJsonResult getFinancial3rdAgreementStatus() {
        final Context mContext = MbookApplication.getContext();

        // Network availability is checked before any client or cookie work.
        if (!NetworkUtils.isActiveNetworkAvailable(mContext)) {
            return null;
        }

        OkHttpClient mClient = new OkHttpClient().newBuilder()
                .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();

        Request.Builder builder = new Request.Builder()
                .url(MbookConfig.onServer("https://nid.account.example/user2/api/agree/financial3rd"));

        String reqCookie = "";
        // Up to three attempts, sleeping 600 ms after each blank result, so giving up takes about
        // 1.8 seconds.
        for (int i = 0; i < 3; i++) {
            reqCookie = NidCookieManager.getInstance().getNidCookie(false);

            if (StringUtils.isNotBlank(reqCookie)) {
                break;
            } else {
                SystemClock.sleep(600);
            }
        }

        if (StringUtils.isBlank(reqCookie)) {
            return null;
        }
        builder.addHeader("Cookie", reqCookie);

        // Checked again because the cookie wait can take up to 1.8 seconds.
        if (!NetworkUtils.isActiveNetworkAvailable(mContext)) {
            return null;
        }

        Response mHttpResponse = null;
        try {
            // A failed call is logged at info level and yields null; no response exists, so there
            // is nothing to close.
            mHttpResponse = mClient.newCall(builder.build()).execute();
        } catch (Exception e) {
            AppLogger.get().i(ExceptionUtils.getMessage(e), e);
            return null;
        }

        try {
            final int statusCode = mHttpResponse.code();
            if (statusCode != HTTP_STATUS_OK) {
                return null;
            }

            final ObjectMapper mapper = new ObjectMapper();
            // Unescaped control characters in the body are accepted, and fields the model lacks
            // are ignored.
            mapper.configure(JsonReadFeature.ALLOW_UNESCAPED_CONTROL_CHARS.mappedFeature(), true);
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            final NaverMemberApiJsonResult mResultData = mapper.convertValue(mapper.readTree(mHttpResponse.body().string()), NaverMemberApiJsonResult.class);

            return mResultData;

        } catch (Exception e) {
            AppLogger.get().i(ExceptionUtils.getMessage(e), e);
        } finally {
            // Closes the response on every path after the call succeeds, including the non-200
            // return.
            if (mHttpResponse != null) {
                mHttpResponse.close();
            }
        }

        return null;
    }
}
