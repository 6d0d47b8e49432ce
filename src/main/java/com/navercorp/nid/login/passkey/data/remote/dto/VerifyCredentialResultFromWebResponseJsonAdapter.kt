/*
 * Converts between JSON and VerifyCredentialResultFromWebResponse. Reading matches each key
 * against five names and decodes the value with a string, Boolean or Int adapter. The object is
 * built once the closing brace is consumed. Writing emits the same five keys in the same order.
 * The JSON key "resultMsg" is read into and written from resultMessage, so renaming either side
 * must keep that pairing.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerifyCredentialResultFromWebResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyCredentialResultFromWebResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("result", "status", "success", "resultCode", "resultMsg")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "result")
    /**
     * The boxed Boolean and Int types make a JSON null read as null instead of failing, matching
     * the nullable properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "resultCode")

    /**
     * Unset keys stay null, so {"success":true,"resultCode":0} gives success true, resultCode 0
     * and all three strings null. Unknown keys are skipped, repeated keys keep the last value, and
     * a non-integer resultCode such as 1.5 makes the Int adapter throw.
     */
    override fun fromJson(reader: JsonReader): VerifyCredentialResultFromWebResponse {
        var result: String? = null
        var status: String? = null
        var success: Boolean? = null
        var resultCode: Int? = null
        var resultMessage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = stringAdapter.fromJson(reader)
                1 -> status = stringAdapter.fromJson(reader)
                2 -> success = booleanAdapter.fromJson(reader)
                3 -> resultCode = intAdapter.fromJson(reader)
                4 -> resultMessage = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return VerifyCredentialResultFromWebResponse(
            result, status, success, resultCode, resultMessage,
        )
    }

    /**
     * A null value throws. Otherwise every key is written, and the writer's serializeNulls setting
     * decides whether null values appear.
     */
    override fun toJson(writer: JsonWriter, value: VerifyCredentialResultFromWebResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result"); stringAdapter.toJson(writer, value.result)
        writer.name("status"); stringAdapter.toJson(writer, value.status)
        writer.name("success"); booleanAdapter.toJson(writer, value.success)
        writer.name("resultCode"); intAdapter.toJson(writer, value.resultCode)
        writer.name("resultMsg"); stringAdapter.toJson(writer, value.resultMessage)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(VerifyCredentialResultFromWebResponse)"
}
