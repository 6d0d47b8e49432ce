/*
 * Holds a JSON response of five optional fields; each stays null when its key is absent, and the
 * JSON key "resultMsg" is stored as resultMessage.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyCredentialResultFromWebResponse(

    @param:Json(name = "result")
    val result: String?,

    @param:Json(name = "status")
    val status: String?,

    @param:Json(name = "success")
    val success: Boolean?,

    @param:Json(name = "resultCode")
    val resultCode: Int?,

    @param:Json(name = "resultMsg")
    val resultMessage: String?,
)
