/*
 * Reads and writes the LogoutResult JSON object by handing its two nested objects to the LoginInfo
 * and UserInfo adapters, which are taken from Moshi when the adapter is built. fromJson needs both
 * keys to be present with non-null values and throws otherwise. Unknown keys are skipped.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogoutResult>() {
    /**
     * The position of each name here is the index that selectName returns: 0 is login_info and 1
     * is additional_user_info.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login_info", "additional_user_info")

    private val loginInfoAdapter: JsonAdapter<LoginInfo> = moshi.adapter(LoginInfo::class.java, emptySet(), "loginInfo")

    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java, emptySet(), "userInfo")

    override fun toString(): String = "GeneratedJsonAdapter(LogoutResult)"


    override fun fromJson(reader: JsonReader): LogoutResult {
        var loginInfo: LoginInfo? = null
        var userInfo: UserInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options and leaves that key unread,
            // so the -1 branch has to skip the name before the value. A key that appears twice
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    loginInfo = loginInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginInfo", "login_info", reader)
                }

                1 -> {
                    userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo", "additional_user_info", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null fails inside the loop, but a missing key fails only here, after the
        // object has closed. For example, {"login_info":{}} fails here on additional_user_info.
        return LogoutResult(
            loginInfo = loginInfo ?: throw Util.missingProperty("loginInfo", "login_info", reader),
            userInfo = userInfo ?: throw Util.missingProperty("userInfo", "additional_user_info", reader),
        )
    }

    override fun toJson(writer: JsonWriter, result: LogoutResult?) {
        if (result == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login_info")
        loginInfoAdapter.toJson(writer, result.loginInfo)
        writer.name("additional_user_info")
        userInfoAdapter.toJson(writer, result.userInfo)
        writer.endObject()
    }
}
