/*
 * Maps IdStatus to and from JSON with every field optional. fromJson fills three nullable locals
 * from matching keys and builds the object even when some keys never appear. toJson passes all
 * three fields to their adapters in a fixed order, whether null or not.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [IdStatus].
 */
class IdStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdStatus>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "isConfidentId", "isAvailable")
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    /**
     * One boxed-Boolean adapter serves both isConfidentId and isAvailable; javaObjectType gives
     * the nullable Boolean type rather than the primitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isConfidentId",
        )

    override fun toString(): String = "GeneratedJsonAdapter(IdStatus)"

    override fun fromJson(reader: JsonReader): IdStatus {
        reader.beginObject()
        var id: String? = null
        var isConfidentId: Boolean? = null
        var isAvailable: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the required-field adapters there is no null check, so a JSON null or a
                // missing key just leaves the field null.
                0 -> id = idAdapter.fromJson(reader)
                1 -> isConfidentId = booleanAdapter.fromJson(reader)
                2 -> isAvailable = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no missingProperty check, so an empty object {} yields IdStatus(null, null,
        // null).
        return IdStatus(
            id = id,
            isConfidentId = isConfidentId,
            isAvailable = isAvailable,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: IdStatus?,
    ) {
        // A null IdStatus itself is still refused, even though its fields may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("isConfidentId")
        booleanAdapter.toJson(writer, value.isConfidentId)
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.endObject()
    }
}
