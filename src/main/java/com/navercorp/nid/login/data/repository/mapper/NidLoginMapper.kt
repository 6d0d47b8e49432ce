/*
 * Converts login API results wrapped in NidApiResult into domain value objects. Every function
 * branches on the three result kinds. Success maps the DTO fields, with nested objects converted
 * through toVO. Failure returns an object whose fields are null or empty. Exception rethrows the
 * carried exception, except in the id status mapper, where an exception also gives an empty list.
 * Callers of the rethrowing functions must handle exceptions themselves, because only Failure is
 * turned into an empty result.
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

internal object NidLoginMapper {
    fun toNidConfidentIdList(apiResult: NidApiResult<ConfidentIdList>): NidConfidentIdList {
        // On Failure the message is null and idList is empty, so callers see no confident ids
        // instead of an error. On Exception, apiResult.e is thrown out of this call.
        return when (apiResult) {
            is NidApiResult.Success -> {
                with(apiResult.data) {
                    NidConfidentIdList(
                        message = returnMessage,
                        idList = idList
                    )
                }
            }

            is NidApiResult.Failure -> NidConfidentIdList(null, emptyList())
            is NidApiResult.Exception -> throw apiResult.e
        }
    }

    fun toNidDeleteToken(apiResult: NidApiResult<DeleteToken>): NidDeleteToken {
        return when (apiResult) {
            is NidApiResult.Success -> {
                // Both nested DTOs go through their own toVO conversion. On Failure both fields
                // are null.
                with(apiResult.data) {
                    NidDeleteToken(
                        loginInfo = loginInfo.toVO(),
                        userInfo = userInfo.toVO()
                    )
                }
            }

            is NidApiResult.Failure -> NidDeleteToken(null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }
    }

    /**
     * isConfidentId falls back to false when the response omits it, while isAvailable is copied
     * unchanged. Unlike the other mappers, an Exception does not propagate here: Failure and
     * Exception both produce an empty list.
     */
    fun toNidIdStatusList(apiResult: NidApiResult<List<IdStatus>>): NidIdStatusData {
        return when (apiResult) {
            is NidApiResult.Success -> {
                NidIdStatusData(
                    nidIdStatusList = apiResult.data.map { idStatus ->
                        NidIdStatus(
                            id = idStatus.id,
                            isConfidentId = idStatus.isConfidentId ?: false,
                            isAvailable = idStatus.isAvailable,
                        )
                    }
                )
            }

            is NidApiResult.Failure -> NidIdStatusData(emptyList())
            is NidApiResult.Exception -> NidIdStatusData(emptyList())
        }
    }

    /**
     * userInputId goes only to the user info conversion. oauth and rsaKey are optional in the
     * response and stay null when absent. A Failure yields all four fields null.
     */
    fun toNidLoginResult(
        userInputId: String,
        apiResult: NidApiResult<LoginResult>
    ): NidLoginResult {
        return when (apiResult) {
            is NidApiResult.Success -> {
                NidLoginResult(
                    loginInfo = apiResult.data.loginInfo.toVO(),
                    userInfo = apiResult.data.userInfo.toVO(userInputId),
                    oauth = apiResult.data.oAuth?.toVO(),
                    rsaKey = apiResult.data.rsaKey?.toVO(),
                )
            }

            is NidApiResult.Failure -> NidLoginResult(null, null, null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }
    }

    /**
     * Same shape as the delete token mapper: both infos come through toVO on Success, both are
     * null on Failure, and Exception rethrows.
     */
    fun toNidLogoutResult(apiResult: NidApiResult<LogoutResult>): NidLogoutResult {
        return when (apiResult) {
            is NidApiResult.Success -> {
                NidLogoutResult(
                    loginInfo = apiResult.data.loginInfo.toVO(),
                    userInfo = apiResult.data.userInfo.toVO(),
                )
            }

            is NidApiResult.Failure -> NidLogoutResult(null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }
    }
}
