/*
 * Process-wide cookie facade, a lazily created singleton that forwards most calls to one
 * INidCookieManager backend chosen once by init: either a WebkitCookieManager or a caller-supplied
 * implementation. On top of the backend it parses cookie strings: it finds a value by name, reads
 * an expires attribute and filters login cookies by name prefix. It logs out by overwriting login
 * cookies with entries carrying a past expiry. Read helpers such as getAllNidCookie and
 * getNaverCookie first ask the backend to drop expired cookies. flush uses the backend on Lollipop
 * and later and the legacy sync manager below that.
 */
package com.naver.login.core.cookie;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.naver.login.core.cookie.interfaces.INidCookieManager;
import com.naver.login.core.util.ApplicationUtil;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.connection.CommonConnection;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

@Keep
public class NidCookieManager {

    /**
     * Double-checked locking: the volatile field lets threads that see a non-null instance skip
     * the lock. The second null check inside the lock stops two racing threads from each creating
     * an instance.
     */
    private static volatile NidCookieManager instance = null;

    public static NidCookieManager getInstance() {
        if (instance == null) {
            synchronized (NidCookieManager.class) {
                if (instance == null) {
                    instance = new NidCookieManager();
                }
            }
        }
        return instance;
    }

    private final String TAG = NidCookieManager.class.getSimpleName();

    /**
     * Stays null until init runs, and every delegating method dereferences it, so init must be
     * called first. Once it is set, later init calls never replace it.
     */
    private INidCookieManager cookieManager;

    @Deprecated
    public static final String URI_HTTPS_NID_NAVER = "https://nid.naver.com";
    public static final String URI_NAVER = ".naver.com";
    @Deprecated
    public static final String URI_NID_NAVER = "nid.naver.com";

    public boolean acceptCookie() {
        return cookieManager.acceptCookie();
    }

    public boolean acceptThirdPartyCookies(WebView webview) {
        return cookieManager.acceptThirdPartyCookies(webview);
    }

    public boolean allowFileSchemeCookies() {
        return cookieManager.allowFileSchemeCookies();
    }

