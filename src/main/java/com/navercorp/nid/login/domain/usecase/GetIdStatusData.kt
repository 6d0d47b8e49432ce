/*
 * Asks the server for the status of every account stored on the device. Each account id is sent
 * with its stored token, together with the device id, in one JSON request body.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import org.json.JSONArray
import org.json.JSONObject

internal class GetIdStatusData(private val repository: LoginRepository) {
    
    suspend operator fun invoke(deviceId: String): NidIdStatusData {
        val accountList = NidAccountManager.getAccountList()
        // With no stored accounts, no request is made and an empty status list is returned.
        if (accountList.isNullOrEmpty()) {
            return NidIdStatusData(emptyList()) // 미로그인 상태
        }

        // The body has the shape {"idList":[{"id":…,"token":…},…],"device_id":…}, with one entry
        // per stored account in list order.
        val idList = JSONArray(
            accountList.map {
                JSONObject().apply {
                    put("id", it)
                    put("token", NidAccountManager.getToken(it))
                }
            }
        )

        val idListBody = JSONObject().apply {
            put("idList", idList)
            put("device_id", deviceId)
        }

        return repository.getIdStatusData(idListBody.toRequestBody())
    }
}
