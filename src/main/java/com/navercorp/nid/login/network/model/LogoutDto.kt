/*
 * Maps a response whose only parsed field is the login_info object.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogoutDto(
    @SerializedName("login_info") val loginInfo: LoginInfo,
)
