/*
 * Reads and writes the top-level registration request response, a JSON object with result, status,
 * success, resultCode and resultMsg. fromJson scans the keys once and sends each matched index to
 * a typed field adapter. It then builds the response from whatever keys were seen, leaving absent
 * ones null, so no key is required at this level. The nested result object is decoded by the
 * adapter that Moshi supplies for the Options type.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationRequestJsonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationRequestJsonResponse>() {

    /**
     * Position in this list is the index that selectName returns, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "result",
            "status",
            "success",
            "resultCode",
            "resultMsg"
    )

    /**
     * Decoding of the nested result object is handed to whatever adapter Moshi returns for the
     * Options type.
     */
    private val reflectiveAdapter: JsonAdapter<RegistrationRequestJsonResponse.Options?> =
        moshi.adapter(RegistrationRequestJsonResponse.Options::class.java, emptySet(), "result")

    /**
     * One String adapter is shared by status (index 1) and resultMsg (index 4).
     */
    private val reflectiveAdapter1: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null decodes to null rather than being
     * rejected as a primitive.
     */
    private val reflectiveAdapter2: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    /**
     * Same boxed choice for Int, letting resultCode stay null when the JSON value is null.
     */
    private val reflectiveAdapter3: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "resultCode")

    override fun toString(): String = "GeneratedJsonAdapter(RegistrationRequestJsonResponse)"

    override fun fromJson(
        reader: JsonReader
    ): RegistrationRequestJsonResponse {
        var result: RegistrationRequestJsonResponse.Options? = null
        var status: String? = null
        var success: Boolean? = null
        var resultCode: Int? = null
        var resultMsg: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    result = this.reflectiveAdapter.fromJson(reader)
                }
                1 -> {
                    status = this.reflectiveAdapter1.fromJson(reader)
                }
                2 -> {
                    success = this.reflectiveAdapter2.fromJson(reader)
                }
                3 -> {
                    resultCode = this.reflectiveAdapter3.fromJson(reader)
                }
                4 -> {
                    resultMsg = this.reflectiveAdapter1.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor's order: result, status,
        // success, resultCode, then resultMsg.
        return RegistrationRequestJsonResponse(result, status, success,
                resultCode, resultMsg)
    }

    override fun toJson(
        writer: JsonWriter,
        value: RegistrationRequestJsonResponse?
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        this.reflectiveAdapter.toJson(writer, value.result)
        writer.name("status")
        this.reflectiveAdapter1.toJson(writer, value.status)
        writer.name("success")
        this.reflectiveAdapter2.toJson(writer, value.success)
        writer.name("resultCode")
        this.reflectiveAdapter3.toJson(writer, value.resultCode)
        writer.name("resultMsg")
        // The resultMsg key is filled from the resultMessage property; renaming either side must
        // keep this pairing with index 4 in fromJson.
        this.reflectiveAdapter1.toJson(writer, value.resultMessage)
        writer.endObject()
    }
}
