package com.navercorp.ntracker.ntrackersdk.util

import android.content.Context
import android.provider.Settings
import kotlin.text.takeLast

object ClientIdUtils {
    private val TAG = ClientIdUtils::class.java.simpleName

    private fun getHashedAndroidId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A null ANDROID_ID makes this throw.
        return HashUtil.hashMD5(androidId!!)
    }

    fun getClientId(context: Context?): String {
        if (context == null) {
            return "INVALID-CLIENT-ID"
        }
        var clientId = getHashedAndroidId(context)

        if (clientId.isEmpty()) {
            clientId = "CLIENT-ID_GENERATION-FAIL"
        }
        return clientId
    }

    /**
     * deviceId 값의 마지막 세 자리(16진수)를 기반으로 적절한 sampling index 값을 가져온다.
     * deviceId 가 비어 있거나 변환에 실패한 경우 Int.MAX_VALUE 값을 반환한다.
     */
    fun getSamplingIndex(deviceId: String): Int {
        if (deviceId.isEmpty())
            return Int.MAX_VALUE

        return try {
            // The result is 0..99. Example: "…a3f" gives 0xa3f = 2623, and 2623 % 100 = 23. A
            // non-hex tail throws NumberFormatException and gives Int.MAX_VALUE.
            deviceId.takeLast(3).toInt(16) % 100
        } catch (e: RuntimeException) {
            Int.MAX_VALUE
        }
    }
}
