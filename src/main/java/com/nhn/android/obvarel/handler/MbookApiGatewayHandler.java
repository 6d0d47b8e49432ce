/*
 * Static gateway between the app and the ObvaRel server's HTTP APIs. Each public method turns its
 * arguments into form fields and passes them, with an ApiUrl endpoint and a JSON result class, to
 * callApi, then unwraps the mapped result. callApi does all the I/O: it checks the network,
 * rewrites the URL through MACManager, waits briefly for a login cookie, sends a GET or POST with
 * OkHttp and maps the JSON body with Jackson. Transport, login and parsing failures come out as
 * RemoteDataHandlingException, while an ordinary non-200 body code is handed back to the wrapper,
 * which then returns false, throws or passes the code on. No mutable state is shared between
 * calls, but every call blocks its thread, so it belongs off the Android main thread.
 */
package com.nhn.android.obvarel.handler;

import android.content.Context;
import android.os.SystemClock;

import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.naver.api.security.client.MACManager;
import com.naver.api.util.Type;
import com.navercorp.nelo2.android.AlroNia;
import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.adapter.viewholder.BudgetWriteLayout;
import com.nhn.android.obvarel.contants.ApiUrl;
import com.nhn.android.obvarel.contants.BudgetCatInfo;
import com.nhn.android.obvarel.contants.PostEnvType;
import com.nhn.android.obvarel.exception.LoginAuthException;
import com.nhn.android.obvarel.exception.LoginCookieUnavailException;
import com.nhn.android.obvarel.exception.NetworkNotStableException;
import com.nhn.android.obvarel.exception.NotRegisteredMBookUserException;
import com.nhn.android.obvarel.exception.ROSException;
import com.nhn.android.obvarel.exception.RemoteDataHandlingException;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.AccountReport;
import com.nhn.android.obvarel.model.AnnualSmryWithItems;
import com.nhn.android.obvarel.model.AssetDetail;
import com.nhn.android.obvarel.model.AssetStatus;
import com.nhn.android.obvarel.model.Automatch;
import com.nhn.android.obvarel.model.CalculateItem;
import com.nhn.android.obvarel.model.CardInfo;
import com.nhn.android.obvarel.model.CatBudget;
import com.nhn.android.obvarel.model.CatBudgetOutgoAmtWithBudgetCount;
import com.nhn.android.obvarel.model.ExchangeInfo;
import com.nhn.android.obvarel.model.ExchangeItem;
import com.nhn.android.obvarel.model.FixedItem;
import com.nhn.android.obvarel.model.HopeGoal;
import com.nhn.android.obvarel.model.MbookItem;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.MbookUser;
import com.nhn.android.obvarel.model.Msg;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.model.Scat;
import com.nhn.android.obvarel.model.ScatAmt;
import com.nhn.android.obvarel.model.SearchResult;
import com.nhn.android.obvarel.model.Tag;
import com.nhn.android.obvarel.model.jsonresult.AccountListJsonResult;
import com.nhn.android.obvarel.model.jsonresult.AnnualSmryWithItemsJsonResult;
import com.nhn.android.obvarel.model.jsonresult.AssetDetailResultJsonResult;
import com.nhn.android.obvarel.model.jsonresult.AutomatchJsonResult;
import com.nhn.android.obvarel.model.jsonresult.BaseJsonResult;
import com.nhn.android.obvarel.model.jsonresult.CalculateItemsJsonResult;
import com.nhn.android.obvarel.model.jsonresult.CardListJsonResult;
import com.nhn.android.obvarel.model.jsonresult.CatBudgetJsonResult;
import com.nhn.android.obvarel.model.jsonresult.CatBudgetOutgoAmtWithBudgetCountJsonResult;
import com.nhn.android.obvarel.model.jsonresult.CatListJsonResult;
import com.nhn.android.obvarel.model.jsonresult.DailyItemsJsonResult;
import com.nhn.android.obvarel.model.jsonresult.ExchangeInfoListJsonResult;
import com.nhn.android.obvarel.model.jsonresult.ExchangeItemJsonResult;
import com.nhn.android.obvarel.model.jsonresult.FixedItemListJsonResult;
import com.nhn.android.obvarel.model.jsonresult.HopeGoalJsonResult;
import com.nhn.android.obvarel.model.jsonresult.HopeGoalListJsonResult;
import com.nhn.android.obvarel.model.jsonresult.MbookItemJsonResult;
import com.nhn.android.obvarel.model.jsonresult.MbookUserJsonResult;
import com.nhn.android.obvarel.model.jsonresult.MonthlySmryWithItemsJsonResult;
import com.nhn.android.obvarel.model.jsonresult.ProcessJsonResult;
import com.nhn.android.obvarel.model.jsonresult.ReportAccountItemListJsonResult;
import com.nhn.android.obvarel.model.jsonresult.ReportAccountListJsonResult;
import com.nhn.android.obvarel.model.jsonresult.ReportAssetStatusListJsonResult;
import com.nhn.android.obvarel.model.jsonresult.ReportLcatListJsonResult;
import com.nhn.android.obvarel.model.jsonresult.ReportScatListJsonResult;
import com.nhn.android.obvarel.model.jsonresult.ReportTotalAccumulatedAssetListJsonResult;
import com.nhn.android.obvarel.model.jsonresult.SearchResultJsonResult;
import com.nhn.android.obvarel.model.jsonresult.SmryGraphJsonResult;
import com.nhn.android.obvarel.model.jsonresult.TagListJsonResult;
import com.nhn.android.obvarel.util.ExceptionUtils;
import com.nhn.android.obvarel.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * ObvaRel API 서버와 직접 I/O를 담당하는 핸들러 클래스
 */
public class MbookApiGatewayHandler {

    /**
     * Compared against both the HTTP status and the "code" field inside the JSON body; 200 means
     * success at both levels, and the wrappers test the body code against this same constant.
     */
    private static final int successCode = 200;
    /**
     * Timeouts for the client that callApi builds on every call. A connection that takes more than
     * 4 s to open, or a read that stalls past 30 s, ends as a transport exception, which is logged
     * and wrapped in RemoteDataHandlingException.
     */
    private static final int connectTimeoutMillis = 4000;
    private static final int readTimeoutMillis = 30000;

    /**
     * Replaces null amounts before they go into a form body, so a missing amount is posted as
     * "0.0" and not as the text "null".
     */
    private static final Double defaultAmount = 0.0;
    /**
     * Replaces null numbers such as account, card, installment and item numbers, so a missing one
     * is posted as "0".
     */
    private static final Integer defaultNo = 0;

    /**
     * descType values sent to the single automatch endpoint; the two automatch methods differ
     * mainly in which of these they send.
     */
    private static final String outgoDescType = "OUTGO";
    private static final String incomeDescType = "INCOME";

    /**
     * Passed with Type.KEY to MACManager.getEncryptUrl, which turns each plain API URL into the
     * URL that is actually requested.
     */
    private static final String macKey = "YOUR_MAC_KEY";

