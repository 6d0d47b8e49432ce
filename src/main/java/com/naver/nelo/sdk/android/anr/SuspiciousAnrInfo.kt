/*
 * A serializable pair of a saved ANR log and its process id; toString prints the pid before the
 * log.
 */
package com.naver.nelo.sdk.android.anr

import com.naver.nelo.sdk.android.log.Log2
import java.io.Serializable

internal data class SuspiciousAnrInfo(
    val log: Log2?,
    val pid: Int
) : Serializable {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(" pid = ").append(pid)
        sb.append(", log = ").append(log)
        return sb.toString()
    }

    private companion object {
        private const val serialVersionUID = 1L
    }
}
