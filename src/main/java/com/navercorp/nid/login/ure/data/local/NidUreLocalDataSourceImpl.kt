/*
 * Local side of URE verification: it keeps consent flags per account through NidAccountManager,
 * reads the device phone number and reports whether an account was restored via BST. Each consent
 * key is the idNo with a fixed suffix, so one id can hold a separate flag for each idNo.
 */
package com.navercorp.nid.login.ure.data.local

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.ure.domain.datasource.local.NidUreLocalDataSource
import com.navercorp.nid.permission.NidPermissionManager
import com.navercorp.nid.utils.AppUtil

internal class NidUreLocalDataSourceImpl : NidUreLocalDataSource {

    override fun getConsentStatus(id: String, idNo: String): Boolean {
        return NidAccountManager.isAgreedUreConsent(id, "$idNo-consent_status")
    }

    override fun setConsentStatus(id: String, idNo: String, value: String) {
        NidAccountManager.setAgreedUreConsent(id, "$idNo-consent_status", value)
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    override fun getPhoneNumber(): String {
        val context = NidAppContext.ctx
        // Without the phone-number permission, or when TelephonyManager returns no number, the
        // result is an empty string rather than null.
        return if (NidPermissionManager.isGrantedPermission(context, NidPermissionManager.PERMISSION_PHONE_NUMBER)) {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).getLine1Number().orEmpty()
        } else {
            ""
        }
    }

    override fun isRestoreViaBST(id: String): Boolean {
        // When this check fails, the answer is false and the account store is never asked.
        if (!AppUtil.isNaverSearchApp()) {
            return false
        }

        return NidAccountManager.isRestoredBST(id)
    }
}
