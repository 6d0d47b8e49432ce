/*
 * Reads and writes RSAKey through its nvalue, evalue and keyname keys, all handled by one shared
 * String adapter. Any key may be missing and then stays null, which leaves RSAKey.toVO to supply
 * the defaults. Unrecognized keys are skipped, and a repeated key keeps its last value.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RSAKeyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RSAKey>() {
    /**
     * The position of each name is the index that selectName returns, and it matches branches 0, 1
     * and 2 below. Reordering one without the other would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nvalue", "evalue", "keyname")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nvalue")

    override fun toString(): String = "GeneratedJsonAdapter(RSAKey)"


    override fun fromJson(reader: JsonReader): RSAKey {
        var nvalue: String? = null
        var evalue: String? = null
        var keyName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nvalue = stringAdapter.fromJson(reader)
                }

                1 -> {
                    evalue = stringAdapter.fromJson(reader)
                }

                2 -> {
                    keyName = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // The name has to be skipped before the value because selectName leaves an
                    // unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RSAKey(
            nvalue = nvalue,
            evalue = evalue,
            keyName = keyName,
        )
    }

    override fun toJson(writer: JsonWriter, key: RSAKey?) {
        if (key == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nvalue")
        stringAdapter.toJson(writer, key.nvalue)
        writer.name("evalue")
        stringAdapter.toJson(writer, key.evalue)
        writer.name("keyname")
        stringAdapter.toJson(writer, key.keyName)
        writer.endObject()
    }
}
