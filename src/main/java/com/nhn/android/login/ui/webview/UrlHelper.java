/*
 * Static helpers that sort URLs into kinds and read query values. Whole-string regular expressions
 * or case-sensitive prefix checks decide whether a URL is a Naver login or logout page, a Naver
 * page that needs app login, a naverapp link, a market page, an sms, mms or tel link, or a general
 * web address. findParameterValue does the query parsing for getNaverLoginTargetPage and
 * isLoginRequiredNaverService. Every member is a static constant or a static method, so no state
 * is kept between calls.
 */
package com.nhn.android.login.ui.webview;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

public class UrlHelper {
	public static final String NAVER_LOGIN_URL_PATTERN = "https?://([^/]*\\.)?nid.naver.com/nidlogin.login(\\?.*)?";
	public static final String NAVER_LOGOUT_URL_PATTERN = "https?://([^/]*\\.)?nid.naver.com/nidlogin.logout(\\?.*)?";
	public static final String NAVER_URL_PATTERN = "https?://[^/]*\\.naver.com(/.*)?";
	public static final String[] LOGIN_REQUIRED_NAVER_SERVICE_LIST = {
			"http://m.mail.naver.com/", // 메일
			"http://m.calendar.naver.com/main.nhn",// 캘린더
			"http://m.commcast.naver.com/", // 포스트
			"http://m.kin.naver.com/mobile/mykin/messageList.nhn",// 지식iN 쪽지
			"http://m.ndrive.naver.com/", // N드라이브
			"http://m.nphoto.naver.com/",// N포토앨범
			"http://m.contact.naver.com/", // N연락처
			"http://m.note.naver.com/" // N메모
	};

	/**
	 * These are the query name and value that mark a page as needing app login;
	 * isLoginRequiredNaverService tests the same literals directly.
	 */
	public static final String NAVER_LOGIN_REQUIRED_SERVICE_PARAM = "logintype";
	public static final String NAVER_LOGIN_REQUIRED_SERVICE_VALUE = "applogin";

	public static final String MARKET_HTTP_DEATILS_STARTS_WITH = "http://market.android.com/details?";
	public static final String MARKET_HTTP_SEARCH_STARTS_WITH = "http://market.android.com/search?";

	/**
	 * Case-sensitive prefix test that covers only the http forms of the two market paths.
	 */
	public static boolean isMarketWeb(String url) {
		return url.startsWith(MARKET_HTTP_DEATILS_STARTS_WITH) || url.startsWith(MARKET_HTTP_SEARCH_STARTS_WITH);
	}

	public static final String NAVER_MOBILE_HOME_URL = "http://m.naver.com";
	public static final String NAVER_MOBILE_ME_ALERT_URL = "http://m.me.naver.com/mobile/main.nhn?vMode=n";

	public static final String NAVER_MOBILE_ME_MAIL_URL = "http://m.me.naver.com/mobile/main.nhn?vMode=p";
	public static final String NAVER_MOBILE_ME_SUBSCRIBE_URL = "http://m.me.naver.com/mobile/main.nhn?vMode=f";
	public static final String NAVER_MOBILE_ME_WRITE_URL = "http://m.me.naver.com/mobile/communicator.nhn?p__g=i__n";

	/**
	 * Returns the decoded url parameter, or null when there is no query or no such parameter.
	 */
	public static String getNaverLoginTargetPage(String url) {
		return findParameterValue(url, "url");
	}

