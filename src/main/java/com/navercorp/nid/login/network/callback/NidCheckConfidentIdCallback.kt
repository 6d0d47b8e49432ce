/*
 * Builds a map from each account id to "y" or "n" and saves it through NidAccountManager.
 * setIdList marks every requested id "n", and onResult later flips the ids the server returned to
 * "y". The map persists across calls, so earlier entries remain.
 */
package com.navercorp.nid.login.network.callback

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.network.model.CheckConfidentIdDto

open class NidCheckConfidentIdCallback : NidApiCallback() {
    companion object {
        const val TAG = "NidCheckConfidentIdCallback"
    }

    private val confidentIdMap = hashMapOf<String, String>()

    open fun onResult(result: CheckConfidentIdDto) {
        NidLog.d(TAG, "called onResult()")
        NidLog.d(TAG, "onResult() | result : ${result}")

        // The comparison ignores case. On any other message no id is flipped, but the map is still
        // saved.
        if ("success".equals(result.retMsg, true)) {
            result.retData?.forEach {
                // 응답에 포함된 아이디는 "y"
                confidentIdMap[it] = "y"
            }
        }

        NidAccountManager.setHasConfidentId(NidAppContext.ctx, confidentIdMap)
    }

    fun setIdList(idList: List<String>) {
        // 요청한 아이디는 기본값 "n"
        idList.forEach { confidentIdMap[it] = "n" }
    }
}
