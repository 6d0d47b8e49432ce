/*
 * Reads and writes the appid extension object, a JSON object holding a single id string, using
 * Moshi's streaming API and a String adapter for the value.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class AuthenticationExtensionsClientInputsResponse_AppIdResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthenticationExtensionsClientInputsResponse.AppIdResponse>() {
    /**
     * Only id is recognised; selectName returns 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputsResponse.AppIdResponse {
        reader.beginObject()
        var id: String? = null
        // If id appears more than once the last value wins; if it is missing, or the object is
        // empty, id stays null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthenticationExtensionsClientInputsResponse.AppIdResponse(id)
    }

    /**
     * Always writes the id name; whether a null id then appears as null or is dropped follows the
     * writer's serializeNulls setting.
     */
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        response: AuthenticationExtensionsClientInputsResponse.AppIdResponse?
    ) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, response.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AuthenticationExtensionsClientInputsResponse.AppIdResponse)"
    }
}
