/*
 * Gson target for a token-login reply, mapping JSON keys to required login and user info plus an
 * optional RSA key.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TokenLoginDto(
    @SerializedName("login_info") val loginInfo: LoginInfo,
    @SerializedName("additional_user_info") val additionalUserInfo: AdditionalUserInfo,
    @SerializedName("rsakey") val rsaKey: RSAKey?,
)
