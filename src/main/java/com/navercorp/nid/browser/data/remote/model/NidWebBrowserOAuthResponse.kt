/*
 * Describes the JSON body returned after a browser login and maps its snake_case keys onto Kotlin
 * properties through Json annotations. The login_info and additional_user_info blocks are declared
 * non-null, while oauth_v1_result and rsakey may be absent or null. The companion adapter enforces
 * this split when it reads the JSON.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi를 통한 deserialize 지원 데이터 클래스
 */
@JsonClass(generateAdapter = true)
internal data class NidWebBrowserOAuthResponse(
    @Json(name = "login_info") val loginInfo: LoginInfo,
    @Json(name = "additional_user_info") val userInfo: UserInfo,
    @Json(name = "oauth_v1_result") val oauth: OAuth?,
    @Json(name = "rsakey") val rsaKey: RSAKey?,
) {
    /**
     * Login outcome block. Only inappView and redirectUrl are nullable, timestamp is a Long, and
     * the remaining strings are declared non-null.
     */
    @JsonClass(generateAdapter = true)
    internal data class LoginInfo(
        @Json(name = "issue_datetype") val issueDateType: String,
        @Json(name = "code") val code: String,
        @Json(name = "text") val text: String,
        @Json(name = "title") val title: String,
        @Json(name = "inapp_view") val inappView: String?,
        @Json(name = "redirect_url") val redirectUrl: String?,
        @Json(name = "timestamp") val timestamp: Long,
    )

    /**
     * Every field is a nullable String, so any subset of these keys can be missing from the block.
     * Flags such as junior, adult and isGroup arrive as strings, not booleans.
     */
    @JsonClass(generateAdapter = true)
    internal data class UserInfo(
        @Json(name = "id") val id: String?,
        @Json(name = "id_no") val idNo: String?,
        @Json(name = "id_type") val idType: String?,
        @Json(name = "junior") val junior: String?,
        @Json(name = "nbpterms") val nbpterms: String?,
        @Json(name = "private_sign") val privateSign: String?,
        @Json(name = "birthday") val birthday: String?,
        @Json(name = "adult") val adult: String?,
        @Json(name = "confidential_id") val confidentialId: String?,
        @Json(name = "realname") val realName: String?,
        @Json(name = "isgroup") val isGroup: String?,
    )

    /**
     * Both token parts are nullable, and the whole block is optional on the parent, so callers
     * must check for null at two levels.
     */
    @JsonClass(generateAdapter = true)
    internal data class OAuth(
        @Json(name = "token") val token: String?,
        @Json(name = "token_secret") val tokenSecret: String?,
    )

    /**
     * The key parts are held as the raw strings received, and nothing here parses or validates
     * them.
     */
    @JsonClass(generateAdapter = true)
    internal data class RSAKey(
        @Json(name = "nvalue") val nvalue: String?,
        @Json(name = "evalue") val evalue: String?,
        @Json(name = "keyname") val keyName: String?,
    )
}
