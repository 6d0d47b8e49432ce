/*
 * Checks and unpacks the inputs of the didcard flow. It matches deep-link URIs by scheme and host,
 * and tests whether a Base64 QR payload is JSON with type "mip". It also turns a URI's query
 * parameters into either a bridge URL or a JSON request string. Each method logs a debug line
 * through NidNelo first. All but isValidScheme catch every Throwable and return a fixed fallback:
 * false, the bare bridge URL, or an empty JSON object.
 */
package com.navercorp.nid.utils

import android.net.Uri
import android.util.Base64

import androidx.annotation.Keep

import com.navercorp.nid.nelo.NidNelo

import org.json.JSONObject

@Keep
object DidCardUtil {
    const val TAG = "DidCardUtil"

    fun isValidScheme(uri: Uri?): Boolean {
        NidNelo.debug(TAG, "isValidScheme(uri)")
        uri ?: return false
        val scheme = uri.scheme
        val host = uri.host

        // Exactly two scheme and host pairs are accepted, each compared as an exact string match;
        // any other combination returns false.
        if (scheme == "mobileid" && host == "verify") {
            return true
        }
        if (scheme == "naversearchapp" && host == "didcard") {
            return true
        }
        return false
    }

    fun isValidQRCode(qrImageBase64: String): Boolean {
        try {
            NidNelo.debug(TAG, "isValidQRCode(qrImageBase64)")
            // A malformed Base64 string or unparsable JSON throws, and the empty catch turns
            // either into false.
            val decodeQr = Base64.decode(qrImageBase64.toByteArray(), Base64.DEFAULT).toString(Charsets.UTF_8)

            val jsonObject = NidJSONObject(decodeQr)

            if (jsonObject.getStringOrNull("type") == "mip") {
                return true
            }
        } catch (e: Throwable) {
        }

        return false
    }

    fun getBridgeUrl(uri: Uri?): String {
        val noBridgeUrl = "https://didcard.naver.com/vp-submit/app2app-bridge/"
        NidNelo.debug(TAG, "DidCardUtil#getBridgeUrl(Uri)")
        uri ?: return noBridgeUrl

        val bridgeUrl: String = try {
            // A missing "data" parameter passes null into Base64.decode, which throws. That case
            // and bad Base64 or JSON all end in the catch with the bare URL.
            val decodeQr = Base64.decode(uri.getQueryParameter("data")?.toByteArray(), Base64.DEFAULT).toString(Charsets.UTF_8)
            val jsonObject = NidJSONObject(decodeQr)
            // A trxcode of "abc" yields ".../app2app-bridge/abc". A missing trxcode leaves the
            // base URL unchanged.
            val trxcode = jsonObject.getStringOrNull("trxcode")

            "$noBridgeUrl${trxcode ?: ""}"
        } catch (e: Throwable) {
            noBridgeUrl
        }

        return bridgeUrl
    }

    fun parseIntent(uri: Uri?): String {
        NidNelo.debug(TAG, "parseIntent(Uri)")
        // A null uri yields "{}".
        uri ?: return JSONObject().toString()
        return try {
            // Missing parameters become empty strings, so all four keys are always written. For
            // example, ?data=x with no other parameters gives callbackScheme "" and dataType "".
            val data = uri.getQueryParameter("data") ?: ""
            val clientScheme = uri.getQueryParameter("clientScheme") ?: ""
            val dataType = uri.getQueryParameter("data_type") ?: ""
            val jsonObject = JSONObject()

            jsonObject.put("requestVpType", "app2app")
            jsonObject.put("m200Message", data)
            jsonObject.put("callbackScheme", clientScheme)
            jsonObject.put("dataType", dataType)

            jsonObject.toString()
        } catch (e: Throwable) {
            JSONObject().toString()
        }
    }
}
