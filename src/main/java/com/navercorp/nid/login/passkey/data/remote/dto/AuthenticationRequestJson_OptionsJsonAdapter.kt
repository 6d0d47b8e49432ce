/*
 * Converts AuthenticationRequestJson.Options to and from JSON with Moshi. fromJson reads the
 * object key by key and ignores unknown keys. It sends username and requestId through one shared
 * String adapter and the nested request options through the adapter for
 * PublicKeyCredentialRequestOptions. A null or absent value for any of the three is rejected.
 * toJson refuses a null Options and writes the three keys in declaration order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthenticationRequestJson_OptionsJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationRequestJson.Options>() {
    /**
     * Indices follow this order: username 0, requestId 1, publicKeyCredentialRequestOptions 2. The
     * when branches in fromJson match on these numbers, so reordering the names would route values
     * to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "requestId",
        "publicKeyCredentialRequestOptions")

    /**
     * This single String adapter reads and writes both username and requestId; the "username"
     * argument is only the name given to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

    private val publicKeyCredentialRequestOptionsAdapter: JsonAdapter<AuthenticationRequestJson.PublicKeyCredentialRequestOptions> =
        moshi.adapter(AuthenticationRequestJson.PublicKeyCredentialRequestOptions::class.java, emptySet(),
            "publicKeyCredentialRequestOptions")

    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("AuthenticationRequestJson.Options").append(')')
        }

    override fun fromJson(reader: JsonReader): AuthenticationRequestJson.Options {
        var username: String? = null
        var requestId: String? = null
        var publicKeyCredentialRequestOptions: AuthenticationRequestJson.PublicKeyCredentialRequestOptions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in the table give -1 and are skipped, name and value, so extra fields from
            // the server do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit "username":null throws unexpectedNull at once, naming the
                    // property and the reader's current path.
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username",
                            reader)
                    }
                }

                1 -> {
                    requestId = stringAdapter.fromJson(reader)
                    if (requestId == null) {
                        throw Util.unexpectedNull("requestId", "requestId",
                            reader)
                    }
                }

                2 -> {
                    // The nested adapter consumes the whole inner object, including its own
                    // required-field checks, before control returns to this loop.
                    publicKeyCredentialRequestOptions = publicKeyCredentialRequestOptionsAdapter.fromJson(reader)
                    if (publicKeyCredentialRequestOptions == null) {
                        throw Util.unexpectedNull("publicKeyCredentialRequestOptions", "publicKeyCredentialRequestOptions", reader)
                    }
                }
            }
        }
        reader.endObject()
        // After endObject, a variable still null means its key never appeared; if a key appears
        // twice, the later value wins.
        if (username == null) {
            throw Util.missingProperty("username", "username",
                reader)
        }
        if (requestId == null) {
            throw Util.missingProperty("requestId", "requestId",
                reader)
        }
        if (publicKeyCredentialRequestOptions == null) {
            throw Util.missingProperty("publicKeyCredentialRequestOptions", "publicKeyCredentialRequestOptions", reader)
        }
        return AuthenticationRequestJson.Options(
            username,
            requestId,
            publicKeyCredentialRequestOptions
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticationRequestJson.Options?) {
        // Null input is refused outright rather than written as JSON null; the nullSafe wrapper is
        // needed for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the names table, and each value goes through the
        // same adapter used for reading.
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("requestId")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("publicKeyCredentialRequestOptions")
        publicKeyCredentialRequestOptionsAdapter.toJson(writer, value_.publicKeyCredentialRequestOptions)
        writer.endObject()
    }
}
