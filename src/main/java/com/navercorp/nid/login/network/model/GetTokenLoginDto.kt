/*
 * Maps a login response; oauth_v1_result and rsakey may be absent and stay null.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetTokenLoginDto(
    @SerializedName("login_info") val loginInfo: LoginInfo,
    @SerializedName("additional_user_info") val additionalUserInfo: AdditionalUserInfo,
    @SerializedName("oauth_v1_result") val oauth: OAuth?,
    @SerializedName("rsakey") val rsaKey: RSAKey?,
)
