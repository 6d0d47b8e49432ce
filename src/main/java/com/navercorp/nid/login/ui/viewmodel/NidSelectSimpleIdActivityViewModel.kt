/*
 * Holds two use cases, each built on a repository from NidLoginFeatureModule, and a Boolean
 * LiveData that starts false. updateSimpleLoginIdList starts a coroutine in viewModelScope that
 * passes this ViewModel and the device ID to selectSimpleIdStatusCoroutine, so the work is
 * cancelled when the ViewModel is cleared.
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

class NidSelectSimpleIdActivityViewModel : ViewModel() {

    companion object {
        const val TAG = "NidSelectSimpleIdActivityViewModel"
    }

    internal val idStatusUseCase =
        GetIdStatusData(NidLoginFeatureModule.provideNidLoginRepository())
    internal val accountStatusUseCase =
        UpdateAccountStatus(NidLoginFeatureModule.provideNidLoginRepository())
    /**
     * Internal, so code in the same module can set it, while observers get only the read-only view
     * from isUpdateView.
     */
    internal val updateViewState = MutableLiveData(false)
    fun isUpdateView(): LiveData<Boolean> = updateViewState

    /**
     * Exceptions that escape the launched coroutine are logged under TAG here rather than
     * crashing; cancellation is not reported.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        NidNelo.error(TAG, exception)
    }

    fun updateSimpleLoginIdList(deviceId: String) {
        viewModelScope.launch(exceptionHandler) {
            selectSimpleIdStatusCoroutine(this@NidSelectSimpleIdActivityViewModel, deviceId)
        }
    }
}
