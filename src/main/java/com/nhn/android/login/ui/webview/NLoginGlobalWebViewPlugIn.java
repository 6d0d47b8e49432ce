/*
 * Sorts URLs met by a login web view by comparing them with fixed addresses, prefixes and
 * patterns, and acts on a few of them by starting activities. The predicates are independent
 * string checks a web view client can consult one by one. processURL is the one place that acts:
 * it uses isLoginURL's code to finish the hosting activity, restart the login screen or log out.
 * The context kept from construction is cast to Activity in processURL, so that path needs an
 * Activity.
 */
package com.nhn.android.login.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.callback.LogoutEventCallBack;

import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class NLoginGlobalWebViewPlugIn {

	/**
	 * The finish address comes in plain and secure forms so that either scheme is recognised, and
	 * isFinalUrl compares against both ignoring case.
	 */
	public static final String FINAL_URL = "http://nid.naver.com/com.nhn.login_global/inweb/finish";
	public static final String FINAL_SECURE_URL = "https://nid.naver.com/com.nhn.login_global/inweb/finish";

	public static final String ENCODED_FINAL_URL = "http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish";

	public static final String LOGIN_COMPLETE_URL = "https://nid.naver.com/user2/IDPJoin.nhn?m=viewComplete";

	public static final String SNS_JOIN_SUCCESS_URL = "http://nid.naver.com/com.nhn.login_global/inweb/join.success";

	public static final String SNS_JOIN_SUCCESS_SECURE_URL = "https://nid.naver.com/com.nhn.login_global/inweb/join.success";

	public static final String ENCODED_SNSJOIN_SUCCESS = "https%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Fjoin.success";

	public static final String SNS_USER_UPDATE_SUCCESS_URL = "http://nid.naver.com/com.nhn.login_global/inweb/user_update.success";

	public static final String SNS_USER_UPDATE_SUCCESS_SECURE_URL = "https://nid.naver.com/com.nhn.login_global/inweb/user_update.success";
	
	public static final String ENCODED_SNSUPDATE_SUCCESS = "http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Fuser_update.success";
	
	public static final String SNS_USER_UPDATE_FAIL_URL = "http://nid.naver.com/com.nhn.login_global/inweb/user_update.fail";

	public static final String SNS_USER_UPDATE_FAIL_SECURE_URL = "https://nid.naver.com/com.nhn.login_global/inweb/user_update.fail";
	
	public static final String SNS_JOIN_REQUEST_UPDATE_URL = "http://nid.naver.com/com.nhn.login_global/inweb/join.requestupdate";

	public static final String SNS_JOIN_REQUEST_UPDATE_SECURE_URL = "https://nid.naver.com/com.nhn.login_global/inweb/join.requestupdate";

	public Context context;

	public NLoginGlobalWebViewPlugIn(Context context) {
		this.context = context;
	}

	/**
	 * Null gives false. The two finish addresses must match exactly apart from case, while the
	 * other rules are prefix tests, so any path or query after those prefixes still counts as
	 * final.
	 */
	public boolean isFinalUrl(String url) {
		if (url == null) {
			return false;
		}
		// The prefix rules run on a lower-cased copy, which is why every literal prefix below is
		// lower case, e.g. "en_US" is written "en_us" and encoded slashes as "%2f".
		String lowerCaseURL = url.toLowerCase();
		return url.equalsIgnoreCase(FINAL_URL)
				|| url.equalsIgnoreCase(FINAL_SECURE_URL)
				|| lowerCaseURL.startsWith("http://m.naver.com")
				|| lowerCaseURL.startsWith("https://m.naver.com")
				|| lowerCaseURL.startsWith("http://www.naver.com")
				|| lowerCaseURL.startsWith("https://www.naver.com")
				|| lowerCaseURL
						.startsWith("https://nid.naver.com/nidlogin.login?svctype=262144&url=")
				|| lowerCaseURL
						.startsWith("https://nid.naver.com/nidlogin.login?svctype=262144&url=http://m.naver.com")
				|| lowerCaseURL
						.startsWith("https://nid.naver.com/nidlogin.login?svctype=262144&url=http%3a%2f%2fm.naver.com")
				|| lowerCaseURL
						.startsWith("https://nid.naver.com/nidlogin.login?svctype=262144&locale=en_us&url=https%3a%2f%2fm.naver.com")
				|| lowerCaseURL
						.startsWith("https://nid.naver.com/nidlogin.login?svctype=262144&locale=en_us");
	}

	/**
	 * Returns 1 for an ordinary login page, 2 for the number-mode en_US login page or a remote
	 * login page, 3 for logout and 0 otherwise. Matching is case-sensitive and url must not be
	 * null, since contains is called on it directly.
	 */
	public int isLoginURL(String url) {

		if (url.contains("://nid.naver.com/nidlogin.login")) {
			// Checked inside the login branch because this URL also contains the login path;
			// without this test it would return 1.
			if (url.startsWith("https://nid.naver.com/nidlogin.login?mode=number&svctype=262144&locale=en_US")) {
				return 2;
			} else {
				return 1;
			}
		} else if (url.contains("://nid.naver.com/nidlogin.remote")) {
			return 2;
		} else if (url.contains("://nid.naver.com/nidlogin.logout")) {
			return 3;
		} else {
			return 0;
		}
	}

	public boolean isRegisteringSuccess(String url) {
		// A prefix test, so extra query parameters after m=viewComplete still count as success.
		if (url != null && url.startsWith(LOGIN_COMPLETE_URL)) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isSchemeLoginConfirmUrl(String url) {
		return url != null
				&& (url.startsWith("http://nid.naver.com/com.nhn.login_global/inweb/confirm")
						|| url.startsWith("https://nid.naver.com/com.nhn.login_global/inweb/confirm"));
	}

	/**
	 * Calling equalsIgnoreCase on the constant lets a null url give false instead of throwing; the
	 * three methods below work the same way.
	 */
	public boolean isSnsJoinSuccessUrl(String url) {
		return SNS_JOIN_SUCCESS_URL.equalsIgnoreCase(url)
				|| SNS_JOIN_SUCCESS_SECURE_URL.equalsIgnoreCase(url);
	}

	public boolean isSnsUserUpdateSuccessUrl(String url) {
		return SNS_USER_UPDATE_SUCCESS_URL.equalsIgnoreCase(url)
				|| SNS_USER_UPDATE_SUCCESS_SECURE_URL.equalsIgnoreCase(url);
	}

	public boolean isSnsUserUpdateFailUrl(String url) {
		return SNS_USER_UPDATE_FAIL_URL.equalsIgnoreCase(url)
				|| SNS_USER_UPDATE_FAIL_SECURE_URL.equalsIgnoreCase(url);
	}
	
	public boolean isSnsJoinRequestUpdateUrl(String url) {
		return SNS_JOIN_REQUEST_UPDATE_URL.equalsIgnoreCase(url)
				|| SNS_JOIN_REQUEST_UPDATE_SECURE_URL.equalsIgnoreCase(url);
	}	
	public boolean hasGetRegistrationView(String url) {
		// Empty or null input gives false before Uri.parse is reached.
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		Uri uri = Uri.parse(url);
		if (uri.getHost() == null || uri.getQuery() == null) {
			return false;
		}
		String m = uri.getQueryParameter("m");
		return "getRegistrationView".equals(m);
	}

	public boolean isAuthFinalForXML(String url) {
		// Pattern.matches must match the whole string, so the optional "(\\?.*)?" group takes any
		// query; "([^/]*\\.)?" allows any subdomain in front of the nid host.
		return Pattern.matches("https?://([^/]*\\.)?nid.naver.com/nidlogin.login(\\?.*)?", url)
				|| Pattern.matches("https?://([^/]*\\.)?nid.naver.com/naver.oauth(\\?.*)?", url);
	}

	public boolean isSoundCaptchaUrl(String url) {
		// Needs the soundcaptcha host over either scheme and a URL ending in "wav"; null gives
		// false.
		return url != null
				&& (url.startsWith("http://soundcaptcha.naver.com/") || url
						.startsWith("https://soundcaptcha.naver.com/"))
				&& url.endsWith("wav");
	}
	
	/*
	 * mailto: tel: 등이 더 있을수 있음
	 * 
	 */
	public boolean processExtensionUrl(Context context, String url) {
		Intent intent;
		// mailto opens a compose screen through ACTION_SENDTO and tel opens the dialer through
		// ACTION_DIAL, which does not place the call. Any other scheme returns false so the caller
		// can handle it.
		if(url.startsWith("mailto:")) {
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));			
		}
		else if(url.startsWith("tel:")) {
			intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
		}
		else {
			return false;
		}
		((Activity)context).startActivity(intent);
		// This path casts the context parameter, not the field, so the caller must pass an
		// Activity.
		return true;
	}
	
	/**
	 * Acts only while processingLogin is false; otherwise, or when isLoginURL gives 0, it returns
	 * false and leaves the URL to the caller. True means the URL was consumed. For logout, object
	 * is cast to LogoutEventCallBack, so it must be one or null.
	 */
	public boolean processURL(boolean processingLogin, View webView, String url, Object object) {
		
        if (!processingLogin) {
            if (isLoginURL(url) == 1) {
            	// 자동 로그인 설정시, 로그인 페이지로 로드되는 주소를 가로챔. 로그인을 수행해야 한다.
                String callingActivityName = "";
                // getCallingActivity is null when the activity was not started for a result; the
                // exception is swallowed, and the empty name matches no suffix, so the else branch
                // runs.
                try {
                    callingActivityName = ((Activity)context).getCallingActivity().getClassName();
                } catch (Exception e) {
                }
                
                // Suffix matching on the class name ties this branch to those activity names;
                // renaming them would send control to the restart branch instead.
                if (callingActivityName.endsWith("OAuthLoginAddSimpleIdActivity") ||
                		callingActivityName.endsWith("OAuthLoginAddSimpleIdActivity") ||
                		callingActivityName.endsWith("NLoginGlobalNormalSignInActivity") ||
                		callingActivityName.endsWith("NLoginGlobalSimpleSignInActivity") ||
                		callingActivityName.endsWith("NLoginGlobalSimpleIdAddActivity") ||
                		callingActivityName.endsWith("NLoginGlobalSimpleIdManagingActivity")) {                    
                    // 이미 로그인 액티비티가 떠있으므로, web openapi login 을 종료하고
        			// 본래 로그인 액티비티의 웹뷰에 표시된 기기 등록 화면을 통과할 수 있도록 webview를 지운다.
                    ((Activity)context).finish();                
                }
                else {
                	// 웹뷰 로그인에 실패하여 로그인 페이지로 돌아온 것이다.
                	// 완전히 새롭게 다시 로그인 화면을 세팅한다.                            	
                    NLoginManager.startLoginActivityFullSpec((Activity)context, 0, -1, true, true, true, false);
                }
                return true;
            } 
            else if (isLoginURL(url) == 2) {
                // Number-mode or remote login shows a toast, then restarts login. The fourth
                // argument here is false where the code-1 path passes true.
                Toast.makeText(context, R.string.nloginglobal_signin_not_support_otn, Toast.LENGTH_LONG).show();
        		
                NLoginManager.startLoginActivityFullSpec((Activity)context, 0, -1, false, true, true, false);
                return true;
            } 
            else if (isLoginURL(url) == 3) {
            	// off-line 에 대한 로그아웃을 수행하도록 한다.
                NLoginManager.nonBlockingLogout((Activity)context, true, (LogoutEventCallBack) object);
                return true;
            }
        }
        
	    // Reached both when a login is in progress and when the URL is not a login or logout page.
	    return false;
	}
		
}
