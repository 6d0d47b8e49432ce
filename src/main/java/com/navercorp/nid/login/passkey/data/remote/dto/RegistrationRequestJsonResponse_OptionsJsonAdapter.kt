/*
 * Decodes and encodes the Options payload of a registration response: a username, a request id and
 * the required public key credential creation options. Unlike the other fields,
 * publicKeyCredentialCreationOptions may not be null or missing. fromJson therefore checks it
 * twice, once when the key is read and again after the object ends. Both failures come from
 * Moshi's Util helpers, which build an exception naming the property and the reader's path.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationRequestJsonResponse_OptionsJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationRequestJsonResponse.Options>() {

    /**
     * Index 2 here is the only required key; the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username",
            "requestId", "publicKeyCredentialCreationOptions")

    private val reflectiveAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "username")

    private val reflectiveAdapter1: JsonAdapter<RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse?> =
        moshi.adapter(RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse::class.java, emptySet(), "publicKeyCredentialCreationOptions")

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequestJsonResponse.Options)"

    override
    fun fromJson(reader: JsonReader): RegistrationRequestJsonResponse.Options {
        var username: String? = null
        var requestId: String? = null
        var publicKeyCredentialCreationOptions: RegistrationRequestJsonResponse.PublicKeyCredentialCreationOptionsResponse?
        reader.beginObject()
        // The value starts null so that the check after the loop detects a key that never
        // appeared.
        publicKeyCredentialCreationOptions = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // username and requestId share one String adapter and stay null when absent or
                // given as JSON null.
                0 -> username = this.reflectiveAdapter.fromJson(reader)
                1 -> requestId = this.reflectiveAdapter.fromJson(reader)
                2 -> {
                    publicKeyCredentialCreationOptions = this.reflectiveAdapter1.fromJson(reader)
                    // An explicit null fails at once; for example,
                    // {"publicKeyCredentialCreationOptions": null} stops parsing at that value
                    // with unexpectedNull.
                    if (publicKeyCredentialCreationOptions == null) {
                        throw Util.unexpectedNull("publicKeyCredentialCreationOptions",
                                "publicKeyCredentialCreationOptions", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only when the key never appeared; for example, {"username":"a"} ends
        // with the value still null and raises missingProperty.
        if (publicKeyCredentialCreationOptions == null) {
            throw Util.missingProperty("publicKeyCredentialCreationOptions",
                    "publicKeyCredentialCreationOptions", reader)
        }
        return RegistrationRequestJsonResponse.Options(username, requestId,
                publicKeyCredentialCreationOptions)
    }

    /**
     * toJson does no required-field check of its own and writes the three keys in list order.
     */
    override fun toJson(writer: JsonWriter, value: RegistrationRequestJsonResponse.Options?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("username")
        this.reflectiveAdapter.toJson(writer, value.username)
        writer.name("requestId")
        this.reflectiveAdapter.toJson(writer, value.requestId)
        writer.name("publicKeyCredentialCreationOptions")
        this.reflectiveAdapter1.toJson(writer, value.publicKeyCredentialCreationOptions)
        writer.endObject()
    }
}
