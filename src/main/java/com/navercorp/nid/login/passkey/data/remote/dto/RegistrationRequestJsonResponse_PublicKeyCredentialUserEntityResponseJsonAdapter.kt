/*
 * Maps the user JSON object, with string keys "name", "id" and "displayName", to
 * PublicKeyCredentialUserEntityResponse and back. One string adapter handles all three keys.
 * Reading accepts them in any order and builds the object only after the closing brace; writing
 * emits them in the order of the options table.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationRequestJsonResponse_PublicKeyCredentialUserEntityResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse>() {
    /**
     * fromJson's branches switch on indices 0, 1 and 2 of this list, so this order and those
     * branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "id", "displayName")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * For {"displayName":"d","extra":true}, selectName returns 2 and then -1, so displayName is
     * "d", "extra" is skipped, and name and id stay null. A repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse {
        var name: String? = null
        var id: String? = null
        var displayName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> displayName = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse(name, id, displayName)
    }

    /**
     * Null input throws. A non-null value produces all three keys, nulls included, with the
     * writer's serializeNulls setting deciding whether null entries are emitted.
     */
    override fun toJson(
        writer: JsonWriter,
        value: RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("displayName"); stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse)"
}
