/*
 * NTrackerCore creates one tracker whose construction points an EventDelivery uploader and a
 * HeartbeatDelivery at the collector URL from NTrackerContext, and feeds an EventDispatcher into
 * that uploader. The companion object is the public surface. configure validates its input,
 * initializes NTrackerContext and stores the singleton. The track methods turn caller maps into
 * NLogEvent objects and queue them through offerEvent. The session and screen hooks emit lifecycle
 * events, drive the heartbeat and store the previous-session info. configure must succeed first;
 * until then instance is null, so events are dropped or rejected with a log line.
 */
package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo
import com.navercorp.ntracker.ntrackersdk.system.EventDelivery
import com.navercorp.ntracker.ntrackersdk.system.EventDispatcher
import com.navercorp.ntracker.ntrackersdk.system.HeartbeatDelivery
import com.navercorp.ntracker.ntrackersdk.util.InstallReferrerFetcher
import com.navercorp.ntracker.ntrackersdk.util.NTrackerLog
import com.navercorp.ntracker.ntrackersdk.util.SharedPreferenceManager
import network.HttpClient
import network.HttpUrlConnectionClient
import nlog.EventType
import nlog.NLogEvent
import nlog.NLogLifecycle
import com.navercorp.ntracker.ntrackersdk.ScreenInfo as Screen
import org.json.JSONObject
import java.util.UUID
import kotlin.concurrent.thread

/**
 * NTrackerCore는 NTracker SDK의 진입점으로 사용됩니다. 클라이언트의 요청을 검증 후 이벤트를 생성하고 서버로 전송합니다.
 */
class NTrackerCore private constructor(private val context: Context, private val network: HttpClient) {

    /**
     * Posts events to the "/event" path of the collector; it is started during construction and
     * consumed by the dispatcher.
     */
    private val uploader: EventDelivery
    /**
     * Posts to the "/heartbeat" path; startSession starts it and stopSession stops it, so it runs
     * only between those two calls.
     */
    private val heartbeat: HeartbeatDelivery
    private var screenStartTimes: MutableMap<String, Long> = LinkedHashMap()

    /**
     * Receives every event passed to offerEvent and hands it to the uploader.
     */
    private val dispatcher: EventDispatcher

    // tracker components
    init {
        // The collector URL is read once, so NTrackerContext must already be initialized;
        // configure calls NTrackerContext.init before constructing the core.
        val collector = NTrackerContext.instance.collectorUrl()
        NTrackerLog.always(TAG, "using collector $collector")
        uploader = EventDelivery(context, collector, "/event", network)
        heartbeat = HeartbeatDelivery(context, collector, "/heartbeat", network)
        dispatcher = EventDispatcher(context, uploader)

        // Both components are started here, so the singleton can accept events as soon as
        // configure assigns it.
        uploader.start()
        dispatcher.start()
    }

    /**
     * Any exception from the dispatcher is logged and swallowed, so track callers never see it and
     * that event is lost.
     */
    internal fun offerEvent(event: NLogEvent) {
        try {
            dispatcher.offer(event)
        } catch (e: Exception) {
            NTrackerLog.e(TAG, "failed to offer event to dispatcher.", e)
        }
    }

