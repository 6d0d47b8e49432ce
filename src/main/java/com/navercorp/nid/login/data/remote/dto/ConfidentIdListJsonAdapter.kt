/*
 * Converts ConfidentIdList to and from JSON with Moshi. The constructor resolves one delegate
 * adapter per field. fromJson walks the object's keys, matches them by index against options, and
 * builds the object only after the closing brace, once both required fields are known. toJson
 * writes the two keys in a fixed order through the same delegates.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ConfidentIdList].
 */
class ConfidentIdListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfidentIdList>() {
    /**
     * Positions here drive the when in fromJson: ret_msg is 0 and ret_data is 1, so reordering
     * names without the branches misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ret_msg", "ret_data")
    private val returnMessageAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "returnMessage",
        )
    /**
     * The list type is built at runtime because List<String> loses its element type to erasure.
     */
    private val idListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "idList",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ConfidentIdList)"

    override fun fromJson(reader: JsonReader): ConfidentIdList {
        reader.beginObject()
        var returnMessage: String? = null
        var idList: List<String>? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options or -1 for an unlisted key; a repeated
            // key is read again and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    returnMessage =
                        returnMessageAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "returnMessage",
                                "ret_msg",
                                reader,
                            )
                }

                1 -> {
                    idList =
                        idListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("idList", "ret_data", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null already threw inside the loop; an absent key is only caught here,
        // after the whole object is consumed.
        return ConfidentIdList(
            returnMessage =
                returnMessage
                    ?: throw Util.missingProperty(
                        "returnMessage",
                        "ret_msg",
                        reader,
                    ),
            idList = idList ?: throw Util.missingProperty("idList", "ret_data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ConfidentIdList?,
    ) {
        // A null value is refused rather than written as JSON null; wrapping with nullSafe is the
        // way to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ret_msg")
        returnMessageAdapter.toJson(writer, value.returnMessage)
        writer.name("ret_data")
        idListAdapter.toJson(writer, value.idList)
        writer.endObject()
    }
}