    /**
     * Sends one request to a ObvaRel API and maps the JSON reply onto resultVO. A null formBody
     * means GET; otherwise the request is a POST. Every failure is reported as
     * RemoteDataHandlingException: no network, URL signing failure, no login cookie after waiting,
     * transport error, non-200 status, unparseable body, or body code 407 or 999. Blocks the
     * calling thread.
     */
    private static <T> T callApi(String url, RequestBody formBody, Class<T> resultVO) throws RemoteDataHandlingException {
        // First network check, done before URL rewriting and client setup, so an offline device
        // fails at once with NetworkNotStableException as the cause and nothing else is attempted.
        if (!NetworkUtil.isNetworkAvailable(MbookApplication.getContext())) {
            throw new RemoteDataHandlingException(
                    new NetworkNotStableException("네트웍 상태가 불안정 합니다.")
            );
        }

        // result stays null until the body is mapped, and retryCookieStr must be non-blank after
        // the wait loop or the call is refused. response is kept outside the try blocks so the
        // finally below can close it.
        T result = null;
        String retryCookieStr = "";
        Response response = null;

        String encryptUrl = "";
        try {
            // Any exception from the URL rewrite stops the call before a client is built or
            // anything is sent, and it is wrapped as RemoteDataHandlingException.
            encryptUrl = MACManager.getEncryptUrl(url, Type.KEY, macKey);
        } catch (Exception e) {
            throw new RemoteDataHandlingException(e);
        }

        // A new client is built for every call with the two timeouts above, so no client or
        // connection pool is shared between calls.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                .build();

        // With no body the builder keeps its default GET method; passing a FormBody switches the
        // request to POST. Wrappers that pass null, such as getTagList or withdrawMbookUser, are
        // therefore GET requests.
        Request.Builder requestBuilder = new Request.Builder().url(encryptUrl);
        if (formBody != null) {
            requestBuilder.post(formBody);
        }

        // 로그인 쿠키가 준비될 때까지 최대 3회 대기
        for (int i = 0; i < 3; i++) {
            // Traced for a cookie that stays blank: each of the three checks fails and is followed
            // by a 600 ms sleep, so about 1.8 s passes before the blank-cookie error below. The
            // cookie is read a second time on success, not reused from the check.
            if (StringUtils.isNotBlank(NidLoginManager.INSTANCE.getCookie())) {
                retryCookieStr = NidLoginManager.INSTANCE.getCookie();
                break;
            }
            SystemClock.sleep(600);
        }

        // A cookie that is still blank after the wait means there is no logged-in session, and the
        // request is never sent.
        if (StringUtils.isBlank(retryCookieStr)) {
            throw new RemoteDataHandlingException(
                    new LoginCookieUnavailException("로그인 되지 않은 상태에서 API 호출이 이루어졌습니다.")
            );
        }

        // The cookie read above is sent as the Cookie header on this request; this is the only
        // header callApi adds.
        requestBuilder.addHeader("Cookie", retryCookieStr);
        // The network is checked again right before sending, because the cookie wait may have
        // taken up to about 1.8 s since the first check.
        if (!NetworkUtil.isNetworkAvailable(MbookApplication.getContext())) {
            throw new RemoteDataHandlingException(
                    new NetworkNotStableException("네트웍 상태가 불안정 합니다.")
            );
        } else {
            try {
                // execute() runs the call synchronously on the calling thread. I/O errors and
                // timeouts are passed to AlroNia.info with the full stack trace and the
                // class.method name, then wrapped.
                response = client.newCall(requestBuilder.build()).execute();
            } catch (Exception e) {
                AlroNia.info("mbook", ExceptionUtils.getFullStackTrace(MbookApiGatewayHandler.class, e),
                        ExceptionUtils.getClassDotMethodName(MbookApiGatewayHandler.class, e));
                throw new RemoteDataHandlingException(e);
            }
        }

        try {
            // Only HTTP status 200 is parsed. Any other status becomes an IllegalAccessException
            // that carries the body text, and the catch below logs and wraps it.
            if (response.code() == successCode) {
                ObjectMapper mapper = new ObjectMapper();
                // Control characters inside JSON strings are accepted, and properties that the
                // result class lacks are ignored, so extra server fields do not break mapping.
                mapper.configure(JsonReadFeature.ALLOW_UNESCAPED_CONTROL_CHARS.mappedFeature(), true);
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                // The body is read once into a tree, so its code field can be checked before it is
                // mapped onto resultVO.
                JsonNode rootNode = mapper.readTree(response.body().string());

                // A reply that has error_code but no code field is treated as an error reply and
                // raises ROSException with an empty message.
                if (rootNode.has("code") == false && rootNode.has("error_code")) {
                    throw new RemoteDataHandlingException(new ROSException(""));
                }

                // path() gives a missing node when code is absent, and asInt() on a missing node
                // returns 0. A body with no code field therefore passes both checks and is mapped
                // normally.
                if (rootNode.path("code").asInt() == 407) {
                    throw new RemoteDataHandlingException(new LoginAuthException());
                }

                // Code 999 carries the JSON text of the msg node into ROSException. For a text
                // node that text keeps its quotes, so msg "fail" becomes the message "\"fail\"".
                if (rootNode.path("code").asInt() == 999) {
                    throw new RemoteDataHandlingException(new ROSException(rootNode.path("msg").toString()));
                }

                // Other body codes, such as 401 or any other non-200 value, are not rejected here.
                // The mapped object keeps its code, and each wrapper decides what that code means.
                result = mapper.convertValue(rootNode, resultVO);
            } else {
                throw new RemoteDataHandlingException(
                        new IllegalAccessException(
                                "API G/W와 통신중 오류가 발생하였습니다 : " + response.body().string()
                        )
                );
            }
        } catch (Exception e) {
            // Every exception raised inside the try lands here, including the
            // RemoteDataHandlingException thrown above for 407, 999, error_code or a bad status.
            // It is logged and wrapped again, so the specific cause sits one level deeper in the
            // exception chain.
            AlroNia.info("mbook", ExceptionUtils.getFullStackTrace(MbookApiGatewayHandler.class, e),
                    ExceptionUtils.getClassDotMethodName(MbookApiGatewayHandler.class, e));
            throw new RemoteDataHandlingException(e);
        } finally {
            // Runs on success and on failure, releasing the response's connection and body stream
            // once mapping is done or has failed.
            if (response != null) {
                response.close();
                response = null;
            }
        }

        return result;
    }