	// url의 쿼리 파라미터에서 name을 찾아 그 값(value)을 반환한다.
	// 찾지 못한 경우 null을 반환한다.
	public static String findParameterValue(String url, String name) {
		// Everything up to and including the first '?' is dropped; with no '?' there is nothing to
		// search.
		int queryOffset = url.indexOf('?');
		if (queryOffset >= 0) {
			url = url.substring(queryOffset + 1);
		} else {
			return null;
		}

		String matchPattern = "&" + name + "=";
		// The leading '&' lets the first parameter match like the others, and the extra character
		// shifts the index onto the name's first letter in the unprefixed query. For "b=1&url=abc"
		// and name url, "&url=" is found at 4, valueStart is 4+3+1=8, and the result is abc. Only
		// the first occurrence is used.
		int matchOffset = ("&" + url).indexOf(matchPattern);
		// The next '&' after the name ends the value; with none, the value runs to the end of the
		// string.
		int nextStart = url.indexOf('&', matchOffset);
		if (matchOffset < 0) {
			return null;
		}
		int valueStart = matchOffset + name.length() + 1;
		String returnValue;
		if (nextStart >= 0) {
			returnValue = url.substring(valueStart, nextStart);
		} else {
			returnValue = url.substring(valueStart);
		}
		try {
			// Decoding also turns '+' into a space; a malformed % escape throws
			// IllegalArgumentException, and the undecoded value is returned then.
			returnValue = URLDecoder.decode(returnValue, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// not reachable
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return returnValue;
	}

	/**
	 * Returns true as soon as one character is in the Hangul syllables, compatibility jamo or jamo
	 * block; an empty string gives false.
	 */
	public static boolean isKorean(String str) {
		for (int i = 0; i < str.length(); i++) {
			Character.UnicodeBlock unicode = Character.UnicodeBlock.of(str.charAt(i));
			if (Character.UnicodeBlock.HANGUL_SYLLABLES.equals(unicode)
				|| Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO.equals(unicode)
				|| Character.UnicodeBlock.HANGUL_JAMO.equals(unicode)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isLoginRequiredNaverService(String url) {
		boolean isLoginRequired = false;
		if (Pattern.matches(NAVER_URL_PATTERN, url)) {
			isLoginRequired = "applogin".equals(UrlHelper.findParameterValue(url, "logintype"));
			if (!isLoginRequired) {
				for (String naverServiceUrl : LOGIN_REQUIRED_NAVER_SERVICE_LIST) {
					if (naverServiceUrl.equals(url)) {
						isLoginRequired = true;
						break;
					}
				}
			}
		}
		return isLoginRequired;
	}

	public static boolean isNaverCodeAddContact(String url) {
		return url.startsWith("naverapp://addContact?");
	}

	public static boolean isNaverCodeUrl(String url) {
		return url.startsWith("naverapp://");
	}

	public static boolean isNaverCodeMap(String url) {
		return (url.startsWith("naverapp://viewMap?"));
	}

	public static boolean isNaverLogin(String url) {
		return Pattern.matches(NAVER_LOGIN_URL_PATTERN, url);
	}

	public static boolean isNaverLogout(String url) {
		return Pattern.matches(NAVER_LOGOUT_URL_PATTERN, url);
	}

	/**
	 * Both patterns must match the whole string, so the URL has to begin with sms:, mms: or tel:
	 * in lower case.
	 */
	public static final String MESSAGE_URL_PATTERN = "(sms|mms):.*";
	public static final String TEL_URL_PATTERN = "tel:.*";

	public static boolean isPhoneMessage(String url) {
		return Pattern.matches(MESSAGE_URL_PATTERN, url);
	}

	public static boolean isPhoneRelatedUrl(String url) {
		return (Pattern.matches(MESSAGE_URL_PATTERN, url) || Pattern.matches(TEL_URL_PATTERN, url));
	}

	public static boolean isWeb(String url) {
		return Pattern.matches(WebURLPattern.WEB_URL_PATTERN, url) || Pattern.matches(WebURLPattern.ETC_WEB_URL_PATTERN, url);
	}

	/**
	 * 엄격하게 적용한 URL Pattern matcher 입니다.
	 * 
	 * @param url
	 *            Pattern match 대상 문자열
	 * @return match 여부
	 */
	public static boolean isWebStrict(String url) {
		return Pattern.matches(UrlHelper.WebURLPattern.WEB_STRICT_URL_PATTERN, url);
	}

	/**
	 * Holds the expressions behind isWeb and isWebStrict; they are private but the enclosing class
	 * can reach them.
	 */
	public class WebURLPattern {
		private static final String WEB_URL_PATTERN = "((https?):\\/\\/"// protocol
				+ "([0-9a-zA-Z-]+(:[0-9a-zA-Z-]*)?@)?"// user
				+ "[0-9a-zA-Z-]+(\\.[0-9a-zA-Z-]+)*:?"// host or ip
				+ "[0-9]*((/|\\?)[^ \n\r]*)*)"// port and path
				+ "|(((www|WWW)\\.)[0-9a-zA-Z-]+(\\.[0-9a-zA-Z-]+)*:?"// host
				+ "[0-9]*((/|\\?)[^ \n\r]*)*)"// port and path
				+ "|(([0-9a-zA-Z-]+\\.)+"// host or ip
				// domain
				+ "(biz|com|info|name|net|org|pro|aero|asia|cat|coop|edu|gov|int|jobs|mil|mobi|museum|tel|travel|ero|gov|post|geo|cym|arpa"
				+ "|ac|ad|ae|af|ag|ai|al|am|an|ao|aq|ar|as|at|au|aw|ax|az|ba|bb|bd|be|bf|bg|bh|bi|bj|bm|bn|bo|br|bs|bt|bw|by|bz|ca|cc|cd|cf|cg|ch|ci|ck|cl|cm|cn|co|cr|cu|cv|cx|cy|cz|de|dj|dk"
				+ "|dm|do|dz|ec|ee|eg|er|es|et|eu|fi|fj|fk|fm|fo|fr|ga|gd|ge|gf|gg|gh|gi|gl|gm|gn|gp|gq|gr|gs|gt|gu|gw|gy|hk|hm|hn|hr|ht|hu|id|ie|il|im|in|io|iq|ir|is|it|je|jm"
				+ "|jo|jp|ke|kg|kh|ki|km|kn|kr|kw|ky|kz|la|lb|lc|li|lk|lr|ls|lt|lu|lv|ly|ma|mc|me|md|mg|mh|mk|ml|mm|mn|mo|mp|mq|mr|ms|mt|mu|mv|mw|mx|my|mz|na|nc|ne"
				+ "|nf|ng|ni|nl|no|np|nr|nu|nz|om|pa|pe|pf|pg|ph|pk|pl|pn|pr|ps|pt|pw|py|qa|re|ro|rs|ru|rw|sa|sb|sc|sd|se|sg|sh|sk|sl|sm|sn|sr|st|sv|sy"
				+ "|sz|tc|td|tf|tg|th|tj|tk|tl|tm|tn|to|tr|tt|tv|tw|tz|ua|ug|uk|us|uy|uz|va|vc|ve|vg|vi|vn|wf|ws|ye|za|zm|zw)"
				+ "((/|\\?)[^ \n\r]*)*)"// port and path
				;

		private static final String ETC_WEB_URL_PATTERN = "(inline|data|about|content|javascript):.*";

		private static final String WEB_STRICT_URL_PATTERN = "((https?|ftp)\\:\\/\\/)?"// SCHEME
				+ "([0-9a-zA-Z+!*(),;?&=\\$_.-]+(\\:[0-9a-zA-Z+!*(),;?&=\\$_.-]+)?@)?"// User and Pass
				+ "([0-9a-zA-Z-.]*)\\.([0-9a-zA-Z-]+)"// Host
				+ "(\\:[0-9]{2,5})?"// Port
				+ "(\\/([0-9a-zA-Z+\\$_-]\\.?)+)*\\/?"// Path
				+ "(\\?[0-9a-zA-Z+&\\$_.-][0-9a-zA-Z;:@&%=+\\/\\$_.-]*)?"// GET Query
				+ "(#[0-9a-zA-Z_.-][0-9a-zA-Z+\\$_.-]*)?"// ANCOR Url
		;

	}
}