    public void flush() {
        // On Lollipop and later the backend flushes itself. Earlier releases go through the
        // platform sync manager, whose wrapper is created here on first use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            if (NidCookieSyncManager.instance == null) {
                synchronized (NidCookieSyncManager.class) {
                    NidCookieSyncManager.instance = new NidCookieSyncManager();
                }
            }
            NidCookieSyncManager.instance.sync();
        }
    }

    public void setNNBCookie(Context ctx, String notyId) {
        // The client URL built from notyId is encoded with the EUC_KR charset name. If that
        // throws, the unencoded URL is used as is.
        String finalURL = String.format("client://%s.android", notyId);
        try {
            finalURL = URLEncoder.encode(finalURL, "EUC_KR");
        } catch (UnsupportedEncodingException e) {
            // 인코딩 실패 시 원래 값을 사용한다.
        }
        String url = new StringBuffer(String.format("https://lcs.naver.com/m?u=%s&EOU", finalURL)).toString();
        // The request carries every cookie from getAllNidCookie, the user agent from
        // ApplicationUtil.getUserAgentForNNB and LoginDefine.timeout.
        CommonConnection.request(ctx, url, getAllNidCookie(), ApplicationUtil.getUserAgentForNNB(ctx), null, null, true, LoginDefine.timeout);
    }

    private NidCookieManager() {
    }

    public boolean hasCookies() {
        return cookieManager.hasCookies();
    }

    public boolean hasNidCookie() {
        // True when either login cookie name appears in the filtered cookie string;
        // isExistNidCookie instead requires both.
        String nidCookie = getNidCookie(false);
        return !TextUtils.isEmpty(nidCookie)
                && (nidCookie.contains("NID_AUT") || nidCookie.contains("NID_SES"));
    }

    /**
     * xWhale의 Cookiemanager에 있던 nid 쿠키를 가져와 webkit Cookiemanager에 set한다.
     */
    @Deprecated
    @TargetApi(Build.VERSION_CODES.M)
    public void copyNidCookiesFormXWhaleToWebkitInNaverSign() {
        // Overwrites a fixed list of login cookie names with past-dated entries on the URI_NAVER
        // domain in a new WebkitCookieManager. It then copies into it each cookie this manager
        // holds for URI_NID_NAVER and flushes.
        WebkitCookieManager xwhaleCookieManager = new WebkitCookieManager();

        // 기존 nid 쿠키를 먼저 만료시킨다.
        List<String> defaultCookies = new ArrayList<String>();
        defaultCookies.add(
                "isadult=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        defaultCookies.add(
                "nid_inf=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        defaultCookies.add(
                "NID_ID=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        defaultCookies.add(
                "NID_AUT=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        defaultCookies.add(
                "NID_SES=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        defaultCookies.add(
                "NIPD=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        defaultCookies.add(
                "NVMM=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;");
        defaultCookies.add(
                "NID_MATCH_M=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver" +
                        ".com;");

        for (String cookie : defaultCookies) {
            xwhaleCookieManager.setCookie(URI_NAVER, cookie);
        }

        String nidCookieString = getInstance().getCookie(URI_NID_NAVER);
        // A null cookie string becomes an empty list. Otherwise it is split on ';' plus optional
        // whitespace into name=value pairs.
        List<String> nidCookies = nidCookieString == null ? new ArrayList<String>()
                : Arrays.asList(nidCookieString.split(";\\s*"));
        for (String cookie : nidCookies) {
            xwhaleCookieManager.setCookie(URI_NID_NAVER, cookie);
        }
        xwhaleCookieManager.flush();
    }

    /**
     * 현재 cookieManager의 naver 쿠키를 webkit cookieManager에 카피한다.
     */
    public void copyNidCookiesFromXwalkToNative() {

        // Reads the cookies sent to the www host. Unlike the other copy method, nothing is expired
        // first and no flush follows the writes.
        String cookieString = NidCookieManager.getInstance().getCookie("https://www.naver.com");
        List<String> cookies = cookieString == null ? new ArrayList<String>()
                : Arrays.asList(cookieString.split(";\\s*"));

        WebkitCookieManager navCookieManager = new WebkitCookieManager();
        for (String cookie : cookies) {
            navCookieManager.setCookie(".naver.com", cookie);
        }

    }

    /**
     * cookie에 특정 name으로 value값을 얻어내는 함수
     */
    public String findCookieValue(String cookie, String name) {

        String value = null;
        if (cookie == null || cookie.length() <= 0) {
            return null;
        }

        String[] ctoken = null;
        // Example: "A=1; B=2; C" splits into "A=1", "B=2" and "C". Name "B" returns "2"; name "C"
        // returns "" because it has no '='; an absent name returns null. A value containing '=' is
        // cut at its first '='.
        String[] token = cookie.split(";\\s*");

        for (int i = 0; i < token.length; i++) {
            ctoken = token[i].split("=");
            if (name.equals(ctoken[0])) {
                return ctoken.length >= 2 ? ctoken[1] : "";
            }
        }

        return value;
    }

    @Deprecated
    public String getAllNidCookie() {
        // The backend drops expired cookies first, so the string returned for URI_HTTPS_NID_NAVER
        // holds only live ones.
        removeExpiredCookie();
        return getCookie(URI_HTTPS_NID_NAVER);
    }

    public String getCookie(String uri) {
        return cookieManager.getCookie(uri);
    }

    public String getCookieExpired(String cookie) {

        String value = "";
        if (cookie == null || cookie.length() <= 0) {
            return value;
        }

        // Looks for lowercase "expires=" and falls back to "Expires=". The value runs from after
        // that 8-character key up to the next ';'. Example: "a=1; expires=X; path=/" gives "X".
        // When the key is absent or sits at index 0, the result is "".
        int beginIndex = cookie.indexOf("expires=");
        if (beginIndex == -1) {
            beginIndex = cookie.indexOf("Expires=");
        }

        if (beginIndex >= 0) {
            int endIndex = cookie.indexOf(';', beginIndex);

            if (beginIndex > 0) {
                value = cookie.substring(beginIndex + 8, endIndex);
            }
        }

        return value;
    }

    public List<String> getCookieFromHeader(final Map<String, List<String>> headers) {
        List<String> cookieList = new ArrayList<String>();
        // Header names are matched case-insensitively. Each Set-Cookie value is kept and given a
        // trailing ';' if it lacks one, so "a=1" becomes "a=1;".
        for (String key : headers.keySet()) {
            if ("Set-Cookie".equalsIgnoreCase(key)) {
                List<String> cookie = headers.get(key);
                for (String entry : cookie) {
                    String appendEntry = entry;
                    if (!entry.endsWith(";")) {
                        appendEntry = entry + ";";
                    }
                    cookieList.add(appendEntry);
                }
            }
        }
        return cookieList;
    }

    public Date getDateFromCookieExpire(String dateString) {

        Date expiredDate = null;
        // Parses the same pattern that setSAutoCookie writes, in GMT with English day and month
        // names. An empty string or a ParseException leaves the result null.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss z", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {
            if (dateString.length() > 0) {
                expiredDate = sdf.parse(dateString);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return expiredDate;
    }

    public String getNaverCookie() {
        // Drops expired cookies, then returns what the backend holds for URI_NAVER.
        removeExpiredCookie();
        return getCookie(URI_NAVER);
    }

    public String getNidCookie(boolean withNNB) {
        String cookie = getAllNidCookie();
        StringBuilder sb = new StringBuilder();
        if (cookie != null && cookie.length() > 0) {
            // Keeps tokens starting with NID or nid. When withNNB is set it also keeps tokens
            // starting with NNB or NB. Each kept token is followed by ';' with no space. Example:
            // "NID_AUT=a; NNB=b; x=c" gives "NID_AUT=a;", or "NID_AUT=a;NNB=b;" with NNB. The
            // result is "" when nothing matches.
            String[] ctoken = cookie.split(";\\s*");

            for (int i = 0; i < ctoken.length; i++) {
                if (ctoken[i].startsWith("NID") || ctoken[i].startsWith("nid")) {
                    sb.append(ctoken[i]);
                    sb.append(";");
                    continue;
                }
                if (!withNNB) {
                    continue;
                }
                if (ctoken[i].startsWith("NNB") || ctoken[i].startsWith("NB")) {
                    sb.append(ctoken[i]);
                    sb.append(";");
                }
            }
        }
        return sb.toString();
    }

    public String getSAutoCookie() {
        String cookie = getAllNidCookie();
        if (TextUtils.isEmpty(cookie)) {
            return null;
        }

        // Returns the value of the first token starting with "NID_SAUTO" that splits into exactly
        // two parts on '='. Otherwise it returns null.
        String[] ctoken = cookie.split(";\\s*");
        for (int i = 0; i < ctoken.length; i++) {
            if (ctoken[i].startsWith("NID_SAUTO")) {
                String[] subToken = ctoken[i].split("=");
                if (subToken.length == 2) {
                    return subToken[1];
                }
            }
        }

        return null;
    }

    public void init() {
        init(null);
    }

    /**
     * 독자적인 CookieManager를 사용하기 위해 사용한다.
     */
    public void init(Object customCookieManager) {
        // Only the first init takes effect, and later calls return without touching the backend. A
        // non-null argument that does not implement INidCookieManager throws a RuntimeException.
        if (this.cookieManager != null) {
            return;
        }
        if (customCookieManager == null) {
            this.cookieManager = new WebkitCookieManager();
        } else if (customCookieManager instanceof INidCookieManager) {
            this.cookieManager = (INidCookieManager) customCookieManager;
        } else {
            throw new RuntimeException("No Prepare CookieManager");
        }
    }

    /**
     * 네이버 쿠키가 존재하는지 검사.
     */
    public boolean isExistNidCookie() {
        // Requires both NID_SES= and NID_AUT= in the live cookies for URI_HTTPS_NID_NAVER.
        String nvCookie = getAllNidCookie();
        return !TextUtils.isEmpty(nvCookie)
                && nvCookie.contains("NID_SES=")
                && nvCookie.contains("NID_AUT=");
    }

    /**
     * 네이버 쿠키 중에 NNB가 존재하는지 검사
     */
    public boolean isExistNNBCookie() {
        // Reads URI_HTTPS_NID_NAVER directly, without asking the backend to remove expired cookies
        // first.
        String nvCookie = getCookie(URI_HTTPS_NID_NAVER);
        return !TextUtils.isEmpty(nvCookie) && nvCookie.contains("NNB=");
    }

    public boolean isTokenExpired(String expiredDateString) {
        Date expiredDate = getDateFromCookieExpire(expiredDateString);
        Date now = new Date();

        // Returns true once the current time is after the parsed date. A null, empty or
        // unparseable string counts as expired.
        return expiredDateString == null || expiredDate == null || now.after(expiredDate);
    }

    public void removeAllCookie() {
        cookieManager.removeAllCookie();
    }

    public void removeAllCookies(@Nullable final ValueCallback<Boolean> callback) {
        // Removes every cookie, then reports through the backing manager's removeSessionCookies.
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookies(callback);
    }

    public void removeExpiredCookie() {
        cookieManager.removeExpiredCookie();
    }

    public void removeNNBCookie() {
        final String cookieName = "NNB";
        final String cookieValue = "''";
        final String domain = "https://nid.naver.com";
        final String date = "Mon, 1 Oct 1999 00:00:00 UTC";
        // Overwrites NNB with a quoted empty value and a past expiry on the nid host, then
        // flushes.
        String cookie = cookieName + "=" + cookieValue + ";expires=" + date + ";";

        setCookie(domain, cookie);
        flush();
    }

    public void removeNidCookie() {
        String cookie = getNidCookie(false);
        String[] cookieTokens = cookie.split(";\\s*");
        String[] ctoken;
        ArrayList<String> removeCookieList = new ArrayList<String>();

        // Every NID or nid cookie name except NID_SAUTO gets a past-dated entry on URI_NAVER. When
        // no name is found, a fixed list of login cookie names is expired instead. For example,
        // getNidCookie may return ""; the split then yields one empty token, which the length
        // check skips.
        for (int i = 0; i < cookieTokens.length; i++) {
            ctoken = cookieTokens[i].split("=");
            if ("NID_SAUTO".equals(ctoken[0])) {
                continue;
            }

            if (ctoken[0].length() > 0) {
                removeCookieList.add(ctoken[0] + "=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;"
                        + "path=/;domain=" + URI_NAVER + ";");
            }
        }

        if (removeCookieList.size() < 1) {
            removeCookieList = new ArrayList<String>();
            removeCookieList.add(
                    "isadult=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain="
                            + URI_NAVER + ";");
            removeCookieList.add(
                    "nid_inf=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain="
                            + URI_NAVER + ";");
            removeCookieList.add(
                    "NID_ID=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain="
                            + URI_NAVER + ";");
            removeCookieList.add(
                    "NID_AUT=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain="
                            + URI_NAVER + ";");
            removeCookieList.add(
                    "NID_SES=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain="
                            + URI_NAVER + ";");
            removeCookieList.add(
                    "NIPD=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=" + URI_NAVER
                            + ";");
            removeCookieList.add(
                    "NVMM=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=" + URI_NAVER
                            + ";");
            removeCookieList.add(
                    "NID_MATCH_M=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain="
                            + ".naver.com;");
        }

        // 만료된 쿠키로 덮어써서 지운다.
        setCookie(URI_NAVER, removeCookieList);
    }

    public void removeSessionCookie() {
        cookieManager.removeSessionCookie();
    }

    public void removeSessionCookies(@Nullable final ValueCallback<Boolean> callback) {
        cookieManager.removeSessionCookies(callback);
    }

    public void setAcceptCookie(boolean accept) {
        cookieManager.setAcceptCookie(accept);
    }

    public void setAcceptFileSchemeCookies(boolean accept) {
        cookieManager.setAcceptFileSchemeCookies(accept);
    }

    public void setAcceptThirdPartyCookies(WebView webview, boolean accept) {
        cookieManager.setAcceptThirdPartyCookies(webview, accept);
    }

    public void setCookie(String url, String value) {
        cookieManager.setCookie(url, value);
    }

    public void setCookie(String url, String value, @Nullable final ValueCallback<Boolean> callback) {
        cookieManager.setCookie(url, value, callback);
    }

    /**
     * Writes each entry in list order to the same url. An empty list writes nothing.
     */
    public void setCookie(String url, List<String> cookieList) {
        for (String cookieEntry : cookieList) {
            setCookie(url, cookieEntry);
        }
    }

    public void setSAutoCookie(String sauto) {
        String cookieName = "NID_SAUTO";
        String cookieValue = sauto;
        String domain = URI_NID_NAVER;
        String path = "/";
        Date nextYear = new Date();
        // nextYear is moved 30 days ahead: 30*24*60*60*1000 = 2,592,000,000 ms.
        nextYear.setTime(nextYear.getTime() + 30 * 24 * 60 * 60 * 1000L);

        // "MMM" writes an English month name, matching the pattern parsed by getDateFromCookieExpire.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss z", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        String expires = sdf.format(nextYear);

        // 마지막 '+' 이후를 잘라낸다.
        if (expires.lastIndexOf("+") > 0) {
            // Drops a zone offset ("GMT+00:00") from the date, from its last '+' on.
            expires = expires.substring(0, expires.lastIndexOf("+"));
        }
        // Builds NID_SAUTO with path / and a leading-dot domain from URI_NID_NAVER, then writes it
        // on URI_NID_NAVER through the list overload.
        String cookie = cookieName + "=" + cookieValue + "; expires=" + expires
                + "; path=" + path + "; domain=." + domain + ";";
        ArrayList<String> arrCookie = new ArrayList<String>();
        arrCookie.add(cookie);
        setCookie(domain, arrCookie);
    }

}
