/*
 * Holds a returned message and a list of ids, both required, mapped from ret_msg and ret_data.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfidentIdList(
    @Json(name = "ret_msg")
    val returnMessage: String,
    @Json(name = "ret_data")
    val idList: List<String>,
)
