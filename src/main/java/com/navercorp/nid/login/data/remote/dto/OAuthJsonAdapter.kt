/*
 * Converts OAuth to and from JSON, reading the token and token_secret keys through one String
 * adapter that both fields share. A missing key leaves its field null instead of failing, unlike
 * the LogoutResult adapter, and unrecognized keys are skipped.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OAuthJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OAuth>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "token_secret")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(OAuth)"


    override fun fromJson(reader: JsonReader): OAuth {
        var token: String? = null
        var tokenSecret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 maps to token and 1 to token_secret, following options. A key that is seen
            // twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader)
                }

                1 -> {
                    tokenSecret = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OAuth(
            token = token,
            tokenSecret = tokenSecret,
        )
    }

    override fun toJson(writer: JsonWriter, auth: OAuth?) {
        // A null OAuth is rejected here rather than written. The two keys are written in the order
        // token, then token_secret.
        if (auth == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, auth.token)
        writer.name("token_secret")
        stringAdapter.toJson(writer, auth.tokenSecret)
        writer.endObject()
    }
}
