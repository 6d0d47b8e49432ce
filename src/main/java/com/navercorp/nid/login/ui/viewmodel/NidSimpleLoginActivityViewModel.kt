/*
 * Pairs two repository-backed use cases with a Boolean LiveData that starts false.
 * updateSimpleLoginIdList launches simpleLoginStatusCoroutine in viewModelScope, passing this
 * ViewModel and the device ID, and logs any failure instead of throwing it.
 */
package com.navercorp.nid.login.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.domain.usecase.GetIdStatusData
import com.navercorp.nid.login.domain.usecase.UpdateAccountStatus
import com.navercorp.nid.nelo.NidNelo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class NidSimpleLoginActivityViewModel : ViewModel() {

    companion object {
        const val TAG = "NidSimpleLoginActivityViewModel"
    }

    internal val idStatusUseCase =
        GetIdStatusData(NidLoginFeatureModule.provideNidLoginRepository())
    internal val accountStatusUseCase =
        UpdateAccountStatus(NidLoginFeatureModule.provideNidLoginRepository())
    /**
     * Mutable only inside the module. Outside callers observe it through isUpdateView, which
     * exposes it as LiveData.
     */
    internal val updateViewState = MutableLiveData(false)
    fun isUpdateView(): LiveData<Boolean> = updateViewState

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        NidNelo.error(TAG, exception)
    }

    fun updateSimpleLoginIdList(deviceId: String) {
        // Each call starts a separate coroutine, so calling it again does not cancel an earlier
        // request that is still running.
        viewModelScope.launch(exceptionHandler) {
            simpleLoginStatusCoroutine(this@NidSimpleLoginActivityViewModel, deviceId)
        }
    }
}
