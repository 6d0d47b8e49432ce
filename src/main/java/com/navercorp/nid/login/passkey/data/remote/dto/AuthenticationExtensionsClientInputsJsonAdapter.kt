/*
 * Reads and writes AuthenticationExtensionsClientInputs as a JSON object with the keys credProps,
 * appid, largeBlob and uvm. fromJson starts each known field as null, fills it in as its key
 * appears, skips unknown keys, and builds the object after the closing brace. toJson writes all
 * four keys and sends nested values through their own Moshi adapters. Every property is nullable,
 * so reading never requires any key.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthenticationExtensionsClientInputsJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationExtensionsClientInputs>() {
    /**
     * The when in fromJson relies on indices 0 to 3 following this key order; reordering the keys
     * without changing the branches would fill the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("credProps", "appid", "largeBlob",
        "uvm")

    /**
     * One boxed-Boolean adapter serves both credProps and uvm, so both can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "credProps")

    private val nullableAppIdAdapter: JsonAdapter<AuthenticationExtensionsClientInputs.AppId?> = moshi.adapter<AuthenticationExtensionsClientInputs.AppId?>(AuthenticationExtensionsClientInputs.AppId::class.java,
        emptySet(), "appId")

    private val nullableAuthenticationExtensionsLargeBlobInputsAdapter:
            JsonAdapter<AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs?> =
        moshi.adapter<AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs?>(AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs::class.java,
        emptySet(), "largeBlob")

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticationExtensionsClientInputs)"

    override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputs {
        reader.beginObject()

        var credProps: Boolean? = null
        var appId: AuthenticationExtensionsClientInputs.AppId? = null
        var largeBlob: AuthenticationExtensionsClientInputs.AuthenticationExtensionsLargeBlobInputs? = null
        var uvm: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> credProps = nullableBooleanAdapter.fromJson(reader)

                1 -> appId = nullableAppIdAdapter.fromJson(reader)

                2 -> largeBlob = nullableAuthenticationExtensionsLargeBlobInputsAdapter.fromJson(reader)

                3 -> uvm = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    // Index -1 means the name matched no option; both the name and its whole value
                    // must be consumed so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return AuthenticationExtensionsClientInputs(
            credProps = credProps,
            appId = appId,
            largeBlob = largeBlob,
            uvm = uvm,
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthenticationExtensionsClientInputs?) {
        if (value == null) {
            // A null root value is rejected here; callers writing a nullable object need the
            // nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("credProps")
        nullableBooleanAdapter.toJson(writer, value.credProps)

        writer.name("appid")
        nullableAppIdAdapter.toJson(writer, value.appId)

        writer.name("largeBlob")
        nullableAuthenticationExtensionsLargeBlobInputsAdapter.toJson(writer, value.largeBlob)

        writer.name("uvm")
        nullableBooleanAdapter.toJson(writer, value.uvm)

        writer.endObject()
    }
}
