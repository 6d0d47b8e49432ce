/*
 * Maps a flat object of five nullable strings; timestamp and expires_in stay as text rather than
 * numbers.
 */
package com.navercorp.nid.login.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OTNDto(
    @SerializedName("number") val number: String?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("expires_in") val expires_in: String?,
    @SerializedName("nv_normal") val nv_normal: String?,
    @SerializedName("stat") val stat: String?,
)
