/*
 * Converts AuthenticationExtensionsClientInputsResponse to and from JSON with Moshi's streaming
 * reader and writer. The constructor gets one delegate adapter per field type from the given Moshi
 * instance. fromJson and toJson send each field through those delegates, so the appid and
 * largeBlob objects are read and written by their own adapters.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class AuthenticationExtensionsClientInputsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthenticationExtensionsClientInputsResponse>() {
    /**
     * The position of each name here is the index selectName returns, so 0 is credProps and 3 is
     * uvm; reordering this list must be matched in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "credProps", "appid", "largeBlob", "uvm"
    )
    /**
     * Asks for the boxed Boolean type so the adapter can hold null; the same adapter also serves
     * uvm, which is Boolean? too.
     */
    private val credPropsAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "credProps"
    )
    private val appIdAdapter: JsonAdapter<AuthenticationExtensionsClientInputsResponse.AppIdResponse?> =
        moshi.adapter(
            AuthenticationExtensionsClientInputsResponse.AppIdResponse::class.java,
            emptySet(), "appId"
        )
    private val largeBlobAdapter: JsonAdapter<AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse?> =
        moshi.adapter(
            AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse::class.java,
            emptySet(), "largeBlob"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputsResponse {
        reader.beginObject()
        var credProps: Boolean? = null
        var appId: AuthenticationExtensionsClientInputsResponse.AppIdResponse? = null
        var largeBlob:
            AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse? =
            null
        var uvm: Boolean? = null
        // Keys may arrive in any order. A key seen twice keeps its last value, and a key never
        // seen leaves its field null, so {} yields an object with all four fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> credProps = credPropsAdapter.fromJson(reader)
                1 -> appId = appIdAdapter.fromJson(reader)
                2 -> largeBlob = largeBlobAdapter.fromJson(reader)
                3 -> uvm = credPropsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is dropped with its value, including any nested object, which
                    // keeps the reader positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthenticationExtensionsClientInputsResponse(
            credProps = credProps,
            appId = appId,
            largeBlob = largeBlob,
            uvm = uvm
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter, response:
        AuthenticationExtensionsClientInputsResponse?
    ) {
        // Null is rejected rather than written; wrapping this adapter with nullSafe() handles null
        // before it gets here.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always written; whether a null field then shows up as null or is
        // dropped follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("credProps")
        credPropsAdapter.toJson(writer, response.credProps)
        writer.name("appid")
        appIdAdapter.toJson(writer, response.appId)
        writer.name("largeBlob")
        largeBlobAdapter.toJson(writer, response.largeBlob)
        writer.name("uvm")
        credPropsAdapter.toJson(writer, response.uvm)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AuthenticationExtensionsClientInputsResponse)"
    }
}
