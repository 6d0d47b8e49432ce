/*
 * Holds the login_info object from login and logout responses as a Moshi data class and converts
 * it into the NidLoginInfo domain value, adding a device-side timestamp next to the server's.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.login.api.model.LoginResult.LoginResultType
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.utils.NidTimestamp
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginInfo(
    @Json(name = "issue_datetype") val issueDateType: String,
    @Json(name = "code") val code: String,
    @Json(name = "text") val text: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "inapp_view") val inAppView: String?,
    @Json(name = "redirect_url") val redirectUrl: String?,
    @Json(name = "timestamp") val timestamp: Long
) {
    /**
     * Passes the raw code string through LoginResultType.fromString and writes the numeric server
     * timestamp as decimal text, so 12345 becomes "12345". deviceTimestamp comes from NidTimestamp
     * at each call.
     */
    fun toVO(): NidLoginInfo = NidLoginInfo(
        issueDateType = issueDateType,
        code = LoginResultType.fromString(code),
        text = text,
        title = title,
        inAppView = inAppView,
        redirectUrl = redirectUrl,
        serverTimestamp = timestamp.toString(),
        deviceTimestamp = NidTimestamp.string()
    )
}
