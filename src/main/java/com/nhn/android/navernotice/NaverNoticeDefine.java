/*
 * Shared constants for the notice module: bundle keys for the app name, domains, test flag,
 * referer and user agent; SharedPreferences key names; the server API version sent as "3.0"; and
 * the JSON field names of the server response, nested as root, result, then each notice. Most
 * fields are package-private, so only the public ones can be reached outside the package. The
 * numeric and string value constants hold plain literals for comparisons.
 */
package com.nhn.android.navernotice;

/**
 * 
 * @description 공지 모듈에서 사용하는 상수 정의
 */
public class NaverNoticeDefine {
	// 값 비교를 위해 미리 상수화
	static final int VALUE_THREE = 3;
	static final int VALUE_FOUR = 4;
	public static final String BUNDLE_APP_NAME = "app_name";
	public static final String BUNDLE_HOST_DOMAIN = "intent_host_domain";
	public static final String BUNDLE_IS_TEST = "is_test";
	public static final String BUNDLE_REFERER = "intent_referer";
	public static final String BUNDLE_SERVER_DOMAIN = "server_domain";
	public static final String BUNDLE_USER_AGENT = "intent_user_agent";

	/**
	 * The four-letter text "NULL", not a Java null reference.
	 */
	static final String NULL_VALUE = "NULL";
	static final String VALUE_ZERO_STR = "0";
	static final String VALUE_TWO_STR = "2";

	// 각 메니저의 PREF 키 -------------------

	// Pref key
	static final String PREF_KEY_NOTICES = "pref_key_notices";

	// Pref key(업데이트)
	static final String PREF_KEY_SAVED_UPDATE = "pref_key_saved_update";
	static final String KEY_SAVED_UPDATETIME = "saved_updatetime";
	static final String KEY_SAVED_UPDATE_INFO = "saved_updateinfo";

	public static final String INTENT_URL = "intent_url";

	static final String KEY_CLOSE_OPTION = "closeOption";

	// ------------------------------------

	// Pref key
	static final String PREF_KEY_NOTICE_COUNT_UPDATE = "pref_key_notice_count_update";
	static final int DEFAULT_NOTICE_COUNT = 20;
	static final String INTENT_NOTICE = "intent_notice";
	public static final String NOTICE_SERVER_API_VERSION = "3.0";

	// --------------------------------------

	// JSON key 를 명시적으로 정의
	// 루트
	static final String JSON_ERROR = "error";
	static final String JSON_CODE = "code";
	static final String JSON_MSG = "msg";
	static final String JSON_RESULT = "result";
	// result 하위상수
	static final String JSON_COUNT = "count";
	static final String JSON_NOTICE = "notice";
	// notice 하위 상수
	static final String JSON_SEQ = "seq";
	static final String JSON_TYPE = "type";
	static final String JSON_CLOSED_OPT = "closedOPT";
	static final String JSON_PROVIDE = "provide";
	static final String JSON_REQUIRED = "required";
	static final String JSON_TITLE = "title";
	static final String JSON_CONTENT = "content";
	static final String JSON_BODY = "body";
	static final String JSON_LINK_URL = "linkURL";
	static final String JSON_APPSTORE_YN = "appstoreYn";
	static final String JSON_UPDATE_VERSION = "updateVersion";
	static final String JSON_UPDATE_VERSION_NAME = "updateVersionName";
	static final String JSON_OS_VERSION = "osVersion";
	static final String JSON_EXPS_START_DATE = "expsStartDate";
	static final String JSON_EXPS_END_DATE = "expsEndDate";
	static final String JSON_EXPS_START_TIME = "expsStartTime";
	static final String JSON_EXPS_END_TIME = "expsEndTime";

	/**
	 * The literal text "ALL", compared as a string.
	 */
	static final String TARGET_ALL = "ALL";
	static final int VALUE_ONE = 1;
	static final int VALUE_TWO = 2;

}
