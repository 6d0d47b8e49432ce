/*
 * Holds a login response body as parsed by Gson. Each property is filled by reflection from the
 * JSON key in its @SerializedName, and the nested types hold the user, key and token objects. Gson
 * does not enforce Kotlin non-null types, so a missing key leaves null in a non-null property.
 */
package com.navercorp.nid.login.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginBSTokenDto(
    // [CC_GAT_DISABLE INDENTATION]
    @SerializedName("userInfo") val userInfo: UserInfo,

    @SerializedName("rsa") val rsa: RSA,

    @SerializedName("loginInfo") val loginInfo: LoginInfo,

    @SerializedName("bsToken") val bsToken: String,

    @SerializedName("simpleTokenList") val simpleTokenList: List<SimpleToken>
) {
    /**
     * Only realName is a Boolean; every other user field is kept as a raw string.
     */
    @Keep
    data class UserInfo(
        // [CC_GAT_DISABLE INDENTATION]
        @SerializedName("id") val id: String,
        @SerializedName("idNo") val idNo: String,
        @SerializedName("idType") val idType: String,
        @SerializedName("junior") val junior: String,
        @SerializedName("nbpTerms") val nbpTerms: String,
        @SerializedName("privateSign") val privateSign: String,
        @SerializedName("birthday") val birthday: String,
        @SerializedName("adult") val adult: String,
        @SerializedName("realName") val realName: Boolean
    )

    @Keep
    data class RSA(

        @SerializedName("nvalue") val nvalue: String,

        @SerializedName("evalue") val evalue: String,

        @SerializedName("keyname") val keyname: String
    )

    /**
     * confidentId is the only nullable property in this response, so an entry may omit it.
     */
    @Keep
    data class SimpleToken(
        @SerializedName("simpleToken") val simpleToken: String,
        @SerializedName("confidentId") val confidentId: String?,
        @SerializedName("id") val id: String,
        @SerializedName("simpleTokenSecret") val simpleTokenSecret: String
    )
}
