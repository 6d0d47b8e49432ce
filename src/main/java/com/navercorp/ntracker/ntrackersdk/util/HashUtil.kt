package com.navercorp.ntracker.ntrackersdk.util

import java.security.MessageDigest

object HashUtil {
    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    fun hashMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
