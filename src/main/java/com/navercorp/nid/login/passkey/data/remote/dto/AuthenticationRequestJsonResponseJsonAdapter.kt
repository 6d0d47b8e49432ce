/*
 * Converts the authentication-request response between JSON and AuthenticationRequestJsonResponse
 * using Moshi's streaming reader and writer. fromJson reads the object's keys once and passes each
 * recognized value to a sub-adapter, taken from the Moshi instance at construction. It then builds
 * the response from whatever it found, and toJson writes the three fields back under the same
 * keys. The nested result object goes to the adapter Moshi supplies for the Options type.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

 class AuthenticationRequestJsonResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthenticationRequestJsonResponse>() {
    /**
     * selectName returns positions in this list, so the list must stay in step with the branches
     * in fromJson: result is 0, status 1 and success 2.
     */
    private val fieldNames =
        JsonReader.Options.of(
            "result",
            "status",
            "success"
        )

    private val resultAdapter =
        moshi.adapter<AuthenticationRequestJsonResponse.Options?>(
            AuthenticationRequestJsonResponse.Options::class.java,
            emptySet<Annotation>(),
            "result"
        )

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null status is read as null
     * instead of failing.
     */
    private val statusAdapter =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet<Annotation>(),
            "status"
        )

    private val successAdapter =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet<Annotation>(),
            "success"
        )

    /**
     * The capacity 55 is exactly the length of the built text: 21 characters for the prefix, 33
     * for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("AuthenticationRequestJsonResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthenticationRequestJsonResponse {
        reader.beginObject()
        var result: AuthenticationRequestJsonResponse.Options? = null
        var status: Int? = null
        var success: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    result = resultAdapter.fromJson(reader)
                }

                1 -> {
                    status = statusAdapter.fromJson(reader)
                }

                2 -> {
                    success = successAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value; unknown keys are therefore ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthenticationRequestJsonResponse(
            result,
            status,
            success
        )
    }

    override fun toJson(writer: JsonWriter, response: AuthenticationRequestJsonResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, response.result)
        writer.name("status")
        statusAdapter.toJson(writer, response.status)
        writer.name("success")
        successAdapter.toJson(writer, response.success)
        writer.endObject()
    }
}
