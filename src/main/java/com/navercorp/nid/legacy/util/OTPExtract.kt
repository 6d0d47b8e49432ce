package com.navercorp.nid.legacy.util

import android.content.Context

/**
 * Supplies the one-time password that the host app reads for the login screens (OTPUtil.inject).
 */
interface OTPExtract {
    fun get(context: Context): String?
}
