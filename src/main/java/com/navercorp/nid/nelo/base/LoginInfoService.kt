package com.navercorp.nid.nelo.base

/**
 * Who is logged in, for the logs the SDK sends (NaverLoginSdk.initialize hands it in).
 */
interface LoginInfoService {
    fun id(): String?

    fun idNo(): String?
}
