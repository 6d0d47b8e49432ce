/*
 * Maps WebAuthn-style credential request options (challenge, timeout, relying-party id, allowed
 * credentials, user-verification mode and extensions) to and from JSON. fromJson fills six
 * nullable locals by key and then calls the response constructor positionally. The argument order
 * in that call, not the order in which the locals are declared, must match the type's constructor.
 * toJson writes the same six keys in the order of fieldNames, and the allowed-credential list and
 * extension inputs are delegated to adapters Moshi builds for those types.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

 class AuthenticationRequestJsonResponse_PublicKeyCredentialRequestOptionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse?>() {
    /**
     * selectName returns these positions, 0 for challenge through 5 for extensions, so adding or
     * reordering a key means renumbering the when branches.
     */
    private val fieldNames: JsonReader.Options =
        JsonReader.Options.of(
            "challenge",
            "timeout",
            "rpId",
            "allowCredentials",
            "userVerification",
            "extensions"
        )

    /**
     * One String adapter serves challenge, rpId and userVerification.
     */
    private val stringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "challenge")

    /**
     * This is the boxed Long adapter, so a null timeout is read as null. A fractional number such
     * as 60000.5 makes the reader throw, because it is not an exact long.
     */
    private val longAdapter =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet<Annotation>(), "timeout")

    /**
     * newParameterizedType builds the List<PublicKeyCredentialDescriptorResponse> type, so Moshi
     * returns a collection adapter that reads a JSON array element by element.
     */
    private val allowCredentialsAdapter = moshi.adapter<List<PublicKeyCredentialDescriptorResponse>?>(
        Types.newParameterizedType(List::class.java, PublicKeyCredentialDescriptorResponse::class.java),
        emptySet<Annotation>(),
        "allowCredentials"
    )

    private val extensionsAdapter =
        moshi.adapter<AuthenticationExtensionsClientInputsResponse?>(
            AuthenticationExtensionsClientInputsResponse::class.java,
            emptySet<Annotation>(),
            "extensions"
        )

    /**
     * The capacity 97 is 21 for the prefix, 33 for the outer name, 1 for the dot, 41 for the
     * nested name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(97) {
        append("GeneratedJsonAdapter(")
            .append("AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse {
        reader.beginObject()
        var challenge: String? = null
        var timeout: Long? = null

        var userVerification: String? = null
        var extensions: AuthenticationExtensionsClientInputsResponse? = null
        var rpId: String? = null
        var allowCredentials: List<PublicKeyCredentialDescriptorResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    challenge = stringAdapter.fromJson(reader)
                }

                1 -> {
                    timeout = longAdapter.fromJson(reader)
                }

                2 -> {
                    rpId = stringAdapter.fromJson(reader)
                }

                3 -> {
                    allowCredentials = allowCredentialsAdapter.fromJson(reader)
                }

                4 -> {
                    userVerification = stringAdapter.fromJson(reader)
                }

                5 -> {
                    extensions = extensionsAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // whole value, nested or not, are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse(
            challenge,
            timeout,
            rpId,
            allowCredentials,
            userVerification,
            extensions
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse?,
    ) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("challenge")
        stringAdapter.toJson(writer, response.challenge)
        writer.name("timeout")
        longAdapter.toJson(writer, response.timeout)
        writer.name("rpId")
        stringAdapter.toJson(writer, response.rpId)
        writer.name("allowCredentials")
        allowCredentialsAdapter.toJson(writer, response.allowCredentials)
        writer.name("userVerification")
        stringAdapter.toJson(writer, response.userVerification)
        writer.name("extensions")
        extensionsAdapter.toJson(writer, response.extensions)
        writer.endObject()
    }
}
