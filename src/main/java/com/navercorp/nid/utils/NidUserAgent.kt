package com.navercorp.nid.utils

import com.navercorp.nid.NidAppContext

/**
 * The User-Agent of the SDK's requests: OS, model, app and SDK versions.
 */
class NidUserAgent {
    companion object Factory {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun create(): String = ApplicationUtil.getUserAgent(NidAppContext.ctx)
    }
}
