package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// {
//    "login_info" : { ... },
//    "additional_user_info" : { ... },
//    "oauth_v1_result" : { ... },
//    "rsakey": '...'
// }
@JsonClass(generateAdapter = true)
data class LoginResult(
    @Json(name = "login_info") val loginInfo: LoginInfo,
    @Json(name = "additional_user_info") val userInfo: UserInfo,
    @Json(name = "oauth_v1_result") val oAuth: OAuth?,
    @Json(name = "rsakey") val rsaKey: RSAKey?
)
