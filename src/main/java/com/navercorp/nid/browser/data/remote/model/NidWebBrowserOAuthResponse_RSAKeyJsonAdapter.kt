/*
 * Maps the RSAKey part of the response, three strings under nvalue, evalue and keyname, to and
 * from JSON. fromJson reads the keys in any order through one shared string adapter, skips unknown
 * keys and keeps the last value of a repeated key. It then builds RSAKey from whatever it found.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NidWebBrowserOAuthResponse_RSAKeyJsonAdapter(moshi: Moshi) :
    JsonAdapter<NidWebBrowserOAuthResponse.RSAKey>() {
    /**
     * The when branches in fromJson rely on these positions: nvalue is 0, evalue is 1, keyname is
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nvalue",
        "evalue",
        "keyname"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "nvalue"
    )

    public override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse.RSAKey {
        reader.beginObject()
        var nvalue: String? = null
        var evalue: String? = null
        var keyname: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> nvalue = stringAdapter.fromJson(reader)

                1 -> evalue = stringAdapter.fromJson(reader)

                2 -> keyname = stringAdapter.fromJson(reader)

                else -> {}
            }
        }
        reader.endObject()
        // The JSON key keyname becomes the property keyName; a key absent from the input leaves
        // its property null, with no error.
        return NidWebBrowserOAuthResponse.RSAKey(nvalue = nvalue, evalue = evalue, keyName = keyname)
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: NidWebBrowserOAuthResponse.RSAKey?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all three keys in options order, mapping keyName back to keyname.
        writer.beginObject()
        writer.name("nvalue")
        stringAdapter.toJson(writer, value_.nvalue)
        writer.name("evalue")
        stringAdapter.toJson(writer, value_.evalue)
        writer.name("keyname")
        stringAdapter.toJson(writer, value_.keyName)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(NidWebBrowserOAuthResponse.RSAKey)"
    }
}
