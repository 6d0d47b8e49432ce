/*
 * Installs the RSA key received at login into RsaKeyManager when all three parts are present and
 * longer than four characters. A null key, a null part or a short part returns without changing
 * anything.
 */
package com.navercorp.nid.login.domain.usecase

import android.content.Context
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidRSAKey
import app.rsa.RsaKeyManager

internal class LoginProcessAssociatedWithRSAKey(private val repository: LoginRepository) {
    
    operator fun invoke(key: NidRSAKey?) {
        NidLog.d(TAG, "invoke()")

        if (key == null) return
        val n = key.n ?: return
        val e = key.e ?: return
        val keySeed = key.key ?: return

        // This length rule differs from LoadNidRSAKey, which requires key longer than 1, e longer
        // than 4 and n longer than 10.
        if (keySeed.length > 4 && e.length > 4 && n.length > 4) {
            val ctx: Context = NidAppContext.ctx
            val rsaKeyManager = RsaKeyManager(ctx)
            rsaKeyManager.setRSAKey(
                keySeed,
                e,
                n
            )
        }
    }

    companion object {
        private const val TAG = "LoginProcessAssociatedWithRSAKey"
    }
}
