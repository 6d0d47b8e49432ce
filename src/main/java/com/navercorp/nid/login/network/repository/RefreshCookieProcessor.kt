/*
 * Sends the cookie refresh request on the IO dispatcher and loads the reply into the login result,
 * using the format given by NidRepository.type. For XML, the body text (or the error body text
 * when there is no body) and the header map go into responseData, which is then attached to the
 * result. In the other format, the same text is parsed with Gson into a RefreshCookieDto, and its
 * login and additional user info are copied into the result. Any throwable is passed to
 * NidRepository.errorHandling.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.RefreshCookieDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshCookieProcessor(
    responseData: ResponseData,
    nidLoginResultData: LoginResult,
    context: Context,
    adIdData: NidRepository.RefreshCookieDeviceAdInfoData,
    nidApi: NidApi,
    deviceId: String,
    cookieName: String,
    startTime: Long,
    endTime: Long,
    cookieDomain: String,
    cookiePath: String,
    cookieUrl: String
) {
    try {
        val response = withContext(Dispatchers.IO) {
            refreshCookieCall(
                nidApi,
                deviceId,
                cookieName,
                startTime,
                endTime,
                cookieDomain,
                cookiePath,
                cookieUrl
            )
        }
        // Once withContext returns, parsing and processing run on the caller's dispatcher, not on
        // IO.
        if (NidRepository.type == Type.XML) {
            responseData.setContent(
                (if (response.body() != null) {
                    // The body is read only once, because ResponseBody.string() consumes the
                    // stream.
                    response.body()?.string()
                } else {
                    response.errorBody()?.string()
                }),
                response.headers().toMultimap()
            )
            nidLoginResultData.responseData = responseData
            nidLoginResultData.processAfterRefreshCookie(context)
        } else {
            val cookieDto = (
                if (response.body() != null) {
                    Gson().fromJson(response.body()?.string(), RefreshCookieDto::class.java)
                } else {
                    Gson().fromJson(response.errorBody()?.string(), RefreshCookieDto::class.java)
                }
            )
            nidLoginResultData.setLoginResultData(cookieDto.loginInfo)
            nidLoginResultData.setLoginResultData(cookieDto.additionalUserInfo)
            nidLoginResultData.processAfterRefreshCookie(context)
        }
        // The ad-id post-process runs only after a successful login and only when sending is
        // allowed.
        if (adIdData.isAbleToSendAdid && nidLoginResultData.isLoginSuccess) {
            adIdData.postProcess()
        }
    } catch (e: Throwable) {
        NidRepository.errorHandling(nidLoginResultData, e)
    }
}
