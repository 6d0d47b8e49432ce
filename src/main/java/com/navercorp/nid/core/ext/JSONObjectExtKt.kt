/*
 * Serializes a JSONObject into an OkHttp request body by sending its string form.
 */
@file:JvmName("JSONObjectExtKt")

package com.navercorp.nid.core.ext

import androidx.annotation.Keep
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * json object 을 okhttp의 request body로 변환해주는 함수
 */
@Keep
fun JSONObject.toRequestBody(): RequestBody {
    // The charset in this media type makes OkHttp encode the JSON text as UTF-8.
    val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    return this.toString().toRequestBody(jsonMediaType)
}
