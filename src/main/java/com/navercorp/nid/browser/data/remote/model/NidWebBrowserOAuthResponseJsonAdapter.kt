/*
 * Converts between JSON and NidWebBrowserOAuthResponse by walking the top-level object itself and
 * handing each of the four nested blocks to an adapter that Moshi supplies at construction.
 * fromJson collects the blocks into local variables and skips unknown keys. It then builds the
 * response and fails if either required block is absent or null. toJson writes the four keys in a
 * fixed order. Moshi finds this class by its name because the response class is annotated with
 * JsonClass(generateAdapter = true).
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NidWebBrowserOAuthResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NidWebBrowserOAuthResponse>() {
    /**
     * Order matters here. selectName returns a matched key's position in this list (0 for
     * login_info through 3 for rsakey) or -1 for any other key, and the when branches below rely
     * on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "login_info",
        "additional_user_info",
        "oauth_v1_result",
        "rsakey",
    )

    /**
     * The last argument is the property name Moshi reports in error messages. Each nested adapter
     * is resolved once and reused on every call.
     */
    private val nullableLoginInfoAdapter: JsonAdapter<NidWebBrowserOAuthResponse.LoginInfo?> =
        moshi.adapter(NidWebBrowserOAuthResponse.LoginInfo::class.java, emptySet(), "loginInfo")

    private val nullableUserInfoAdapter: JsonAdapter<NidWebBrowserOAuthResponse.UserInfo?> =
        moshi.adapter(NidWebBrowserOAuthResponse.UserInfo::class.java, emptySet(), "userInfo")

    private val nullableOauthAdapter: JsonAdapter<NidWebBrowserOAuthResponse.OAuth?> =
        moshi.adapter(NidWebBrowserOAuthResponse.OAuth::class.java, emptySet(), "oauth")

    private val nullableRsaKeyAdapter: JsonAdapter<NidWebBrowserOAuthResponse.RSAKey?> =
        moshi.adapter(NidWebBrowserOAuthResponse.RSAKey::class.java, emptySet(), "rsaKey")

    override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse {
        // These locals start as null, so a null after the loop means the key never appeared. A
        // repeated key simply overwrites the earlier value.
        var loginInfo: NidWebBrowserOAuthResponse.LoginInfo? = null
        var userInfo: NidWebBrowserOAuthResponse.UserInfo? = null
        var oauth: NidWebBrowserOAuthResponse.OAuth? = null
        var rsaKey: NidWebBrowserOAuthResponse.RSAKey? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required block fails here with unexpectedNull, which
                // is separate from the missingProperty error raised later when the key is absent.
                0 -> loginInfo = nullableLoginInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("loginInfo", "login_info", reader)

                1 -> userInfo = nullableUserInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userInfo", "additional_user_info", reader)

                // The optional blocks accept null and absence alike, and either way the value
                // stays null.
                2 -> oauth = nullableOauthAdapter.fromJson(reader)
                3 -> rsaKey = nullableRsaKeyAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed, first its name and then its value, so the reader
                    // lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"login_info": {...}} with no additional_user_info passes the loop but throws
        // missingProperty for userInfo here.
        return NidWebBrowserOAuthResponse(
            loginInfo = loginInfo ?: throw Util.missingProperty("loginInfo", "login_info", reader),
            userInfo = userInfo ?: throw Util.missingProperty("userInfo", "additional_user_info", reader),
            oauth = oauth,
            rsaKey = rsaKey,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NidWebBrowserOAuthResponse?,
    ) {
        // A null value is rejected outright, so callers that need null support must wrap this
        // adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All four keys are written in the same order as the options list, even when oauth or
        // rsaKey is null, and the nested adapters deal with those null values.
        writer.beginObject()
        writer.name("login_info")
        nullableLoginInfoAdapter.toJson(writer, value.loginInfo)
        writer.name("additional_user_info")
        nullableUserInfoAdapter.toJson(writer, value.userInfo)
        writer.name("oauth_v1_result")
        nullableOauthAdapter.toJson(writer, value.oauth)
        writer.name("rsakey")
        nullableRsaKeyAdapter.toJson(writer, value.rsaKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NidWebBrowserOAuthResponse)"
}
