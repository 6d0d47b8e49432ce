/*
 * Converts the UserInfo part of the response, eleven string fields, between JSON and Kotlin.
 * fromJson scans the object once and uses selectName against options to pick which local variable
 * receives each value. After endObject it passes all eleven to the UserInfo constructor. No field
 * is required, so partial objects parse without error, while toJson writes every key in a fixed
 * order.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NidWebBrowserOAuthResponse_UserInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NidWebBrowserOAuthResponse.UserInfo>() {
    /**
     * Each key's position is the number in the matching when branch of fromJson; for example
     * "birthday" at index 6 sets birthday. Inserting a key shifts every later index, and that
     * shift must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "id_no",
        "id_type",
        "junior",
        "nbpterms",
        "private_sign",
        "birthday",
        "adult",
        "confidential_id",
        "realname",
        "isgroup"
    )

    /**
     * One string adapter serves all eleven keys, since every property, including junior, adult and
     * isgroup, is read and written as a string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "id"
    )

    public override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse.UserInfo {
        reader.beginObject()
        // Each local stays null unless its key appears, and a repeated key overwrites the earlier
        // value.
        var id: String? = null
        var idNo: String? = null
        var idType: String? = null
        var junior: String? = null
        var nbpterms: String? = null
        var privateSign: String? = null
        var birthday: String? = null
        var adult: String? = null
        var confidentialId: String? = null
        var realName: String? = null
        var isGroup: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside options has its name and value skipped together, so the reader
                    // stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)

                1 -> idNo = stringAdapter.fromJson(reader)

                2 -> idType = stringAdapter.fromJson(reader)

                3 -> junior = stringAdapter.fromJson(reader)

                4 -> nbpterms = stringAdapter.fromJson(reader)

                5 -> privateSign = stringAdapter.fromJson(reader)

                6 -> birthday = stringAdapter.fromJson(reader)

                7 -> adult = stringAdapter.fromJson(reader)

                8 -> confidentialId = stringAdapter.fromJson(reader)

                9 -> realName = stringAdapter.fromJson(reader)

                10 -> isGroup = stringAdapter.fromJson(reader)

                else -> {}
            }
        }
        reader.endObject()
        // Several JSON keys differ from the property names: id_no maps to idNo, id_type to idType,
        // private_sign to privateSign, confidential_id to confidentialId, realname to realName and
        // isgroup to isGroup.
        return NidWebBrowserOAuthResponse.UserInfo(
            id = id,
            idNo = idNo,
            idType = idType,
            junior = junior,
            nbpterms = nbpterms,
            privateSign = privateSign,
            birthday = birthday,
            adult = adult,
            confidentialId = confidentialId,
            realName = realName,
            isGroup = isGroup
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: NidWebBrowserOAuthResponse.UserInfo?
    ) {
        // Writing a null UserInfo needs this adapter wrapped with nullSafe(); otherwise the call
        // fails before anything is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("id_no")
        stringAdapter.toJson(writer, value_.idNo)
        writer.name("id_type")
        stringAdapter.toJson(writer, value_.idType)
        writer.name("junior")
        stringAdapter.toJson(writer, value_.junior)
        writer.name("nbpterms")
        stringAdapter.toJson(writer, value_.nbpterms)
        writer.name("private_sign")
        stringAdapter.toJson(writer, value_.privateSign)
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("adult")
        stringAdapter.toJson(writer, value_.adult)
        writer.name("confidential_id")
        stringAdapter.toJson(writer, value_.confidentialId)
        writer.name("realname")
        stringAdapter.toJson(writer, value_.realName)
        writer.name("isgroup")
        stringAdapter.toJson(writer, value_.isGroup)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(NidWebBrowserOAuthResponse.UserInfo)"
    }
}
