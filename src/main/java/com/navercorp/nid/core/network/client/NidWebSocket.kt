/*
 * Opens and drives an OkHttp WebSocket to a fixed URL, passing requests through the cookie and
 * User-Agent interceptors. connect stores the caller's action in webSocketAction and hands socket
 * events to a CookieListener built around this instance. send and close act on the most recently
 * opened socket and do nothing before connect is called.
 */
package com.navercorp.nid.core.network.client

import androidx.annotation.Keep
import com.navercorp.nid.core.network.interceptor.NidRequestCookieInterceptor
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONObject
import websocket.CookieListener

/**
 * NidWebSocket은 웹소켓 연결을 위한 클래스
 */
@Keep
class NidWebSocket(val url: String) {

    companion object {
        const val TAG = "NidWebSocket"
    }

    private val client: OkHttpClient
    private var webSocket: WebSocket? = null
    private val listener: CookieListener

    @JvmField
    var webSocketAction: WebSocketAction? = null

    init {
        client = OkHttpClient.Builder().apply {
            // 요청마다 쿠키 자동으로 헤더에 삽입
            addInterceptor(NidRequestCookieInterceptor())
            // User-Agent 헤더 자동으로 삽입
            addInterceptor(UserAgentInterceptor())
        }.build()

        listener = CookieListener(this)
    }

    fun connect(action: WebSocketAction) {
        val request = Request.Builder()
            .url(url)
            .build()

        webSocketAction = action

        webSocket = client.newWebSocket(request, listener)
    }

    fun send(json: JSONObject) {
        send(json.toString())
    }

    fun send(message: String) {
        webSocket?.send(message)
    }

    fun close() {
        // Code 1000 is the normal-closure status defined for WebSocket close frames.
        webSocket?.close(1000, "Normal closure")
    }
}
