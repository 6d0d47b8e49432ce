/*
 * Maps the response's token and token_secret, either of which may be absent, and toVO copies both
 * unchanged into the domain NidOAuth.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.login.domain.vo.NidOAuth
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OAuth(
    @Json(name = "token")
    val token: String?,
    @Json(name = "token_secret")
    val tokenSecret: String?
) {
    fun toVO(): NidOAuth {
        return NidOAuth(
            token = token,
            tokenSecret = tokenSecret
        )
    }
}
