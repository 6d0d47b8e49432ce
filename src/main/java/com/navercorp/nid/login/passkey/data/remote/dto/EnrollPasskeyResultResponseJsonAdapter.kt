/*
 * Converts EnrollPasskeyResultResponse to and from JSON by hand, using three shared adapters for
 * the five fields: one String adapter for result, status and resultMsg, one Boolean adapter and
 * one Integer adapter. fromJson matches keys through fieldNames, ignores unknown keys and leaves
 * missing ones null. toJson writes all five keys back in the same order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EnrollPasskeyResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EnrollPasskeyResultResponse>() {
    /**
     * Positions 0 to 4 in this list are the branch numbers used in fromJson.
     */
    private val fieldNames: JsonReader.Options = JsonReader.Options.of(
        "result",
        "status",
        "success",
        "resultCode",
        "resultMsg",
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "result",
    )
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "success",
    )
    /**
     * This is the boxed Integer adapter, so a null resultCode stays null. A value outside the Int
     * range, such as 3000000000, makes the reader throw.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "resultCode",
    )

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("EnrollPasskeyResultResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EnrollPasskeyResultResponse {
        reader.beginObject()

        var result: String? = null
        var status: String? = null
        var success: Boolean? = null
        var resultCode: Int? = null
        var resultMsg: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(fieldNames)) {
                0 -> result = stringAdapter.fromJson(reader)
                1 -> status = stringAdapter.fromJson(reader)
                2 -> success = booleanAdapter.fromJson(reader)
                3 -> resultCode = integerAdapter.fromJson(reader)
                4 -> resultMsg = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The arguments are positional and must follow the constructor's order; the local
        // resultMsg becomes the property resultMessage.
        return EnrollPasskeyResultResponse(result, status, success, resultCode, resultMsg)
    }

    override fun toJson(writer: JsonWriter, response: EnrollPasskeyResultResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, response.result)
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("success")
        booleanAdapter.toJson(writer, response.success)
        writer.name("resultCode")
        integerAdapter.toJson(writer, response.resultCode)
        writer.name("resultMsg")
        // The property resultMessage is written under the key resultMsg, so writing a response and
        // then reading it back keeps the message.
        stringAdapter.toJson(writer, response.resultMessage)
        writer.endObject()
    }
}
