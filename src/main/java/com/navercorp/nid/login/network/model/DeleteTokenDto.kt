/*
 * Gson model holding the login_info and additional_user_info objects of a response.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteTokenDto(
    @SerializedName(value = "login_info") val loginInfo: LoginInfo,
    @SerializedName(value = "additional_user_info") val additionalUserInfo: AdditionalUserInfo
)
