/*
 * Reads and writes LoginResult with Moshi by handing each of its four members to the adapter Moshi
 * supplies for that member's type. login_info and additional_user_info are required, while
 * oauth_v1_result and rsakey may be null or absent. Keys other than these four are skipped.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED. DO NOT MODIFY.
 */
internal class LoginResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginResult>() {
  /**
   * selectName returns indices 0 to 3 in this key order, so the list must stay in step with the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("login_info",
      "additional_user_info", "oauth_v1_result", "rsakey")

  private val loginInfoAdapter: JsonAdapter<LoginInfo> = moshi.adapter(LoginInfo::class.java,
      emptySet(), "loginInfo")

  private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
      emptySet(), "userInfo")

  private val oAuthAdapter: JsonAdapter<OAuth?> = moshi.adapter(OAuth::class.java, emptySet(),
      "oAuth")

  private val rsaKeyAdapter: JsonAdapter<RSAKey?> = moshi.adapter(RSAKey::class.java, emptySet(),
      "rsaKey")

  override fun toString(): String = "GeneratedJsonAdapter(LoginResult)"

  /**
   * For example, {"login_info":{...},"additional_user_info":{...}} yields a LoginResult with oAuth
   * and rsaKey null. Omitting additional_user_info throws missingProperty after endObject.
   */
  override fun fromJson(reader: JsonReader): LoginResult {
    var loginInfo: LoginInfo? = null
    var userInfo: UserInfo? = null
    var oAuth: OAuth? = null
    var rsaKey: RSAKey? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null login_info value fails right here with unexpectedNull, before the remaining keys
        // are read.
        0 -> loginInfo = loginInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginInfo",
            "login_info", reader)
        1 -> userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo",
            "additional_user_info", reader)
        2 -> oAuth = oAuthAdapter.fromJson(reader)
        3 -> rsaKey = rsaKeyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginResult(
        loginInfo = loginInfo ?: throw Util.missingProperty("loginInfo", "login_info", reader),
        userInfo = userInfo ?: throw Util.missingProperty("userInfo", "additional_user_info",
            reader),
        oAuth = oAuth,
        rsaKey = rsaKey
    )
  }

  /**
   * Calls writer.name for all four keys in a fixed order and passes a null oAuth or rsaKey
   * straight to its adapter. A null LoginResult itself throws, so nullable use needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LoginResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login_info")
    loginInfoAdapter.toJson(writer, value_.loginInfo)
    writer.name("additional_user_info")
    userInfoAdapter.toJson(writer, value_.userInfo)
    writer.name("oauth_v1_result")
    oAuthAdapter.toJson(writer, value_.oAuth)
    writer.name("rsakey")
    rsaKeyAdapter.toJson(writer, value_.rsaKey)
    writer.endObject()
  }
}
