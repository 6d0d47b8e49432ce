package com.navercorp.nid.idp.domain.usecase

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.navercorp.nid.idp.IDPStatusCallback
import com.navercorp.nid.idp.domain.vo.NidIDP

/**
 * A social login provider, handed to the SDK by the host app (NaverLoginSdk's *IDProvider).
 */
interface IDProviderAction {
    fun idpInfo(): NidIDP

    /** Tells [callback] whether the provider can log in for this locale now. */
    fun isUnavailable(locale: String?, callback: IDPStatusCallback)

    /** The provider's login screen. */
    fun login(activity: AppCompatActivity): Intent
}
