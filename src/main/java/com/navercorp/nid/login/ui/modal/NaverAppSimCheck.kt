/*
 * Returns true only when AppUtil.isNaverApp is true and NidSystemInfo reports a SIM.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo

internal object NaverAppSimCheck : () -> Boolean {
    override fun invoke(): Boolean = AppUtil.isNaverApp && NidSystemInfo.hasSim()
}
