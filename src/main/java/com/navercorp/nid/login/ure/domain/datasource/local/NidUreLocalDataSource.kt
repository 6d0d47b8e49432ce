package com.navercorp.nid.login.ure.domain.datasource.local

/**
 * What the device knows for a user-environment check: the consent, the phone number, whether
 * the account came back through a restore.
 */
internal interface NidUreLocalDataSource {
    fun getConsentStatus(id: String, idNo: String): Boolean

    fun setConsentStatus(id: String, idNo: String, value: String)

    fun getPhoneNumber(): String

    fun isRestoreViaBST(id: String): Boolean
}
