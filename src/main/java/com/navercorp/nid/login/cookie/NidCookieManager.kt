/*
 * Wraps one pluggable INidCookieManager behind a process-wide singleton and adds login-cookie
 * helpers on top of it. init must run before any other call, because every delegating method
 * dereferences the held manager with !!, and init keeps whichever manager it set first. The
 * helpers read the raw cookie string of the login host or .naver.com, split it on ';' plus spaces,
 * and filter the parts by name prefix. Writes go through the list form of setCookie, which stores
 * each entry and then flushes. Cookies are removed by writing the same names back with a past
 * expiry, and two copy methods move cookies into a fresh WebkitCookieManager.
 */
package com.navercorp.nid.login.cookie

import android.content.Context
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.annotation.Keep
import telvevel.FetchTelveVelLambda
import telvevel.TelveVelHolder
import com.navercorp.nid.NidCoreFeatureModule
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.cookie.interfaces.INidCookieManager
import com.navercorp.nid.nelo.NidNelo
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class NidCookieManager
/**
 * Private, so getInstance is the only way to get an instance.
 */
private constructor() {
  private val TAG = "NidCookieManager"

  // Stays null until init runs, and does not change after the first successful init.
  private var cookieManager: INidCookieManager? = null

  fun setCookie(url: String, value: String) {
    cookieManager!!.setCookie(url, value)
  }

  fun setCookie(
    url: String, value: String, callback: ValueCallback<Boolean?>?
  ) {
    cookieManager!!.setCookie(url, value, callback)
  }

  fun getCookie(url: String): String? {
    return cookieManager!!.getCookie(url)
  }

  fun setAcceptCookie(accept: Boolean) {
    cookieManager!!.setAcceptCookie(accept)
  }

  fun acceptCookie(): Boolean {
    return cookieManager!!.acceptCookie()
  }

  fun setAcceptFileSchemeCookies(accept: Boolean) {
    cookieManager!!.setAcceptFileSchemeCookies(accept)
  }

  fun allowFileSchemeCookies(): Boolean {
    return cookieManager!!.allowFileSchemeCookies()
  }

  fun setAcceptThirdPartyCookies(
    view: WebView?, accept: Boolean
  ) {
    cookieManager!!.setAcceptThirdPartyCookies(view, accept)
  }

  fun acceptThirdPartyCookies(view: WebView?): Boolean {
    return cookieManager!!.acceptThirdPartyCookies(view)
  }

  fun removeAllCookie() {
    cookieManager!!.removeAllCookie()
  }

  fun removeSessionCookie() {
    cookieManager!!.removeSessionCookie()
  }

  fun removeExpiredCookie() {
    cookieManager!!.removeExpiredCookie()
  }

  // The callback is handed only to the session-cookie removal, after removeAllCookie has already
  // run.
  fun removeAllCookies(callback: ValueCallback<Boolean?>?) {
    cookieManager!!.removeAllCookie()
    cookieManager!!.removeSessionCookies(callback)
  }

  fun removeSessionCookies(callback: ValueCallback<Boolean?>?) {
    cookieManager!!.removeSessionCookies(callback)
  }

  fun flush() {
    cookieManager!!.flush()
  }

  fun init() {
    init(null)
  }

  // Example: init(null) on a fresh instance installs a WebkitCookieManager, and a later
  // init(custom) returns at once and changes nothing. An argument that is not an INidCookieManager
  // throws RuntimeException and leaves the field null.
  fun init(cookieManager: Any?) {
    if (this.cookieManager != null) {
      return
    }
    if (cookieManager == null) {
      this.cookieManager = WebkitCookieManager()
      return
    }
    if (cookieManager !is INidCookieManager) {
      throw RuntimeException("No Prepare CookieManager")
    }
    this.cookieManager = cookieManager
  }

  // True only when the held manager is a WebkitCookieManager or a subclass of it, and false before
  // init.
  val isWebkit: Boolean
    get() = if (cookieManager is WebkitCookieManager) {
      true
    } else {
      false
    }

  @Deprecated("")
  val allNidCookie: String?
    get() {
      // Asks the manager to drop expired cookies before reading the login host's cookie string.
      this.removeExpiredCookie()
      return this.getCookie(URI_HTTPS_NID_NAVER)
    }

  // Keeps parts starting with NID or nid, and also NNB, NB and BUC parts when isExceptionNNB is
  // true. The kept parts are joined with ';' and no space. Example: "NID_AUT=a; NNB=b; x=c" gives
  // "NID_AUT=a;NNB=b;" with true and "NID_AUT=a;" with false. No cookies gives an empty string.
  fun getNidCookie(isExceptionNNB: Boolean): String {
    //Cookie 중에 NID 와 관련된 정보 알아내기    
    var allCookie: String? = this.allNidCookie
    val cookie: MutableList<String> = ArrayList()

    if (allCookie != null && allCookie.isNotEmpty()) {
      val cooky = allCookie.split(Regex(";\\s*"))

      for (i in cooky.indices) {
        if (cooky[i].startsWith("NID") || cooky[i].startsWith("nid")) {
          cookie.add(cooky[i])
        } else if (isExceptionNNB && (cooky[i].startsWith("NNB") || cooky[i].startsWith(
            "NB"
          ))
        ) {
          cookie.add(cooky[i])
        } else if (isExceptionNNB && cooky[i].startsWith("BUC")) {
          cookie.add(cooky[i])
        }
      }
    }
    return cookie.joinToString("") { value: String -> "$value;" }
  }

  // Returns the value of the first NID_SAUTO part that splits into exactly a name and a value.
  // Returns null when the login host has no cookies or no part matches.
  fun getSAutoCookie(): String? {
    val allCookie = allNidCookie
    if (TextUtils.isEmpty(allCookie)) return null

    val cooky = allCookie!!.split(Regex(";\\s*"))
    for (i in cooky.indices) {
      if (cooky[i].startsWith("NID_SAUTO")) {
        val nidStr = cooky[i]
        // Trailing empty parts are dropped, so "NID_SAUTO=" and values holding '=' give no match and
        // the loop keeps searching.
        val nidTag = nidStr.split("=").dropLastWhile { it.isEmpty() }
        if (nidTag.size == 2) {
          return nidTag[1]
        }
      }
    }
    return null
  }

  // Reads without dropping expired cookies first, and matches "NNB=" anywhere in the string, not
  // only at the start of a part.
  fun isExistNNBCookie(): Boolean {
    val b_cookie = getCookie(URI_HTTPS_NID_NAVER)
    if (!TextUtils.isEmpty(b_cookie) && b_cookie!!.contains("NNB=")) {
      NidLog.d(TAG, "exist B-cookie :$b_cookie")
      return true
    } else {
      return false
    }
  }

  // Needs both NID_SES= and NID_AUT= as substrings, while hasNidCookie accepts either name alone.
  fun isExistNidCookie(): Boolean {
    val nid_cookie = allNidCookie
    return if (!TextUtils.isEmpty(nid_cookie)
      && nid_cookie!!.contains("NID_SES=") && nid_cookie.contains("NID_AUT=")
    ) {
      true
    } else false

  }

  // Returns the text after the first '=' of the first part whose name equals key exactly, ending
  // at any second '='. A part holding only the name gives an empty string, and a missing key or
  // null or empty input gives null. Example: key "domain" in the format above gives "xxx.com".
  fun findCookieValue(cookie: String?, key: String): String? {
    // cookie형식 : name=HRB01683520288D05DAB467;domain=xxx.com

    if (cookie != null && cookie.isNotEmpty()) {
      val items =
        cookie.split(Regex(";\\s*")).toTypedArray()

      for (i in items.indices) {
        val item = items[i].split("=")

        if (key == item[0]) {
          return if (item.size >= 2) {
            item[1]
          } else {
            ""
          }
        }
      }
    }

    return null
  }

  // Parses with an English-locale pattern in GMT. An empty string gives null, and so does a
  // ParseException, after its stack trace is printed.
  fun getDateFromCookieExpire(cookie: String): Date? {
    val DATE_FORMAT = "EEE, dd-MMM-yyyy HH:mm:ss z"

    // \"Fri, 27-Jun-2014 08:23:17 GMT\"

    val sdf: DateFormat =
      SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH)
    sdf.timeZone = TimeZone.getTimeZone("GMT") // cookie date

    try {
      if (cookie.isNotEmpty()) {
        return sdf.parse(cookie)
      }
    } catch (e: ParseException) {
      e.printStackTrace()
    }

    return null
  }

  // Looks for expires= first, then Expires=, and returns the text after the key up to the next ';'
  // or the end of the string. Example: "a=1; expires=X; path=/" gives "X". Null, empty or keyless
  // input gives an empty string.
  fun getCookieExpired(cookie: String?): String {
    var expires = 0

    if (cookie != null && cookie.isNotEmpty()) {
      var pos = cookie.indexOf("expires=")

      if (pos == -1) {
        pos = cookie.indexOf("Expires=")
      }

      if (pos >= 0) {
        expires += pos
        pos = cookie.indexOf(';', pos)
        // 마지막 속성이면 ';' 없이 끝난다.
        if (pos < 0) {
          pos = cookie.length
        }

        if (expires > 0) {
          return cookie.substring(
            expires + "expires=".length, pos
          )
        }
      }
    }
    return ""
  }

  // Hands the whole string to getDateFromCookieExpire, so it must begin with a date in that
  // pattern. Null, an unparseable string, or a date before now all count as expired.
  fun isTokenExpired(cookie: String?): Boolean {
    val expires = if (cookie == null) null
    else this.getDateFromCookieExpire(cookie)
    return cookie == null || expires == null || Date().after(expires)
  }

  fun removeNidCookie() {
    NidLog.d(TAG, "called removeNidCookie()")

    // getNidCookie(false) keeps only NID/nid parts, so only those names get expired. NID_SAUTO is
    // kept, and the isNotEmpty check skips the empty piece after the trailing ';'.
    var removeCookieKey = getNidCookie(false).split(Regex(";\\s*"))
    var removeCookieList: MutableList<String> = ArrayList()
    for (i in removeCookieKey.indices) {
      val removeCookieValue = removeCookieKey[i].split("=")
      if ("NID_SAUTO" != removeCookieValue[0] && removeCookieValue[0].isNotEmpty()) {
        removeCookieList.add(
          removeCookieValue[0] + "=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;"
        )
      }
    }

    // 가져온 쿠키가 없다..?
    if (removeCookieList.isEmpty()) {
      // When no NID cookie can be read, a fixed set of names on .naver.com is expired instead.
      removeCookieList = ArrayList()
      removeCookieList.add("isadult=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;")
      removeCookieList.add("nid_inf=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;")
      removeCookieList.add("NID_ID=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;")
      removeCookieList.add("NID_AUT=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;")
      removeCookieList.add("NID_SES=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;")
      removeCookieList.add("NIPD=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;")
      removeCookieList.add("NVMM=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;")
      removeCookieList.add("NID_MATCH_M=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=.naver.com;")
    }

    // Writes every entry under .naver.com and flushes once. The log afterwards shows what remains
    // on the login host, with NNB included.
    setCookie(NidCookieManager.URI_NAVER, removeCookieList)
    NidLog.d(TAG, "cookie : " + getNidCookie(true))
  }

  fun removeNNBCookie() {
    // Written to the login host with a past expiry and flushed at once.
    val NNB_CLEAR =
      "NNB='';" + "expires=Mon, 1 Oct 1999 00:00:00 UTC;"
    setCookie(URI_HTTPS_NID_NAVER, NNB_CLEAR)
    flush()
  }

  @Deprecated("")
  fun setNNBCookie(context: Context?, ip: String?) {
    // Deprecated; context and ip are ignored.
    setTelveVel()
  }

  fun setTelveVel() {
    val cookieRepository = NidCoreFeatureModule.provideCookieRepository()
    val telveVelHolder = TelveVelHolder(cookieRepository)
    NidNelo.info("GetTelveVel", "fromJava()")
    // A new scope is built on each call and not kept. The fetch runs on the IO dispatcher after
    // this method returns, and nothing here can cancel or await it.
    CoroutineScope(Dispatchers.IO).launch {
      FetchTelveVelLambda(telveVelHolder).invoke(this)
    }
  }

  fun setSAutoCookie(id: String) {
    val url = URI_HTTPS_NID_NAVER

    // 30 days in milliseconds: 30 × 24 × 3600 × 1000 = 2,592,000,000, which is above Int's maximum
    // of 2,147,483,647, so the value must be a Long.
    val TIME_IN_MILLIES = 30L * 24 * 3600 * 1000

    val now = Date()
    now.time += TIME_IN_MILLIES

    val DEFAULT_COOKIE_PATH = "; path=/; domain=.nid.naver.com;"

    // Uses the same pattern getDateFromCookieExpire parses. US locale and GMT keep the day and
    // month names English and the zone fixed.
    val dateFormatter: DateFormat =
      SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss z", Locale.US)
    dateFormatter.timeZone = TimeZone.getTimeZone("GMT") // cookie date

    var expires = dateFormatter.format(now)

    // A zone offset ("GMT+00:00") is dropped from the date, from its last '+' on. Without a '+',
    // the date is kept whole.
    expires = expires.substring(0, if (expires.lastIndexOf("+") < 0) expires.length else expires.lastIndexOf("+"))
    // Domain .nid.naver.com and path / are fixed, while the cookie itself is set through the login
    // host URL.
    val cookieStr = "NID_SAUTO=" + id + "; expires=" + expires + DEFAULT_COOKIE_PATH

    val cookies: MutableList<String> = ArrayList()
    cookies.add(cookieStr)

    NidLog.i(TAG, "set SAUTO-cookie : $cookieStr")
    setCookie(url, cookies)
  }

  // Writes each entry in order through the single-cookie overload, then flushes once; an empty
  // list only flushes.
  fun setCookie(url: String, cookies: List<String>) {
    for (cookkie in cookies) {
      setCookie(url, cookkie)
    }
    flush()
  }

  /**
   * Web Cookie 에서 hasNidCookie 인증을 위한 NID_AUT 또는 NID_SES 정보를 갖고 있는가 체크한다.
   * @return true-정상적으로 존재, false - 비정상
   */
  fun hasNidCookie(): Boolean {
    val nidCookie = getNidCookie(false)

    return if (TextUtils.isEmpty(nidCookie)) {
      false
    } else nidCookie.contains("NID_AUT") || nidCookie.contains("NID_SES")
  }

  // Collects the values of every key equal to Set-Cookie in any letter case, appending ';' to each
  // value that lacks it.
  fun getCookieFromHeader(headers: Map<String, List<String>>): List<String> {
    val cookieList: MutableList<String> = ArrayList()
    for (key in headers.keys) {
      if ("Set-Cookie".equals(key, ignoreCase = true)) {
        for (cookie in headers[key]!!) {
          var newCookie = cookie
          if (!newCookie.endsWith(";")) {
            newCookie += ";"
          }
          cookieList.add(newCookie)
          NidLog.d(TAG, "cookie:$newCookie")
        }
      }
    }
    return cookieList
  }

  fun getNaverCookie(): String? {
    // Like allNidCookie, but for the .naver.com domain.
    this.removeExpiredCookie()
    return this.getCookie(URI_NAVER)
  }

  fun hasCookies(): Boolean {
    return cookieManager!!.hasCookies()
  }

  fun copyNidCookiesFromXwalkToNative() {
    // Reads through whatever manager init installed, then writes each part into a fresh
    // WebkitCookieManager under .naver.com.
    val allCookie = getInstance().getCookie("https://www.naver.com")

    val cooky = allCookie.orEmpty().split(Regex(";\\s*")).dropLastWhile { it.isEmpty() }
    val manager = WebkitCookieManager()
    for (cookie in cooky) {
      manager.setCookie(URI_NAVER, cookie)
    }
  }

  @Deprecated("")
  fun copyNidCookiesFormXWhaleToWebkitInNaverSign() {
    val manager = WebkitCookieManager()
    val removeCookie: MutableList<String> = ArrayList()
    // The domain attribute on these entries comes from URI_NAVER.
    removeCookie.add("isadult=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=" + URI_NAVER + ";")
    removeCookie.add("nid_inf=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=" + URI_NAVER + ";")
    removeCookie.add("NID_ID=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=" + URI_NAVER + ";")
    removeCookie.add("NID_AUT=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=" + URI_NAVER + ";")
    removeCookie.add("NID_SES=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=" + URI_NAVER + ";")
    removeCookie.add("NIPD=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=" + URI_NAVER + ";")
    removeCookie.add("NVMM=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=" + URI_NAVER + ";")
    removeCookie.add("NID_MATCH_M=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;path=/;domain=" + URI_NAVER + ";")
    for (cookie in removeCookie) {
      manager.setCookie(
        URI_NAVER,
        cookie
      )
    }
    val allCookie = getInstance().getCookie(URI_NID_NAVER)
    // With no cookies on nid.naver.com, nothing is copied. The expiring entries above are written
    // before the copy.
    val cooky = allCookie.orEmpty().split(Regex(";\\s*")).dropLastWhile { it.isEmpty() }

    for (str in cooky) {
      manager.setCookie(URI_NID_NAVER, str)
    }
    manager.flush()
  }

  companion object {

    @Deprecated("")
    const val URI_NID_NAVER = "nid.naver.com"
    const val URI_NAVER = ".naver.com"
    /**
     * The sign-in service's base URL, where the login cookies live; the system property
     * obvarel.signin (e.g. http://127.0.0.1:8091) points it at another host.
     */
    @Deprecated("")
    val URI_HTTPS_NID_NAVER: String
      get() = System.getProperty("obvarel.signin") ?: "https://$URI_NID_NAVER"

    @Volatile
    private var instance: NidCookieManager? = null

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock stops two threads from both constructing one.
     */
    @JvmStatic
    fun getInstance(): NidCookieManager {
      if (instance == null) {
        synchronized(NidCookieManager::class.java) {
          if (instance == null) {
            instance = NidCookieManager()
          }
        }
      }
      return instance!!
    }
  }
}
