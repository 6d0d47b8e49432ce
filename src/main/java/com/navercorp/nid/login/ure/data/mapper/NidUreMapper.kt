/*
 * Turns the network result of a URE verification request into the domain value object.
 */
package com.navercorp.nid.login.ure.data.mapper

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.ure.data.remote.dto.VerificationRequestResult
import com.navercorp.nid.login.ure.domain.vo.NidVerificationRequestResult

internal object NidUreMapper {
    fun toNidVerificationRequestResult(apiResult: NidApiResult<VerificationRequestResult>): NidVerificationRequestResult {
        // Only Success yields a txId, and with a null message. Failure and Exception each yield a
        // null txId and a fixed message, and any detail they carry is dropped.
        return when (apiResult) {
            is NidApiResult.Success -> NidVerificationRequestResult(
                apiResult.data.txId,
                null,
            )
            is NidApiResult.Failure -> NidVerificationRequestResult(
                null,
                "Invalid parameters",
            )
            is NidApiResult.Exception -> NidVerificationRequestResult(
                null,
                "Internal server error",
            )
        }
    }
}
