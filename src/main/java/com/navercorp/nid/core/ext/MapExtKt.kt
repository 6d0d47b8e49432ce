/*
 * Joins a string map into a query string of key=value pairs separated by ampersands,
 * percent-encoding values but not keys; an empty map gives an empty string.
 */
@file:JvmName("MapExtKt")

package com.navercorp.nid.core.ext

import android.net.Uri
import androidx.annotation.Keep
import java.io.UnsupportedEncodingException

/**
 * 쿼리파라미터 형식의 문자열로 변환하는 함수
 */
@Keep
fun Map<String, String>.toQuery(): String {
    val parameterBuilder = StringBuilder()
    for (key in this.keys) {
        val value = this[key]
        // The separator goes before every pair except the first, so {a=1, b=x y} becomes
        // a=1&b=x%20y.
        if (parameterBuilder.isNotEmpty()) {
            parameterBuilder.append("&")
        }
        parameterBuilder.append("$key=")
        try {
            // Encodes value
            parameterBuilder.append(Uri.encode(value))
        } catch (e: UnsupportedEncodingException) {
            // Appends value without encoding
            parameterBuilder.append(value)
        }
    }
    return parameterBuilder.toString()
}
