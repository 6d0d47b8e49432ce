/*
 * Reads and writes DeleteToken JSON, whose two members are themselves objects parsed by adapters
 * that the Moshi instance supplies for LoginInfo and UserInfo. fromJson keeps each nested result
 * in a local and skips keys it does not know. It constructs DeleteToken only when both members
 * were seen with non-null values. toJson emits login_info, then additional_user_info, through the
 * same delegates.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [DeleteToken].
 */
class DeleteTokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteToken>() {
    /**
     * Position in this list is the number selectName returns: login_info is 0 and
     * additional_user_info is 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("login_info", "additional_user_info")
    /**
     * Nested parsing is delegated wholesale, so the shape of login_info is defined by whatever
     * adapter Moshi resolves for LoginInfo.
     */
    private val loginInfoAdapter: JsonAdapter<LoginInfo> =
        moshi.adapter(
            LoginInfo::class.java,
            emptySet(),
            "loginInfo",
        )
    private val userInfoAdapter: JsonAdapter<UserInfo> =
        moshi.adapter(
            UserInfo::class.java,
            emptySet(),
            "userInfo",
        )

    override fun toString(): String = "GeneratedJsonAdapter(DeleteToken)"

    override fun fromJson(reader: JsonReader): DeleteToken {
        reader.beginObject()
        var loginInfo: LoginInfo? = null
        var userInfo: UserInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    loginInfo =
                        loginInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "loginInfo",
                                "login_info",
                                reader,
                            )
                }

                1 -> {
                    userInfo =
                        userInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "userInfo",
                                "additional_user_info",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its entire value, nested or not, must be
                    // consumed so that the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"login_info":{...}} with no additional_user_info reaches here with
        // userInfo still null, and missingProperty throws.
        return DeleteToken(
            loginInfo =
                loginInfo
                    ?: throw Util.missingProperty("loginInfo", "login_info", reader),
            userInfo =
                userInfo
                    ?: throw Util.missingProperty(
                        "userInfo",
                        "additional_user_info",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeleteToken?,
    ) {
        // Writing a null DeleteToken throws NullPointerException instead of producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login_info")
        loginInfoAdapter.toJson(writer, value.loginInfo)
        writer.name("additional_user_info")
        userInfoAdapter.toJson(writer, value.userInfo)
        writer.endObject()
    }
}
