/*
 * Converts the large-blob extension inputs object to and from JSON with Moshi, using the keys
 * support, read and write. fromJson matches each key against a prebuilt options table and stores
 * the value by its index, then builds the object from whatever values it saw. toJson writes all
 * three keys in a fixed order. One nullable String adapter serves both string fields.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthenticationExtensionsClientInputsResponse_AuthenticationExtensionsLargeBlobInputsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse>() {
    /**
     * fromJson's when branches depend on this order: 0 is support, 1 is read and 2 is write, so
     * reordering the names means changing those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("support", "read", "write")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      setOf(), "support")

    /**
     * javaObjectType gives the boxed Boolean, so a JSON null can be read as a Kotlin null instead
     * of failing as a primitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      setOf(), "read")

    public override fun toString(): String = buildString(114) {
        append("GeneratedJsonAdapter(").append("AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse {
        // Each value starts as null, so a key that is absent leaves that property null, and a key
        // that appears twice keeps its last value.
        var support_: String? = null
        var read_: Boolean? = null
        var write_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name drops the whole unknown entry,
                    // including nested objects, so the reader stays on the next key.
                    reader.skipValue()
                }
                0 -> support_ = this.stringAdapter.fromJson(reader)
                1 -> read_ = this.booleanAdapter.fromJson(reader)
                2 -> write_ = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse(
            support = support_,
            read = read_,
            write = write_
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse?) {
        // A null top-level value is rejected here; callers that need null output wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties pass through the nullable adapters as JSON null; whether the key then
        // appears depends on the writer's serializeNulls setting.
        writer.name("support")
        this.stringAdapter.toJson(writer, value_.support)
        writer.name("read")
        this.booleanAdapter.toJson(writer, value_.read)
        writer.name("write")
        this.stringAdapter.toJson(writer, value_.write)
        writer.endObject()
    }
}
