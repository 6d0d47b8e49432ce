/*
 * Holds three optional strings of an RSA key from the response, and toVO builds a NidRSAKey by
 * filling each null field from its own constant.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RSAKey(
    @Json(name = "nvalue")
    val nvalue: String?,
    @Json(name = "evalue")
    val evalue: String?,
    @Json(name = "keyname")
    val keyName: String?
) {
    fun toVO(): NidRSAKey {
        return NidRSAKey(
            n = nvalue ?: ENCRYPTED_NVALUE,
            e = evalue ?: ENCRYPTED_EVALUE,
            key = keyName ?: ENCRYPTED_KEYNAME
        )
    }

    companion object {
        /**
         * Built-in public key values used when the response leaves a field out.
         */
        private const val ENCRYPTED_NVALUE = "BC8472497A3BC0D444B5D94AAB2F5B24DC438046FB25887A8ECED791BC61D550376A91AFAB74DF32946869BC667EB951188AB6AB9F243856C7359D50D57B66D1D9A201AC30854709C884D84A6D39AC709EF5D9848620B3B601000A4578C5490664D714AD4A723A1F4AD6A4DCB57AA8D34AB8F1B62DE78E0F5B2CF58ED496C395";
        private const val ENCRYPTED_EVALUE = "10001"
        private const val ENCRYPTED_KEYNAME = "100007220"
    }
}
