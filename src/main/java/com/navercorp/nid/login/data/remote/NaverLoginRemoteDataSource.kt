/*
 * Fetches login, logout, ID-status, confident-ID and token-deletion results from LoginApi and
 * converts each into a domain value object. Every method runs its call inside handleApi and passes
 * what that returns to the matching NaverLoginMapper function; the api reference is the only
 * shared state, and the calls need no particular order.
 */
package com.navercorp.nid.login.data.remote

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.login.base.network.LoginApi
import com.navercorp.nid.login.data.repository.mapper.NaverLoginMapper
import com.navercorp.nid.login.domain.datasource.LoginRemoteDataSource
import com.navercorp.nid.login.domain.vo.NidConfidentIdList
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidLogoutResult
import okhttp3.RequestBody

class NaverLoginRemoteDataSource(
    internal val api: LoginApi
) : LoginRemoteDataSource {

    override suspend fun getLoginResult(id: String?, params: Map<String, String>): NidLoginResult {
        // The optional id is sent as the login entry point, and params go out as request headers.
        return handleApi { api.getLoginResult(loginEntryPoint = id, headers = params) }.let {
            NaverLoginMapper.toNidLoginResult(it)
        }
    }

    /**
     * accessToken is never sent to the API; only the mapper receives it, together with the
     * response.
     */
    override suspend fun getLoginResultAndToken(
        accessToken: String,
        id: String?,
        params: Map<String, String>
    ): NidLoginResult =
        handleApi { api.getLoginResultAndToken(loginEntryPoint = id, headers = params) }
            .let { NaverLoginMapper.toNidLoginResult(accessToken, it) }
    override suspend fun getLogoutResult(params: Map<String, String>): NidLogoutResult =
        handleApi { api.getLogoutResult(headers = params) }
            .let { NaverLoginMapper.toNidLogoutResult(it) }
    /**
     * Calls the same endpoint as the id-and-params overload and differs only in that the mapper
     * also receives accessToken.
     */
    override suspend fun getLoginResult(
        accessToken: String,
        id: String?,
        params: Map<String, String>
    ): NidLoginResult = handleApi { api.getLoginResult(loginEntryPoint = id, headers = params) }
        .let { NaverLoginMapper.toNidLoginResult(accessToken, it) }

    override suspend fun getIdStatusList(body: RequestBody): NidIdStatusData {
        return handleApi { api.getIdStatusList(body) }.let { NaverLoginMapper.toNidIdStatusList(it) }
    }

    override suspend fun checkConfidentId(
        uuid: String
    ): NidConfidentIdList = handleApi { api.checkConfidentId(uuid) }
        .let { NaverLoginMapper.toNidConfidentIdList(it) }

    /**
     * params travel as headers, as they do in the login and logout calls.
     */
    override suspend fun deleteToken(params: Map<String, String>): NidDeleteToken =
        handleApi { api.deleteToken(headers = params) }
            .let { NaverLoginMapper.toNidDeleteToken(it) }
}
