/*
 * Backs the login info screen. It reads the referrer from the launching Intent and refreshes the
 * simple login ID list for a device in a coroutine. Failures are reported through a dedicated
 * exception handler. The _updateView flag, initially false, is what the activity observes to know
 * when to redraw. Each use case gets its repository from its own call to the feature module
 * provider.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.domain.usecase.GetIdStatusData
import com.navercorp.nid.login.domain.usecase.UpdateAccountStatus
import kotlinx.coroutines.launch

internal class NidLoginInfoActivityViewModel : ViewModel() {
    internal val getIdStatusData: GetIdStatusData = GetIdStatusData(NidLoginFeatureModule.provideNidLoginRepository())
    internal val updateAccountStatus: UpdateAccountStatus =
        UpdateAccountStatus(NidLoginFeatureModule.provideNidLoginRepository())

    /**
     * Internal so that code elsewhere in this module can set it. The activity only sees it
     * read-only, through isUpdateView.
     */
    internal val _updateView: MutableLiveData<Boolean> = MutableLiveData(false)
    val isUpdateView: LiveData<Boolean>
        get() = _updateView

    private val exceptionHandler = NidLoginInfoActivityViewModelExceptionHandler()

    /**
     * Stays "login_info" unless the Intent has a login_referrer extra.
     */
    var loginReferrer: String = "login_info"

    fun parseIntent(intent: Intent) {
        intent.getStringExtra("login_referrer")?.let {
            loginReferrer = it
        }

        NidLog.d(
            TAG, """
            parseIntent()
            loginReferrer: $loginReferrer
        """.trimIndent()
        )
    }

    fun updateSimpleLoginIdList(deviceId: String) {
        // The handler is passed to each launch, not added to the scope, so any other launch on
        // viewModelScope would not get it.
        viewModelScope.launch(exceptionHandler) {
            idStatusUpdateCoroutine(deviceId)
        }
    }

    companion object {
        const val TAG: String = "NidLoginInfoActivityViewModel"
    }
}
