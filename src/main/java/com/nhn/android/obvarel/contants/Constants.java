package com.nhn.android.obvarel.contants;

public class Constants {

	/**
	 * Not final: a process-wide flag assigned at run time; it starts false in every new process.
	 */
	public static boolean isNetworkConnected;
	/**
	 * Notification IDs must differ from each other, since posting with an ID already shown
	 * replaces that notification.
	 */
	public static final int MBOOK_MSG_AUTO_SAVE_NOTI_ID = 35420;

	public static final int MBOOK_LOGIN_FAIL_NOTI_ID = 35421;

	public static final int MBOOK_BG_SERVICE_NOTI_ID = 35422; 
	
	
	
	
	/**
	 * 서버에서 데이터(쿠키) 동기화 여부를 체크하는게 실패한 경우의 최대 재시도 횟수.
	 * 재시도 사이에는 {@link Constants}.COOKIE_CHECK_INTERVAL 만큼 기다린다.
	 * 
	 * @see Constants#COOKIE_CHECK_INTERVAL
	 */
	public static final int COOKIE_CHECK_RETRY_MAX_COUNT = 3;

	/**
	 * 서버에서 데이터(쿠키) 동기화 여부를 체크하는게 실패한 경우
	 * 재시도하기 전에 기다릴 인터벌 시간.
	 * 
	 * @see Constants#COOKIE_CHECK_RETRY_MAX_COUNT
	 */
	public static final int COOKIE_CHECK_INTERVAL = 600;

	/**
	 * 타이머 만료 시 메시지 처리
	 */
	public static final int MSG_TIMER_EXPIERD = 0x0002;

	/**
	 * 로그인 처리를 위한 Request code.
	 */
	public static final int NLOGIN_REQUEST = 0x0064;

	/**
	 * 로그인 정보 처리를 위한 result code.
	 */
	public static final int NLOGIN_INFO = 0x0065;

	/**
	 * 사용자 아이디를 저장할 preference name
	 */
	public static final String PREF_NAVER_ID = "naverId";

	/**
	 * Preference keys are stored on the device; changing a key string leaves the value saved under
	 * the old key unread.
	 */
	public static final String PREF_LOGIN_COOKIE = "loginCookie";
	
	public static final String PREF_LCS_TELVEVEL = "lcs_telvevel";

	/**
	 * Notification channel ID; on Android 8.0 and later a channel keeps its user settings under
	 * this ID, so changing it creates a separate channel.
	 */
	public static final String NOTI_BG_SERVICE_CHANNEL = "BG_SERVICE_CH";
	
	/**
	 * 사용자의 월 시작 일 preference에 적용 될 prefence name
	 */
	public static final String PREF_MONTH_START_DAY = "monthStartDay";

	/**
	 * 사용자의 accountEnable 값을 preference에 적용 될 prefence name
	 */
	public static final String PREF_ACCOUNT_ENABLE = "accountEnable";

	/**
	 * 사용자의 소수점 표시 여부를 preference에 적용 될 prefence name
	 */
	public static final String PREF_DECIMAL_ENABLE = "decimalEnable";

	/**
	 * 카드대금 포함 여부를 preference에 적용 될 prefence name
	 */
	public static final String PREF_INCLUDE_CARD_PAYMENT = "includeCardPayment";

	/**
	 * 사용자가 마지막으로 수입쓰기 시에 사용한 계좌 preference에 적용 될 prefence name
	 */
	public static final String PREF_LAST_INCOME_ACCOUNT_NO = "last_income_account_no";

	/**
	 * 사용자가 마지막으로 지출(상세)쓰기 시에 사용한 지출수단 preference에 적용 될 prefence name
	 */
	public static final String PREF_LAST_OUTGO_ACCOUNT_NO = "last_outgo_account_no";

	/**
	 * 마지막으로 입력시 사용한 계좌의 구분(계좌, 현금, 또는 카드)을 저장할 preference 이름
	 */
	public static final String PREF_LAST_OUTGO_ACCOUNT_TYPE = "last_outgo_account_type";

	/**
	 * 마지막으로 선택된 계좌가 카드인지의 여부를 저장해두는 키이름
	 */
	public static final String PREF_LAST_ACCOUNT_IS_CHECK_CARD = "last_account_is_check_card";

	/**
	 * 이벤트 팝업을 보여줄것인지 보여주지 않을 것인지를 결정하기 위한 Boolean Flag를 저장할 preference 이름.
	 */
	public static final String PREF_EVENT_POPUP = "showEventPopup";

	/**
	 * 앱을 다시 시작할 때, 이동시킬 페이지 타입(월별합계 페이지 or 지출쓰기 페이지)을 담을 키값.
	 * 
	 * @see #NEXT_PAGE_AFTER_UNLOCK
	 * @see #TYPE_MONTHLY_SMRY_PAGE
	 * @see #TYPE_WRITE_OUTGO_ITEM_PAGE
	 */
	public static final String LOCK_PAGE_TYPE = "lockPageType";

	/**
	 * 사용자의 해쉬된 비밀번호 저장 preference name
	 */
	public static final String PREF_HASHED_UNLOCK_PASSWORD = "hashedUnlockPassword";

	/**
	 * 잠금설정 기능의 사용을 결정하는 preference name
	 */
	public static final String PREF_LOCK_ENABLE = "lockEnable";

	/**
	 * 이전 버전의 자주 사용 아이템 데이터를 DB로 이관했는지의 처리를 저장하기 위한 설정 키이름
	 */
	public static final String PREF_MIGRATE_FREQUENTRY_USED_ITEM = "migrateFrequentryUsedItem";

	/**
	 * 마지막으로 사용한 통화코드값
	 */
	public static final String PREF_LAST_USED_CURRENCY_CODE = "lastUsedCurrencyCode";

