/*
 * Reads and writes the Options object nested under result in the authentication-request response,
 * mapping username, requestId and publicKeyCredentialRequestOptions. One String adapter serves
 * both text fields. The nested credential-request options go to the adapter Moshi provides for
 * that type, so parsing recurses one level deeper. Unknown keys are skipped, and missing ones stay
 * null.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

 class AuthenticationRequestJsonResponse_OptionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticationRequestJsonResponse.Options?>() {
    private val fieldNames: JsonReader.Options =
        JsonReader.Options.of(
            "username",
            "requestId",
            "publicKeyCredentialRequestOptions"
        )

    /**
     * Shared by username and requestId, since both are nullable strings.
     */
    private val stringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "username")

    private val publicKeyCredentialRequestOptionsAdapter =
        moshi.adapter<AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse?>(
            AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse::class.java,
            emptySet<Annotation>(),
            "publicKeyCredentialRequestOptions"
        )

    /**
     * The capacity 63 is 21 for the prefix, 41 for the dotted class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("AuthenticationRequestJsonResponse.Options").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthenticationRequestJsonResponse.Options {
        // beginObject requires the current token to be the start of an object, so a JSON null or
        // an array here makes the reader throw instead of returning null.
        reader.beginObject()
        var username: String? = null
        var requestId: String? = null
        var publicKeyCredentialRequestOptions: AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse? =
            null

        while (reader.hasNext()) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    username = stringAdapter.fromJson(reader)
                }

                1 -> {
                    requestId = stringAdapter.fromJson(reader)
                }

                2 -> {
                    publicKeyCredentialRequestOptions =
                        publicKeyCredentialRequestOptionsAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A key that never appeared leaves its variable null, and a key repeated in the input
        // keeps only its last value, because each branch simply reassigns.
        reader.endObject()
        return AuthenticationRequestJsonResponse.Options(
            username,
            requestId,
            publicKeyCredentialRequestOptions
        )
    }

    override fun toJson(writer: JsonWriter, response: AuthenticationRequestJsonResponse.Options?) {
        // A null value is rejected outright; callers that may pass null must go through
        // nullSafe(), as the message says.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, response.username)
        writer.name("requestId")
        stringAdapter.toJson(writer, response.requestId)
        writer.name("publicKeyCredentialRequestOptions")
        publicKeyCredentialRequestOptionsAdapter.toJson(
            writer,
            response.publicKeyCredentialRequestOptions
        )
        writer.endObject()
    }
}
