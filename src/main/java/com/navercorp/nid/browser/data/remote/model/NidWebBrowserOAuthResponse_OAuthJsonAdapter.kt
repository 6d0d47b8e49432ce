/*
 * Reads and writes the OAuth part of the response, a token and its token_secret, as a JSON object.
 * Both keys are optional: a missing key leaves that property null, and unknown keys are skipped.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NidWebBrowserOAuthResponse_OAuthJsonAdapter(moshi: Moshi) :
    JsonAdapter<NidWebBrowserOAuthResponse.OAuth>() {
    /**
     * Index 0 maps to token and index 1 to token_secret in the when below, so this order must
     * match those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "token_secret")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "token"
    )

    public override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse.OAuth {
        reader.beginObject()
        var token: String? = null
        var tokenSecret: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> token = stringAdapter.fromJson(reader)

                1 -> tokenSecret = stringAdapter.fromJson(reader)

                else -> {}
            }
        }
        reader.endObject()
        // No presence check is made, so an empty object {} yields OAuth with both values null.
        return NidWebBrowserOAuthResponse.OAuth(token = token, tokenSecret = tokenSecret)
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: NidWebBrowserOAuthResponse.OAuth?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, in the same order as options.
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("token_secret")
        stringAdapter.toJson(writer, value_.tokenSecret)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(NidWebBrowserOAuthResponse.OAuth)"
    }
}
