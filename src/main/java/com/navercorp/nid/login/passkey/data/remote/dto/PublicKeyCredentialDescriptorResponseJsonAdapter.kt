/*
 * Converts PublicKeyCredentialDescriptorResponse to and from a JSON object with Moshi's streaming
 * reader and writer. fromJson walks the object's keys once, matches each against the options table
 * by index, and passes the value to the adapter for that field's type. toJson writes all three
 * keys in a fixed order. One String adapter serves both type and id, and a second adapter handles
 * the transports list.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PublicKeyCredentialDescriptorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PublicKeyCredentialDescriptorResponse>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is type, 1 is id, 2 is
     * transports.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "transports")

    private val reflectiveAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val moshiAdapter1: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "transports")

    override fun toString(): String = "GeneratedJsonAdapter(PublicKeyCredentialDescriptorResponse)"

    override fun fromJson(
        reader: JsonReader
    ): PublicKeyCredentialDescriptorResponse {
        var type: String? = null
        var id: String? = null
        var transports: List<String>? = null
        reader.beginObject()

        // If a key appears twice, the later value overwrites the earlier one. A key absent from
        // the object leaves its local at null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    type = this.reflectiveAdapter.fromJson(reader)
                }
                1 -> {
                    id = this.reflectiveAdapter.fromJson(reader)
                }
                2 -> {
                    transports = this.moshiAdapter1.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PublicKeyCredentialDescriptorResponse(type, id, transports)
    }

    override fun toJson(
        writer: JsonWriter,
        value: PublicKeyCredentialDescriptorResponse?
    ) {
        // A null top-level value is refused rather than written as JSON null; callers that need
        // null support use nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        this.reflectiveAdapter.toJson(writer, value.type)
        writer.name("id")
        this.reflectiveAdapter.toJson(writer, value.id)
        writer.name("transports")
        this.moshiAdapter1.toJson(writer, value.transports)
        writer.endObject()
    }
}
