/*
 * Converts AuthenticationRequestJson to and from JSON with Moshi. Reading walks the object once
 * and sends each known key to a delegate adapter by its index in the options table. Unknown keys
 * are skipped, and all three properties must be present before the object is built. Parsing of the
 * nested result object is handed to the adapter Moshi resolves for Options. Writing emits the
 * three keys in a fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthenticationRequestJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationRequestJson>() {
    /**
     * selectName returns the index of a name in this list, so result is 0, status is 1 and success
     * is 2; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "status", "success")

    private val optionsAdapter: JsonAdapter<AuthenticationRequestJson.Options> = moshi.adapter(AuthenticationRequestJson.Options::class.java, emptySet(), "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Asks for the primitive boolean type, which matches the non-null success property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AuthenticationRequestJson").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthenticationRequestJson {
        var result_: AuthenticationRequestJson.Options? = null
        var status_: String? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognised key gives -1, and both its name and value are skipped so the reader
            // stays on the next key; in {"extra":1,"status":"OK",...} the extra entry is ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key that is present with an explicit JSON null fails here with
                    // unexpectedNull, separately from a key that is absent, which is caught after
                    // endObject.
                    result_ = optionsAdapter.fromJson(reader)
                    if (result_ == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                }

                1 -> {
                    status_ = stringAdapter.fromJson(reader)
                    if (status_ == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                2 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is read, so a duplicated key simply keeps
        // its last value, and a key that never appeared raises missingProperty.
        if (result_ == null) {
            throw Util.missingProperty("result", "result", reader)
        }
        if (status_ == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (success == null) {
            throw Util.missingProperty("success", "success", reader)
        }
        return AuthenticationRequestJson(
            result_,
            status_,
            success
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticationRequestJson?) {
        // A null top-level value is refused, so callers that may pass null must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        optionsAdapter.toJson(writer, value_.result)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