    /**
     * 수입 항목 추가
     */
    public static boolean addIncomeItem(MbookItem item) throws RemoteDataHandlingException {

        // Null amount and account fall back to 0.0 and 0. For example, an item with amt 15000.0
        // and no account posts amt=15000.0 and accountNo=0.
        Double amt = (item.getAmt() == null) ? defaultAmount : item.getAmt();
        Integer accountNo = (item.getAccountNo() == null) ? defaultNo : item.getAccountNo();

        // reqType C creates an income item. deleteIncomeItem and updateIncomeItem post to the same
        // SAVE_INCOME_ITEM URL with D and U, and text fields that are null are sent as empty
        // strings.
        RequestBody formBody = new FormBody.Builder()
                .add("reqType", "C")                // 요청구분
                .add("itemYmd", StringUtils.defaultString(item.getItemYmd()))
                .add("useDesc", StringUtils.defaultString(item.getUseDesc()))
                .add("catCode", StringUtils.defaultString(item.getCatCode()))
                .add("amt", String.valueOf(amt))
                .add("accountNo", String.valueOf(accountNo))
                .add("tagNames", StringUtils.defaultString(item.getTagNames()))

                .build();

        inner:
        {
            // callApi already throws for transport, login, 407 and 999 failures. Any other body
            // code that is not 200 only becomes false here.
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_INCOME_ITEM, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 수입항목 대분류/소분류 추가
     *
     * @param lcatCode    대분류 코드값
     * @param catName    소분류명
     */
    public static boolean addIncomeScat(String lcatCode, String catName) throws RemoteDataHandlingException {

        // Creates a subcategory named catName under lcatCode. A null argument is posted as an
        // empty string rather than failing locally.
        RequestBody formBody = new FormBody.Builder()
                .add("reqType", "C")                    // 요청구분
                .add("lcatCode", StringUtils.defaultString(lcatCode))
                .add("catName", StringUtils.defaultString(catName))

                .build();

        inner:
        {
            // The same SAVE_INCOME_SCAT_API endpoint handles create, update and delete of income
            // subcategories, told apart by reqType. Only body code 200 counts as success.
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_INCOME_SCAT_API, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * OS에서 들어온 Msg를 서버로 전송하는 부분
     *
     * @param items 전송할 Msg
     * @return 성공 여부
     */
    public static boolean addMsgIntoServer(String items, Context context) throws RemoteDataHandlingException {
        // Posts the message text to QUICK_WRITE tagged with the MAPP_MSG environment value. These
        // are the same endpoint and fields that addQuickWrite uses with a caller-chosen
        // PostEnvType.
        RequestBody formBody = new FormBody.Builder()
                .add("items", StringUtils.defaultString(items))
                .add("postEnvType", Integer.valueOf(PostEnvType.MAPP_MSG.getValue()).toString())
                .build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.QUICK_WRITE, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * 지출 항목 추가
     */
    public static boolean addOutgoItem(MbookItem item) throws RemoteDataHandlingException {

        // Every nullable number is defaulted before posting: the amount to 0.0, and the card,
        // installment number, installment period and account to 0. So a cash item with no card
        // posts cardNo=0.
        Double amt = (item.getAmt() == null) ? defaultAmount : item.getAmt();
        Integer cardNo = (item.getCardNo() == null) ? defaultNo : item.getCardNo();
        Integer cardInstallmentNo = (item.getCardInstallmentNo() == null) ? defaultNo : item.getCardInstallmentNo();
        Integer cardInstallmentPeriod = (item.getCardInstallmentPeriod() == null) ? defaultNo : item.getCardInstallmentPeriod();
        Integer accountNo = (item.getAccountNo() == null) ? defaultNo : item.getAccountNo();

        // The same fields as updateOutgoItem, except that this one sends reqType C and no itemNo.
        // The two lists must change together when a field is added. The exchange fields go through
        // String.valueOf without a default.
        RequestBody formBody = new FormBody.Builder()
                .add("reqType", "C")                // 요청구분
                .add("itemYmd", StringUtils.defaultString(item.getItemYmd()))
                .add("useDesc", StringUtils.defaultString(item.getUseDesc()))
                .add("usePlace", StringUtils.defaultString(item.getUsePlace()))
                .add("catCode", StringUtils.defaultString(item.getCatCode()))
                .add("amtType", StringUtils.defaultString(item.getAmtType()))
                .add("amt", String.valueOf(amt))
                .add("cardNo", String.valueOf(cardNo))
                .add("cardInstallmentNo", String.valueOf(cardInstallmentNo))
                .add("cardInstallmentPeriod", String.valueOf(cardInstallmentPeriod))
                .add("cardInstallmentReqType", StringUtils.defaultString(item.getCardInstallmentReqType()))
                .add("accountNo", String.valueOf(accountNo))
                .add("tagNames", StringUtils.defaultString(item.getTagNames()))
                .add("exchangeReqType", StringUtils.defaultString(item.getExchangeReqType()))
                .add("exchangeItemNo", String.valueOf(item.getExchangeItemNo()))
                .add("currencyCode", StringUtils.defaultString(item.getCurrencyCode()))
                .add("exchangeOriginAmt", String.valueOf(item.getExchangeOriginAmt()))

                .build();

        inner:
        {
            // Create, update and delete of outgo items all share SAVE_OUTGO_ITEM; the boolean
            // reflects only whether the body code is 200.
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_OUTGO_ITEM, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 지출항목 추가(by 문자열파싱)
     * @param msg         필수항목    메시지(sms)    sms
     */
    public static MbookItemRow addOutgoItemByParsingMsg(String msg) throws RemoteDataHandlingException {
        // The body pairs the raw message text, under the sms field, with the current app version
        // name. The message is not defaulted, unlike most text fields in this class.
        RequestBody formBody = new FormBody.Builder()
                .add("sms", msg)
                .add("appVersion", MbookApplication.getCurAppVersionName())

                .build();

        inner:
        {
            // The mapped row is returned without a body-code check, so a reply that is not 200 and
            // still passes callApi returns whatever result the JSON held, which may be null.
            MbookItemJsonResult jsonResult = callApi(ApiUrl.SAVE_OUTGO_ITEM_BY_PARSING_MSG, formBody, MbookItemJsonResult.class);

            return jsonResult.getResult();
        }
    }

    /**
     * 지출항목 대분류/소분류 추가
     *
     * @param lcatCode     대분류 코드값
     * @param catName    소분류명
     */
    public static boolean addOutgoScat(String lcatCode, String catName) throws RemoteDataHandlingException {
        // Mirrors addIncomeScat but targets the outgo subcategory endpoint; null arguments become
        // empty strings.
        RequestBody formBody = new FormBody.Builder()
                .add("reqType", "C")                    // 요청구분
                .add("lcatCode", StringUtils.defaultString(lcatCode))
                .add("catName", StringUtils.defaultString(catName))

                .build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_OUTGO_SCAT_API, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * PostEnvType을 MAPP_QUICK으로 간주함.
     */
    public static boolean addQuickWrite(String items) throws RemoteDataHandlingException {
        // Null items become an empty string before the call is handed to the two-argument overload
        // with PostEnvType.MAPP_QUICK.
        return addQuickWrite(StringUtils.defaultString(items), PostEnvType.MAPP_QUICK);
    }

    /**
     * Posts one message with its force-parsing flag and returns the raw body code, not a boolean,
     * so the caller can react to codes other than 200 that callApi lets through.
     */
    public static int addSmsIntoServerWithLog(Msg msg) throws RemoteDataHandlingException {
        // The id XORs the message timestamp with System.nanoTime() and keeps at most the first 13
        // characters of the decimal text. For example, 9876543210987654 becomes "9876543210987", a
        // shorter value is kept whole, and a negative result keeps its leading minus sign.
        String id = "" + (msg.getTimestampMillis() ^ System.nanoTime());
        RequestBody formBody = new FormBody.Builder()
                .add("postEnvType", Integer.valueOf(PostEnvType.MAPP_MSG.getValue()).toString())
                .add("id", id.substring(0, Math.min(13, id.length())))
                .add("forceParsing", String.valueOf(msg.isForceParsing()))
                .add("content", String.valueOf(msg.getMsgBody()))
                .build();
        BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_MSG_WITH_RESULT, formBody, BaseJsonResult.class);
        return jsonResult.getCode();
    }

    /**
     * 수입 항목 삭제<br />
     * MbookItem 삭제를 위한 API
     */
    public static boolean deleteIncomeItem(long itemNo) throws RemoteDataHandlingException {
        // Delete needs only reqType D and the item number; no other item fields are sent.
        RequestBody formBody = new FormBody.Builder()
                .add("reqType", "D")                    // 요청구분
                .add("itemNo", String.valueOf(itemNo))

                .build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_INCOME_ITEM, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 수입항목 대분류/소분류 삭제
     *
     * @param catCode 소분류항목 코드값
     */
    public static boolean deleteIncomeScat(String catCode) throws RemoteDataHandlingException {
        // lcatCode is the first three characters of catCode, so catCode "001005" gives lcatCode
        // "001". A code shorter than three characters is sent whole.
        RequestBody formBody = new FormBody.Builder()
                .add("reqType", "D")                        // 요청구분
                .add("lcatCode", StringUtils.substring(catCode, 0, 3))
                .add("catCode", StringUtils.defaultString(catCode))

                .build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_INCOME_SCAT_API, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 지출 항목 삭제<br />
     * MbookItem 삭제를 위한 API
     */
    public static boolean deleteOutgoItem(long itemNo) throws RemoteDataHandlingException {
        // Same delete shape as deleteIncomeItem, but posted to the outgo item endpoint.
        RequestBody formBody = new FormBody.Builder()
                .add("reqType", "D")                    // 요청구분
                .add("itemNo", String.valueOf(itemNo))

                .build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_OUTGO_ITEM, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 지출항목 대분류/소분류 삭제
     *
     * @param catCode 소분류항목 코드값
     */
    public static boolean deleteOutgoScat(String catCode) throws RemoteDataHandlingException {
        // The parent code is again taken from the first three characters of catCode. This is the
        // shape that deleteIncomeScat and updateOutgoScat use too.
        RequestBody formBody = new FormBody.Builder()
                .add("reqType", "D")                        // 요청구분
                .add("lcatCode", StringUtils.substring(catCode, 0, 3))
                .add("catCode", StringUtils.defaultString(catCode))

                .build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_OUTGO_SCAT_API, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 계좌정보 목록 가져오기
     */
    public static List<AccountInfo> getAccountInfoList() throws RemoteDataHandlingException {
        // A POST whose only field is the app version name; the list in the reply is returned as
        // mapped, with no body-code check.
        RequestBody formBody = new FormBody.Builder()
                .add("appVersion", MbookApplication.getCurAppVersionName())
                .build();

        inner:
        {
            AccountListJsonResult jsonResult = callApi(ApiUrl.ACCOUNT_INFO_LIST_API, formBody, AccountListJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 년간 수입 합계 및 리스트 가져오기
     */
    public static AnnualSmryWithItems getAnnualSmryWithItems(String year) throws RemoteDataHandlingException {
        // Posts the year as given and returns the mapped yearly summary object unchanged.
        RequestBody formBody = new FormBody.Builder()
                .add("year", year)
                .build();

        inner:
        {
            AnnualSmryWithItemsJsonResult jsonResult = callApi(ApiUrl.ANNUAL_SMRY_WITH_ITEM_API, formBody, AnnualSmryWithItemsJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 자산 상세내역
     */
    public static List<AssetDetail> getAssetDetailedStatus(String endYm, String assetGroupCode, int accountNo) throws RemoteDataHandlingException {
        // endYm and accountNo go through String.valueOf, while assetGroupCode falls back to an
        // empty string when null.
        RequestBody formBody = new FormBody.Builder()
                .add("endYm", String.valueOf(endYm))
                .add("assetGroupCode", StringUtils.defaultString(assetGroupCode))
                .add("accountNo", String.valueOf(accountNo))

                .build();

        inner:
        {
            AssetDetailResultJsonResult jsonResult = callApi(ApiUrl.REPORT_ASSET_DETAILED_STATUS_API, formBody, AssetDetailResultJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 자산 현황 리스트 가져오기
     */
    public static List<AssetStatus> getAssetStatusList(String selectYM) throws RemoteDataHandlingException {
        // The month is posted with the app version name, and the reply's list is returned as
        // mapped.
        RequestBody formBody = new FormBody.Builder()
                .add("selectYm", selectYM)
                .add("appVersion", MbookApplication.getCurAppVersionName())
                .build();

        inner:
        {
            ReportAssetStatusListJsonResult result = callApi(ApiUrl.REPORT_ASSET_STATUS_LIST_API, formBody, ReportAssetStatusListJsonResult.class);
            return result.getResult();
        }
    }

    /**
     * 예산별 지출/반영 건수를 가져오기
     */
    public static CatBudgetOutgoAmtWithBudgetCount getBudgetOutgoAmtWithBudgetCount(String selectYm) throws RemoteDataHandlingException {
        // Posts only the month; the combined spend and budget-count object is returned as mapped.
        RequestBody formBody = new FormBody.Builder()
                .add("selectYm", selectYm)

                .build();

        inner:
        {
            CatBudgetOutgoAmtWithBudgetCountJsonResult jsonResult = callApi(ApiUrl.VIEW_BUDGET_REFLECT_API, formBody, CatBudgetOutgoAmtWithBudgetCountJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 정산보고서 리스트 가져오기
     */
    public static List<CalculateItem> getCalculateReview(String selectYm,String myCardNoList,String isHadRemainder) throws RemoteDataHandlingException {
        // reqType R reads the settlement for a month, using the same card list and remainder flag
        // that setCalculate posts with reqType C.
        RequestBody formBody = new FormBody.Builder()
                .add("selectYm", selectYm)
                .add("reqType", "R")
                .add("myCardNoList", myCardNoList)
                .add("isHadRemainder", isHadRemainder)

                .build();

        inner:
        {
            CalculateItemsJsonResult jsonResult = callApi(ApiUrl.READ_CALCULATE_API, formBody, CalculateItemsJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 카드 가져오기
     */
    public static List<CardInfo> getCardInfoList() throws RemoteDataHandlingException {
        // Like getAccountInfoList, this sends only the app version name and returns the mapped
        // list.
        RequestBody formBody = new FormBody.Builder()
                .add("appVersion", MbookApplication.getCurAppVersionName())
                .build();

        inner:
        {
            CardListJsonResult jsonResult = callApi(ApiUrl.CARD_INFO_LIST_API, formBody, CardListJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 날짜별 항목상세 가져오기
     */
    public static Map<String, Object> getDailyMbookItemList(int monthStartDay, String startYmd, String endYmd, Integer page) throws RemoteDataHandlingException {
        // The range ends and page are posted as text, together with the app version name, and page
        // selects which slice of the daily items comes back.
        RequestBody formBody = new FormBody.Builder()
                .add("startYmd", startYmd)
                .add("endYmd", endYmd)
                .add("page", String.valueOf(page))
                .add("appVersion", MbookApplication.getCurAppVersionName())
                .build();

        inner:
        {
            DailyItemsJsonResult jsonResult = callApi(ApiUrl.SMRY_DAILY_MBOOK_ITEM_LIST_API, formBody, DailyItemsJsonResult.class);

            // Both parts of the reply go into one map, with the total count under itemTotCnt and
            // the mapped list under dailyItemsList. Callers must read them by these exact keys.
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("itemTotCnt", jsonResult.getTotCnt());
            data.put("dailyItemsList", jsonResult.getResult());

            return data;
        }
    }

    /**
     * 환전정보 리스트를 가져옴
     */
    public static List<ExchangeInfo> getExchangeInfoList() throws RemoteDataHandlingException {
        inner:
        {
            // null body, so this is a GET with no parameters.
            ExchangeInfoListJsonResult jsonResult = callApi(ApiUrl.VIEW_EXCHANGE_INFO_LIST_API, null, ExchangeInfoListJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 환전 항목 정보 (by exchangeItemNo)
     */
    public static ExchangeItem getExchangeItem(int exchangeItemNo) throws RemoteDataHandlingException {
        // Posts the exchange item number as decimal text and returns the single mapped item.
        RequestBody formBody = new FormBody.Builder()
                .add("exchangeItemNo", String.valueOf(exchangeItemNo))
                .build();

        inner:
        {
            ExchangeItemJsonResult jsonResult = callApi(ApiUrl.VIEW_EXCHANGE_ITEM_API, formBody, ExchangeItemJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 고정 항목 리스트 가져오기
     */
    public static List<FixedItem> getFixedItemList() throws RemoteDataHandlingException {
        inner:
        {
            // GET with no parameters; the fixed items list is returned as mapped.
            FixedItemListJsonResult jsonResult = callApi(ApiUrl.FIXED_ITEM_LIST_API, null, FixedItemListJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 꿈 정보 가져오기
     */
    public static HopeGoal getHopeGoal(int hopeGoalNo) throws RemoteDataHandlingException {
        // Posts the goal number and returns the single mapped goal.
        RequestBody formBody = new FormBody.Builder()
                .add("hopeGoalNo", String.valueOf(hopeGoalNo))
                .build();

        inner:
        {
            HopeGoalJsonResult jsonResult = callApi(ApiUrl.HOPEGOAL_VIEW_API, formBody, HopeGoalJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 꿈 목록 가져오기
     */
    public static List<HopeGoal> getHopeGoalList() throws RemoteDataHandlingException {
        inner:
        {
            // GET with no parameters, returning the full goal list as mapped.
            HopeGoalListJsonResult jsonResult = callApi(ApiUrl.HOPEGOAL_LIST_API, null, HopeGoalListJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 수입 Automatch 가져오기
     */
    public static String getIncomeCatCodeByAutomatch(String useDesc) throws RemoteDataHandlingException {
        // descType INCOME selects income matching on the automatch endpoint, which
        // getOutgoCatCodeByAutomatch also uses. useDesc falls back to an empty string.
        RequestBody formBody = new FormBody.Builder()
                .add("descType", incomeDescType)
                .add("useDesc", StringUtils.defaultString(useDesc))
                .build();

        inner:
        {
            AutomatchJsonResult jsonResult = callApi(ApiUrl.AUTOMATCH_API, formBody, AutomatchJsonResult.class);
            // A newly built Automatch is used whenever the body code is not 200, so the method
            // returns that object's catCode instead of failing.
            Automatch automatch = new Automatch();

            if (jsonResult.getCode() == successCode) {
                automatch = jsonResult.getResult();
            }

            return automatch.getCatCode();
        }
    }

    /**
     * 수입항목 대분류/소분류 리스트 가져오기
     */
    public static List<Scat> getIncomeCatList() throws RemoteDataHandlingException {
        inner:
        {
            // GET with no parameters for the income category tree.
            CatListJsonResult jsonResult = callApi(ApiUrl.INCOME_CAT_LIST_API, null, CatListJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 가계부 설정 정보 조회
     */
    public static MbookUser getMbookUser() throws NotRegisteredMBookUserException, RemoteDataHandlingException {
        inner:
        {
            // Fetched by GET. The body code is checked in the switch below rather than left to
            // callApi.
            MbookUserJsonResult jsonResult = callApi(ApiUrl.MBOOK_USER_CONFIG_VIEW_API, null, MbookUserJsonResult.class);

            // A body code of 401 means the user has no ObvaRel registration. callApi passes that
            // code through, so it is turned into NotRegisteredMBookUserException here. Any other
            // non-200 code is reported with the code at the front of the message.
            switch (jsonResult.getCode()) {
                case 200:
                    return jsonResult.getResult();

                case 401:
                    throw new NotRegisteredMBookUserException();

                default:
                    throw new RemoteDataHandlingException(new Exception(jsonResult.getCode() + "미정의된 오류 상황입니다!"));
            }
        }
    }

    /**
     * Posts the month and returns the per-category budget list mapped from the reply, with no
     * body-code check.
     */
    public static List<CatBudget> getMonthlyBudget(String selectYm) throws RemoteDataHandlingException {
        RequestBody formBody = new FormBody.Builder()
                .add("selectYm", selectYm)

                .build();

        inner:
        {
            CatBudgetJsonResult jsonResult = callApi(ApiUrl.VIEW_MONTHLY_BUDGET_API, formBody, CatBudgetJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 월별/분류별 집계표 가져오기
     */
    public static Map<String, Object> getMonthlySmryWithItem(int monthStartDay, String startYmd, String endYmd) throws RemoteDataHandlingException {
        // Only the date range is posted; the reply's count and list are then split into a map.
        RequestBody formBody = new FormBody.Builder()
                .add("startYmd", startYmd)
                .add("endYmd", endYmd)
                .build();

        inner:
        {
            MonthlySmryWithItemsJsonResult jsonResult = callApi(ApiUrl.MONTHLY_SMRY_WITH_ITEM_API, formBody, MonthlySmryWithItemsJsonResult.class);

            // The keys are itemTotCnt and monthlySmryWithItems; the second one differs from the
            // key that getDailyMbookItemList uses.
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("itemTotCnt", jsonResult.getTotCnt());
            data.put("monthlySmryWithItems", jsonResult.getResult());

            return data;
        }
    }

    /**
     * 지출 Automatch 가져오기
     *
     * @param type:    useDesc를 담을 파라미터 이름
     */
    public static String getOutgoCatCodeByAutomatch(String useDesc, String type) throws RemoteDataHandlingException {
        // type is the form field name that carries useDesc, so the caller chooses which field the
        // text arrives in. For example, type "useDesc" posts useDesc=<text>, and a null useDesc
        // posts an empty string.
        RequestBody formBody = new FormBody.Builder()
                .add("descType", outgoDescType)
                .add(type, StringUtils.defaultString(useDesc))
                .build();

        inner:
        {
            AutomatchJsonResult jsonResult = callApi(ApiUrl.AUTOMATCH_API, formBody, AutomatchJsonResult.class);
            // As in the income variant, the catCode of a fresh Automatch is returned when the body
            // code is not 200.
            Automatch automatch = new Automatch();

            if (jsonResult.getCode() == successCode) {
                automatch = jsonResult.getResult();
            }

            return automatch.getCatCode();
        }
    }

    /**
     * 지출항목 대분류/소분류 리스트 가져오기
     */
    public static List<Scat> getOutgoCatList() throws RemoteDataHandlingException {
        inner:
        {
            // GET with no parameters for the outgo category tree.
            CatListJsonResult jsonResult = callApi(ApiUrl.OUTGO_CAT_LIST_API, null, CatListJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 계좌(지갑) 보고서 개별항목 리스트 가져오기
     */
    public static List<MbookItemRow> getReportAccountItemList(String selectYm, String accountType, long accountNo) throws RemoteDataHandlingException {
        RequestBody formBody;
        FormBody.Builder builder = new FormBody.Builder()
                .add("selectYm", selectYm);

        // Null accountType becomes an empty string, which matches neither special value and so
        // leads to the numeric branch.
        String accountNmaeTrim = StringUtils.defaultString(accountType);
        // For the two uncat_ values, the type text itself is posted as accountNo. "uncat_account"
        // matches in any letter case, but "uncat_card" matches only in lower case. Any other type
        // posts the number, so type "bank" with 42 posts accountNo=42.
        if (accountNmaeTrim.equalsIgnoreCase("uncat_account") || accountNmaeTrim.equals("uncat_card")) {
            builder.add("accountNo", accountNmaeTrim);
        } else {
            builder.add("accountNo", String.valueOf(accountNo));
        }
        // The app version name is added last, after the accountNo choice.
        builder.add("appVersion", MbookApplication.getCurAppVersionName());

        formBody = builder.build();

        inner:
        {
            ReportAccountItemListJsonResult jsonResult = callApi(ApiUrl.REPORT_ACCOUNT_ITEM_LIST_API, formBody, ReportAccountItemListJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 계좌(지갑) 보고서 리스트 가져오기
     */
    public static List<AccountReport> getReportAccountList(String selectYM) throws RemoteDataHandlingException {
        RequestBody formBody = new FormBody.Builder()
                .add("selectYm", selectYM)

                .build();

        inner:
        {
            // Posts only the month and returns the per-account report list as mapped.
            ReportAccountListJsonResult jsonResult = callApi(ApiUrl.REPORT_ACCOUNT_LIST_API, formBody, ReportAccountListJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 수입항목 대분류 리스트 가져오기
     */
    public static List<RowItem> getReportIncomeLcatList(String yearMonth) throws RemoteDataHandlingException {
        RequestBody formBody = new FormBody.Builder()
                .add("selectYm", yearMonth)

                .build();

        inner:
        {
            ReportLcatListJsonResult jsonResult = callApi(ApiUrl.REPORT_INCOME_LCAT_API, formBody, ReportLcatListJsonResult.class);
            // The mapped list is copied into a new ArrayList typed as RowItem, so the caller
            // receives a List<RowItem> it can modify.
            List<RowItem> result = new ArrayList<RowItem>();
            result.addAll(jsonResult.getResult());

            return result;
        }
    }

    /**
     * 수입항목 소분류 리스트 가져오기
     */
    public static List<RowItem> getReportIncomeScatList(String yearMonth, String catCode) throws RemoteDataHandlingException {
        RequestBody formBody = new FormBody.Builder()
                .add("selectYm", yearMonth)
                .add("lcatCode", StringUtils.defaultString(catCode))
                .add("appVersion", MbookApplication.getCurAppVersionName())
                .build();

        inner:
        {
            // The parent code and app version go with the month, and the result is copied into a
            // new RowItem list as in the other report methods.
            ReportScatListJsonResult jsonResult = callApi(ApiUrl.REPORT_INCOME_SCAT_API, formBody, ReportScatListJsonResult.class);
            List<RowItem> result = new ArrayList<RowItem>();
            result.addAll(jsonResult.getResult());

            return result;
        }
    }

    /**
     * 지출항목 대분류 리스트 가져오기
     */
    public static List<RowItem> getReportOutgoLcatList(String yearMonth) throws RemoteDataHandlingException {
        RequestBody formBody = new FormBody.Builder()
                .add("selectYm", yearMonth)

                .build();

        inner:
        {
            // Same copy into a RowItem list as getReportIncomeLcatList, but from the outgo
            // endpoint.
            ReportLcatListJsonResult jsonResult = callApi(ApiUrl.REPORT_OUTGO_LCAT_API, formBody, ReportLcatListJsonResult.class);
            List<RowItem> result = new ArrayList<RowItem>();
            result.addAll(jsonResult.getResult());

            return result;
        }
    }

    /**
     * 지출항목 소분류 리스트 가져오기
     */
    public static List<RowItem> getReportOutgoScatList(String yearMonth, String catCode) throws RemoteDataHandlingException {
        RequestBody formBody = new FormBody.Builder()
                .add("selectYm", yearMonth)
                .add("lcatCode", StringUtils.defaultString(catCode))
                .add("appVersion", MbookApplication.getCurAppVersionName())
                .build();

        inner:
        {
            // Outgo counterpart of getReportIncomeScatList, with the same fields and the same
            // copy.
            ReportScatListJsonResult jsonResult = callApi(ApiUrl.REPORT_OUTGO_SCAT_API, formBody, ReportScatListJsonResult.class);
            List<RowItem> result = new ArrayList<RowItem>();
            result.addAll(jsonResult.getResult());

            return result;
        }
    }

    /**
     * 전체누적자산 세부 리스트 조회
     */
    public static List<ScatAmt> getReportTotalAccumulatedAssetList(String selectYm) throws RemoteDataHandlingException {
        // Posts the month and returns the list of accumulated asset entries as mapped.
        RequestBody formBody = new FormBody.Builder()
                .add("selectYm", selectYm)

                .build();

        inner:
        {
            ReportTotalAccumulatedAssetListJsonResult jsonResult = callApi(ApiUrl.REPORT_TOTAL_ACCUMULATED_ASSET_LIST_API, formBody, ReportTotalAccumulatedAssetListJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 자산 세부 상태
     */
    public static List<AssetDetail> getReportTotalAssetDetailedList(String endYm, String scatCode) throws RemoteDataHandlingException {
        // endYm goes through String.valueOf, and scatCode falls back to an empty string.
        RequestBody formBody = new FormBody.Builder()
                .add("endYm", String.valueOf(endYm))
                .add("scatCode", StringUtils.defaultString(scatCode))

                .build();

        inner:
        {
            AssetDetailResultJsonResult jsonResult = callApi(ApiUrl.REPORT_TOTAL_ASSET_DETAILED_STATUS_API, formBody, AssetDetailResultJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 기간별 검색어 관련 리스트 가져오기
     */
    public static SearchResult getSearchResult(String kwd, String startYmd, String endYmd) throws RemoteDataHandlingException {
        // The keyword falls back to an empty string, while the dates go through String.valueOf.
        RequestBody formBody = new FormBody.Builder()
                .add("kwd", StringUtils.defaultString(kwd))
                .add("startYmd", String.valueOf(startYmd))
                .add("endYmd", String.valueOf(endYmd))

                .build();

        inner:
        {
            SearchResultJsonResult jsonResult = callApi(ApiUrl.SEARCH_API, formBody, SearchResultJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 태그 리스트 가져오기
     */
    public static List<Tag> getTagList() throws RemoteDataHandlingException {
        inner:
        {
            // GET with no parameters, returning the tag list as mapped.
            TagListJsonResult jsonResult = callApi(ApiUrl.TAG_LIST_API, null, TagListJsonResult.class);
            return jsonResult.getResult();
        }
    }

    /**
     * 가계부 사용자 여부 조회
     */
    public static boolean isMbookUser() throws RemoteDataHandlingException {
        inner:
        {
            // Returns the boolean result field of the reply; the body code is not checked here.
            ProcessJsonResult jsonResult = callApi(ApiUrl.MBOOK_USER_CHECK_API, null, ProcessJsonResult.class);
            return jsonResult.isResult();
        }
    }

    /**
     * 가계부 사용자 등록
     */
    public static boolean registerMbookUser(String userId) throws RemoteDataHandlingException {
        inner:
        {
            // Sent as a GET with no form fields. The reply is mapped to SmryGraphJsonResult, and
            // only its body code decides the boolean.
            SmryGraphJsonResult jsonResult = callApi(ApiUrl.MBOOK_USER_REGISTER_API, null, SmryGraphJsonResult.class);
            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 데이터 초기화
     *
     * @param type 초기화 구분
     * @return 수행 성공 bool
     * @throws RemoteDataHandlingException 예외 처리
     */
    public static boolean resetInitData(String type) throws RemoteDataHandlingException {
        // The reset category is posted under the field name type, converted with String.valueOf.
        RequestBody formBody = new FormBody.Builder()
                .add("type", String.valueOf(type))
                .build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.RESET_API, formBody, BaseJsonResult.class);
            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 3자 제공 동의 처리
     *
     * @throws RemoteDataHandlingException 동의 처리 실패 시
     */
    public static void saveFinancial3rdAgreement() throws RemoteDataHandlingException {
        inner:
        {
            // GET with no fields. Unlike the boolean writers, a body code that is not 200 raises
            // RemoteDataHandlingException carrying a user-facing message instead of returning
            // false.
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_FINANCIAL_3RD_AGREEMENT_API, null, BaseJsonResult.class);
            if (jsonResult.getCode() == successCode) {
                return;
            } else {
                throw new RemoteDataHandlingException(
                        new IllegalAccessException("일시적인 오류로 이용 약관 동의 처리가 되지 않았습니다.\n잠시 후 다시 시도해 주세요."));
            }
        }
    }

    /**
     * 계좌정보 저장
     */
    public static boolean setAccountInfo(String reqType, AccountInfo accountInfo) throws RemoteDataHandlingException {
        RequestBody formBody;
        // reqType is always sent first. The letters D and U are compared ignoring case, and any
        // other value is treated as a create.
        FormBody.Builder builder = new FormBody.Builder()
                .add("reqType", reqType);

        // Delete sends only the account number, its outgo category code and the temp-data flag,
        // not the detail fields.
        if (reqType.equalsIgnoreCase("D")) {
            builder.add("accountNo", String.valueOf(accountInfo.getMyAccountNo()))
                    .add("outgoCatCode", StringUtils.defaultString(accountInfo.getOutgoCatCode()))
                    .add("isTempData", String.valueOf(accountInfo.isTempData()));

        } else {
            // Update sends the same three identifying fields as delete, then falls through to the
            // full detail set below.
            if (reqType.equalsIgnoreCase("U")) {
                builder.add("accountNo", String.valueOf(accountInfo.getMyAccountNo()))
                        .add("outgoCatCode", StringUtils.defaultString(accountInfo.getOutgoCatCode()))
                        .add("isTempData", String.valueOf(accountInfo.isTempData()));
            }

            // Any reqType other than D sends the full detail set. Only U also sends accountNo, so
            // a create posts no accountNo at all.
            builder.add("accountName", StringUtils.defaultString(accountInfo.getAccountName()))
                    .add("assetGroupCode", StringUtils.defaultString(accountInfo.getAssetGroupCode()))
                    .add("accountInstitutionCode", StringUtils.defaultString(accountInfo.getAccountInstitutionCode()))
                    .add("assetTypeCode", StringUtils.defaultString(accountInfo.getAssetTypeCode()))
                    .add("startAmt", String.valueOf(accountInfo.getStartAmt()))
                    .add("startYmd", StringUtils.defaultString(accountInfo.getStartYmd()))
                    .add("useStatus", StringUtils.defaultString(accountInfo.getUseStatus()));
        }

        formBody = builder.build();

        inner:
        {

            BaseJsonResult jsonResult = callApi(ApiUrl.ACCOUNT_INFO_SAVE_API, formBody, BaseJsonResult.class);
            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 예산설정 저장
     */
    public static boolean setBudget(String Ym, boolean isInculdeCardCharge, boolean isAccountable, Map<BudgetCatInfo, BudgetWriteLayout> layouts) throws RemoteDataHandlingException {
        // Each BudgetAmtNNN field takes the double from that category's layout, so an entry of
        // 150000 is posted as "150000.0". layouts must hold every key read here, or get returns
        // null and the method fails before anything is sent.
        FormBody.Builder builder = new FormBody.Builder()
                .add("ym", Ym);

        //전체 예산액
        builder.add("BudgetAmt000", String.valueOf(layouts.get(BudgetCatInfo.CAT_TOTAL_BUDGET).getEditNumBudgetAmt().getDoubleValue()));

        //식비
        builder.add("BudgetAmt001", String.valueOf(layouts.get(BudgetCatInfo.CAT_FOOD).getEditNumBudgetAmt().getDoubleValue()));

        //주거/통신
        builder.add("BudgetAmt002", String.valueOf(layouts.get(BudgetCatInfo.CAT_HOUSE_COMMUNICATION).getEditNumBudgetAmt().getDoubleValue()));

        //생활용품
        builder.add("BudgetAmt003", String.valueOf(layouts.get(BudgetCatInfo.CAT_HOUSEHOLD_ITEMS).getEditNumBudgetAmt().getDoubleValue()));

        //의복미용
        builder.add("BudgetAmt004", String.valueOf(layouts.get(BudgetCatInfo.CAT_CLOTHES_BEAUTY).getEditNumBudgetAmt().getDoubleValue()));

        //건강/문화
        builder.add("BudgetAmt005", String.valueOf(layouts.get(BudgetCatInfo.CAT_HEALTH_CULTURE).getEditNumBudgetAmt().getDoubleValue()));

        //교육/육아
        builder.add("BudgetAmt006", String.valueOf(layouts.get(BudgetCatInfo.CAT_EDUCATION_CHILDCARE).getEditNumBudgetAmt().getDoubleValue()));

        //교통/차량
        builder.add("BudgetAmt007", String.valueOf(layouts.get(BudgetCatInfo.CAT_TRANSPORTATION_VEHICLE).getEditNumBudgetAmt().getDoubleValue()));

        //경조사/회비
        builder.add("BudgetAmt008", String.valueOf(layouts.get(BudgetCatInfo.CAT_EVENT_MEMBERFEE).getEditNumBudgetAmt().getDoubleValue()));

        //세금/이자
        builder.add("BudgetAmt009", String.valueOf(layouts.get(BudgetCatInfo.CAT_TAX_INTEREST).getEditNumBudgetAmt().getDoubleValue()));

        //용돈/기타
        builder.add("BudgetAmt010", String.valueOf(layouts.get(BudgetCatInfo.CAT_ALLOWANCE_ETC).getEditNumBudgetAmt().getDoubleValue()));

        // 예금/보험/대출상환 /이체
        if (isAccountable) {
            // Exactly one of BudgetAmt013, from CAT_TRANSFER, and BudgetAmt012, from
            // CAT_DEPOSIT_INSURANCE, is sent, chosen by isAccountable.
            builder.add("BudgetAmt013", String.valueOf(layouts.get(BudgetCatInfo.CAT_TRANSFER).getEditNumBudgetAmt().getDoubleValue()));
        } else {
            builder.add("BudgetAmt012", String.valueOf(layouts.get(BudgetCatInfo.CAT_DEPOSIT_INSURANCE).getEditNumBudgetAmt().getDoubleValue()));
        }

        // BudgetAmt011 is included only when card charges count toward the budget; otherwise the
        // field is left out entirely.
        if (isInculdeCardCharge) {
            //카드대금
            builder.add("BudgetAmt011", String.valueOf(layouts.get(BudgetCatInfo.CAT_CARD_PAYMENT).getEditNumBudgetAmt().getDoubleValue()));
        }

        //기타지출
        builder.add("BudgetAmt999", "0");

        // The body is built only after all optional fields are decided, since the builder's fields
        // cannot change once build() has run.
        RequestBody formBody = builder.build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_BUDGET_API, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * 정산정보 저장 <br />
     *
     * @param selectYm        정산 년월
     * @param myCardNoList    카드번호 목록
     * @param isHadRemainder    N or Y
     * @return 저장 성공여부
     */
    public static boolean setCalculate(String selectYm, String myCardNoList, String isHadRemainder) throws RemoteDataHandlingException {
        // reqType C saves the settlement with the same three values that getCalculateReview reads
        // with reqType R.
        RequestBody formBody = new FormBody.Builder()
                .add("selectYm", selectYm)
                .add("reqType", "C")
                .add("myCardNoList", myCardNoList)
                .add("isHadRemainder", isHadRemainder)

                .build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_CALCULATE_API, formBody, BaseJsonResult.class);
            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 카드정보 저장
     */
    public static boolean setCardInfo(String reqType, CardInfo cardInfo) throws RemoteDataHandlingException {
        RequestBody formBody;
        // Same D/U/other branching as setAccountInfo, but the identifying fields are cardNo and
        // outgoCatCode.
        FormBody.Builder builder = new FormBody.Builder()
                .add("reqType", reqType);

        // Delete sends only the card number and its outgo category code.
        if (reqType.equalsIgnoreCase("D")) {
            builder.add("cardNo", String.valueOf(cardInfo.getMyCardNo()))
                    .add("outgoCatCode", StringUtils.defaultString(cardInfo.getOutgoCatCode()));

        } else {
            if (reqType.equalsIgnoreCase("U")) {
                builder.add("cardNo", String.valueOf(cardInfo.getMyCardNo()))
                        .add("outgoCatCode", StringUtils.defaultString(cardInfo.getOutgoCatCode()));
            }

            // Create and update send all card settings; numbers and flags go through
            // String.valueOf, and text fields fall back to empty strings.
            builder.add("cardCorpId", StringUtils.defaultString(cardInfo.getCardCorpId()))
                    .add("cardName", StringUtils.defaultString(cardInfo.getCardName()))
                    .add("isCheckCard", String.valueOf(cardInfo.isCheckCard()))
                    .add("myAccountNo", String.valueOf(cardInfo.getMyAccountNo()))
                    .add("settlementDay", String.valueOf(cardInfo.getSettlementDay()))
                    .add("useStatus", StringUtils.defaultString(cardInfo.getUseStatus()))
                    .add("startMonthCode", String.valueOf(cardInfo.getStartMonthCode()))
                    .add("startDay", String.valueOf(cardInfo.getStartDay()))
                    .add("endMonthCode", String.valueOf(cardInfo.getEndMonthCode()))
                    .add("endDay", String.valueOf(cardInfo.getEndDay()));
        }

        formBody = builder.build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.CARD_INFO_SAVE_API, formBody, BaseJsonResult.class);
            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 고정항목 저장
     * <br />
     * 새로운 고정항목을 등록하거나 또는 고정항목설정 변경 시 서버에 저장하는 webApi
     */
    public static boolean setFixedItem(String reqType, FixedItem fixedItem) throws RemoteDataHandlingException {

        // Null number and amounts are defaulted up front, even on the delete path, so a fixed item
        // with no number posts fixedItemNo=0.
        Integer fixedItemNo = (fixedItem.getFixedItemNo() == null) ? defaultNo : fixedItem.getFixedItemNo();
        Double cardAmt = (fixedItem.getCardAmt() == null) ? defaultAmount : fixedItem.getCardAmt();
        Double cashAmt = (fixedItem.getCashAmt() == null) ? defaultAmount : fixedItem.getCashAmt();
        Integer myAccountNo = (fixedItem.getMyAccountNo() == null) ? defaultNo : fixedItem.getMyAccountNo();
        Integer myCardNo = (fixedItem.getMyCardNo() == null) ? defaultNo : fixedItem.getMyCardNo();

        FormBody.Builder builder = new FormBody.Builder()
                .add("reqType", reqType);

        // Delete needs only the fixed item number, and update adds the same number before the full
        // field set.
        if (reqType.equalsIgnoreCase("D")) {
            builder.add("fixedItemNo", String.valueOf(fixedItemNo));

        } else {
            if (reqType.equalsIgnoreCase("U")) {
                builder.add("fixedItemNo", String.valueOf(fixedItemNo));
            }

            // itemDay goes through String.valueOf without a default, while the account and card
            // numbers use the 0 defaults computed above.
            builder.add("cardAmt", String.valueOf(cardAmt))
                    .add("cashAmt", String.valueOf(cashAmt))
                    .add("catCode", StringUtils.defaultString(fixedItem.getCatCode()))
                    .add("itemDay", String.valueOf(fixedItem.getItemDay()))

                    .add("myAccountNo", String.valueOf(myAccountNo))
                    .add("myCardNo", String.valueOf(myCardNo))
                    .add("tagNames", StringUtils.defaultString(fixedItem.getTagNames()))
                    .add("useDesc", StringUtils.defaultString(fixedItem.getUseDesc()));
        }

        RequestBody formBody = builder.build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.FIXED_ITEM_SAVE_API, formBody, BaseJsonResult.class);
            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 꿈 저장
     */
    public static boolean setHopeGoal(String reqType, HopeGoal hopeGoal) throws RemoteDataHandlingException {
        FormBody.Builder builder = new FormBody.Builder()
                .add("reqType", reqType);

        // The goal number is defaulted to 0 before branching, because both D and U read it.
        Integer hopeGoalNo = (hopeGoal.getHopeGoalNo() == null) ? defaultNo : hopeGoal.getHopeGoalNo();

        if (reqType.equalsIgnoreCase("D")) {
            builder.add("hopeGoalNo", String.valueOf(hopeGoalNo));
        } else {
            if (reqType.equalsIgnoreCase("U")) {
                builder.add("hopeGoalNo", String.valueOf(hopeGoalNo));
            }

            // goalAmt is defaulted only on the create and update path, since delete never sends
            // it.
            Double goalAmt = (hopeGoal.getGoalAmt() == null) ? defaultAmount : hopeGoal.getGoalAmt();

            // The goal text is posted under the field name goalName.
            builder.add("goalName", StringUtils.defaultString(hopeGoal.getGoal()))
                    .add("goalAmt", String.valueOf(goalAmt))
                    .add("goalStartYmd", StringUtils.defaultString(hopeGoal.getGoalStartYmd()))
                    .add("goalEndYmd", StringUtils.defaultString(hopeGoal.getGoalEndYmd()))
                    .add("tagNames", StringUtils.defaultString(hopeGoal.getTagNames()));
        }

        RequestBody formBody = builder.build();

        // HTTP 전송 로직
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.HOPEGOAL_SAVE_API, formBody, BaseJsonResult.class);
            // As in the other writers, only body code 200 gives true.
            return jsonResult.getCode() == successCode ? true : false;
        }
    }

    /**
     * 가계부 사용자 환경 저장
     */
    public static boolean setMbookUser(MbookUser mbookUser) throws RemoteDataHandlingException {
        // The four user settings are posted through String.valueOf, so each one goes out as its
        // text form.
        RequestBody formBody = new FormBody.Builder()
                .add("monthStartDay", String.valueOf(mbookUser.getMonthStartDay()))
                .add("isAccountEnable", String.valueOf(mbookUser.getIsAccountEnable()))
                .add("isIncludeCardPayment", String.valueOf(mbookUser.getIsIncludeCardPayment()))
                .add("isDecimalEnable", String.valueOf(mbookUser.getIsDecimalEnable()))

                .build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.MBOOK_USER_CONFIG_SAVE_API, formBody, BaseJsonResult.class);
            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 가계부 추천인 등록
     */
    public static boolean setSnsRecommend(String snsName) throws RemoteDataHandlingException {
        RequestBody formBody = new FormBody.Builder()
                .add("snsName", snsName)
                .build();

        inner:
        {
            // The reply is mapped to MbookItemJsonResult, but only its body code is used.
            MbookItemJsonResult jsonResult = callApi(ApiUrl.SAVE_SNS_RECOMMEND_API, formBody, MbookItemJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 수입 항목 수정
     */
    public static boolean updateIncomeItem(MbookItem item) throws RemoteDataHandlingException {

        // Defaults match addIncomeItem; the update differs only by reqType U and the added itemNo.
        Double amt = (item.getAmt() == null) ? defaultAmount : item.getAmt();
        Integer accountNo = (item.getAccountNo() == null) ? defaultNo : item.getAccountNo();

        // itemNo identifies the row to change, and the remaining fields replace its stored values.
        RequestBody formBody = new FormBody.Builder()
                .add("reqType", "U")                // 요청구분
                .add("itemNo", String.valueOf(item.getItemNo()))

                .add("itemYmd", StringUtils.defaultString(item.getItemYmd()))
                .add("useDesc", StringUtils.defaultString(item.getUseDesc()))
                .add("catCode", StringUtils.defaultString(item.getCatCode()))
                .add("amt", String.valueOf(amt))
                .add("accountNo", String.valueOf(accountNo))
                .add("tagNames", StringUtils.defaultString(item.getTagNames()))

                .build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_INCOME_ITEM, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 수입항목 대분류/소분류 수정
     *
     * @param catCode        소분류항목 코드값
     * @param catName       소분류항목 이름
     */
    public static boolean updateIncomeScat(String catCode, String catName) throws RemoteDataHandlingException {
        // Update sends the parent code taken from the first three characters of catCode, the full
        // catCode and the new name.
        RequestBody formBody = new FormBody.Builder()
                .add("reqType", "U")                        // 요청구분
                .add("lcatCode", StringUtils.substring(catCode, 0, 3))
                .add("catCode", StringUtils.defaultString(catCode))
                .add("catName", StringUtils.defaultString(catName))

                .build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_INCOME_SCAT_API, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 지출 항목 수정
     */
    public static boolean updateOutgoItem(MbookItem item) throws RemoteDataHandlingException {

        // Same null defaults as addOutgoItem, so an update and a create of the same item post the
        // same values.
        Double amt = (item.getAmt() == null) ? defaultAmount : item.getAmt();
        Integer cardNo = (item.getCardNo() == null) ? defaultNo : item.getCardNo();
        Integer cardInstallmentNo = (item.getCardInstallmentNo() == null) ? defaultNo : item.getCardInstallmentNo();
        Integer cardInstallmentPeriod = (item.getCardInstallmentPeriod() == null) ? defaultNo : item.getCardInstallmentPeriod();
        Integer accountNo = (item.getAccountNo() == null) ? defaultNo : item.getAccountNo();

        // The same fields as addOutgoItem plus itemNo, with reqType U.
        RequestBody formBody = new FormBody.Builder()
                .add("reqType", "U")                // 요청구분
                .add("itemNo", String.valueOf(item.getItemNo()))

                .add("itemYmd", StringUtils.defaultString(item.getItemYmd()))
                .add("useDesc", StringUtils.defaultString(item.getUseDesc()))
                .add("usePlace", StringUtils.defaultString(item.getUsePlace()))
                .add("catCode", StringUtils.defaultString(item.getCatCode()))
                .add("amtType", StringUtils.defaultString(item.getAmtType()))
                .add("amt", String.valueOf(amt))
                .add("cardNo", String.valueOf(cardNo))
                .add("cardInstallmentNo", String.valueOf(cardInstallmentNo))
                .add("cardInstallmentPeriod", String.valueOf(cardInstallmentPeriod))
                .add("cardInstallmentReqType", StringUtils.defaultString(item.getCardInstallmentReqType()))
                .add("accountNo", String.valueOf(accountNo))
                .add("tagNames", StringUtils.defaultString(item.getTagNames()))
                .add("exchangeReqType", StringUtils.defaultString(item.getExchangeReqType()))
                .add("exchangeItemNo", String.valueOf(item.getExchangeItemNo()))
                .add("currencyCode", StringUtils.defaultString(item.getCurrencyCode()))
                .add("exchangeOriginAmt", String.valueOf(item.getExchangeOriginAmt()))

                .build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_OUTGO_ITEM, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 지출항목 대분류/소분류 수정
     *
     * @param catCode     소분류항목 코드값
     * @param catName    소분류항목 이름
     */
    public static boolean updateOutgoScat(String catCode, String catName) throws RemoteDataHandlingException {
        // Outgo counterpart of updateIncomeScat, with the same parent-code derivation.
        RequestBody formBody = new FormBody.Builder()
                .add("reqType", "U")                        // 요청구분
                .add("lcatCode", StringUtils.substring(catCode, 0, 3))
                .add("catCode", StringUtils.defaultString(catCode))
                .add("catName", StringUtils.defaultString(catName))

                .build();

        inner:
        {
            BaseJsonResult jsonResult = callApi(ApiUrl.SAVE_OUTGO_SCAT_API, formBody, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 가계부 사용자 탈퇴
     */
    public static boolean withdrawMbookUser() throws RemoteDataHandlingException {
        inner:
        {
            // GET with no fields; the boolean reflects only whether the body code is 200.
            BaseJsonResult jsonResult = callApi(ApiUrl.MBOOK_USER_WITHDRAW_API, null, BaseJsonResult.class);

            if (jsonResult.getCode() == successCode) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 가계부 API 에서 사용되는 addQuickWrite
     * @param items 전송할 문자열
     * @param postEnvType 전송 환경 구분
     * @return 전송 결과 bool
     */
    public static boolean addQuickWrite(String items, PostEnvType postEnvType) throws RemoteDataHandlingException {
        // postEnvType is sent as the decimal text of the enum's value, and null items become an
        // empty string.
        RequestBody formBody = new FormBody.Builder()
                .add("items", StringUtils.defaultString(items))
                .add("postEnvType", String.valueOf(postEnvType.getValue()))
                .build();


        // Unlike most wrappers here, this call is not wrapped in a labelled block, but it handles
        // the result the same way: body code 200 gives true.
        BaseJsonResult jsonResult = callApi(ApiUrl.QUICK_WRITE, formBody, BaseJsonResult.class);
        if (jsonResult.getCode() == successCode) {
            return true;
        } else {
            return false;
        }
    }

}
