/*
 * Converts a UserInfo to and from a JSON object whose twelve keys are all read and written as
 * strings through one shared Moshi String adapter. Reading matches each key to its index in
 * options, stores the value in a local variable, and builds UserInfo once the object ends. Writing
 * emits every key in that same order from the matching UserInfo property.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {

    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * depend on this order. Inserting or reordering a name here without renumbering those branches
     * would put values into the wrong fields.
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
        "isgroup",
        "same_login_env"
    )

    /**
     * A single String adapter serves all twelve fields in both directions, since every key holds a
     * string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(UserInfo)"

    override fun fromJson(reader: JsonReader): UserInfo {
        // Each field starts as null, so a key missing from the input reaches UserInfo as null. If
        // a key appears twice, the later assignment overwrites the earlier one.
        var id: String? = null
        var id_no: String? = null
        var id_type: String? = null
        var junior: String? = null
        var nbpterms: String? = null
        var private_sign: String? = null
        var birthday: String? = null
        var adult: String? = null
        var confidential_id: String? = null
        var realname: String? = null
        var isgroup: String? = null
        var same_login_env: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> id_no = stringAdapter.fromJson(reader)
                2 -> id_type = stringAdapter.fromJson(reader)
                3 -> junior = stringAdapter.fromJson(reader)
                4 -> nbpterms = stringAdapter.fromJson(reader)
                5 -> private_sign = stringAdapter.fromJson(reader)
                6 -> birthday = stringAdapter.fromJson(reader)
                7 -> adult = stringAdapter.fromJson(reader)
                8 -> confidential_id = stringAdapter.fromJson(reader)
                9 -> realname = stringAdapter.fromJson(reader)
                10 -> isgroup = stringAdapter.fromJson(reader)
                11 -> same_login_env = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // The arguments are positional, so their order must follow the parameter order of
        // UserInfo's constructor, not the order of options.
        return UserInfo(id, id_no, id_type, junior, nbpterms, private_sign, birthday, adult, confidential_id, realname, isgroup, same_login_env)
    }

    override fun toJson(writer: JsonWriter, value: UserInfo?) {
        // A null UserInfo is rejected here instead of being written as JSON null. Nullable callers
        // have to wrap this adapter.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes the names in the same order as options, taking each value from the matching
        // camel-case property of UserInfo.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("id_no")
        stringAdapter.toJson(writer, value.idNo)
        writer.name("id_type")
        stringAdapter.toJson(writer, value.idType)
        writer.name("junior")
        stringAdapter.toJson(writer, value.junior)
        writer.name("nbpterms")
        stringAdapter.toJson(writer, value.nbpTerms)
        writer.name("private_sign")
        stringAdapter.toJson(writer, value.privateSign)
        writer.name("birthday")
        stringAdapter.toJson(writer, value.birthday)
        writer.name("adult")
        stringAdapter.toJson(writer, value.adult)
        writer.name("confidential_id")
        stringAdapter.toJson(writer, value.confidentialId)
        writer.name("realname")
        stringAdapter.toJson(writer, value.realName)
        writer.name("isgroup")
        stringAdapter.toJson(writer, value.isGroup)
        writer.name("same_login_env")
        stringAdapter.toJson(writer, value.isSameLoginEnv)
        writer.endObject()
    }
}
