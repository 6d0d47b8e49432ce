package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// {
//    "login_info": {...},
//    "additional_user_info": {...}
// }
@JsonClass(generateAdapter = true)
data class LogoutResult(
    @Json(name = "login_info") val loginInfo: LoginInfo,
    @Json(name = "additional_user_info") val userInfo: UserInfo
)
