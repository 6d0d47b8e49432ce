package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.browser.NidWebBrowserFeatureModule
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.network.model.NidLoginResult
import kotlinx.coroutines.launch
import r2.NidWebBrowserRepository

/**
 * The in-app browser's login with a token a web page hands over (a join that logs in).
 */
internal class NidWebBrowserViewModel : ViewModel() {
    private val repository: NidWebBrowserRepository by lazy { NidWebBrowserFeatureModule.provideNidWebBrowserRepository() }

    /**
     * @param isAuthLogin the service verified the token without setting the login cookies
     */
    data class LoginCompleted(val isAuthLogin: Boolean)

    private val _isLoginCompleted = MutableLiveData<LoginCompleted>()
    val isLoginCompleted: LiveData<LoginCompleted>
        get() = _isLoginCompleted

    fun getLoginResult(loginToken: String) {
        viewModelScope.launch {
            // A failed request still completes the login attempt; the browser then reports that
            // the app is not logged in.
            val response = runCatching { repository.getLoginResult(loginToken) }
                .onFailure { NidLog.w(TAG, it) }
                .getOrNull()
            val isSuccess = response != null && NidLoginResult().fromString(response.loginInfo.code).isSuccess
            val isAuthLogin = isSuccess && !NidCookieManager.getInstance().isExistNidCookie()
            _isLoginCompleted.value = LoginCompleted(isAuthLogin)
        }
    }

    fun isLoggedIn(): Boolean = NidLoginManager.isLoggedIn()

    companion object {
        private const val TAG = "NidWebBrowserViewModel"
    }
}
