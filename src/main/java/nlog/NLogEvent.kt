/*
 * Builds one log record as a JSON envelope and turns it into UTF-8 bytes. The constructor only
 * stores the event map, options and overrides. getJsonObject reads the tracker context and device
 * info at call time to fill corp, svc, location, usr, env and a one-entry evts array. A
 * process-wide counter in the companion gives each instance a sequence index on its first build,
 * and that index becomes the nlog_id suffix unless the raw session is used.
 */
package nlog

import com.navercorp.ntracker.ntrackersdk.AppVersionParam
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.KeyValue as Parameter
import com.navercorp.ntracker.ntrackersdk.Phase
import com.navercorp.ntracker.ntrackersdk.util.NetworkUtils
import java.nio.charset.Charset
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

public class NLogEvent {
    /**
     * Written as svc_tags only when non-null.
     */
    private val serviceTags: Map<String, Any?>?
    private var index: Int
    public val logType: LogType
    /**
     * Base map of the single evts entry; its "type" value decides user-info translation and the
     * init_ts rule.
     */
    private var event: Map<String, Any?>
    /**
     * Merged over the env values after AppVersionParam entries are removed, so a matching key
     * replaces the built value; an app_ver entry supplies the reported app version.
     */
    private val extras: List<Parameter>?
    private val trackerContext: NTrackerContext
    /**
     * Captured once at construction, so repeated builds report the same send_ts and evt_ts.
     */
    public val timestamp: Long = System.currentTimeMillis()
    public val immediate: Boolean
    /**
     * When true, user info is fetched untranslated and nlog_id is the bare session id.
     */
    private val useRawSession: Boolean
    /**
     * When set, becomes app_id, and the context's own app id is reported as parent_app_id.
     */
    private val appIdOverride: String?
    private val corpOverride: String?
    private val serviceOverride: String?

    public constructor(
        logType: LogType,
        nTrackerContext: NTrackerContext,
        event: Map<String, Any?>,
        serviceTags: Map<String, Any?>? = null,
        extras: List<Parameter>? = null,
        immediate: Boolean = true,
        useRawSession: Boolean = false,
        appIdOverride: String? = null,
        corpOverride: String? = null,
        serviceOverride: String? = null,
    ) {
        // A value of -1 means no index is assigned yet; getJsonObject assigns one on its first
        // call.
        this.index = -1

        this.logType = logType
        this.event = event
        this.extras = extras
        this.serviceTags = serviceTags
        this.immediate = immediate
        this.useRawSession = useRawSession
        this.appIdOverride = appIdOverride
        this.corpOverride = corpOverride
        this.serviceOverride = serviceOverride
        this.trackerContext = nTrackerContext
    }

