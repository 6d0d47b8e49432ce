/*
 * Reads and writes the two-key JSON object used as the element type of pubKeyCredParams: a "type"
 * string and an "alg" number. Reading collects both values into nullable locals, accepts them in
 * any order and builds the object after the closing brace. Writing emits type, then alg.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationRequestJsonResponse_PublicKeyCredentialParametersResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "alg")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Uses the boxed Long, so a JSON null for alg reads as null, while a number such as 5 becomes
     * 5L.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "alg")

    /**
     * Both fields start null, so {"type":"x"} yields alg null. Unknown keys are skipped with
     * skipName and then skipValue, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse {
        var type: String? = null
        var alg: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> alg = longAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse(type, alg)
    }

    /**
     * A null value throws. Otherwise both keys are written even when null, and the writer's
     * serializeNulls setting decides whether those nulls appear.
     */
    override fun toJson(
        writer: JsonWriter,
        value: RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type"); stringAdapter.toJson(writer, value.type)
        writer.name("alg"); longAdapter.toJson(writer, value.alg)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse)"
}