    companion object {

        private val TAG = NTrackerCore::class.java.simpleName
        /**
         * configure rejects longer appIDs, e.g. a 101-character appID fails and a 100-character
         * one passes.
         */
        private val maxAppIdLength = 100
        /**
         * Upper bound used by isValidLogName.
         */
        private val maxLogNameLength = 100

        /**
         * internal singleton instance
         */
        internal var instance: NTrackerCore? = null
            /**
             * Only configure assigns this: it is set on success and set to null when construction
             * throws.
             */
            private set

        /**
         * Process-wide flag, never reset in this code, that limits sendAppOpenLog to the first
         * startSession.
         */
        private var sessionStarted = false

        /**
         * SDK 정보들
         */
        const val InfoKeyDeviceID = "InfoKeyDeviceID"
        /**
         * These keys, together with InfoKeyDeviceID, are the keys of the map returned by
         * getSDKInfos.
         */
        const val InfoKeySDKVersion = "InfoKeySDKVersion"
        const val InfoKeyDeviceType = "InfoKeyDeviceType"
        const val InfoKeyPixelRatio = "InfoKeyPixelRatio"

        @Synchronized
        private fun sendFirstAdidEvent() {
            if (!SharedPreferenceManager.adidCollected && NTrackerContext.instance.adid.isNotEmpty()) {
                trackConversionEvent("app_first_adid")
                SharedPreferenceManager.adidCollected = true
            }
        }

        @JvmOverloads
        @JvmStatic
        @Synchronized fun configure(context: Context?, appID: String, corp: String, service: String, phase: Phase = Phase.RELEASE, loggingOptions: Set<LoggingOption> = emptySet(), networkClient: HttpClient? = null) {
            if (context == null) {
                NTrackerLog.e(TAG, "NTracker initialize fail. Context is null.")
                return
            }
            // SharedPreferenceManager.init runs before the already-initialized check, so it runs
            // on every configure call.
            val appContext = context.applicationContext ?: return
            SharedPreferenceManager.init(appContext)
            // A second configure is ignored even with a different appID, corp, phase or client;
            // the first settings stay.
            if (instance != null) {
                NTrackerLog.d(TAG, "NTracker is already initialized.")
                return
            }
            val external = if (NTrackerContext.instance.isExternalBuild) "external" else "internal"
            NTrackerLog.always(TAG, "-- NTracker SDK Info ------------")
            NTrackerLog.always(TAG, "- version : 2.5.7 ($external)")
            NTrackerLog.always(TAG, "- appID :  $appID (corp: $corp, service: $service)")
            NTrackerLog.always(TAG, "- phase : " + phase.name)
            NTrackerLog.always(TAG, "- network : ${if (networkClient == null) "default" else "custom"}")
            // Options are logged as sorted ordinals, e.g. a set with options of ordinals 2 and 0
            // prints "[0, 2]".
            NTrackerLog.always(TAG, "- options : " + loggingOptions.map { it.ordinal }.sorted())
            NTrackerLog.always(TAG, "---------------------------------")
            if (loggingOptions.contains(LoggingOption.DISABLE_APP_LIFECYCLE))
                NTrackerLog.w(TAG, "DISABLE_APP_LIFECYCLE")
            if (loggingOptions.contains(LoggingOption.DISABLE_ADID))
                NTrackerLog.w(TAG, "DISABLE_ADID")

            // The trim predicate strips spaces and control characters at both ends, so an appID
            // such as " \t " counts as blank and is rejected.
            if (appID.trim { it <= ' ' }.isEmpty()) {
                NTrackerLog.e(TAG, "NTracker initialize fail. Service ID is invalid.")
                return
            }
            if (appID.isEmpty()) {
                NTrackerLog.e(TAG, "NTracker initialize fail. Service ID is empty.")
                return
            }
            // Length is counted in UTF-16 chars.
            if (appID.length > maxAppIdLength) {
                NTrackerLog.e(TAG, "NTracker initialize fail. Service ID exceeds $maxAppIdLength characters.")
                return
            }

            // NTrackerContext must be initialized before the core is constructed, because the core
            // reads collectorUrl during construction. An exception leaves instance null, so later
            // calls treat the SDK as uninitialized.
            try {
                NTrackerContext.instance.init(appContext, appID, corp, service, loggingOptions, phase)
                val client = networkClient ?: HttpUrlConnectionClient()
                instance = NTrackerCore(appContext, client)
            } catch (e: Exception) {
                NTrackerLog.e(TAG, "NTracker initialization is failed. : " + e.message)
                instance = null
            }
        }

        /**
         * Builds a "custom.conversion" event whose conv_type is name, with a fresh lowercase UUID
         * as evt_key and the current wall-clock milliseconds as evt_ts.
         */
        @JvmOverloads
        @JvmStatic
        fun trackConversionEvent(name: String, extraParams: Map<String, Any?>? = null) {
            if (!isInitialized()) {
                NTrackerLog.e(TAG, "NTrackerExt not initialized, failed to send Log. ($name)")
                return
            }

            val nt = NTrackerContext.instance
            // Sampling is decided per event name; a name that is not sampled is dropped without a
            // log line.
            if (!nt.isSamplingLog(name)) return
            val clickLink = SharedPreferenceManager.clickLinkData
            // listOfNotNull drops the attribution_info pair when the stored click link is null or
            // empty, so the key is absent rather than blank.
            val parameters = listOfNotNull(
                "evt_ts".to(System.currentTimeMillis()),
                "evt_key".to(UUID.randomUUID().toString().lowercase()),

                // conversion type
                "evt_source".to("ntracker"),
                "type".to("custom.conversion"),
                "conv_type".to(name),
                clickLink?.takeIf { it.isNotEmpty() }?.let { "attribution_info".to(clickLink) }
            ).toMap()

            // In extraParams + parameters the right-hand map wins on duplicate keys, so SDK keys
            // override caller values: extraParams holding "type" to "x" still ends with type
            // "custom.conversion". The last map adds na.site_id set to the configured appID.
            val event = NLogEvent(NLogEvent.LogType.EVENT,
                    NTrackerContext.instance,
                    extraParams?.let { it + parameters } ?: parameters,
                    mapOf("na.site_id" to NTrackerContext.instance.appID))
            instance?.offerEvent(event)
        }

        /**
         * This variant overrides appID, corp and service for this one event, passing them to
         * NLogEvent along with a false flag. It returns the event's JSON, or null when the SDK is
         * uninitialized, the type is missing or the type is not sampled.
         */
        @JvmOverloads
        @JvmStatic
        fun trackEvent(appID: String, corp: String?, service: String?,
                       parameters: Map<String, Any?>,
                       logType: NLogEvent.LogType,
                       extraParams: Map<String, Any?>? = null,
                       extraList: List<KeyValue>? = null,
                       async: Boolean = true): JSONObject? {
            if (!isInitialized()) {
                NTrackerLog.e(TAG, "NTracker not initialized, failed to logEvent (appID: $appID / corp: $corp / svc: $service)")
                NTrackerLog.e(TAG, parameters.toString())
                return null
            }
            val type = parameters["type"]
            // type must be a String: a missing key or a value such as 3 is rejected. Its value is
            // also the name checked for sampling.
            if (type == null || type !is String) {
                NTrackerLog.e(TAG, "parameter map must have 'type' key.")
                return null
            }

            val nt = NTrackerContext.instance
            if (!nt.isSamplingLog(type)) return null
            val event = NLogEvent(logType, nt,
                    parameters, extraParams, extraList, async, false, appID, corp, service)
            instance?.offerEvent(event)
            // The JSON is built from the local event after offerEvent, which swallows dispatch
            // errors, so it is returned even if queuing failed.
            return event.getJsonObject()
        }

        /**
         * Same checks as the overload above, but uses the shorter NLogEvent constructor without
         * appID, corp or service overrides.
         */
        @JvmOverloads
        @JvmStatic
        fun trackEvent(parameters: Map<String, Any?>,
                       logType: NLogEvent.LogType,
                       extraParams: Map<String, Any?>? = null,
                       extraList: List<KeyValue>? = null,
                       async: Boolean = true): JSONObject? {
            if (!isInitialized()) {
                NTrackerLog.e(TAG, "NTracker not initialized, failed to logEvent")
                NTrackerLog.e(TAG, parameters.toString())
                return null
            }
            val type = parameters["type"]
            if (type == null || type !is String) {
                NTrackerLog.e(TAG, "parameter map must have 'type' key.")
                return null
            }

            val nt = NTrackerContext.instance
            if (!nt.isSamplingLog(type)) return null
            val event = NLogEvent(logType, nt,
                    parameters, extraParams, extraList, async)
            instance?.offerEvent(event)
            return event.getJsonObject()
        }

        /**
         * 디버그 로그를 Show/Hide 한다.
         *
         * @param enable true, false 2개의 값 설정가능.
         */
        @JvmStatic
        fun enableDebugLog(enable: Boolean) {
            NTrackerLog.setDebug(enable)
        }

        /**
         * @return SDK 기기 정보
         */
        @JvmStatic
        fun getSDKInfos(): Map<String, Any> {
            // Reads NTrackerContext directly without checking isInitialized.
            return mapOf(
                    InfoKeyDeviceID to NTrackerContext.instance.deviceID,
                    InfoKeySDKVersion to "2.5.7",
                    InfoKeyDeviceType to NTrackerContext.instance.deviceInfo.screenSizeType,
                    InfoKeyPixelRatio to NTrackerContext.instance.deviceInfo.displayDensity
            )
        }

        /**
         * True only after configure has built the core; a failed configure leaves this false.
         */
        fun isInitialized(): Boolean {
            return instance != null
        }

        /**
         * sampling된 device인지 여부.
         */
        @JvmStatic
        fun isSampledDevice(): Boolean {
            return NTrackerContext.instance.isSampledDevice()
        }

        /**
         * 성능로그 sampling대상인지 확인
         */
        fun isSamplingPerfLog(name: String): Boolean {
            return NTrackerContext.instance.isSamplingLog(name)
        }

        /**
         * SDK에 설정된 collector domain
         */
        fun getCollectorUrls(): List<String> {
            return NTrackerContext.collectorUrls()
        }

        fun getLoggingOptions(): Set<LoggingOption> {
            return NTrackerContext.instance.loggingOptions
        }

        /**
         * 초기화된 경우 인앱 결제 내역을 확인한다.
         */
        @Synchronized
        internal fun checkInAppBilling() {
            // Does nothing before configure has succeeded.
            if (isInitialized()) {
                NTrackerContext.instance.checkIAB()
            }
        }

        /**
         * 인앱 결제 이벤트는 현재 전송하지 않는다.
         */
        @Synchronized
        internal fun trackIABEvent(purchase: JSONObject, skuDetail: JSONObject) {
        }

        // app 시작시 성공한 ClickLink내용이 있는지 확인하고 referrer 전문과 함께 보낸다.
        @Synchronized
        internal fun sendAppOpenLog(nTrackerContext: NTrackerContext) {

            val context = nTrackerContext.appContext
            // fetchReferrer is passed as the callback of updateAppSetID, so the referrer fetch
            // starts from there rather than directly here.
            nTrackerContext.updateAppSetID {
                // AppOpen 이벤트를 Install Referrer 데이터와 함께 전송하는 로직을 분리한다.
                fetchReferrer(context, nTrackerContext)
            }
        }

        /**
         * Internal builds send one APP_OPEN lifecycle event carrying the referrer and its
         * timestamps. External builds send the conversion events app_first_open (only when initTS
         * is negative) and app_open (every time).
         */
        private fun fetchReferrer(appContext: Context, nt: NTrackerContext) {
            if (!NTrackerContext.instance.isExternalBuild) {
                InstallReferrerFetcher.fetch(appContext, object : InstallReferrerFetcher.InstallReferrerCallback {
                    override fun onReceiveReferrerInfo(info: InstallReferrerFetcher.InstallReferrerInfo?) {
                        if (nt.isSamplingLog(EventType.APP_OPEN.type) && !nt.loggingOptions.contains(LoggingOption.DISABLE_APP_LIFECYCLE)) {
                            // A null info or missing timestamp becomes 0, e.g. a failed referrer
                            // fetch yields AppOpen(null, 0, 0).
                            val data = NLogLifecycle.AppOpen(info?.referrer, info?.clickTimeStamp?: 0, info?.installTimestamp?: 0).data
                            val event = NLogEvent(NLogEvent.LogType.LIFECYCLE, nt, data)
                            instance?.offerEvent(event)
                        }
                    }
                })
            } else {
                InstallReferrerFetcher.fetch(appContext, object : InstallReferrerFetcher.InstallReferrerCallback {
                    override fun onReceiveReferrerInfo(info: InstallReferrerFetcher.InstallReferrerInfo?) {
                        // A negative initTS is taken as the first launch, adding app_first_open
                        // before the regular app_open.
                        if (nt.deviceInfo.initTS < 0) {
                            trackConversionEvent("app_first_open")
                        }

                        trackConversionEvent("app_open")
                    }
                })
            }
        }

        /**
         * 세션이 시작 됬을때 로그 전송
         */
        @Synchronized
        internal fun startSession(activityName: String = "") {
            // The order is: send app open once per process, reset the session, start the adid
            // refresh for external builds, log the session start, then start the heartbeat. If any
            // step throws, stopSession is called to stop the heartbeat and close the session.
            NTrackerLog.i(TAG, "START NTracker : " + "activity=" + activityName)
            if (!isInitialized()) {
                return
            }
            try {
                val nt = NTrackerContext.instance
                if (!sessionStarted) {
                    sessionStarted = true
                    sendAppOpenLog(nt)
                }

                // Runs on every start, not only the first one.
                nt.resetSession()

                if (nt.isExternalBuild) {
                    // updateAdid runs off the calling thread; its sendFirstAdidEvent call is
                    // synchronized on the companion, so it waits while another synchronized
                    // companion method holds the lock.
                    thread { updateAdid(nt) }
                }
                if (nt.isSamplingLog(EventType.SESSION_START.type) && !nt.loggingOptions.contains(LoggingOption.DISABLE_APP_LIFECYCLE)) {
                    // write session start log.
                    val previousSessionInfo = SharedPreferenceManager.previousSessionInfo
                    val data = NLogLifecycle.SessionStart(activityName, previousSessionInfo).data
                    val event = NLogEvent(NLogEvent.LogType.LIFECYCLE, nt, data)
                    instance?.offerEvent(event)
                }
                instance?.heartbeat?.start()
            } catch (e: Exception) {
                NTrackerLog.e(TAG, "failed to start NTracker.", e)
                stopSession()
            }
            NTrackerLog.i(TAG, "NTracker is started.")
        }

        /**
         * 세션이 종료되었을때 로그 전송
         */
        @Synchronized
        internal fun stopSession(activityName: String = "") {
            NTrackerLog.i(TAG, "STOP NTracker : " + "activity=" + activityName)
            if (!isInitialized()) {
                return
            }
            try {
                val nt = NTrackerContext.instance
                if (nt.isExternalBuild) {
                    sendFirstAdidEvent()
                }

                nt.stopTrackIAB()

                if (nt.isSamplingLog(EventType.SESSION_END.type) && !nt.loggingOptions.contains(LoggingOption.DISABLE_APP_LIFECYCLE)) {

                    // previousSessionInfo is only stored when the session-end event is sampled and
                    // lifecycle logging is enabled; otherwise the next startSession reads an older
                    // value.
                    val duration = nt.sessionDuration
                    val data = NLogLifecycle.SessionEnd(duration, nt.heartbeatCnt, activityName).data
                    val event = NLogEvent(NLogEvent.LogType.LIFECYCLE, nt, data)
                    instance?.offerEvent(event)

                    val sessionInfo = PreviousSessionInfo(nt.sessionId, event.timestamp, duration, PreviousSessionInfo.SessionType.SESSION_END)
                    SharedPreferenceManager.previousSessionInfo = sessionInfo
                }

                // The heartbeat is stopped even when no session-end event was sent.
                instance?.heartbeat?.stop()
            } catch (e: Exception) {
                NTrackerLog.e(TAG, "failed to stop NTracker. ", e)
            }
            NTrackerLog.i(TAG, "NTracker is stopped.")
        }

        /**
         * ADID를 갱신하고 최초 ADID 이벤트를 전송한다.
         */
        private fun updateAdid(nt: NTrackerContext) {
            nt.updateADID()
            sendFirstAdidEvent()
        }

        /**
         * 화면 전환 정보 수집
         */
        @Synchronized
        internal fun startScreen(screen: Screen) {
            // elapsedRealtime is monotonic, so durations ignore wall-clock changes. A second start
            // with the same identifier overwrites the first time. With no instance, nothing is
            // stored.
            instance?.screenStartTimes?.put(screen.identifier, SystemClock.elapsedRealtime())
            val nt = NTrackerContext.instance
            if (nt.isSamplingLog(EventType.SCREEN_START.type)) {
                val event = NLogEvent(NLogEvent.LogType.LIFECYCLE, nt, NLogLifecycle.ScreenStart(screen).data)
                instance?.offerEvent(event)
            }
        }

        @Synchronized
        internal fun stopScreen(screen: Screen) {
            val timestamp = instance?.screenStartTimes?.remove(screen.identifier)
            val nt = NTrackerContext.instance
            if (nt.isSamplingLog(EventType.SCREEN_END.type)) {
                // -1 marks a stop without a recorded start; e.g. a start at 10000 ms and a stop at
                // 12500 ms give 2500.
                val duration = if (timestamp == null) -1L else SystemClock.elapsedRealtime() - timestamp
                val event = NLogEvent(NLogEvent.LogType.LIFECYCLE, nt, NLogLifecycle.ScreenStop(screen, duration).data)
                instance?.offerEvent(event)
            }
        }

        /**
         * Accepts names of 1 to 100 characters made of ASCII letters, digits, '_', '.' or '-':
         * "my.log-1" passes, while "my log" and "" fail.
         */
        private fun isValidLogName(logName: String): Boolean {
            if (TextUtils.isEmpty(logName) || logName.length > maxLogNameLength) {
                NTrackerLog.e(TAG, "log name length is too long or empty. (0~$maxLogNameLength)")
                return false
            } else if (!logName.matches("^[a-zA-Z0-9_.-]*$".toRegex())) {
                NTrackerLog.e(TAG, "log name has invalid character. ($logName)")
                return false
            }
            return true
        }

        /**
         * 로그인 기타 정보 설정
         */
        @JvmStatic
        fun setUserProperty(name: String, value: Any?) {
            // Forwarded to NTrackerContext without an initialization check.
            NTrackerContext.instance.setUserProperty(name, value)
        }

        /**
         * Set a CookieProvider for this instance of NTracker.
         */
        @JvmStatic
        fun setCookieProvider(provider: CookieProvider) {
            // A provider set before configure is not stored; callers must call this again after
            // configure succeeds.
            if (!isInitialized()) {
                NTrackerLog.d(TAG, "NTracker is not initialized. Cannot set Cookie Provider")
                return
            }
            NTrackerContext.instance.setCookieProvider(provider)
        }

        /**
         * Set a CookieListener for this instance of NTracker.
         */
        @JvmStatic
        fun setCookieListener(listener: CookieListener) {
            NTrackerContext.instance.setCookieListener(listener)
        }
    }
}
