/*
 * Holds a verification response parsed by a Moshi-generated adapter: a success flag and a txId
 * that may be null.
 */
package com.navercorp.nid.login.ure.data.remote.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class VerificationRequestResult constructor(
    @Json(name = "success")
    val success: Boolean,

    @Json(name = "txId")
    val txId: String?,
)
