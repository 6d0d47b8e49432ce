/*
 * Classifies a login referrer string and turns it into the value sent with a login, but only when
 * AppUtil.isNaverApp() is true; otherwise value() returns null. The single-argument constructor
 * derives the type from the text, while THIRD_PARTY can only come from the two-argument
 * constructor.
 */
package com.navercorp.nid.login.referrer

import android.webkit.URLUtil
import com.navercorp.nid.utils.AppUtil
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

class NidLoginEntryPoint(private val type: Type, var referrer: String) {

    constructor(referrer: String) : this(typeOf(referrer), referrer)
    val TAG get() = "LoginEntryPoint"

    override fun toString(): String {
        return "NidLoginEntryPoint(type=$type, referrer='$referrer')"
    }

    fun value(): String? {
        if (!AppUtil.isNaverApp()) return null

        return when (type) {
            Type.SCHEME -> referrer
            Type.BROWSER -> {
                JSONObject()
                    .put("type", type.typeValue)
                    .put(type.referrerKey, URLEncoder.encode(referrer))
                    .toString()
            }
            else -> {
                // NATIVE and THIRD_PARTY put the raw referrer under their own key, so "abc" as
                // NATIVE yields a JSON object with type "native" and entry "abc".
                JSONObject()
                    .put("type", type.typeValue)
                    .put(type.referrerKey, referrer)
                    .toString()
            }
        }

    }

    enum class Type(val typeValue: String, val referrerKey: String) {
        BROWSER("browser", "callbackUrl"),
        NATIVE("native", "entry"),
        THIRD_PARTY("3rdparty", "clientId"),
        SCHEME("scheme", "entry")
    }

    companion object {
        private fun typeOf(referrer: String?): Type {
            // The checks run in order: a valid URL is BROWSER, text that parses as a JSON object
            // is SCHEME, and anything that fails to parse is NATIVE.
            if (URLUtil.isValidUrl(referrer)) return Type.BROWSER
            try {
                JSONObject(referrer ?: "")
            } catch (e: JSONException) {
                return Type.NATIVE
            }

            return Type.SCHEME
        }
    }
}
