/*
 * Exposes the login network calls as suspend functions that forward their arguments to
 * NidLoginApi. Each call is wrapped in handleApi, so callers receive an NidApiResult rather than a
 * raw response. The class keeps no state beyond the injected API.
 */
package com.navercorp.nid.login.data.remote

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.login.base.network.NidLoginApi
import com.navercorp.nid.login.data.remote.dto.ConfidentIdList
import com.navercorp.nid.login.data.remote.dto.DeleteToken
import com.navercorp.nid.login.data.remote.dto.IdStatus
import com.navercorp.nid.login.data.remote.dto.LoginResult
import com.navercorp.nid.login.data.remote.dto.LogoutResult
import okhttp3.e0_2

internal class NidLoginRemoteDataSource(
    private val loginApi: NidLoginApi,
) {
    suspend fun checkConfidentId(
        id: String,
        confidentId: String,
    ): NidApiResult<ConfidentIdList> = handleApi { loginApi.checkConfidentId(confidentId) }

    /**
     * 토큰 삭제 요청
     */
    suspend fun deleteToken(params: Map<String, String>): NidApiResult<DeleteToken> =
        handleApi { loginApi.deleteToken(params) }

    /**
     * 복수 ID 상태 요청
     */
    suspend fun getIdStatusList(
        params: String,
        token: e0_2,
    ): NidApiResult<List<IdStatus>> =
        handleApi { loginApi.getIdStatusList(params, token) }

    /**
     * id may be null and is forwarded unchanged together with the request params.
     */
    suspend fun getLoginResult(
        id: String?,
        params: Map<String, String>,
    ): NidApiResult<LoginResult> = handleApi { loginApi.getLoginResult(id, params) }

    /**
     * Takes the same arguments as getLoginResult but calls the API's login-and-token endpoint; the
     * result is still typed as LoginResult.
     */
    suspend fun getLoginResultAndToken(
        id: String?,
        params: Map<String, String>,
    ): NidApiResult<LoginResult> = handleApi { loginApi.getLoginResultAndToken(id, params) }

    /**
     * idp is forwarded as a separate argument alongside params.
     */
    suspend fun getLogoutResult(
        idp: String,
        params: Map<String, String>,
    ): NidApiResult<LogoutResult> = handleApi { loginApi.getLogoutResult(idp, params) }

}
