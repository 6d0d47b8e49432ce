/*
 * Converts between JSON objects and PublicKeyCredentialCreationOptionsResponse values with Moshi.
 * Reading walks the object key by key and matches each key against a fixed name table. It passes
 * each value to that field's adapter and keeps the results in local variables, which become
 * constructor arguments once the object closes. Writing emits the same eleven keys in a fixed
 * order through the same adapters. The child adapters are looked up once, at construction, and
 * both directions reuse them on every call.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RegistrationRequestJsonResponse_PublicKeyCredentialCreationOptionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse>() {
    /**
     * selectName returns a key's index in this list, and fromJson's branches switch on that index.
     * Inserting or reordering a name here without renumbering those branches would store values in
     * the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rp", "user", "challenge", "pubKeyCredParams", "timeout",
            "excludeCredentials", "authenticatorSelection", "hints",
            "attestation", "attestationFormats", "extensions",
        )

    private val rpEntityAdapter: JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse?> =
        moshi.adapter(
            RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse::class.java,
            emptySet(),
            "rp",
        )
    private val userEntityAdapter: JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse?> =
        moshi.adapter(
            RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse::class.java,
            emptySet(),
            "user",
        )
    /**
     * One string adapter serves both challenge and attestation, since both are plain nullable
     * strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "challenge")
    /**
     * Types.newParameterizedType builds the List<PublicKeyCredentialParametersResponse> type.
     * Moshi then returns a list adapter that decodes each element through the element type's
     * adapter.
     */
    private val pubKeyCredParamsAdapter: JsonAdapter<List<RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse::class.java,
            ),
            emptySet(),
            "pubKeyCredParams",
        )
    /**
     * javaObjectType requests the boxed Long, whose Moshi adapter reads a JSON null as null; the
     * primitive long adapter would reject it.
     */
    private val timeoutAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "timeout")
    private val excludeCredentialsAdapter: JsonAdapter<List<PublicKeyCredentialDescriptorResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PublicKeyCredentialDescriptorResponse::class.java,
            ),
            emptySet(),
            "excludeCredentials",
        )
    private val authenticatorSelectionAdapter: JsonAdapter<RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse?> =
        moshi.adapter(
            RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse::class.java,
            emptySet(),
            "authenticatorSelection",
        )
    /**
     * Shared by hints and attestationFormats, which are both lists of strings.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "hints",
        )
    private val extensionsAdapter: JsonAdapter<AuthenticationExtensionsClientInputsResponse?> =
        moshi.adapter(AuthenticationExtensionsClientInputsResponse::class.java, emptySet(), "extensions")

    /**
     * Every field starts null and changes only when its key appears, so an empty object {} yields
     * all-null fields; nothing here enforces required keys. A repeated key overwrites the earlier
     * value. For example, {"timeout": 60000, "foo": 1} gives timeout 60000L, skips "foo", and
     * leaves the other ten fields null.
     */
    override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse {
        var rp: RegistrationRequestJsonResponse.PublicKeyCredentialRpEntityResponse? = null
        var user: RegistrationRequestJsonResponse.PublicKeyCredentialUserEntityResponse? = null
        var challenge: String? = null
        var pubKeyCredParams: List<RegistrationRequestJsonResponse.PublicKeyCredentialParametersResponse>? = null
        var timeout: Long? = null
        var excludeCredentials: List<PublicKeyCredentialDescriptorResponse>? = null
        var authenticatorSelection: RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse? = null
        var hints: List<String>? = null
        var attestation: String? = null
        var attestationFormats: List<String>? = null
        var extensions: AuthenticationExtensionsClientInputsResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name returns -1 and is not consumed. skipName must therefore run before
            // skipValue to move past the unknown pair.
            when (reader.selectName(options)) {
                0 -> rp = rpEntityAdapter.fromJson(reader)
                1 -> user = userEntityAdapter.fromJson(reader)
                2 -> challenge = stringAdapter.fromJson(reader)
                3 -> pubKeyCredParams = pubKeyCredParamsAdapter.fromJson(reader)
                4 -> timeout = timeoutAdapter.fromJson(reader)
                5 -> excludeCredentials = excludeCredentialsAdapter.fromJson(reader)
                6 -> authenticatorSelection = authenticatorSelectionAdapter.fromJson(reader)
                7 -> hints = stringListAdapter.fromJson(reader)
                8 -> attestation = stringAdapter.fromJson(reader)
                9 -> attestationFormats = stringListAdapter.fromJson(reader)
                10 -> extensions = extensionsAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // These arguments are positional, so their order must follow the constructor's parameter
        // order.
        return RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse(
            rp, user, challenge, pubKeyCredParams, timeout,
            excludeCredentials, authenticatorSelection, hints,
            attestation, attestationFormats, extensions,
        )
    }

    /**
     * Every key is written, even when its value is null. Whether a null appears as "key": null
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse?,
    ) {
        // This adapter handles only non-null values; a nullSafe() wrapper is what writes JSON null
        // for a missing object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rp"); rpEntityAdapter.toJson(writer, value.rp)
        writer.name("user"); userEntityAdapter.toJson(writer, value.user)
        writer.name("challenge"); stringAdapter.toJson(writer, value.challenge)
        writer.name("pubKeyCredParams"); pubKeyCredParamsAdapter.toJson(writer, value.pubKeyCredParams)
        writer.name("timeout"); timeoutAdapter.toJson(writer, value.timeout)
        writer.name("excludeCredentials"); excludeCredentialsAdapter.toJson(writer, value.excludeCredentials)
        writer.name("authenticatorSelection"); authenticatorSelectionAdapter.toJson(writer, value.authenticatorSelection)
        writer.name("hints"); stringListAdapter.toJson(writer, value.hints)
        writer.name("attestation"); stringAdapter.toJson(writer, value.attestation)
        writer.name("attestationFormats"); stringListAdapter.toJson(writer, value.attestationFormats)
        writer.name("extensions"); extensionsAdapter.toJson(writer, value.extensions)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse)"
}
