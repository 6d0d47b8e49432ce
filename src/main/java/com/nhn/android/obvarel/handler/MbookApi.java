/*
 * Turns ledger operations into HTTP calls: saving and deleting income and outgo items, categories,
 * accounts, cards, fixed items, budgets and goals, and fetching lists and reports. Every call goes
 * through the one private request() helper. Each public method copies its arguments into an OkHttp
 * form body, in most places turning null strings into empty text and null boxed numbers into zero,
 * then hands an endpoint constant and a result class to request(). request() checks connectivity,
 * signs the URL, attaches the login cookie, executes the call, maps error codes found in the JSON
 * body to exceptions, and binds the JSON to the result class. No mutable state is shared between
 * calls, so the methods can be called in any order.
 */
package com.nhn.android.obvarel.handler;

import android.content.Context;
import android.os.SystemClock;

import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.adapter.viewholder.BudgetEditViewHolder;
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
import com.nhn.android.obvarel.model.jsonresult.FinancialAgreementOptionalProvisionJsonResult;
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
import com.nhn.android.obvarel.util.NetworkUtils;

import app.obvarel.common.ApiUrls;
import com.nhn.android.obvarel.contants.BudgetCatInfo;
import com.nhn.android.obvarel.contants.PostEnvType;

import exception.ApiErrorException;
import api.exception.AppException;
import exception.NetworkUnavailableException;
import exception.NotLoggedInException;
import api.exception.ServerBusyException;
import api.exception.WrappedException;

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
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Static wrappers over the obvarel API. Each method builds a form body and sends it through
 * request(). Boolean methods return true only when the body's own code is 200. Failures reach
 * callers as WrappedException.
 */
public class MbookApi {
	/**
	 * Compared only with the transport status of the response; the code field inside the JSON body
	 * is compared with the literal 200 in each public method.
	 */
	private static final int HTTP_OK = 200;
	/**
	 * Connect and read timeouts in milliseconds for the client that request() builds on every
	 * call: up to 4 s to connect and 30 s of read inactivity.
	 */
	private static final int CONNECT_TIMEOUT_MS = 4000;
	private static final int READ_TIMEOUT_MS = 30000;

	/**
	 * descType values sent to the automatch endpoint, telling it whether the description belongs
	 * to income or outgo.
	 */
	private static final String INCOME_TYPE = "INCOME";
	private static final String OUTGO_TYPE = "OUTGO";

	/**
	 * Passed with the key type to the MAC manager, which rewrites each URL in request() before it
	 * is sent.
	 */
	private static final String ENCRYPT_KEY = "YOUR_API_HMAC_KEY";
	/**
	 * Form field names for the two consent flags written by saveFinancial3rdAgreement.
	 */
	private static final String NF_CONSENT_PARAM = "nfPersonalizedServiceConsent";
	private static final String NAVER_CONSENT_PARAM = "naverPersonalizedServiceConsent";
	/**
	 * Boxed zeros that replace null Double and Integer getters, so the form carries 0.0 or 0
	 * instead of the text null that String.valueOf gives for a null reference.
	 */
	private static final Double ZERO_AMOUNT = 0.0;
	private static final Integer ZERO_INT = 0;

	/**
	 * 요청한 API URL을 호출 후 응답 객체 반환 - POST 방식 요청시 RequestBody 가 null이 아닌 경우에 사용 - 성공했을
	 * 경우에만 객체를 리턴 - 로그인 상태가 아닐 경우 예외발생
	 * 
	 * @param urlString
	 * @param requestBody
	 * @param jsonResultClass
	 * @throws WrappedException
	 */
	private static <T> T request(String urlString, RequestBody requestBody,
			Class<T> jsonResultClass) throws WrappedException {
		// Fails before signing or waiting for the cookie when no network is active; the same check
		// runs again after the cookie wait, which can take close to two seconds.
		if (!NetworkUtils.isActiveNetworkAvailable(MbookApplication
				.getContext())) {
			throw new WrappedException(new NetworkUnavailableException("네트웍 상태가 불안정 합니다."));
		}
		try {
			// The URL is replaced by its signed form. Any failure while signing is wrapped, so
			// callers only ever see WrappedException.
			urlString = com.naver.api.security.client.MACManager
					.getEncryptUrl(urlString, com.naver.api.util.Type.KEY, ENCRYPT_KEY);
		} catch (Exception e) {
			throw new WrappedException(e);
		}

		// A new client is built on every call, so the two timeouts apply to this request alone.
		OkHttpClient client = new OkHttpClient().newBuilder()
				.connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
				.readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS).build();
		Request.Builder builder = new Request.Builder().url(urlString);
		Response response = null;
	
		// Without a body the builder keeps OkHttp's default GET. Methods that pass null, such as
		// getTagList or withdrawMbookUser, therefore send a GET, and all others POST their form.
		if (requestBody != null) {
			builder = builder.post(requestBody);
		}

		// 로그인 쿠키를 얻을 때까지 최대 3회 재시도
		int retryCount = 0;
		String nidCookieInfo = "";
		// Tries at most three times and sleeps 600 ms after each blank cookie, the last try
		// included. A user with no cookie therefore waits about 1.8 s before NotLoggedInException,
		// while a non-blank cookie ends the loop at once.
		while (retryCount < 3) {
			nidCookieInfo = NidCookieManager.getInstance().getNidCookie(false);
			// !isNotBlank is the same test as isBlank, so null, empty and whitespace-only cookies
			// all count as missing.
			if (!StringUtils.isNotBlank(nidCookieInfo)) {
				SystemClock.sleep(600L);
			} else {
				break;
			}
			++retryCount;
		}
	
		// A cookie that is still blank after the retries means no login, and the request is never
		// sent.
		if (StringUtils.isBlank(nidCookieInfo)) {
			NotLoggedInException e = new NotLoggedInException(
					"로그인 되지 않은 상태에서 API 호출이 이루어졌습니다.");
			throw new WrappedException(e);
		}
		
		// The cookie string goes out verbatim as the Cookie header, the only header this helper
		// sets.
		builder.addHeader("Cookie", nidCookieInfo);
		
		if (!NetworkUtils.isActiveNetworkAvailable(MbookApplication
				.getContext())) {
			throw new WrappedException(new NetworkUnavailableException(
					"네트웍 상태가 불안정 합니다."));
		}

		// Transport failures such as timeouts or refused connections are logged at info level and
		// wrapped before anything is parsed.
		try {
			Request request = builder.build();
			response = client.newCall(request).execute();
		} catch (Exception e) {
			com.naver.nelo.sdk.android.AppLogger.get().i(ExceptionUtils.getMessage(e), e);
			throw new WrappedException(e);
		}		

		try {
			// A transport status other than 200 reads the whole body into the exception message,
			// so the caller receives the gateway's error text inside the wrapped
			// IllegalAccessException.
			if (response.code() != HTTP_OK) {
				IllegalAccessException e = new IllegalAccessException(
						"API G/W와 통신중 오류가 발생하였습니다 : " + response.body().string());
				throw new WrappedException(e);
			}

			ObjectMapper mapper = new ObjectMapper();
			// 응답에 이스케이프되지 않은 제어 문자가 있어도 파싱되도록 허용
			mapper.configure(JsonReadFeature.ALLOW_UNESCAPED_CONTROL_CHARS.mappedFeature(), true);
			// Unknown JSON properties are skipped, so fields in the reply that the result class
			// does not declare do not fail the conversion.
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);			

			// The body is read once as a tree, so the code field can be checked before the tree is
			// bound to the result class.
			JsonNode jsonNode = mapper.readTree(response.body().string());
			// A body with error_code but no code becomes an ApiErrorException with an empty
			// message. A body with neither field passes on, because path("code").asInt() on a
			// missing field gives 0, which matches none of the checks below.
			if (!jsonNode.has("code") && jsonNode.has("error_code")) {
				throw new WrappedException(new ApiErrorException(""));
			}

