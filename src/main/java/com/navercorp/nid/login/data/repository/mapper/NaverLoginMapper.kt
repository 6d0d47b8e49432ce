/*
 * Converts network results (NidApiResult) into login domain value objects by switching on the
 * three result cases. Success maps the response fields through toVO conversions. Failure yields an
 * object whose fields are all null or empty. Exception rethrows the carried exception, except in
 * the id-status conversion, which turns an exception into an empty list. A failed request
 * therefore reaches callers as an object with null fields, not as an error.
 */
package com.navercorp.nid.login.data.repository.mapper

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.data.remote.dto.ConfidentIdList
import com.navercorp.nid.login.data.remote.dto.DeleteToken
import com.navercorp.nid.login.data.remote.dto.IdStatus
import com.navercorp.nid.login.data.remote.dto.LoginResult
import com.navercorp.nid.login.data.remote.dto.LogoutResult
import com.navercorp.nid.login.domain.vo.NidConfidentIdList
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.domain.vo.NidIdStatus
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidLogoutResult

internal object NaverLoginMapper {
    fun toNidConfidentIdList(
        apiResult: NidApiResult<ConfidentIdList>,
    ): NidConfidentIdList {
        // Failure gives a null message and an empty id list, so an empty list alone does not tell
        // a failure apart from a successful response with no ids.
        return when (apiResult) {
            is NidApiResult.Success -> NidConfidentIdList(apiResult.data.returnMessage, apiResult.data.idList)
            is NidApiResult.Failure -> NidConfidentIdList(null, emptyList())
            is NidApiResult.Exception -> throw apiResult.e
        }
    }

    fun toNidDeleteToken(
        apiResult: NidApiResult<DeleteToken>,
    ): NidDeleteToken {
        // On Failure both loginInfo and userInfo are null, and callers must handle that instead of
        // expecting an exception.
        return when (apiResult) {
            is NidApiResult.Success -> NidDeleteToken(
                loginInfo = apiResult.data.loginInfo.toVO(),
                userInfo = apiResult.data.userInfo.toVO(),
            )
            is NidApiResult.Failure -> NidDeleteToken(null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }
    }

    fun toNidIdStatusList(
        apiResult: NidApiResult<List<IdStatus>>,
    ): NidIdStatusData {
        return when (apiResult) {
            is NidApiResult.Success -> {
                // Missing fields are defaulted, not dropped, so there is one NidIdStatus per
                // server item. For example, {id=null, isConfidentId=true, isAvailable=null}
                // becomes ("", true, false).
                val nidIdStatusList = apiResult.data.map { idStatus ->
                    NidIdStatus(idStatus.id.orEmpty(), idStatus.isConfidentId ?: false, idStatus.isAvailable ?: false)
                }
                NidIdStatusData(nidIdStatusList)
            }
            is NidApiResult.Failure -> NidIdStatusData(emptyList())
            is NidApiResult.Exception -> NidIdStatusData(emptyList())
        }
    }

    /**
     * This overload passes the id the user typed into the user-info conversion. oAuth and rsaKey
     * may be absent from the response and then stay null in the result.
     */
    fun toNidLoginResult(
    userInputId: String,
    apiResult: NidApiResult<LoginResult>,
): NidLoginResult {
    return when (apiResult) {
        is NidApiResult.Success -> NidLoginResult(
            loginInfo = apiResult.data.loginInfo.toVO(),
            userInfo = apiResult.data.userInfo.toVO(userInputId),
            oauth = apiResult.data.oAuth?.toVO(),
            rsaKey = apiResult.data.rsaKey?.toVO(),
        )
        is NidApiResult.Failure -> NidLoginResult(null, null, null, null)
        is NidApiResult.Exception -> throw apiResult.e
    }
}

    /**
     * Same Success, Failure and Exception handling as the delete-token mapping, applied to the
     * logout response.
     */
    fun toNidLogoutResult(
        apiResult: NidApiResult<LogoutResult>,

    ): NidLogoutResult {
        return when (apiResult) {
            is NidApiResult.Success -> NidLogoutResult(
                loginInfo = apiResult.data.loginInfo.toVO(),
                userInfo = apiResult.data.userInfo.toVO(),
            )
            is NidApiResult.Failure -> NidLogoutResult(null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }
    }

    /**
     * Same as the overload above, but userInfo is converted without the user-entered id.
     */
    fun toNidLoginResult(
        apiResult: NidApiResult<LoginResult>,
    ): NidLoginResult {
        return when (apiResult) {
            is NidApiResult.Success -> NidLoginResult(
                loginInfo = apiResult.data.loginInfo.toVO(),
                userInfo = apiResult.data.userInfo.toVO(),
                oauth = apiResult.data.oAuth?.toVO(),
                rsaKey = apiResult.data.rsaKey?.toVO(),
            )
            is NidApiResult.Failure -> NidLoginResult(null, null, null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }
    }


}