	/**
	 * 공용 preference 파일 명
	 */
	public static final String PREF_FILE_ID = "mbook_pref_";

	/**
	 * salt값을 저장해두기 위한 preference name
	 */
	public static final String PREF_SALT_KEY = "salt_key";

	/**
	 * salt 사용여부 정보를 preference 로 저장할 때 사용하는 키이름.
	 */
	public static final String PREF_USE_SALT = "use_salt";

	/**
	 * 동기화 시간값(초)
	 */
	public static int SYNCH_TIME_IN_SEC = 3;

	/**
	 * NELO 로그 수집용 앱 ID
	 */
	public static final String NELO_APP_ID = "YOUR_NELO_APP_ID";

	/**
	 * NELO 로그 수집 서버 주소
	 */
	public static final String NELO_SERVER_ADDRESS = "log-collector.example";

	/**
	 * Unlock 후에 이동 시킬 페이지를 담기 위한 'key' 값.
	 */
	public static final String NEXT_PAGE_AFTER_UNLOCK = "nextPageAfterUnlock";

	/* Home 메뉴 */
	public static final int MENU_HOME_ID = 11;

	/**
	 * Each menu name pairs with the ID declared beside it; the IDs 11 to 16 must stay unique.
	 */
	public static final String MENU_HOME_NAME = "홈";

	/* 예산 메뉴 */
	public static final int MENU_BUDGET_ID = 12;

	public static final String MENU_BUDGET_WRITE_NAME = "예산";

	/* 빠른쓰기 메뉴 */
	public static final int MENU_QUICK_WRITE_ID = 13;

	public static final String MENU_QUICK_WRITE_NAME = "빠른쓰기";

	/* 희망목표 메뉴 */
	public static final int MENU_HOPE_GOAL_ID = 14;

	public static final String MENU_HOPE_GOAL_NAME = "희망목표";

	/* 로그아웃 메뉴 */
	public static final int MENU_LOGOUT_ID = 15;

	public static final String MENU_LOGOUT_NAME = "로그아웃";

	/* 환경설정 메뉴 */
	public static final int MENU_SETTING_ID = 16;

	public static final String MENU_SETTING_NAME = "환경설정";

	/* 초기 잠금설정을 나타내는 인자값 */
	public static final int TYPE_CONFIG_LOCK = 0x01;

	/* Unlock 형식으로 호출된 인자값 */
	public static final int TYPE_UNLOCK = 0x00;

	/**
	 * Lock screen modes use 0 to 3 (TYPE_UNLOCK, TYPE_CONFIG_LOCK, TYPE_CONFIG_UNLOCK,
	 * TYPE_CHANGE_PASSWORD); page types reuse 0 to 2, so never pass one kind where the other is
	 * expected.
	 */
	public static final int TYPE_CHANGE_PASSWORD = 0x03;

	public static final int TYPE_CONFIG_UNLOCK = 0x02;
	
	/* 월별합계 페이지를 나타내는 값 */
	public static final int TYPE_MONTHLY_SMRY_PAGE = 0x01;

	/* 페이지를 이동하지 않음을 나타내는 값 */
	public static final int TYPE_NOT_MOVE = 0x00;
	
	
	/* 지출쓰기(상세) 페이지를 나타내는 값 */
	public static final int TYPE_WRITE_OUTGO_ITEM_PAGE = 0x02;

	/* 기타 카테고리 명 */
	public static final String ETC_CAT_NAME = "미분류";

	/* 대분류 기타 카테고리 코드. */
	public static final String ETC_L_CAT_CODE = "999";

	/* 소분류 기타 카테고리 코드. */
	public static final String ETC_S_CAT_CODE = "999";

	/**
	 * Permission request code, matched again in the result callback; 0x0301 is 769 and fits the
	 * 16-bit range support-library activities require.
	 */
	public static final int MY_PERMISSIONS_REQUEST = 0x0301;

	/**
	 * 도착한 메시지를 자동저장하고 있는지를 판단할 flag 값
	 */
	public static final String PREF_MSG_AUTO_SAVE = "useSmsAutoSave";

	/**
	 * 도착한 메시지 저장에 관한 동작상태를 자동 or 수동으로 지정해 둔 설정 값을 저장해 두기 위한 키
	 */
	public static final String PREF_MSG_SAVE_METHOD = "sms_save_method";

	/**
	 * SmsAutoSave 기능 사용시 홈 화면에서 더이상 보지 않기를 체크하였는지 여부를 저장하기 위한 키값
	 */
	public static final String PREF_SHOW_MSG_AUTO_SAVE_CONFIG_PAGE = "showSmsAutoSaveConfigPage";

	/**
	 * 자동 저장된 메시지가 있는지를 판단하기 위한 설정 키
	 */
	public static final String PREF_AUTO_SAVED_MSG_COUNT = "auto_save_sms_count";

	/**
	 * 얼굴 아이콘 터치 관련 안내 팝업을 보여줘야 할지를 판단하기위한 설정 키 값.
	 */
	public static final String PREF_SHOW_NOTIECE_POPUP_FOR_TOUCH_FACE_ICON = "showNoticePopupForTouchFaceIcon";

	/**
	 * 연관계좌 관련 안내 팝업을 보여줘야 할지를 판단하기위한 설정 키 값.
	 */
	public static final String PREF_SHOW_NOTIECE_POPUP_FOR_ASSOCIATED_ACCOUNT = "showNoticePopupForAssociatedAccount";

	/**
	 * 뒤로가기 키를 다시 눌러 종료할 수 있는 제한 시간(ms).
	 */
	public static final int BACK_KEY_TIMEOUT_IN_MILLI_SEC = 2000;
	
}
