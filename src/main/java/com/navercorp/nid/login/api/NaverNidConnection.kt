package com.navercorp.nid.login.api

import android.content.Context
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.network.callback.NidCheckConfidentIdCallback
import com.navercorp.nid.login.network.repository.NidRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The sign-in service's requests about a login that exists: cookie refresh, one-time numbers,
 * confident ids. isSync ones run on the calling thread (not the main one); the others run in the
 * background and report to the callback on the main thread.
 */
class NaverNidConnection {

    companion object {
        /**
         * Renews the login cookies in the background, each request timing out after [requestCode]
         * ms; [reference] tells the service why. With [isWeb] the renewed cookies are written
         * through for the web views at once.
         */
        @JvmStatic
        fun refreshCookie(
            context: Context,
            params: Map<String, String>?,
            isWeb: Boolean,
            reference: String?,
            pageInfo: String?,
            requestCode: Int,
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                runCatching { refresh(context, isWeb, reference, NidRepository(requestCode), ResponseData()) }
            }
        }

        /**
         * Renews the login cookies in the background and hands the service's answer to [callback];
         * the request times out after [timeout] ms.
         */
        @JvmStatic
        fun refreshCookie(
            context: Context,
            params: Map<String, String>?,
            isWeb: Boolean,
            reference: String?,
            callback: CommonConnectionCallBack?,
            timeout: Int,
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                callback?.let { withContext(Dispatchers.Main) { it.onRequestStart() } }
                val responseData = ResponseData()
                val error = runCatching { refresh(context, isWeb, reference, NidRepository(timeout), responseData) }.exceptionOrNull()
                callback?.let {
                    withContext(Dispatchers.Main) {
                        if (error is Exception) it.onExceptionOccured(error) else it.onResult(responseData)
                    }
                }
            }
        }

        private suspend fun refresh(
            context: Context,
            isWeb: Boolean,
            reference: String?,
            repository: NidRepository,
            responseData: ResponseData,
        ) {
            repository.refreshCookie(reference, responseData).processAfterRefreshCookie(context)
            if (isWeb) {
                NidCookieManager.getInstance().flush()
            }
        }
    }

    /**
     * A one-time login number of [length] digits; its JSON answer is in mContent.
     */
    fun requestOtnNumber(context: Context, length: Int, isSync: Boolean, callback: CommonConnectionCallBack?): ResponseData =
        run(isSync, callback) { NidRepository().otnNumber(length) }

    /**
     * Asks which of [idList] have a confident id and stores the answer on the accounts.
     */
    fun requestCheckConfidentId(
        context: Context,
        isSync: Boolean,
        idList: List<String>?,
        isFromLogin: Boolean,
        callback: CommonConnectionCallBack?,
    ) {
        val ids = idList.orEmpty()
        if (ids.isEmpty()) return
        run(isSync, callback) {
            val dto = NidRepository().checkConfidentId(ids)
            dto?.let { NidCheckConfidentIdCallback().apply { setIdList(ids) }.onResult(it) }
            ResponseData().apply { mContent = dto?.retMsg.orEmpty() }
        }
    }

    private fun run(isSync: Boolean, callback: CommonConnectionCallBack?, call: suspend () -> ResponseData): ResponseData {
        if (isSync) {
            return runBlocking(Dispatchers.IO) { call() }
        }
        val result = ResponseData()
        CoroutineScope(Dispatchers.IO).launch {
            callback?.let { withContext(Dispatchers.Main) { it.onRequestStart() } }
            runCatching { call() }
                .onSuccess { data ->
                    result.mContent = data.mContent
                    result.mCookieList = data.mCookieList
                    callback?.let { withContext(Dispatchers.Main) { it.onResult(data) } }
                }
                .onFailure { e ->
                    if (e is Exception) callback?.let { withContext(Dispatchers.Main) { it.onExceptionOccured(e) } }
                }
        }
        return result
    }
}