			// Body codes that become exceptions: 407 gives AppException, 999 gives
			// ApiErrorException carrying the msg node as JSON text (a string keeps its quotes),
			// and 401 gives ServerBusyException. Every other code is returned for the caller to
			// judge. For example, {"code":500} converts normally, and a boolean method then
			// returns false.
			if (jsonNode.path("code").asInt() == 407) {
				throw new WrappedException(new AppException());
			} else if (jsonNode.path("code").asInt() == 999) {
				throw new WrappedException(new ApiErrorException(jsonNode.path("msg").toString()));
			} else if (jsonNode.path("code").asInt() == 401) {
				throw new WrappedException(new ServerBusyException());
			}
			// convertValue binds the tree already parsed to the requested result class without
			// reading the body again.
			return mapper.convertValue(jsonNode, jsonResultClass);
		} catch (WrappedException e) {
			throw e;
		} catch (Exception e) {
			com.naver.nelo.sdk.android.AppLogger.get().i(ExceptionUtils.getMessage(e), e);
			throw new WrappedException(e);
		} finally {
			// Once execution has produced a response, this closes it on every path, the early
			// throws above included, releasing its body and connection.
			if (response != null) {
				response.close();
			}
		}
	}

	/**
	 * 수입 내역 추가하기
	 *
	 * @param item
	 * @param hasAutomatched
	 * @throws WrappedException
	 */
	public static boolean addIncomeItem(MbookItem item, boolean hasAutomatched)
			throws WrappedException {
		// A null amount becomes 0.0 and a null account becomes 0. String.valueOf of a Double keeps
		// the decimal point, so 15000.0 is sent as "15000.0"; values of ten million or more switch
		// to exponent form, so 15000000.0 is sent as "1.5E7".
		Double amt = item.getAmt() == null ? ZERO_AMOUNT : item.getAmt();
		Integer accountNo = item.getAccountNo() == null ? ZERO_INT : item
				.getAccountNo();
    		
		// reqType C asks SAVE_INCOME_ITEM to create an item, while updateIncomeItem and
		// deleteIncomeItem send U and D to the same URL. hasAutomatched is sent as the text true
		// or false under isAutoMatchRequired.
		FormBody body = new FormBody.Builder()
				.add("reqType", "C")
				.add("itemYmd", StringUtils.defaultString(item.getItemYmd()))
				.add("useDesc", StringUtils.defaultString(item.getUseDesc()))
				.add("catCode", StringUtils.defaultString(item.getCatCode()))
				.add("amt", String.valueOf(amt))
				.add("accountNo", String.valueOf(accountNo))
				.add("tagNames", StringUtils.defaultString(item.getTagNames()))
				.add("appVersion", MbookApplication.getCurAppVersionName())
				.add("isAutoMatchRequired", hasAutomatched ? "true" : "false")
				.build();

		// Only the body code is kept; any other field of the parsed result is dropped.
		int ret = request(ApiUrls.SAVE_INCOME_ITEM, body,
				BaseJsonResult.class).getCode();
		
		boolean result = ret == 200;
		
		return result;
	}

	/**
	 * 수입 카테고리 추가하기
	 * 
	 * @param lcatCode
	 * @param catName
	 * @throws WrappedException
	 */
	public static boolean addIncomeScat(String lcatCode, String catName)
			throws WrappedException {
		// Creates a small category under the given lcatCode; null arguments are sent as empty
		// text.
		FormBody body = new FormBody.Builder()
				.add("reqType", "C")
				.add("lcatCode", StringUtils.defaultString(lcatCode))
				.add("catName", StringUtils.defaultString(catName)).build();

		return request(ApiUrls.SAVE_INCOME_SCAT_API, body,
				BaseJsonResult.class).getCode() == 200;
	}

	/**
	 * 메시지를 분석해서 입력하기
	 * 
	 * @param items
	 * @param context
	 * @throws WrappedException
	 */
	public static boolean addMsgIntoServer(String items, Context context)
			throws WrappedException {
		// Posts the items text to the quick-write endpoint tagged with the MAPP_MSG post
		// environment. addQuickWrite uses the same endpoint with MAPP_QUICK or an environment the
		// caller chooses.
		FormBody body = new FormBody.Builder()
				.add("items", StringUtils.defaultString(items))
				.add("postEnvType",
						Integer.valueOf(PostEnvType.MAPP_MSG.getValue()).toString())
				.build();

		return request(ApiUrls.QUICK_WRITE, body, BaseJsonResult.class)
				.getCode() == 200;
	}

	/**
	 * 지출 내역 추가하기
	 * 
	 * @param item
	 * @param hasAutomatched
	 * @throws WrappedException
	 */
	public static boolean addOutgoItem(MbookItem item, boolean hasAutomatched)
			throws WrappedException {
		// Amount, card, installment and account numbers default to zero when null, so an item with
		// no card sends cardNo 0 and installment fields of 0.
		Double amt = item.getAmt() == null ? ZERO_AMOUNT : item.getAmt();
		Integer cardNo = item.getCardNo() == null ? ZERO_INT : item.getCardNo();
		Integer cardInstallmentNo = item.getCardInstallmentNo() == null ? ZERO_INT
				: item.getCardInstallmentNo();
		Integer cardInstallmentPeriod = item.getCardInstallmentPeriod() == null ? ZERO_INT
				: item.getCardInstallmentPeriod();
		Integer accountNo = item.getAccountNo() == null ? ZERO_INT : item
				.getAccountNo();

		// Carries the income item's fields plus place, amount type, card installment and exchange
		// fields. exchangeItemNo and exchangeOriginAmt get no zero default and go through
		// String.valueOf exactly as the item returns them.
		FormBody body = new FormBody.Builder()
				.add("reqType", "C")
				.add("itemYmd", StringUtils.defaultString(item.getItemYmd()))
				.add("useDesc", StringUtils.defaultString(item.getUseDesc()))
				.add("usePlace", StringUtils.defaultString(item.getUsePlace()))
				.add("catCode", StringUtils.defaultString(item.getCatCode()))
				.add("amtType", StringUtils.defaultString(item.getAmtType()))
				.add("amt", String.valueOf(amt))
				.add("cardNo", String.valueOf(cardNo))
				.add("cardInstallmentNo", String.valueOf(cardInstallmentNo))
				.add("cardInstallmentPeriod",
						String.valueOf(cardInstallmentPeriod))
				.add("cardInstallmentReqType",
						StringUtils.defaultString(item
								.getCardInstallmentReqType()))
				.add("accountNo", String.valueOf(accountNo))
				.add("tagNames", StringUtils.defaultString(item.getTagNames()))
				.add("exchangeReqType",
						StringUtils.defaultString(item.getExchangeReqType()))
				.add("exchangeItemNo", String.valueOf(item.getExchangeItemNo()))
				.add("currencyCode",
						StringUtils.defaultString(item.getCurrencyCode()))
				.add("exchangeOriginAmt",
						String.valueOf(item.getExchangeOriginAmt()))
				.add("appVersion", MbookApplication.getCurAppVersionName())
				.add("isAutoMatchRequired", hasAutomatched ? "true" : "false")
				.build();

		return request(ApiUrls.SAVE_OUTGO_ITEM, body, BaseJsonResult.class)
				.getCode() == 200;
	}

	/**
	 * 지출 내역 추가하기 - 메시지를 파싱해서 입력한다
	 * 
	 * @param sms
	 * @throws WrappedException
	 */
	public static MbookItemRow addOutgoItemByParsingMsg(String sms)
			throws WrappedException {
		// Unlike the other writers, sms is added without defaulting. The reply is read as an item
		// result, and its parsed row is returned instead of a code.
		FormBody body = new FormBody.Builder().add("sms", sms)
				.add("appVersion", MbookApplication.getCurAppVersionName())
				.build();

		return request(ApiUrls.SAVE_OUTGO_ITEM_BY_PARSING_MSG, body,
				MbookItemJsonResult.class).getResult();
	}

	/**
	 * 지출 카테고리 추가하기
	 * 
	 * @param lcatCode
	 * @param catName
	 * @throws WrappedException
	 */
	public static boolean addOutgoScat(String lcatCode, String catName)
			throws WrappedException {
		FormBody body = new FormBody.Builder()
				.add("reqType", "C")
				.add("lcatCode", StringUtils.defaultString(lcatCode))
				.add("catName", StringUtils.defaultString(catName)).build();

		return request(ApiUrls.SAVE_OUTGO_SCAT_API, body,
				BaseJsonResult.class).getCode() == 200;
	}

	/**
	 * 기본 간편 입력 옵션(MAPP_QUICK)으로 간편 입력하기
	 * 
	 * @param items
	 * @throws WrappedException
	 */
	public static boolean addQuickWrite(String items) throws WrappedException {
		// Null items become empty text before delegating to the two-argument overload with
		// MAPP_QUICK.
		return addQuickWrite(StringUtils.defaultString(items), PostEnvType.MAPP_QUICK);
	}

	/**
	 * SMS 내역 입력하기
	 * 
	 * @param msg
	 * @throws WrappedException
	 */
	public static int addSmsIntoServerWithLog(Msg msg) throws WrappedException {
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("postEnvType",
				Integer.valueOf(PostEnvType.MAPP_MSG.getValue()).toString());
		// The id is the message timestamp XOR System.nanoTime, written as decimal text and cut to
		// at most 13 characters. For example, a 16-digit result 1234567890123456 gives
		// 1234567890123, a shorter result is kept whole, and a negative result keeps its minus
		// sign as the first character.
		String id = "" + (msg.getTimestampMillis() ^ System.nanoTime());
		builder.add("id", id.substring(0, Math.min(13, id.length())))
				.add("forceParsing", String.valueOf(msg.isForceParsing()))
				.add("content", String.valueOf(msg.getMsgBody()));
		FormBody body = builder.build();

		// Returns the raw body code rather than a boolean, so callers can act on any code that
		// request() lets through, not just 200.
		int ret = request(ApiUrls.SAVE_MSG_WITH_RESULT, body,
				BaseJsonResult.class).getCode();
		return ret;
	}

	/**
	 * 수입 내역 삭제하기
	 * 
	 * @param itemNo
	 * @throws WrappedException
	 */
	public static boolean deleteIncomeItem(long itemNo)
			throws WrappedException {
		// A delete needs only the item number; reqType D goes to the same SAVE_INCOME_ITEM URL
		// used for create and update.
		FormBody body = new FormBody.Builder().add("reqType", "D")
				.add("itemNo", String.valueOf(itemNo))
				.add("appVersion", MbookApplication.getCurAppVersionName())
				.build();

		return request(ApiUrls.SAVE_INCOME_ITEM, body, BaseJsonResult.class)
				.getCode() == 200;
	}

	/**
	 * 수입 카테고리 삭제하기
	 * 
	 * @param catCode
	 * @throws WrappedException
	 */
	public static boolean deleteIncomeScat(String catCode)
			throws WrappedException {
		// lcatCode is the first three characters of catCode, so "abcde" gives "abc".
		// StringUtils.substring returns a shorter code whole instead of throwing.
		FormBody body = new FormBody.Builder()
				.add("reqType", "D")
				.add("lcatCode", StringUtils.substring(catCode, 0, 3))
				.add("catCode", StringUtils.defaultString(catCode)).build();

		return request(ApiUrls.SAVE_INCOME_SCAT_API, body,
				BaseJsonResult.class).getCode() == 200;
	}

	/**
	 * 지출 내역 삭제하기
	 * 
	 * @param itemNo
	 * @throws WrappedException
	 */
	public static boolean deleteOutgoItem(long itemNo)
			throws WrappedException {
		// Outgo counterpart of deleteIncomeItem, sending reqType D with only the item number to
		// SAVE_OUTGO_ITEM.
		FormBody body = new FormBody.Builder().add("reqType", "D")
				.add("itemNo", String.valueOf(itemNo))
				.add("appVersion", MbookApplication.getCurAppVersionName())
				.build();

		return request(ApiUrls.SAVE_OUTGO_ITEM, body, BaseJsonResult.class)
				.getCode() == 200;
	}

	/**
	 * 지출 카테고리 삭제하기
	 * 
	 * @param catCode
	 * @throws WrappedException
	 */
	public static boolean deleteOutgoScat(String catCode)
			throws WrappedException {
		// Same three-character parent-code rule as deleteIncomeScat, sent to the outgo category
		// endpoint.
		FormBody body = new FormBody.Builder()
				.add("reqType", "D")
				.add("lcatCode", StringUtils.substring(catCode, 0, 3))
				.add("catCode", StringUtils.defaultString(catCode)).build();

		return request(ApiUrls.SAVE_OUTGO_SCAT_API, body,
				BaseJsonResult.class).getCode() == 200;
	}

	/**
	 * 현금 출납부 목록 가져오기
	 * 
	 * @throws WrappedException
	 */
	public static List<AccountInfo> getAccountInfoList()
			throws WrappedException {
		// The body holds only the app version, but because a body is present the list is fetched
		// with a POST.
		FormBody body = new FormBody.Builder()
				.add("appVersion", MbookApplication.getCurAppVersionName())
				.build();
		return request(ApiUrls.ACCOUNT_INFO_LIST_API, body,
				AccountListJsonResult.class).getResult();
	}

	/**
	 * 연별 요약과 상세 내역 가져오기
	 * 
	 * @param year
	 * @throws WrappedException
	 */
	public static AnnualSmryWithItems getAnnualSmryWithItems(String year)
			throws WrappedException {

		// year is sent exactly as given, with no defaulting.
		FormBody body = new FormBody.Builder().add("year", year).build();

		return request(ApiUrls.ANNUAL_SMRY_WITH_ITEM_API, body,
				AnnualSmryWithItemsJsonResult.class).getResult();
	}

	/**
	 * 특정 월의 자산 수지를 조회하는 API
	 * 
	 * @param endYm
	 * @param assetGroupCode
	 * @param accountNo
	 * @throws WrappedException
	 */
	public static List<AssetDetail> getAssetDetailedStatus(String endYm,
			String assetGroupCode, int accountNo) throws WrappedException {
		// accountNo is a primitive int, so it always has a numeric value. endYm goes through
		// String.valueOf, which turns a null endYm into the text null.
		FormBody body = new FormBody.Builder()
				.add("endYm", String.valueOf(endYm))
				.add("assetGroupCode", StringUtils.defaultString(assetGroupCode))
				.add("accountNo", String.valueOf(accountNo)).build();

		return request(ApiUrls.REPORT_ASSET_DETAILED_STATUS_API, body,
				AssetDetailResultJsonResult.class).getResult();
	}

	/**
	 * 자산 현황 리스트 가져오기
	 * 
	 * @param selectYm
	 * @throws WrappedException
	 */
	public static List<AssetStatus> getAssetStatusList(String selectYm)
			throws WrappedException {
		// selectYm is added without defaulting, alongside the app version.
		FormBody body = new FormBody.Builder()
				.add("selectYm", selectYm)
				.add("appVersion", MbookApplication.getCurAppVersionName())
				.build();
		return request(ApiUrls.REPORT_ASSET_STATUS_LIST_API, body,
				ReportAssetStatusListJsonResult.class).getResult();
	}

	/**
	 * 예산 현황에서 반영된 총예산, 총 지출금액 정보 가져오기
	 * 
	 * @param selectYm
	 * @throws WrappedException
	 */
	public static CatBudgetOutgoAmtWithBudgetCount getBudgetOutgoAmtWithBudgetCount(
			String selectYm) throws WrappedException {
		// Sends only the selected month and returns the parsed budget totals object from the
		// result field.
		FormBody body = new FormBody.Builder().add("selectYm", selectYm).build();
		return request(ApiUrls.VIEW_BUDGET_REFLECT_API, body,
				CatBudgetOutgoAmtWithBudgetCountJsonResult.class).getResult();
	}

	/**
	 * 계산하기 정보 불러오기
	 * 
	 * @param selectYm
	 * @param myCardListStr
	 * @param hasRemainderStr
	 * @throws WrappedException
	 */
	public static List<CalculateItem> getCalculateReview(String selectYm,
			String myCardListStr, String hasRemainderStr)
			throws WrappedException {
		// reqType R reads a calculation from READ_CALCULATE_API. setCalculate sends C with the
		// same three fields to SAVE_CALCULATE_API. The card list and the remainder flag arrive as
		// strings built by the caller and are added as they are.
		FormBody body = new FormBody.Builder().add("selectYm", selectYm)
				.add("reqType", "R").add("myCardNoList", myCardListStr)
				.add("isHadRemainder", hasRemainderStr).build();

		return request(ApiUrls.READ_CALCULATE_API, body,
				CalculateItemsJsonResult.class).getResult();
	}

	/**
	 * 등록된 카드 리스트 가져오기
	 * 
	 * @throws WrappedException
	 */
	public static List<CardInfo> getCardInfoList() throws WrappedException {
		// Like getAccountInfoList, this posts only the app version and returns the result list.
		FormBody body = new FormBody.Builder()
				.add("appVersion", MbookApplication.getCurAppVersionName())
				.build();
		return request(ApiUrls.CARD_INFO_LIST_API, body,
				CardListJsonResult.class).getResult();
	}

	/**
	 * 날짜별로 요약된 수입/지출 사용내역 가져오기
	 * 
	 * @param size
	 * @param startYmd
	 * @param endYmd
	 * @param page
	 * @throws WrappedException
	 */
	public static Map<String, Object> getDailyMbookItemList(int size,
			String startYmd, String endYmd, Integer page)
			throws WrappedException {
		// page is boxed, and String.valueOf sends a null page as the text null. The date range is
		// added without defaulting.
		FormBody body = new FormBody.Builder().add("startYmd", startYmd)
				.add("endYmd", endYmd).add("page", String.valueOf(page))
				.add("appVersion", MbookApplication.getCurAppVersionName())
				.build();

		DailyItemsJsonResult dailyItemsJsonResult = request(
				ApiUrls.SMRY_DAILY_MBOOK_ITEM_LIST_API, body,
				DailyItemsJsonResult.class);

		// The total count and the page of items come back in a map keyed itemTotCnt and
		// dailyItemsList. Callers must use these exact keys and cast the Object values.
		final Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("itemTotCnt", dailyItemsJsonResult.getTotCnt());
		resultMap.put("dailyItemsList", dailyItemsJsonResult.getResult());
		return resultMap;
	}

	/**
	 * 환전 모든 내역 가져오기
	 * 
	 * @throws WrappedException
	 */
	public static List<ExchangeInfo> getExchangeInfoList()
			throws WrappedException {
		// Sent with no body, so as a GET; the whole list comes from the result field.
		return request(ApiUrls.VIEW_EXCHANGE_INFO_LIST_API, null,
				ExchangeInfoListJsonResult.class).getResult();
	}

	/**
	 * 환전 아이템 가져오기
	 * 
	 * @param exchangeItemNo
	 * @throws WrappedException
	 */
	public static ExchangeItem getExchangeItem(int exchangeItemNo)
			throws WrappedException {
		// The item number is always numeric because it is a primitive int.
		FormBody body = new FormBody.Builder()
				.add("exchangeItemNo", String.valueOf(exchangeItemNo)).build();
		return request(ApiUrls.VIEW_EXCHANGE_ITEM_API, body,
				ExchangeItemJsonResult.class).getResult();
	}

	/**
	 * 기입 고정 아이템 정보 가져오기
	 * 
	 * @throws WrappedException
	 */
	public static List<FixedItem> getFixedItemList() throws WrappedException {
		// GET with no parameters; returns the fixed items from the result field.
		return request(ApiUrls.FIXED_ITEM_LIST_API, null,
				FixedItemListJsonResult.class).getResult();
	}

	/**
	 * 희망목표 정보 조회
	 * 
	 * @param hopeGoalNo
	 * @throws WrappedException
	 */
	public static HopeGoal getHopeGoal(int hopeGoalNo) throws WrappedException {
		// Posts the goal number and returns the single goal parsed from the result field.
		FormBody body = new FormBody.Builder()
				.add("hopeGoalNo", String.valueOf(hopeGoalNo)).build();
		return request(ApiUrls.HOPEGOAL_VIEW_API, body,
				HopeGoalJsonResult.class).getResult();
	}

	/**
	 * 희망목표 정보 리스트
	 * 
	 * @throws WrappedException
	 */
	public static List<HopeGoal> getHopeGoalList() throws WrappedException {
		// GET with no parameters; returns every goal from the result field.
		return request(ApiUrls.HOPEGOAL_LIST_API, null,
				HopeGoalListJsonResult.class).getResult();
	}

	/**
	 * 수입 내역에 포함된 설명으로 수입 카테고리를 자동 분류하기
	 * 
	 * @param useDesc
	 * @throws WrappedException
	 */
	public static String getIncomeCatCodeByAutomatch(String useDesc)
			throws WrappedException {
		// descType INCOME and the description go to the shared automatch endpoint;
		// getOutgoCatCodeByAutomatch uses OUTGO there.
		FormBody body = new FormBody.Builder().add("descType", INCOME_TYPE)
				.add("useDesc", StringUtils.defaultString(useDesc)).build();
		AutomatchJsonResult automatchJsonResult = request(
				ApiUrls.AUTOMATCH_API, body, AutomatchJsonResult.class);

		// request() has already thrown for 407, 401 and 999. Any other code that is not 200 falls
		// back to a new Automatch, so the caller gets whatever catCode a new instance holds
		// instead of an exception.
		final Automatch automatch = automatchJsonResult.getCode() == 200 ? automatchJsonResult
				.getResult() : new Automatch();
		return automatch.getCatCode();
	}

	/**
	 * 수입 카테고리 정보 가져오기
	 * 
	 * @throws WrappedException
	 */
	public static List<Scat> getIncomeCatList() throws WrappedException {
		// GET returning the income categories; getOutgoCatList reads the same result class from
		// the outgo URL.
		return request(ApiUrls.INCOME_CAT_LIST_API, null,
				CatListJsonResult.class).getResult();
	}

	/**
	 * mbook 사용자의 설정 정보 가져오기
	 * 
	 * @throws WrappedException
	 */
	public static MbookUser getMbookUser() throws WrappedException {
		// GET returning the stored settings that setMbookUser saves.
		return request(ApiUrls.MBOOK_USER_CONFIG_VIEW_API, null,
				MbookUserJsonResult.class).getResult();
	}

	/**
	 * 월간 예산 정보 가져오기
	 * 
	 * @param selectYm
	 * @throws WrappedException
	 */
	public static List<CatBudget> getMonthlyBudget(String selectYm)
			throws WrappedException {
		// Posts the month and returns the category budget list.
		FormBody body = new FormBody.Builder().add("selectYm", selectYm).build();
		return request(ApiUrls.VIEW_MONTHLY_BUDGET_API, body,
				CatBudgetJsonResult.class).getResult();
	}

	/**
	 * 월간 요약과 월 카테고리로 그룹핑된 수입/지출 사용내역을 가져옴
	 * 
	 * @param size
	 * @param startYm
	 * @param endYm
	 * @throws WrappedException
	 */
	public static Map<String, Object> getMonthlySmryWithItem(int size,
			String startYm, String endYm) throws WrappedException {
		// startYm and endYm are posted under the startYmd and endYmd names that the daily list
		// also uses.
		FormBody body = new FormBody.Builder().add("startYmd", startYm)
				.add("endYmd", endYm).build();

		MonthlySmryWithItemsJsonResult monthlySmryWithItemsJsonResult = request(
				ApiUrls.MONTHLY_SMRY_WITH_ITEM_API, body,
				MonthlySmryWithItemsJsonResult.class);

		// Result map keys are itemTotCnt and monthlySmryWithItems, and callers must read them
		// under exactly these names.
		final Map<String, Object> resultMap = new HashMap<>();
		resultMap.put("itemTotCnt", monthlySmryWithItemsJsonResult.getTotCnt());
		resultMap.put("monthlySmryWithItems", monthlySmryWithItemsJsonResult.getResult());
		return resultMap;
	}

	/**
	 * 지출 내역에 포함된 설명으로 지출 카테고리를 자동 분류하기
	 * 
	 * @param useDesc
	 * @param useDescKey
	 * @throws WrappedException
	 */
	public static String getOutgoCatCodeByAutomatch(String useDesc,
			String useDescKey) throws WrappedException {
		// The caller chooses, through useDescKey, the form field name that carries the
		// description, while descType is fixed to OUTGO.
		FormBody body = new FormBody.Builder().add("descType", OUTGO_TYPE)
				.add(useDescKey, StringUtils.defaultString(useDesc)).build();
		AutomatchJsonResult automatchJsonResult = request(
				ApiUrls.AUTOMATCH_API, body, AutomatchJsonResult.class);

		// Same fallback as the income version: a body code other than 200 that request() did not
		// turn into an exception yields a new Automatch's catCode.
		final Automatch automatch = automatchJsonResult.getCode() == 200 ? automatchJsonResult
				.getResult() : new Automatch();
		return automatch.getCatCode();
	}

	/**
	 * 지출 카테고리 정보 가져오기
	 * 
	 * @throws WrappedException
	 */
	public static List<Scat> getOutgoCatList() throws WrappedException {
		// GET returning the outgo categories as the same Scat list type used for income.
		return request(ApiUrls.OUTGO_CAT_LIST_API, null,
				CatListJsonResult.class).getResult();
	}

	/**
	 * 통장/카드별로 사용한 지출, 수입 정보 가져오기
	 * 
	 * @param selectYm
	 * @param key
	 * @param accountNo
	 * @throws WrappedException
	 */
	public static List<MbookItemRow> getReportAccountItemList(String selectYm,
			String key, long accountNo) throws WrappedException {
		FormBody.Builder builder = new FormBody.Builder().add("selectYm", selectYm);
		// A null key becomes empty text, which takes the numeric branch below.
		key = StringUtils.defaultString(key);
		// Two special keys replace the number: "uncat_account" in any letter case, or exactly
		// "uncat_card", is sent as the accountNo text itself, and the numeric accountNo is
		// ignored. For example, key "UNCAT_ACCOUNT" sends accountNo=UNCAT_ACCOUNT, while key
		// "other" with accountNo 7 sends accountNo=7.
		if (key.equalsIgnoreCase("uncat_account")
				|| key.equals("uncat_card")) {
			builder.add("accountNo", key);
		} else {
			builder.add("accountNo", String.valueOf(accountNo));
		}
		FormBody body = builder.add("appVersion",
				MbookApplication.getCurAppVersionName()).build();
		return request(ApiUrls.REPORT_ACCOUNT_ITEM_LIST_API, body,
				ReportAccountItemListJsonResult.class).getResult();
	}

	/**
	 * 통장/카드별 수입, 지출 요약 정보 가져오기
	 * 
	 * @param selectYm
	 * @throws WrappedException
	 */
	public static List<AccountReport> getReportAccountList(String selectYm)
			throws WrappedException {
		// Posts the month and returns the account and card summaries from the result field.
		FormBody body = new FormBody.Builder().add("selectYm", selectYm).build();
		return request(ApiUrls.REPORT_ACCOUNT_LIST_API, body,
				ReportAccountListJsonResult.class).getResult();
	}

	/**
	 * 수입 라지 카테고리 통계 정보 가져오기
	 * 
	 * @param selectYm
	 * @throws WrappedException
	 */
	public static List<RowItem> getReportIncomeLcatList(String selectYm)
			throws WrappedException {
		// The large-category rows are copied into a new ArrayList, so the returned list belongs to
		// the caller and can be changed without touching the parsed result object.
		FormBody body = new FormBody.Builder().add("selectYm", selectYm).build();
		ReportLcatListJsonResult reportLcatListJsonResult = request(
				ApiUrls.REPORT_INCOME_LCAT_API, body,
				ReportLcatListJsonResult.class);
		final List<RowItem> reportLcatList = new ArrayList<>();
		reportLcatList.addAll(reportLcatListJsonResult.getResult());

		return reportLcatList;
	}

	/**
	 * 수입 스몰 카테고리 통계 정보 가져오기
	 * 
	 * @param selectYm
	 * @param lcatCode
	 * @throws WrappedException
	 */
	public static List<RowItem> getReportIncomeScatList(String selectYm,
			String lcatCode) throws WrappedException {
		// The small-category rows under lcatCode are copied into a new list in the same way; a
		// null lcatCode is sent as empty text.
		FormBody body = new FormBody.Builder().add("selectYm", selectYm)
				.add("lcatCode", StringUtils.defaultString(lcatCode))
				.add("appVersion", MbookApplication.getCurAppVersionName())
				.build();
		ReportScatListJsonResult reportScatListJsonResult = request(
				ApiUrls.REPORT_INCOME_SCAT_API, body,
				ReportScatListJsonResult.class);
		final List<RowItem> reportScatList = new ArrayList<>();
		reportScatList.addAll(reportScatListJsonResult.getResult());

		return reportScatList;
	}

	/**
	 * 지출 라쥐 카테고리 통계 정보 가져오기
	 * 
	 * @param selectYm
	 * @throws WrappedException
	 */
	public static List<RowItem> getReportOutgoLcatList(String selectYm)
			throws WrappedException {
		// Outgo counterpart of getReportIncomeLcatList, also returning a fresh copy of the rows.
		FormBody body = new FormBody.Builder().add("selectYm", selectYm).build();
		ReportLcatListJsonResult reportLcatListJsonResult = request(
				ApiUrls.REPORT_OUTGO_LCAT_API, body,
				ReportLcatListJsonResult.class);
		final List<RowItem> reportLcatList = new ArrayList<>();
		reportLcatList.addAll(reportLcatListJsonResult.getResult());
		return reportLcatList;
	}

	/**
	 * 지출 스몰 카테고리 통계 정보 가져오기
	 * 
	 * @param selectYm
	 * @param lcatCode
	 * @throws WrappedException
	 */
	public static List<RowItem> getReportOutgoScatList(String selectYm,
			String lcatCode) throws WrappedException {
		// Outgo counterpart of getReportIncomeScatList, with the same defaulting and copying.
		FormBody body = new FormBody.Builder().add("selectYm", selectYm)
				.add("lcatCode", StringUtils.defaultString(lcatCode))
				.add("appVersion", MbookApplication.getCurAppVersionName())
				.build();
		ReportScatListJsonResult reportScatListJsonResult = request(
				ApiUrls.REPORT_OUTGO_SCAT_API, body,
				ReportScatListJsonResult.class);
		final List<RowItem> reportScatList = new ArrayList<>();
		reportScatList.addAll(reportScatListJsonResult.getResult());

		return reportScatList;
	}

	/**
	 * 기준월까지의 누적 자산/부채 목록 가져오기
	 * 
	 * @param selectYm
	 * @return List<ScatAmt>
	 * @throws WrappedException
	 */
	public static List<ScatAmt> getReportTotalAccumulatedAssetList(
			String selectYm) throws WrappedException {
		// Posts the month and returns the accumulated totals from the result field as they are.
		FormBody body = new FormBody.Builder().add("selectYm", selectYm).build();
		return request(ApiUrls.REPORT_TOTAL_ACCUMULATED_ASSET_LIST_API, body,
				ReportTotalAccumulatedAssetListJsonResult.class).getResult();
	}

	/**
	 * 특정 자금수단의 지정월까지의 누적된 수입/지출 내역을 조회하는 API
	 * 
	 * @param endYm
	 * @param scatCode
	 * @throws WrappedException
	 */
	public static List<AssetDetail> getReportTotalAssetDetailedList(
			String endYm, String scatCode) throws WrappedException {
		// endYm goes through String.valueOf, which sends null as the text null; scatCode defaults
		// to empty text.
		FormBody body = new FormBody.Builder().add("endYm", String.valueOf(endYm))
				.add("scatCode", StringUtils.defaultString(scatCode)).build();

		return request(ApiUrls.REPORT_TOTAL_ASSET_DETAILED_STATUS_API, body,
				AssetDetailResultJsonResult.class).getResult();
	}

	/**
	 * 검색하기
	 * 
	 * @param keyword
	 * @param startYmd
	 * @param endYmd
	 * @throws WrappedException
	 */
	public static SearchResult getSearchResult(String keyword, String startYmd,
			String endYmd) throws WrappedException {
		// Only the keyword defaults to empty text. The two dates go through String.valueOf, so a
		// null date is sent as the text null.
		FormBody body = new FormBody.Builder()
				.add("kwd", StringUtils.defaultString(keyword))
				.add("startYmd", String.valueOf(startYmd))
				.add("endYmd", String.valueOf(endYmd)).build();
		return request(ApiUrls.SEARCH_API, body, SearchResultJsonResult.class)
				.getResult();
	}

	/**
	 * 소중한 내 돈 약관 - 선택 약관 동의 여부 조회
	 * 
	 * @return Map<String,Boolean>
	 * @throws WrappedException
	 */
	public static Map<String, Boolean> getUserAgreementOptionalProvision()
			throws WrappedException {
		// Sent with no body, so as a GET.
		FinancialAgreementOptionalProvisionJsonResult resultJson = request(
				ApiUrls.GET_FINANCIAL_3RD_AGREEMENT_OPTIONAL_PROVISION_API,
				null, FinancialAgreementOptionalProvisionJsonResult.class);

		// A body code other than 200 yields a new empty map instead of an exception, so the caller
		// sees no flags rather than an error.
		if (resultJson.getCode() != 200) {
			return new HashMap<>();
		} else {
			return resultJson.getResult();
		}
	}

	/**
	 * 태그 리스트 가져오기
	 * 
	 * @throws WrappedException
	 */
	public static List<Tag> getTagList() throws WrappedException {
		// GET returning the tag list from the result field.
		return request(ApiUrls.TAG_LIST_API, null, TagListJsonResult.class)
				.getResult();
	}

	/**
	 * 사용자가 mbook 서비스의 사용자인가?
	 * 
	 * @throws WrappedException
	 */
	public static boolean isMbookUser() throws WrappedException {
		ProcessJsonResult processJsonResult = request(
				ApiUrls.MBOOK_USER_CHECK_API, null, ProcessJsonResult.class);
		// The answer is the result flag alone. The body code is not checked here, so only the
		// exceptions from request() signal failure.
		return processJsonResult.isResult();
	}

	/**
	 * mbook 사용자 등록하기
	 * 
	 * @param items
	 * @throws WrappedException
	 */
	public static boolean registerMbookUser(String items)
			throws WrappedException {
		// Sent with no body, so as a GET. The reply is parsed as SmryGraphJsonResult and only its
		// code is read.
		return request(ApiUrls.MBOOK_USER_REGISTER_API, null,
				SmryGraphJsonResult.class).getCode() == 200;
	}

	/**
	 * 데이터 초기화
	 * 
	 * @param resetSubType
	 * @throws WrappedException
	 */
	public static boolean resetInitData(String resetSubType)
			throws WrappedException {
		// resetSubType is sent under the field name type; String.valueOf turns null into the text
		// null.
		FormBody body = new FormBody.Builder().add("type", String.valueOf(resetSubType))
				.build();
		return request(ApiUrls.RESET_API, body, BaseJsonResult.class)
				.getCode() == 200;
	}

	/**
	 * 소중한 내 돈 약관 동의 여부 저장
	 * 
	 * @param isFinancial3rdAgree
	 * @param isNaverFinancial3rdAgree
	 * @throws WrappedException
	 */
	public static void saveFinancial3rdAgreement(
			String isFinancial3rdAgree, String isNaverFinancial3rdAgree)
			throws WrappedException {
		FormBody body;
		FormBody.Builder builder = new FormBody.Builder();
		// Both consent values are added exactly as given, under the field names held in the two
		// constants.
		builder.add(MbookApi.NF_CONSENT_PARAM, isFinancial3rdAgree);
		builder.add(MbookApi.NAVER_CONSENT_PARAM,
				isNaverFinancial3rdAgree);
		body = builder.build();

		// The success branch does nothing, so a normal return means the body code was 200. Any
		// other code throws WrappedException around an IllegalAccessException whose message asks
		// the user to try again later.
		if (request(ApiUrls.SAVE_FINANCIAL_3RD_AGREEMENT_API, body,
				BaseJsonResult.class).getCode() == 200) {
		} else {
			throw new WrappedException(new IllegalAccessException(
					"일시적인 오류로 이용 약관 동의 처리가 되지 않았습니다.\n잠시 후 다시 시도해 주세요."));
		}
	}

	/**
	 * 통장 추가/수정/삭제 하기
	 * 
	 * @param reqType
	 * @param accountInfo
	 * @throws WrappedException
	 */
	public static boolean setAccountInfo(String reqType,
			AccountInfo accountInfo) throws WrappedException {
		FormBody body;
		FormBody.Builder builder = new FormBody.Builder().add("reqType", reqType);

		// Field sets by reqType, compared ignoring case. D sends accountNo, outgoCatCode and
		// isTempData only. U sends those plus every detail field. Any other value, such as C,
		// sends the detail fields without accountNo.
		if (reqType.equalsIgnoreCase("D")) {
			builder.add("accountNo",
					String.valueOf(accountInfo.getMyAccountNo()))
					.add("outgoCatCode",
							StringUtils.defaultString(accountInfo
									.getOutgoCatCode()))
					.add("isTempData",
							String.valueOf(accountInfo.isTempData()));
		} else {
			if (reqType.equalsIgnoreCase("U")) {
				builder.add("accountNo",
						String.valueOf(accountInfo.getMyAccountNo()))
						.add("outgoCatCode",
								StringUtils.defaultString(accountInfo
										.getOutgoCatCode()))
						.add("isTempData",
								String.valueOf(accountInfo.isTempData()));
			}
			// Detail fields for create and update. Strings default to empty text, but startAmt
			// goes through String.valueOf with no zero default.
			builder.add("accountName",
					StringUtils.defaultString(accountInfo.getAccountName()))
					.add("assetGroupCode",
							StringUtils.defaultString(accountInfo
									.getAssetGroupCode()))
					.add("accountInstitutionCode",
							StringUtils.defaultString(accountInfo
									.getAccountInstitutionCode()))
					.add("assetTypeCode",
							StringUtils.defaultString(accountInfo
									.getAssetTypeCode()))
					.add("startAmt",
							String.valueOf(accountInfo.getStartAmt()))
					.add("startYmd",
							StringUtils.defaultString(accountInfo
									.getStartYmd()))
					.add("useStatus",
							StringUtils.defaultString(accountInfo
									.getUseStatus()));
		}
		body = builder.build();

		return request(ApiUrls.ACCOUNT_INFO_SAVE_API, body,
				BaseJsonResult.class).getCode() == 200;
	}

	/**
	 * 월 예산 저장하기
	 * 
	 * @param yearMonthDate
	 * @param isUsedCreditcard
	 * @param isHadSaveAmount
	 * @param budgetMap
	 * @throws WrappedException
	 */
	public static boolean setBudget(String yearMonthDate,
			boolean isUsedCreditcard, boolean isHadSaveAmount,
			Map<BudgetCatInfo, BudgetEditViewHolder> budgetMap)
			throws WrappedException {
		FormBody body;
		FormBody.Builder builder = new FormBody.Builder().add("ym", yearMonthDate);

		// Every category read below must have an entry in budgetMap, and each amount is that
		// editor's double value, so 300000 is sent as "300000.0". BudgetAmt000 through
		// BudgetAmt010 are always sent.
		builder.add("BudgetAmt000", String.valueOf(budgetMap.get(
				BudgetCatInfo.CAT_TOTAL_BUDGET).getEditNumBudgetAmt()
				.getDoubleValue()));
		builder.add("BudgetAmt001",
				String.valueOf(budgetMap.get(BudgetCatInfo.CAT_FOOD)
						.getEditNumBudgetAmt().getDoubleValue()));
		builder.add("BudgetAmt002",
				String.valueOf(budgetMap.get(
						BudgetCatInfo.CAT_HOUSE_COMMUNICATION)
						.getEditNumBudgetAmt().getDoubleValue()));
		builder.add("BudgetAmt003",
				String.valueOf(budgetMap.get(BudgetCatInfo.CAT_HOUSEHOLD_ITEMS)
						.getEditNumBudgetAmt().getDoubleValue()));
		builder.add("BudgetAmt004",
				String.valueOf(budgetMap.get(BudgetCatInfo.CAT_CLOTHES_BEAUTY)
						.getEditNumBudgetAmt().getDoubleValue()));
		builder.add("BudgetAmt005",
				String.valueOf(budgetMap
						.get(BudgetCatInfo.CAT_HEALTH_CULTURE)
						.getEditNumBudgetAmt().getDoubleValue()));
		builder.add("BudgetAmt006",
				String.valueOf(budgetMap.get(
						BudgetCatInfo.CAT_EDUCATION_CHILDCARE)
						.getEditNumBudgetAmt().getDoubleValue()));
		builder.add(
				"BudgetAmt007",
				String.valueOf(budgetMap.get(
						BudgetCatInfo.CAT_TRANSPORTATION_VEHICLE)
						.getEditNumBudgetAmt().getDoubleValue()));
		builder.add("BudgetAmt008",
				String.valueOf(budgetMap.get(BudgetCatInfo.CAT_EVENT_MEMBERFEE)
						.getEditNumBudgetAmt().getDoubleValue()));
		builder.add("BudgetAmt009",
				String.valueOf(budgetMap.get(BudgetCatInfo.CAT_TAX_INTEREST)
						.getEditNumBudgetAmt().getDoubleValue()));
		builder.add("BudgetAmt010",
				String.valueOf(budgetMap.get(BudgetCatInfo.CAT_ALLOWANCE_ETC)
						.getEditNumBudgetAmt().getDoubleValue()));

		// Exactly one of BudgetAmt013 and BudgetAmt012 is sent, so only the matching category,
		// CAT_TRANSFER or CAT_DEPOSIT_INSURANCE, needs to be in the map.
		if (isHadSaveAmount) { // 소중한 내돈이 있으면
			builder.add("BudgetAmt013",
					String.valueOf(budgetMap.get(BudgetCatInfo.CAT_TRANSFER)
							.getEditNumBudgetAmt().getDoubleValue()));
		} else { // 소중한 내 돈이 없으면
			builder.add("BudgetAmt012",
					String.valueOf(budgetMap
							.get(BudgetCatInfo.CAT_DEPOSIT_INSURANCE)
							.getEditNumBudgetAmt().getDoubleValue()));
		}

		// BudgetAmt011 is added only when isUsedCreditcard is true, so CAT_CARD_PAYMENT needs a
		// map entry only in that case.
		if (isUsedCreditcard) {
			builder.add("BudgetAmt011", // 카드대금
					String.valueOf(budgetMap.get(BudgetCatInfo.CAT_CARD_PAYMENT)
							.getEditNumBudgetAmt().getDoubleValue()));
		}

		// BudgetAmt999 is always sent as the fixed text 0 and never read from the map.
		builder.add("BudgetAmt999", "0");

		body = builder.build();
		return request(ApiUrls.SAVE_BUDGET_API, body, BaseJsonResult.class)
				.getCode() == 200;
	}

	/**
	 * 계산하기 정보 추가하기
	 * 
	 * @param selectYm
	 * @param myCardListStr
	 * @param hasRemainderStr
	 * @throws WrappedException
	 */
	public static boolean setCalculate(String selectYm, String myCardListStr,
			String hasRemainderStr) throws WrappedException {
		// Same three fields as getCalculateReview, but reqType C on SAVE_CALCULATE_API saves
		// instead of reading.
		FormBody body = new FormBody.Builder().add("selectYm", selectYm)
				.add("reqType", "C").add("myCardNoList", myCardListStr)
				.add("isHadRemainder", hasRemainderStr).build();

		return request(ApiUrls.SAVE_CALCULATE_API, body,
				BaseJsonResult.class).getCode() == 200;
	}

	/**
	 * 카드 추가/수정/삭제 하기
	 * 
	 * @param reqType
	 * @param cardInfo
	 * @throws WrappedException
	 */
	public static boolean setCardInfo(String reqType, CardInfo cardInfo)
			throws WrappedException {
		FormBody body;
		FormBody.Builder builder = new FormBody.Builder().add("reqType", reqType);
		// Same reqType split as setAccountInfo. D sends cardNo and outgoCatCode only, U adds them
		// to the detail fields, and any other value sends only the details.
		if (reqType.equalsIgnoreCase("D")) {
			builder.add("cardNo", String.valueOf(cardInfo.getMyCardNo()))
					.add("outgoCatCode",
							StringUtils.defaultString(cardInfo
									.getOutgoCatCode()));
		} else {
			if (reqType.equalsIgnoreCase("U")) {
				builder.add("cardNo", String.valueOf(cardInfo.getMyCardNo()))
						.add("outgoCatCode",
								StringUtils.defaultString(cardInfo
										.getOutgoCatCode()));
			}
			// Detail fields: strings default to empty text, while the flag, account number,
			// settlement day and the start and end month codes and days go through String.valueOf.
			builder.add("cardCorpId",
					StringUtils.defaultString(cardInfo.getCardCorpId()))
					.add("cardName",
							StringUtils.defaultString(cardInfo.getCardName()))
					.add("isCheckCard",
							String.valueOf(cardInfo.isCheckCard()))
					.add("myAccountNo",
							String.valueOf(cardInfo.getMyAccountNo()))
					.add("settlementDay",
							String.valueOf(cardInfo.getSettlementDay()))
					.add("useStatus",
							StringUtils.defaultString(cardInfo.getUseStatus()))
					.add("startMonthCode",
							String.valueOf(cardInfo.getStartMonthCode()))
					.add("startDay", String.valueOf(cardInfo.getStartDay()))
					.add("endMonthCode",
							String.valueOf(cardInfo.getEndMonthCode()))
					.add("endDay", String.valueOf(cardInfo.getEndDay()));

		}
		body = builder.build();

		return request(ApiUrls.CARD_INFO_SAVE_API, body, BaseJsonResult.class)
				.getCode() == 200;
	}

	/**
	 * 수입, 지출 고정 아이템 정보 추가/수정/삭제하기
	 * 
	 * @param reqType
	 * @param fixedItem
	 * @throws WrappedException
	 */
	public static boolean setFixedItem(String reqType, FixedItem fixedItem)
			throws WrappedException {
		// Null item number, amounts, account and card numbers become 0 or 0.0 before branching, so
		// a create with no card chosen sends myCardNo 0.
		Integer fixedItemNo = fixedItem.getFixedItemNo() == null ? ZERO_INT
				: fixedItem.getFixedItemNo();
		Double cardAmt = fixedItem.getCardAmt() == null ? ZERO_AMOUNT
				: fixedItem.getCardAmt();
		Double cashAmt = fixedItem.getCashAmt() == null ? ZERO_AMOUNT
				: fixedItem.getCashAmt();
		Integer myAccountNo = fixedItem.getMyAccountNo() == null ? ZERO_INT
				: fixedItem.getMyAccountNo();
		Integer myCardNo = fixedItem.getMyCardNo() == null ? ZERO_INT
				: fixedItem.getMyCardNo();
		FormBody body;
		FormBody.Builder builder = new FormBody.Builder().add("reqType", reqType);
		// D sends only fixedItemNo, U adds it to the detail fields, and any other reqType sends
		// the details alone. itemDay goes through String.valueOf with no zero default.
		if (reqType.equalsIgnoreCase("D")) {
			builder.add("fixedItemNo", String.valueOf(fixedItemNo));
		} else {
			if (reqType.equalsIgnoreCase("U")) {
				builder.add("fixedItemNo", String.valueOf(fixedItemNo));
			}
			builder.add("cardAmt", String.valueOf(cardAmt))
					.add("cashAmt", String.valueOf(cashAmt))
					.add("catCode",
							StringUtils.defaultString(fixedItem.getCatCode()))
					.add("itemDay", String.valueOf(fixedItem.getItemDay()))
					.add("myAccountNo", String.valueOf(myAccountNo))
					.add("myCardNo", String.valueOf(myCardNo))
					.add("tagNames",
							StringUtils.defaultString(fixedItem.getTagNames()))
					.add("useDesc",
							StringUtils.defaultString(fixedItem.getUseDesc()));

		}
		body = builder.build();

		return request(ApiUrls.FIXED_ITEM_SAVE_API, body, BaseJsonResult.class)
				.getCode() == 200;
	}

	/**
	 * 희망 목표 추가/수정/삭제하기
	 * 
	 * @param reqType
	 * @param hopegoal
	 * @throws WrappedException
	 */
	public static boolean setHopeGoal(String reqType, HopeGoal hopegoal)
			throws WrappedException {

		FormBody body;
		FormBody.Builder builder = new FormBody.Builder().add("reqType", reqType);
		// A null goal number becomes 0. goalAmt is defaulted only inside the branch that sends
		// details.
		Integer hopeGoalNo = hopegoal.getHopeGoalNo() == null ? ZERO_INT
				: hopegoal.getHopeGoalNo();
		if (reqType.equalsIgnoreCase("D")) {
			builder.add("hopeGoalNo", String.valueOf(hopeGoalNo));
		} else {
			if (reqType.equalsIgnoreCase("U")) {
				builder.add("hopeGoalNo", String.valueOf(hopeGoalNo));
			}
			Double goalAmt = hopegoal.getGoalAmt() == null ? ZERO_AMOUNT
					: hopegoal.getGoalAmt();
			// goalName is filled from getGoal; the dates and tags default to empty text.
			builder.add("goalName",
					StringUtils.defaultString(hopegoal.getGoal()))
					.add("goalAmt", String.valueOf(goalAmt))
					.add("goalStartYmd",
							StringUtils.defaultString(hopegoal
									.getGoalStartYmd()))
					.add("goalEndYmd",
							StringUtils.defaultString(hopegoal.getGoalEndYmd()))
					.add("tagNames",
							StringUtils.defaultString(hopegoal.getTagNames()));

		}
		body = builder.build();

		return request(ApiUrls.HOPEGOAL_SAVE_API, body, BaseJsonResult.class)
				.getCode() == 200;
	}

	/**
	 * mbook 사용자의 설정 정보 저장하기
	 * 
	 * @param mbookUser
	 * @throws WrappedException
	 */
	public static boolean setMbookUser(MbookUser mbookUser)
			throws WrappedException {
		// All four settings are sent together on every save, each through String.valueOf.
		FormBody body = new FormBody.Builder()
				.add("monthStartDay",
						String.valueOf(mbookUser.getMonthStartDay()))
				.add("isAccountEnable",
						String.valueOf(mbookUser.getIsAccountEnable()))
				.add("isIncludeCardPayment",
						String.valueOf(mbookUser.getIsIncludeCardPayment()))
				.add("isDecimalEnable",
						String.valueOf(mbookUser.getIsDecimalEnable()))
				.build();
		return request(ApiUrls.MBOOK_USER_CONFIG_SAVE_API, body,
				BaseJsonResult.class).getCode() == 200;
	}

	/**
	 * 수입 내역 수정하기
	 * 
	 * @param item
	 * @param hasAutomatched
	 * @throws WrappedException
	 */
	public static boolean updateIncomeItem(MbookItem item,
			boolean hasAutomatched) throws WrappedException {
		// Same null-to-zero defaults as addIncomeItem.
		Double amt = item.getAmt() == null ? ZERO_AMOUNT : item.getAmt();
		Integer accountNo = item.getAccountNo() == null ? ZERO_INT : item
				.getAccountNo();
		// Same fields as addIncomeItem plus itemNo, with reqType U. itemNo goes through
		// String.valueOf with no zero default.
		FormBody body = new FormBody.Builder()
				.add("reqType", "U")
				.add("itemNo", String.valueOf(item.getItemNo()))
				.add("itemYmd", StringUtils.defaultString(item.getItemYmd()))
				.add("useDesc", StringUtils.defaultString(item.getUseDesc()))
				.add("catCode", StringUtils.defaultString(item.getCatCode()))
				.add("amt", String.valueOf(amt))
				.add("accountNo", String.valueOf(accountNo))
				.add("tagNames", StringUtils.defaultString(item.getTagNames()))
				.add("appVersion", MbookApplication.getCurAppVersionName())
				.add("isAutoMatchRequired", hasAutomatched ? "true" : "false")
				.build();

		return request(ApiUrls.SAVE_INCOME_ITEM, body, BaseJsonResult.class)
				.getCode() == 200;
	}

	/**
	 * 수입 카테고리 수정하기
	 * 
	 * @param catCode
	 * @param catName
	 * @throws WrappedException
	 */
	public static boolean updateIncomeScat(String catCode, String catName)
			throws WrappedException {
		// Unlike addIncomeScat, which takes lcatCode directly, this derives the parent code from
		// the first three characters of catCode.
		FormBody body = new FormBody.Builder()
				.add("reqType", "U")
				.add("lcatCode", StringUtils.substring(catCode, 0, 3))
				.add("catCode", StringUtils.defaultString(catCode))
				.add("catName", StringUtils.defaultString(catName)).build();

		return request(ApiUrls.SAVE_INCOME_SCAT_API, body,
				BaseJsonResult.class).getCode() == 200;
	}

	/**
	 * 지출 내역 수정하기
	 * 
	 * @param item
	 * @param hasAutomatched
	 * @throws WrappedException
	 */
	public static boolean updateOutgoItem(MbookItem item,
			boolean hasAutomatched) throws WrappedException {
		// Same null-to-zero defaults as addOutgoItem for amount, card, installment and account
		// numbers.
		Double amt = item.getAmt() == null ? ZERO_AMOUNT : item.getAmt();
		Integer cardNo = item.getCardNo() == null ? ZERO_INT : item.getCardNo();
		Integer cardInstallmentNo = item.getCardInstallmentNo() == null ? ZERO_INT
				: item.getCardInstallmentNo();
		Integer cardInstallmentPeriod = item.getCardInstallmentPeriod() == null ? ZERO_INT
				: item.getCardInstallmentPeriod();
		Integer accountNo = item.getAccountNo() == null ? ZERO_INT : item
				.getAccountNo();

		// The addOutgoItem field set plus itemNo under reqType U. The exchange number and amount
		// again get no zero default.
		FormBody body = new FormBody.Builder()
				.add("reqType", "U")
				.add("itemNo", String.valueOf(item.getItemNo()))
				.add("itemYmd", StringUtils.defaultString(item.getItemYmd()))
				.add("useDesc", StringUtils.defaultString(item.getUseDesc()))
				.add("usePlace", StringUtils.defaultString(item.getUsePlace()))
				.add("catCode", StringUtils.defaultString(item.getCatCode()))
				.add("amtType", StringUtils.defaultString(item.getAmtType()))
				.add("amt", String.valueOf(amt))
				.add("cardNo", String.valueOf(cardNo))
				.add("cardInstallmentNo", String.valueOf(cardInstallmentNo))
				.add("cardInstallmentPeriod",
						String.valueOf(cardInstallmentPeriod))
				.add("cardInstallmentReqType",
						StringUtils.defaultString(item
								.getCardInstallmentReqType()))
				.add("accountNo", String.valueOf(accountNo))
				.add("tagNames", StringUtils.defaultString(item.getTagNames()))
				.add("exchangeReqType",
						StringUtils.defaultString(item.getExchangeReqType()))
				.add("exchangeItemNo", String.valueOf(item.getExchangeItemNo()))
				.add("currencyCode",
						StringUtils.defaultString(item.getCurrencyCode()))
				.add("exchangeOriginAmt",
						String.valueOf(item.getExchangeOriginAmt()))
				.add("appVersion", MbookApplication.getCurAppVersionName())
				.add("isAutoMatchRequired", hasAutomatched ? "true" : "false")
				.build();

		return request(ApiUrls.SAVE_OUTGO_ITEM, body, BaseJsonResult.class)
				.getCode() == 200;
	}

	/**
	 * 지출 카테고리 수정하기
	 * 
	 * @param catCode
	 * @param catName
	 * @throws WrappedException
	 */
	public static boolean updateOutgoScat(String catCode, String catName)
			throws WrappedException {
		// Outgo counterpart of updateIncomeScat, using the same three-character parent code.
		FormBody body = new FormBody.Builder()
				.add("reqType", "U")
				.add("lcatCode", StringUtils.substring(catCode, 0, 3))
				.add("catCode", StringUtils.defaultString(catCode))
				.add("catName", StringUtils.defaultString(catName)).build();

		return request(ApiUrls.SAVE_OUTGO_SCAT_API, body,
				BaseJsonResult.class).getCode() == 200;
	}

	/**
	 * mbook 가입자 탈퇴
	 * 
	 * @throws WrappedException
	 */
	public static boolean withdrawMbookUser() throws WrappedException {
		// Sent with no body, so as a GET; true only for body code 200.
		return request(ApiUrls.MBOOK_USER_WITHDRAW_API, null,
				BaseJsonResult.class).getCode() == 200;
	}

	/**
	 * 원하는 간편 입력 옵션(postEnv code) 을 전달하여 간편 입력하기
	 * 
	 * @param items
	 * @param postEnv
	 * @throws WrappedException
	 */
	public static boolean addQuickWrite(String items, PostEnvType postEnv)
			throws WrappedException {
		// The post environment's value goes out as decimal text, the same form addMsgIntoServer
		// produces for MAPP_MSG.
		FormBody body = new FormBody.Builder()
				.add("items", StringUtils.defaultString(items))
				.add("postEnvType", String.valueOf(Integer.valueOf(postEnv.getValue())))
				.build();

		return request(ApiUrls.QUICK_WRITE, body, BaseJsonResult.class)
				.getCode() == 200;
	}

}
