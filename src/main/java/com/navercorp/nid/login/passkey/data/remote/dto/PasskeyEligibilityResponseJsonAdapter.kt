/*
 * Reads and writes PasskeyEligibilityResponse, whose only field is the isPasskeyNudgeTarget flag.
 * fromJson scans the object, keeps the flag when its key appears and skips every other key. An
 * empty object {} therefore yields a response with a null flag.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PasskeyEligibilityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PasskeyEligibilityResponse>() {
    private val fieldNames: JsonReader.Options = JsonReader.Options.of(
        "isPasskeyNudgeTarget",
    )

    /**
     * This is the boxed Boolean adapter, so JSON null gives null. A string such as "true" makes
     * the reader throw, because it expects a boolean token.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isPasskeyNudgeTarget",
    )

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PasskeyEligibilityResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PasskeyEligibilityResponse {
        reader.beginObject()
        var passkeyNudgeTarget: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(fieldNames)) {
                0 -> passkeyNudgeTarget = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PasskeyEligibilityResponse(passkeyNudgeTarget)
    }

    override fun toJson(writer: JsonWriter, response: PasskeyEligibilityResponse?) {
        // Throws for a null response instead of writing JSON null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPasskeyNudgeTarget")
        booleanAdapter.toJson(writer, response.isPasskeyNudgeTarget)
        writer.endObject()
    }
}
