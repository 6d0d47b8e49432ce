/*
 * Maps the JSON object with string keys "name" and "id" to PublicKeyCredentialRpEntityResponse and
 * back. One shared string adapter handles both keys. Reading fills nullable locals in whatever
 * order the keys arrive; writing emits name, then id.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationRequestJsonResponse_PublicKeyCredentialRpEntityResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id")
    /**
     * Created once, labelled "name" for error messages, but also used for id.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Keys are matched by position in options, so {"id":"b","name":"a"} still gives name "a" and
     * id "b". Missing keys stay null and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse {
        var name: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse(name, id)
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null output wrap this
     * adapter in nullSafe().
     */
    override fun toJson(
        writer: JsonWriter,
        value: RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse)"
}
