/*
 * Sends a URE verification request through UreApi and returns a NidVerificationRequestResult. The
 * API call runs inside handleApi, and its NidApiResult goes to NidUreMapper, so callers get one
 * result value that carries either a transaction id or an error message.
 */
package com.navercorp.nid.login.ure.data.remote

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.login.ure.data.mapper.NidUreMapper
import com.navercorp.nid.login.ure.data.remote.api.UreApi
import com.navercorp.nid.login.ure.domain.datasource.remote.NidUreRemoteDataSource
import com.navercorp.nid.login.ure.domain.vo.NidVerificationRequestResult
import okhttp3.RequestBody

internal class NidUreRemoteDataSourceImpl(private val api: UreApi) : NidUreRemoteDataSource {
    override suspend fun requestUreVerification(
        txId: String,
        requestNo: String,
        mobile: String,
        nameHash: String,
        genderNum: String,
        identification: RequestBody,
    ): NidVerificationRequestResult {
        // Arguments reach the API in the order they arrive. All but the last are Strings, so
        // swapping two of them would still compile.
        return NidUreMapper.toNidVerificationRequestResult(
            handleApi {
                api.requestUreVerification(
                    txId,
                    requestNo,
                    mobile,
                    nameHash,
                    genderNum,
                    identification,
                )
            }
        )
    }
}
