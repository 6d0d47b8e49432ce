/*
 * Converts the large-blob extension inputs to and from JSON with the keys support, read and write.
 * fromJson gathers values into nullable locals and skips unknown keys. Only after the closing
 * brace does it check that read and write were supplied; support may be absent or null. toJson
 * writes all three keys in a fixed order through three adapters held as fields.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthenticationExtensionsClientInputs_AuthenticationExtensionsLargeBlobInputsJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("support", "read",
        "write")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "support")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "read")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "write")

    override fun toString(): String =
        "GeneratedJsonAdapter(AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs)"

    override fun fromJson(reader: JsonReader):
            AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs {
        reader.beginObject()

        var support: String? = null
        // read is a boxed Boolean here so that null can mean "not yet seen", which the final check
        // tells apart from false.
        var read: Boolean? = null
        var write: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> support = nullableStringAdapter.fromJson(reader)

                // read and write reject a JSON null here and a missing key after the loop, so
                // neither falls back to a default such as false or an empty string.
                1 -> read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read", reader)

                2 -> write = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("write", "write", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs(
            support = support,
            read = read ?: throw Util.missingProperty("read", "read", reader),
            write = write ?: throw Util.missingProperty("write", "write", reader),
        )
    }

    override fun toJson(writer: JsonWriter,
                        value: AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("support")
        nullableStringAdapter.toJson(writer, value.support)

        writer.name("read")
        booleanAdapter.toJson(writer, value.read)

        writer.name("write")
        stringAdapter.toJson(writer, value.write)

        writer.endObject()
    }
}
