package com.nhn.webkit;

import android.app.Activity;
import android.content.Intent;

import com.nhn.android.inappwebview.ui.DialogManager;

/**
 * Base plugin whose checks all report no match and whose handlers do nothing; subclasses override
 * only what they handle.
 */
public class WebServicePlugin {

	/**
	 * Plugin codes run from 1001 to 1018 but are not declared in numeric order (1005 sits after
	 * 1008).
	 */
	public final static int PLUGIN_ANDROID_MARKET = 1001;
	public final static int PLUGIN_CUSTOM_URI = 1002;

	public final static int PLUGIN_NAVER_CODE_CONTACT = 1003;
	public final static int PLUGIN_NAVER_CODE_MAP = 1004;
	public final static int PLUGIN_APP_DOWNLOADER = 1006;
	public final static int PLUGIN_IGNORE_CASE = 1007;
	public final static int PLUGIN_NAVER_HOME = 1008;
	public final static int PLUGIN_SEARCH_KEYWORD = 1005;
	public final static int PLUGIN_NAVER_REDIRECT = 1009;
	public static final int PLUGIN_TOOLBAR_FIX = 1010;
	public static final int PLUGIN_NAVER_ME = 1011;
	public static final int PLUGIN_SE_WINDOW = 1012;

	public static final int PLUGIN_LOGOUT_URL = 1013;
    public static final int PLUGIN_FAVORITE_SITE = 1014;
    public static final int PLUGIN_PICK_CONTACT = 1015;
    public static final int PLUGIN_MOVIE_PLAY = 1016;

    public static final int PLUGIN_SETUP_URI = 1017;
    public static final int PLUGIN_PICK_PHONENUMS = 1018;


	// 내장 플러그인 조회를 위한 카테고리 상수값 설정
	public final static int CATEGORY_URL_FILTER = 0x00;
	public final static int CATEGORY_SCHEME_FILTER = 0x01;
	public final static int CATEGORY_MIME_TYPE_FILTER = 0x02;

	public final static int PLUGIN_NOT_MATCHED = -1;
	protected IWebServicePlugin pluginHost = null;

	public static DialogManager mDialogManager = null;

	/**
	 * Protected so that only subclasses or code in this package can create a plugin.
	 */
	protected WebServicePlugin() {
	}

	public interface IWebServicePlugin {

		Activity getParentActivity();

		/**
		 * 인텐트를 띄우고 그 결과를 WebServicePlugin 이 받기 위해 호출됩니다.
		 * @param intent 플러그인에서 전달받은 intent
		 * @param request 플러그인에서 전달받은 request code
		 */
		void startActivityForResultOnFr(Intent intent, int request);
	}

	/**
	 * @param reqWebview WebView of request process
	 * @param rawURL Raw URL String
	 * @param callbackParam Additional Parameter
	 */
	public boolean processURL(WebView reqWebview, String rawURL, Object callbackParam) {
		// The base handles no URL, so it always returns false.
		return false;
	}

	/**
	 * Processing plugin specific act.
	 * {@link android.app.Activity#onActivityResult(int requestCode, int resultCode, Intent data)}
	 * activitiy 로 부터 전달받은 액티비티 결과를 플러그인 호출 시점과 맞춰서 이루어져야 합니다.
	 * 예를 들어 startActivityForResultOnFr() 를 이용해서 처리결과를 기다린다면 이 함수를 통해서 결과가 전달됩니다.
	 */
	public boolean fireActivityResult(WebView reqWebview, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public boolean isMatchedURL(String rawURL) {
		return false;
	}

	public boolean isMatchedScheme(String url) {
		return false;
	}

	public boolean isMatchedMIMEType(String mimeType) {
		return false;
	}

	public void execute(WebView req_webview, String pluginType, Object obj) {

	}

	public int getPlugInType() {
		return 0;
	}

	/**
	 * The base reports PLUGIN_NOT_MATCHED (-1), which lies outside the 1001-1018 plugin code
	 * range.
	 */
	public int getPlugInCode() {
		return PLUGIN_NOT_MATCHED;
	}

	public void finish() {
	}

	public class Filter {
		public String mURL;
	}

}
