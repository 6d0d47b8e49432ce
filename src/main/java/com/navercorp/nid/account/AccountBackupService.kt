package com.navercorp.nid.account

/**
 * The host app's backup of the simple-login accounts, run after each login
 * (NidLoginManager.accountBackupService).
 */
interface AccountBackupService {
    fun backup()
}
