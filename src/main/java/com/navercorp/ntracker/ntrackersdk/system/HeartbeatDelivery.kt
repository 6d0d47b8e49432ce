/*
 * Sends a periodic heartbeat lifecycle event to the server while the timer started by start() is
 * running. Each heartbeat increments the tracker's heartbeat count and builds an event, carrying
 * the previous app version only on the first send. It then records the session in
 * SharedPreferenceManager and posts the event only if the network is available. A successful
 * response body is stored as sampling info. stop() cancels the timer, and external builds send a
 * single heartbeat on a new thread with no timer.
 */
package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import android.text.TextUtils
import com.navercorp.ntracker.ntrackersdk.LoggingOption
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo
import network.HttpClient
import network.HttpRequest
import nlog.NLogEvent
import nlog.NLogLifecycle
import com.navercorp.ntracker.ntrackersdk.util.NTrackerLog
import com.navercorp.ntracker.ntrackersdk.util.NetworkUtils
import com.navercorp.ntracker.ntrackersdk.util.SharedPreferenceManager
import org.json.JSONArray
import java.util.Timer
import java.util.TimerTask

/**
 * 하트비트, 사용중임을 알리는 주기적인 네트워크 전달 유틸
 *
 * 활성화 되어 있을 경우, 앱이 사용중일 때 1분 주기로 서버에 전달하기 위한 유틸리티 클래스 입니다.
 */

class HeartbeatDelivery constructor(context: Context?, appId: String?, appSecret: String?, httpClient: HttpClient?) {

    companion object {
        private val TAG = HeartbeatDelivery::class.java.simpleName
    }

    private val context : Context?
    private val appId : String?
    private val appSecret : String?
    private val httpClient : HttpClient?
    private val tracker: NTrackerContext
    /**
     * Null until start() schedules the timer, and stop() cancels it and resets it to null so a
     * later start() can create a new one.
     */
    private var timer: Timer? = null

    // 하트비트 전송 주기
    private val heartbeatIntervalMs = 60 * 1000L

    /**
     * Per-instance flag, so only the first heartbeat sent by this object carries the previous app
     * version.
     */
    private var sentFirstHeartbeat = false

    init {
        this.context = context
        this.appId = appId
        this.appSecret = appSecret
        tracker = NTrackerContext.instance
        this.httpClient = httpClient
    }

    /**
     * 하트비트 이벤트를 서버로 전달합니다.
     */
    private fun sendHeartbeat() {
        // Incremented before the network check, so offline attempts are counted too.
        tracker.incrementHeartbeatCount()

        var heartbeat: NLogLifecycle.Heartbeat? = null
        // 첫 하트비트 일 경우
        if (!sentFirstHeartbeat) {
            sentFirstHeartbeat = true
            // Only the first heartbeat reports the previous environment's app version; later ones
            // pass null.
            val lastAppVersion = tracker.deviceInfo.previousEnvInfo.appVersion
            heartbeat = NLogLifecycle.Heartbeat(lastAppVersion)
        } else {
            heartbeat = NLogLifecycle.Heartbeat(null)
        }
        val event = NLogEvent(
            NLogEvent.LogType.LIFECYCLE, tracker,
            heartbeat.data, null,
            immediate = true,
            useRawSession = true
        )

        // The single event is wrapped in a one-element array, because makeRequestContent takes a
        // JSON array of events.
        val events = JSONArray()
        events.put(event.getJsonObject())

        // 하트비트 이벤트를 저장한다.
        SharedPreferenceManager.previousSessionInfo = (
            PreviousSessionInfo(
                tracker.sessionId, event.timestamp, tracker.sessionDuration, PreviousSessionInfo.SessionType.HEARTBEAT
            )
        )

        // The previous session info above is already saved at this point, so it is refreshed even
        // when the post is skipped for lack of network.
        if (NetworkUtils.isNetworkAvailable(context)) {
            val body = HttpRequest.makeRequestContent(events)
            NTrackerLog.d(TAG, "send heartbeat request: $body")
            postHeartbeat(tracker.httpHeader(DeliveryQueue.QueueType.EVENT).toMutableMap(), body)
        } else {
            NTrackerLog.d(TAG, "Network is not available. Skip heartbeat.")
        }
    }

    /**
     * 생성한 하트 비트 이벤트를 서버로 전달합니다.
     */
    private fun postHeartbeat(headers: MutableMap<String, String>, requestBody: String) {
        // An empty body is logged and dropped without building a request.
        if (TextUtils.isEmpty(requestBody)) {
            NTrackerLog.e(TAG, "heartbeat send failed : no data")
            return
        }

        val request = HttpRequest(appId, appSecret, headers, requestBody)
        // A null httpClient leaves res null, which ends in the generic failure log below.
        val res = httpClient?.post(request)
        val success = res != null && res.isSuccess()

        if (success) {
            NTrackerLog.d(HeartbeatDelivery.TAG, "heartbeat send success!")
            // Sampling info is overwritten only when the post succeeds and the response has a
            // body.
            val configBody = res?.body
            if (configBody != null) {
                SharedPreferenceManager.samplingInfo = configBody
            }
        } else if (res != null) {
            NTrackerLog.e(HeartbeatDelivery.TAG, "heartbeat send failed : " + res.getStatusString())
        } else {
            NTrackerLog.e(HeartbeatDelivery.TAG, "heartbeat send failed")
        }
    }

    /**
     * 하트비트를 시작합니다.
     */
    fun start() {
        // External builds send one heartbeat on a separate thread and skip both the lifecycle
        // option check and the timer.
        if (tracker.isExternalBuild) {
            Thread { sendHeartbeat() }.start()
            return
        }

        // Returning before a timer exists means a later stop() only cancels a null timer.
        if(tracker.loggingOptions.contains(LoggingOption.DISABLE_APP_LIFECYCLE)) {
            NTrackerLog.d(TAG, "heartbeat collect disabled.")
            return
        }

        NTrackerLog.d(TAG, "start heartbeat")
        timer = Timer()
        // The first heartbeat runs after 100 ms, then every 60 000 ms on the Timer's background
        // thread, so the blocking post never runs on the caller's thread.
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                sendHeartbeat()
            }
        }, 100, heartbeatIntervalMs)
    }

    /**
     * 하트비트를 중단합니다.
     */
    fun stop() {
        // External builds create no timer, so there is nothing to cancel.
        if (tracker.isExternalBuild) return

        NTrackerLog.d(TAG, "stop heartbeat")
        timer?.cancel()
        timer = null
    }

}
