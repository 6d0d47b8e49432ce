package com.navercorp.nid.utils

/**
 * The device's time in epoch seconds, as the sign-in service exchanges it.
 */
object NidTimestamp {
    @JvmStatic
    fun current(): Long = System.currentTimeMillis() / 1000

    @JvmStatic
    fun string(): String = current().toString()
}
