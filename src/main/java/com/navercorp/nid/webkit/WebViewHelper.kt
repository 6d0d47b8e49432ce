/*
 * Holds URL checks and the WebView install prompt. The origin checks parse the string with
 * java.net.URL and test how the host ends, returning false for null or unparseable input; the
 * query checks use android.net.Uri instead. showMarketDialog asks the user to install WebView and
 * passes the answer to a ConsentListener, opening the store through callMarket on confirm.
 */
package com.navercorp.nid.webkit

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.webkit.WebViewCompat
import java.net.MalformedURLException
import java.net.URL

object WebViewHelper {
    /**
     * WebView 패키지 존재 여부 체크
     * @param context: Context
     * @return Boolean
     */
    @JvmStatic
    fun hasWebViewPackage(context: Context): Boolean {
        // getCurrentWebViewPackage yields null when no WebView package is found, which maps to
        // false.
        WebViewCompat.getCurrentWebViewPackage(context) ?: return false
        return true
    }

    /**
     * 네이버 도메인 체크
     * @param urlString
     * @return Boolean
     */
    @JvmStatic
    fun isNaverSignOrigin(urlString: String?): Boolean {
        // Empty strings are rejected here before any parsing; otherwise the result is whatever
        // isNaverOrigin returns.
        return !urlString.isNullOrEmpty() && isNaverOrigin(urlString)
    }

    /**
     * 네이버 도메인 여부 체크
     * @param urlString String
     * @return Boolean
     */
    @JvmStatic
    fun isNaverOrigin(urlString: String?): Boolean {
        if (urlString == null) return false

        // java.net.URL throws MalformedURLException for a missing or unknown protocol, so input
        // such as "naver.com" with no scheme returns false.
        val url: URL = try {
            URL(urlString)
        } catch (_: MalformedURLException) {
            return false
        }

        val host = url.host

        return host.contains(".naver.com") && host.endsWith(".naver.com")
    }

    @JvmStatic
    fun isPayOrigin(urlString: String?): Boolean {
        if (urlString == null) return false

        val url: URL = try {
            URL(urlString)
        } catch (_: MalformedURLException) {
            return false
        }

        val host = url.host

        // The suffix has no leading dot, so the bare host "pay.naver.com" matches as well as its
        // subdomains. The same check shape recurs in the other origin helpers below.
        return host.contains("pay.naver.com") && host.endsWith("pay.naver.com")
    }

    @JvmStatic
    fun isDidCardOrigin(urlString: String?): Boolean {
        if (urlString == null) return false

        val url: URL = try {
            URL(urlString)
        } catch (_: MalformedURLException) {
            return false
        }

        val host = url.host

        return host.contains("didcard.naver.com") && host.endsWith("didcard.naver.com")
    }

    @JvmStatic
    fun isDidCardHome(urlString: String?): Boolean {
        if (urlString == null) return false

        val url: URL = try {
            URL(urlString)
        } catch (_: MalformedURLException) {
            return false
        }

        // isDidCardOrigin parses urlString again. The home test is a path prefix, so "/home" and
        // "/home/cards" both qualify, while an empty path does not.
        if (isDidCardOrigin(urlString)) {
            if (url.path.startsWith("/home")) return true
        }

        return false
    }


    @JvmStatic
    fun isNidOrigin(urlString: String?): Boolean {
        if (urlString == null) return false

        val url: URL = try {
            URL(urlString)
        } catch (_: MalformedURLException) {
            return false
        }

        val host = url.host

        return host.contains("nid.naver.com") && host.endsWith("nid.naver.com")
    }

    @JvmStatic
    fun isFriendsOrigin(urlString: String?): Boolean {
        if (urlString == null) return false

        val url: URL = try {
            URL(urlString)
        } catch (_: MalformedURLException) {
            return false
        }

        val host = url.host

        return host.contains("friends.naver.com") && host.endsWith("friends.naver.com")
    }

    @JvmStatic
    fun isModalView(urlString: String?): Boolean {
        if (urlString == null) return false

        // Uri.getQueryParameter throws UnsupportedOperationException for opaque URIs such as
        // "mailto:x", so opaque input is rejected first.
        val uri = Uri.parse(urlString)
        if (!uri.isHierarchical) return false
        // getQueryParameter returns the first decoded "type" value, or null when it is absent. The
        // comparison is case-sensitive, so "Modal" fails.
        return uri.getQueryParameter("type") == "modal"
    }


    @JvmStatic
    fun isEkycOrigin(urlString: String?): Boolean {
        if (urlString == null) return false

        val url: URL = try {
            URL(urlString)
        } catch (_: MalformedURLException) {
            return false
        }

        val host = url.host

        return host.contains("ekyc.naver.com") && host.endsWith("ekyc.naver.com")
    }

    fun isRealName(urlString: String?): Boolean {
        if (urlString == null) return false

        val uri = Uri.parse(urlString)
        if (!uri.isHierarchical) return false
        // The nullable equals treats a missing parameter as false and accepts both "Y" and "y".
        return uri.getQueryParameter("realname").equals("Y", ignoreCase = true)
    }

    /**
     * WebView 앱 설치를 안내하는 다이얼로그 표시
     * @param context Context
     * @param callback ConsentListener
     */
    @JvmStatic
    fun showMarketDialog(context: Context, callback: ConsentListener) {
        // setCancelable(false) blocks dismissal by back press or outside touch, so the dialog
        // closes through a button, which calls onAccepted or onCancel.
        val dialog = AlertDialog.Builder(context)
            .setTitle("WebView앱 동작 불가 안내")
            .setMessage("Android 기본앱이 정상 동작하지 않아 앱을 실행할 수 없습니다. 앱 설치 후 재시도 해주세요.")
            .setCancelable(false)
            .setPositiveButton("확인") { _, _ -> onMarketConfirmed(context, callback) }
            .setNegativeButton("취소") { _, _ -> onMarketDialogCancelled(callback) }
            .create()

        dialog.show()
    }

    /**
     * Cancel callback
     *
     * @param callback Consent call back
     */
    private fun onMarketDialogCancelled(callback: ConsentListener) {
        callback.onCancel()
    }

    /**
     * Confirm Callback
     * @param context Context
     * @param callback ConsentListener
     */
    private fun onMarketConfirmed(context: Context, callback: ConsentListener) {
        // If no app handles market: links, the store is not opened but onAccepted is still reached.
        try {
            callMarket(context)
        } catch (_: ActivityNotFoundException) {
        }
        callback.onAccepted()
    }

    @JvmStatic
    fun callMarket(context: Context) {
        // Points the store app that handles market: links at the Android System WebView package.
        val status = "market://details?id=com.google.android.webview"
        val targetIntent = Intent(Intent.ACTION_VIEW, Uri.parse(status))
        // NEW_TASK lets a non-Activity Context, such as an Application, start the activity.
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Throws ActivityNotFoundException when nothing handles the URI; onMarketConfirmed catches
        // it, while other callers receive it.
        context.startActivity(targetIntent)
    }
}
