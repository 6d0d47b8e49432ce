/*
 * Converts AppId to and from a JSON object with the single string key "id". fromJson ignores any
 * other keys, then requires that id was present and not null, throwing through Moshi's Util
 * helpers otherwise. toJson writes that one key.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthenticationExtensionsClientInputs_AppIdJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationExtensionsClientInputs.AppId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticationExtensionsClientInputs.AppId)"

    override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputs.AppId {
        reader.beginObject()

        var id: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here with unexpectedNull. This is a different
                // error from the missingProperty raised after the loop when the key never appears.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return AuthenticationExtensionsClientInputs.AppId(
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthenticationExtensionsClientInputs.AppId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.endObject()
    }
}
