/*
 * Converts VerifyCredentialResultResponse to and from JSON with Moshi. The constructor gets one
 * delegate adapter per field. fromJson reads an object key by key, matching names against the
 * prebuilt options. toJson writes all three keys in a fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerifyCredentialResultResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerifyCredentialResultResponse>() {
    /**
     * The index order here (0 result, 1 status, 2 success) must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "status", "success")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "result",
        )

    /**
     * javaObjectType requests the boxed Integer, so the delegate can yield null instead of a
     * primitive.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "status",
        )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "success",
        )

    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(")
            append("VerifyCredentialResultResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): VerifyCredentialResultResponse {
        // Locals start null, so a key missing from the JSON leaves that field null rather than
        // failing.
        var result: String? = null
        var status: Int? = null
        var success: Boolean? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = stringAdapter.fromJson(reader)
                }

                1 -> {
                    status = integerAdapter.fromJson(reader)
                }

                2 -> {
                    success = booleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // reply are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Repeated keys are not rejected; the last occurrence wins because each branch overwrites
        // its local.
        return VerifyCredentialResultResponse(
            result = result,
            status = status,
            success = success,
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyCredentialResultResponse?) {
        // Only the root object must be non-null; null fields still get their key written before
        // the delegate handles the value.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("status")
        integerAdapter.toJson(writer, value_.status)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
