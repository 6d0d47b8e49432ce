/*
 * Converts the passkey authentication options object between JSON and
 * AuthenticationRequestJson.PublicKeyCredentialRequestOptions. The constructor takes delegate
 * adapters from the given Moshi instance, and both directions pass every field through them.
 * fromJson matches each key by its index in a fixed name table and stores the value in a local
 * nullable variable. It builds the result only after the whole object is read, so key order in the
 * input does not matter. "hints" is the only field that may be absent or null.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [AuthenticationRequestJson.PublicKeyCredentialRequestOptions].
 */
class AuthenticationRequestJson_PublicKeyCredentialRequestOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticationRequestJson.PublicKeyCredentialRequestOptions>() {
    /**
     * The positions in this table are the case numbers in fromJson's when. For example, swapping
     * "timeout" and "rpId" here without renumbering the cases would send the rpId string to
     * longAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "challenge",
        "timeout",
        "rpId",
        "allowCredentials",
        "userVerification",
        "hints",
        "extensions"
    )

    /**
     * A single String adapter is reused for challenge, rpId and userVerification. The "challenge"
     * argument only names the field for Moshi's lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "challenge")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "timeout")

    /**
     * The parameterized List type makes Moshi parse each element with the adapter it resolves for
     * PublicKeyCredentialDescriptor.
     */
    private val allowCredentialsAdapter: JsonAdapter<List<PublicKeyCredentialDescriptor>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PublicKeyCredentialDescriptor::class.java), emptySet(), "allowCredentials")

    private val hintsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "hints")

    private val extensionsAdapter: JsonAdapter<AuthenticationExtensionsClientInputs> =
        moshi.adapter(AuthenticationExtensionsClientInputs::class.java, emptySet(),
            "extensions")

    override fun toString(): String =
        "GeneratedJsonAdapter(AuthenticationRequestJson.PublicKeyCredentialRequestOptions)"

    /**
     * Reads the options object. Every field except "hints" must be present and non-null.
     */
    override fun fromJson(reader: JsonReader): AuthenticationRequestJson.PublicKeyCredentialRequestOptions {
        // The next token must be an object, so a top-level array or JSON null fails here before
        // any field is read.
        reader.beginObject()
        var challenge: String? = null
        var timeout: Long? = null
        var rpId: String? = null
        var allowCredentials: List<PublicKeyCredentialDescriptor>? = null
        var userVerification: String? = null
        var hints: List<String>? = null
        var extensions: AuthenticationExtensionsClientInputs? = null
        while (reader.hasNext()) {
            // When no name in the table matches, selectName returns -1 and leaves the name
            // unconsumed, which is why the -1 branch must skip it explicitly.
            when (reader.selectName(options)) {
                0 -> {
                    challenge = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails right away with unexpectedNull. A key that never
                    // appears is reported later by missingProperty. If a key is repeated, the
                    // later value overwrites the earlier one.
                    if (challenge == null) {
                        throw Util.unexpectedNull("challenge", "challenge",
                            reader)
                    }
                }
                1 -> {
                    timeout = longAdapter.fromJson(reader)
                    if (timeout == null) {
                        throw Util.unexpectedNull("timeout", "timeout",
                            reader)
                    }
                }
                2 -> {
                    rpId = stringAdapter.fromJson(reader)
                    if (rpId == null) {
                        throw Util.unexpectedNull("rpId", "rpId",
                            reader)
                    }
                }
                3 -> {
                    allowCredentials = allowCredentialsAdapter.fromJson(reader)
                    if (allowCredentials == null) {
                        throw Util.unexpectedNull("allowCredentials",
                            "allowCredentials", reader)
                    }
                }
                4 -> {
                    userVerification = stringAdapter.fromJson(reader)
                    if (userVerification == null) {
                        throw Util.unexpectedNull("userVerification",
                            "userVerification", reader)
                    }
                }
                // No null check here, so both "hints": null and an absent key leave hints null,
                // and it is passed to the constructor as is.
                5 -> hints = hintsAdapter.fromJson(reader)
                6 -> {
                    extensions = extensionsAdapter.fromJson(reader)
                    if (extensions == null) {
                        throw Util.unexpectedNull("extensions", "extensions",
                            reader)
                    }
                }
                -1 -> {
                    // Both the name and its value must be skipped; skipping only one would leave
                    // the reader out of step for the next selectName.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject checks that the object closed. Its trailing state is needed before a caller
        // reads any sibling values.
        reader.endObject()
        // Explicit nulls have already thrown inside the loop, so a null reaching an elvis here
        // means the key was absent. Arguments are checked in order: an input of {"challenge":"x"}
        // fails on "timeout" first.
        return AuthenticationRequestJson.PublicKeyCredentialRequestOptions(
            challenge = challenge ?: throw Util.missingProperty("challenge",
                "challenge", reader),
            timeout = timeout ?: throw Util.missingProperty("timeout",
                "timeout", reader),
            rpId = rpId ?: throw Util.missingProperty("rpId", "rpId",
                reader),
            allowCredentials = allowCredentials ?:
                    throw Util.missingProperty("allowCredentials", "allowCredentials",
                reader),
            userVerification = userVerification ?: throw Util.missingProperty(
                "userVerification", "userVerification", reader),
            hints = hints, extensions = extensions ?: throw Util.missingProperty(
                "extensions", "extensions", reader))
    }

    /**
     * Writes all fields of the options object; a null value is rejected.
     */
    override fun toJson(writer: JsonWriter, value: AuthenticationRequestJson.PublicKeyCredentialRequestOptions?) {
        // Only a top-level null is rejected here; callers that must write null have to use the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in this fixed order, and each key is emitted even when hints is null. A
        // value written here and read back by fromJson returns equal fields.
        writer.beginObject()
        writer.name("challenge")
        stringAdapter.toJson(writer, value.challenge)
        writer.name("timeout")
        longAdapter.toJson(writer, value.timeout)
        writer.name("rpId")
        stringAdapter.toJson(writer, value.rpId)
        writer.name("allowCredentials")
        allowCredentialsAdapter.toJson(writer, value.allowCredentials)
        writer.name("userVerification")
        stringAdapter.toJson(writer, value.userVerification)
        writer.name("hints")
        hintsAdapter.toJson(writer, value.hints)
        writer.name("extensions")
        extensionsAdapter.toJson(writer, value.extensions)
        writer.endObject()
    }
}
