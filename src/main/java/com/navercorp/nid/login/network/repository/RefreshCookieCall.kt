package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi

// The third and fourth parameters of refreshCookie are left at their defaults.
internal suspend fun refreshCookieCall(
    nidApi: NidApi,
    deviceId: String,
    cookieName: String,
    startTime: Long,
    endTime: Long,
    cookieDomain: String,
    cookiePath: String,
    cookieUrl: String
) = nidApi.refreshCookie(
    cookieName = cookieName,
    deviceId = deviceId,
    startTime = startTime.toString(),
    expireTime = endTime.toString(),
    domain = cookieDomain,
    path = cookiePath,
    cookieUrl = cookieUrl
)