    /**
     * Locking the instance keeps two concurrent builds from both seeing index < 0 and taking two
     * indices.
     */
    @Synchronized
    public fun getJsonObject(): JSONObject? {
        // Records whether this call took the index, so the catch block only gives back an index it
        // took itself.
        var useNewIndex = false
        val json = JSONObject()

        try {
            val context = this.trackerContext.appContext
            val device = this.trackerContext.deviceInfo

            json.put("corp", this.corpOverride ?: this.trackerContext.nLogCorp)
            json.put("svc", this.serviceOverride ?: this.trackerContext.nLogService)
            // Location depends only on the phase: RELEASE versus any other phase.
            json.put(
                "location",
                if (this.trackerContext.phase == Phase.RELEASE) {
                    "korea_real/korea"
                } else {
                    "korea_test/korea"
                }
            )

            this.serviceTags?.let { tags -> json.put("svc_tags", JSONObject(tags)) }
            json.put("tool", TOOL_INFO)
            // Timestamps are clamped to a fixed lower bound.
            json.put("send_ts", maxOf(this.timestamp, 2_222_222_222L))

            val eventType = this.event["type"] as? String
            // Anonymous logs carry only the device ID as user info.
            if (this.logType == LogType.ANONYMOUS) {
                val anonymousUsr = mapOf<String, String>(
                    NTrackerContext.UserPropertyKey.DEVICEID.key to this.trackerContext.deviceID
                )
                json.put("usr", JSONObject(anonymousUsr))
            } else {
                // Translation is requested unless the raw session is used or the type starts with
                // "perf_". For example, type "perf_load" gives false, and a null type gives true.
                val requireTranslate = !this.useRawSession && eventType?.startsWith("perf_") != true
                val userProps = this.trackerContext.getUserInfo(requireTranslate)
                json.put("usr", JSONObject(userProps))
            }

            // Without a positive init timestamp, only the first screenview/action/campaign
            // event reports the device's value; later ones report 0.
            val initTs = when {
                device.initTS > 0L -> device.initTS
                eventType != null &&
                    setOf("screenview", "action", "campaign").contains(eventType) &&
                    screenViewCounter.incrementAndGet() > 1 -> 0L
                else -> device.initTS
            }

            val resolvedAppId = this.appIdOverride ?: this.trackerContext.appID
            // Non-null only when an app id override exists.
            val resolvedParentAppId = this.appIdOverride?.let { this.trackerContext.appID }
            val appVerParam = this.extras?.firstOrNull { it.key == "app_ver" }
            val resolvedAppVer = appVerParam?.value ?: device.appVersionName
            // Non-null only when an app_ver extra exists. For example, extra "3.1" with device
            // "2.0" reports app_ver 3.1 and parent_app_ver 2.0.
            val resolvedParentAppVer = appVerParam?.let { device.appVersionName }
            val normalizedExtras = this.extras?.filterNot { it is AppVersionParam }

            val envValues = buildMap<String, Any?> {
                put("os_type", "android")
                put("os_ver", device.platformVersion)
                put("device_type", device.screenSizeType)
                put("device_model", device.model)
                put("device_locale", device.locale)
                put("device_sr", device.displayResolution)
                put("device_pr", device.displayDensity)
                put("app_id", resolvedAppId)
                put("app_ver", resolvedAppVer)
                if (resolvedParentAppId != null) {
                    put("parent_app_id", resolvedParentAppId)
                }
                if (resolvedParentAppVer != null) {
                    put("parent_app_ver", resolvedParentAppVer)
                }
                put("timezone", TimeZone.getDefault().id)
                put("mcc_mnc", device.mccMnc)
                put("network_type", NetworkUtils.getNetworkType(context))
                put("init_ts", initTs)
                put("platform_type", "app")
            }

            val finalEnv = if (normalizedExtras != null) {
                // On duplicate keys the extras win; among extras with the same key, the last one
                // is kept.
                envValues + normalizedExtras.associate { it.key to it.value }
            } else {
                envValues
            }
            json.put("env", JSONObject(finalEnv))

            // An index assigned by an earlier build is reused, so rebuilding the same event keeps
            // its nlog_id.
            if (this.index < 0) {
                useNewIndex = true
                this.index = nextIndex()
            }

            val sessionId = if (this.useRawSession) {
                this.trackerContext.sessionId
            } else {
                // For example, session "abc" with index 42 gives "abc.000042".
                this.trackerContext.sessionId + "." + this.index.toString().padStart(SESSION_ID_FORMAT_WIDTH, '0')
            }

            val evtsArray = JSONArray()
            // The nlog_id and evt_ts values replace any keys of the same name in the event map.
            val eventPayload = this.event + mapOf(
                "nlog_id" to sessionId,
                "evt_ts" to maxOf(this.timestamp, 2_222_222_222L)
            )
            evtsArray.put(JSONObject(eventPayload))
            json.put("evts", evtsArray)

            // The shared log index wraps around once it reaches MAX_LOG_INDEX.
            if (indexCounter.get() == MAX_LOG_INDEX) {
                indexCounter.compareAndSet(MAX_LOG_INDEX, 0)
            }

            return json
        } catch (exception: JSONException) {
            // Give back the index taken by this attempt.
            if (useNewIndex && indexCounter.compareAndSet(this.index, this.index - 1)) {
                // Resets only if no other caller has advanced the counter since; otherwise the
                // index stays assigned to this instance.
                this.index = -1
            }
            return null
        }
    }

    /**
     * Returns null when building the JSON fails.
     */
    public fun serialize(): ByteArray? {
        val json = this.getJsonObject() ?: return null
        val payload = json.toString()
        return payload.toByteArray(Charset.forName("utf-8"))
    }

    public enum class LogType {
        LIFECYCLE, EVENT, PERFORMANCE, ANONYMOUS
    }

    public companion object {
        public val TOOL_INFO: JSONObject
            get() = toolInfo

        public const val MAX_LOG_INDEX: Int = 99999
        private const val SESSION_ID_FORMAT_WIDTH: Int = 6
        private val indexCounter = AtomicInteger()
        /**
         * Shared by all instances; it only advances while the device init timestamp is not
         * positive.
         */
        private val screenViewCounter = AtomicInteger()

        /**
         * Retries compareAndSet until it wins. Returned values run from 1 to MAX_LOG_INDEX, so
         * after 99999 the next value is 1.
         */
        private fun nextIndex(): Int {
            while (true) {
                val current = indexCounter.get()
                val next = if (current >= MAX_LOG_INDEX) 1 else current + 1
                if (indexCounter.compareAndSet(current, next)) return next
            }
        }
        /**
         * Built once when the companion initializes, using the external-build flag as it stands at
         * that moment.
         */
        private val toolInfo = JSONObject(
            mapOf(
                "name" to if (NTrackerContext.instance.isExternalBuild) {
                    "nlog-sdk-ext-ad"
                } else {
                    "nlog-sdk"
                },
                "ver" to "2.5.7"
            )
        )
    }
}
