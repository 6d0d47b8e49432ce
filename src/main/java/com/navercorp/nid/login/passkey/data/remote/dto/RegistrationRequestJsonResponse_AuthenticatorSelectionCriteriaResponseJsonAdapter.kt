/*
 * Maps the authenticator selection criteria object of a registration response between JSON and its
 * Kotlin type. fromJson reads four optional keys in any order. It routes authenticatorAttachment,
 * residentKey and userVerification through one String adapter and requireResidentKey through a
 * Boolean one. It then constructs the object, with null for anything absent. toJson writes the
 * same four keys back in declaration order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationRequestJsonResponse_AuthenticatorSelectionCriteriaResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse>() {

    /**
     * Indices 0 to 3 in fromJson follow this list's order, so inserting a name here shifts every
     * branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authenticatorAttachment",
            "residentKey", "requireResidentKey", "userVerification")

    private val reflectiveAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "authenticatorAttachment")

    /**
     * The boxed Boolean type lets an explicit JSON null decode to null instead of failing.
     */
    private val reflectiveAdapter1: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requireResidentKey")

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse)"

    override fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse {
        var authenticatorAttachment: String? = null
        var residentKey: String? = null
        var requireResidentKey: Boolean? = null
        var userVerification: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    authenticatorAttachment = this.reflectiveAdapter.fromJson(reader)
                }
                1 -> {
                    residentKey = this.reflectiveAdapter.fromJson(reader)
                }
                2 -> {
                    requireResidentKey = this.reflectiveAdapter1.fromJson(reader)
                }
                3 -> {
                    userVerification = this.reflectiveAdapter.fromJson(reader)
                }
                -1 -> {
                    // Any key outside the four names is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional: attachment, residentKey, requireResidentKey and
        // userVerification must match the constructor's parameter order.
        return RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse(authenticatorAttachment,
                residentKey, requireResidentKey, userVerification)
    }

    override fun toJson(
        writer: JsonWriter,
        value: RegistrationRequestJsonResponse.AuthenticatorSelectionCriteriaResponse?
    ) {
        // Writing a null object throws instead of emitting JSON null, unless the adapter is
        // wrapped with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("authenticatorAttachment")
        this.reflectiveAdapter.toJson(writer, value.authenticatorAttachment)
        writer.name("residentKey")
        this.reflectiveAdapter.toJson(writer, value.residentKey)
        writer.name("requireResidentKey")
        this.reflectiveAdapter1.toJson(writer, value.requireResidentKey)
        writer.name("userVerification")
        this.reflectiveAdapter.toJson(writer, value.userVerification)
        writer.endObject()
    }
}
