/*
 * Holds process-wide tracking state in one shared instance. init stores the app's identity,
 * options and device data, derives the client ID, sampling info and User-Agent, reads an optional
 * collector domain from manifest meta-data, and starts a session. Other code then reads
 * collectorUrl, httpHeader and getUserInfo to address and build requests. updateADID and
 * updateAppSetID fill in the advertising and app-set IDs later, writing each both to a field used
 * in headers and to the userInfo map. Most lateinit fields are set only by init, so it must run
 * before anything that reads them.
 */
package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.navercorp.ntracker.ntrackersdk.model.SamplingInfo
import com.navercorp.ntracker.ntrackersdk.system.DeliveryQueue
import com.navercorp.ntracker.ntrackersdk.util.AdvertisingIdProvider
import com.navercorp.ntracker.ntrackersdk.util.ClientIdUtils
import com.navercorp.ntracker.ntrackersdk.util.DeviceInfo
import com.navercorp.ntracker.ntrackersdk.util.NTrackerLog
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

class NTrackerContext private constructor() { // Singleton

    companion object {

        /**
         * Created before the URL fields below, which read its isExternalBuild while the companion
         * initializes.
         */
        val instance: NTrackerContext = NTrackerContext()

        private val TAG: String = NTrackerContext::class.java.simpleName

        const val sdkVersion = "2.5.7" // sdk current version

        const val minLongValue = 2222222222L  // min long value

        lateinit var appName : String
        private val hasAppName : Boolean
            get() = this::appName.isInitialized

        /**
         * Fixed once per process by the build flavor; used only in RELEASE when no custom
         * collector domain was found.
         */
        private val releaseUrl = if (instance.isExternalBuild) "https://app-tracking-gfa-collector.naver.com/nlog/sdk/v1/" else "https://ntracker-collector.naver.com/nlog/sdk/v1/"
        private val stagingUrl = if (instance.isExternalBuild) "https://app-tracking-gfa-collector-stg.naver.com/nlog/sdk/v1/" else "https://ntracker-collector-stg.naver.com/nlog/sdk/v1/"

        fun collectorUrls(): List<String> = listOf(instance.collectorUrl())
    }

    private val collectorDomainKey = "com.navercorp.ntracker.collector_domain"

    lateinit var appContext : Context
        private set

    lateinit var appID : String
        private set

    lateinit var nLogCorp : String
        private set

    lateinit var nLogService : String
        private set

    lateinit var loggingOptions: Set<CollectOption>
        private set

    internal lateinit var deviceInfo : DeviceInfo
        private set

    private lateinit var samplingInfo : SamplingInfo
    private lateinit var userAgent : String

    var customCollector : String? = null
        private set

    var deviceID = ""
        private set

    var phase = BuildMode.RELEASE
        private set

    var adid = ""
        private set

    var appSetID = ""
        private set

    /**
     * Kept apart from userProperties so identifiers set here cannot be overwritten by caller
     * properties; setUserProperty also rejects the reserved keys in UserPropertyKey.
     */
    private val userInfo = ConcurrentHashMap<String, Any>()
    private val userProperties = ConcurrentHashMap<String, Any>()

    enum class UserPropertyKey(val key: String) {
        DEVICEID("ni"),
        SSAID("ssaid"),
        ADID("adid"),
        APPSETID("idfv")
    }

    val isExternalBuild = (BuildConfig.FLAVOR.contentEquals("ntrackerExt"))

    /**
     * Wall-clock time of instance creation; resetSession builds every session ID from it, so the
     * ID prefix stays the same for the life of the process.
     */
    private val startTime = System.currentTimeMillis()

    private var cookieProvider: CookieProvider = DefaultCookieProvider()

    var sessionStartElapsedRealTime = SystemClock.elapsedRealtime()
        private set

    val contextCreateTime = SystemClock.elapsedRealtime()

    // 해당 세션에서 heartbeat 전송횟수.
    private val heartbeatCount = AtomicInteger(0)
    val heartbeatCnt: Int
        get() = heartbeatCount.get()

    /**
     * Whole seconds since the last resetSession, truncated by integer division, so 2500 ms gives
     * 2.
     */
    val sessionDuration: Long
        get() = (SystemClock.elapsedRealtime() - sessionStartElapsedRealTime) / 1000

    // dummy cookie provider
    class DefaultCookieProvider : CookieProvider {
        override fun getCookie(): String? = null
    }

    private val connectionHeader        = "Connection"
    private val cookieHeader            = "Cookie"
    private val userAgentHeader         = "User-Agent"
    private val deviceIdHeader          = "da-dd"
    private val deviceVersionHeader     = "da-dv"

    fun checkIAB(){
        if(!loggingOptions.contains(CollectOption.COLLECT_IAB)){
            return
        }
    }

    /**
     * DEBUG picks the staging URL; otherwise the manifest-derived custom collector or the release
     * URL is used. appID is appended once init has set it, so in RELEASE with no custom domain and
     * appID "abc" the result is releaseUrl followed by "abc".
     */
    fun collectorUrl(): String {
        val baseUrl =   when(phase){
            BuildMode.DEBUG -> stagingUrl
            BuildMode.RELEASE -> {
                customCollector ?: releaseUrl
            }
        }
        return if (this::appID.isInitialized) baseUrl + appID else baseUrl
    }

    @Synchronized
    fun getUserInfo(isConcatUserProperty: Boolean): Map<String, Any> {
        // When the maps are joined, entries from userInfo win on a shared key; the false branch
        // hands back the live map rather than a copy.
        return if (isConcatUserProperty) {
            userProperties + userInfo
        } else {
            userInfo
        }
    }


    fun httpHeader(queueType: DeliveryQueue.QueueType): Map<String, String>{
        // Anonymous requests carry only the connection and User-Agent headers, leaving out the
        // advertising ID, app-set ID and cookie; userAgent must already be set by init.
        return if(queueType == DeliveryQueue.QueueType.ANONYMOUS){
            mapOf(
                connectionHeader to "close",
                userAgentHeader to userAgent
            )
        } else {
            val cookie = cookieProvider.getCookie()
            // listOfNotNull drops the Cookie header when the provider returns null, while adid and
            // appSetID are sent even while they are still empty strings.
            listOfNotNull(
                connectionHeader to "close",
                userAgentHeader to userAgent,
                deviceIdHeader to adid,
                deviceVersionHeader to appSetID,
                cookie?.let { cookieHeader to it },
            ).toMap()
        }
    }

    fun incrementHeartbeatCount() {
        heartbeatCount.incrementAndGet()
    }


    @Throws(NoSuchAlgorithmException::class)
    fun init(
        appContext: Context?,
        appID: String,
        corp: String,
        service: String,
        loggingOption: Set<CollectOption>,
        phase: BuildMode
    ) {
        // Returning here leaves every lateinit field unset, so later calls that read them, such as
        // httpHeader or updateADID, would throw.
        if (appContext == null) {
            NTrackerLog.e(TAG, "App Context is NULL. NTracker Init Fail.")
            return
        }

        deviceInfo = DeviceInfo(appContext)
        this.appContext = appContext
        this.appID = appID
        this.nLogCorp = corp
        this.nLogService = service
        this.loggingOptions = loggingOption
        this.phase = phase

        deviceID = ClientIdUtils.getClientId(appContext)
        samplingInfo = SamplingInfo(ClientIdUtils.getSamplingIndex(deviceID))

        userAgent = ("nApps (Android " + deviceInfo.platformVersion + "; "
                + Build.MANUFACTURER + " " + deviceInfo.model + "; "
                + this.appID + "; " + deviceInfo.appVersionName + ")")

        // get custom data from meta data tag.
        var customUrl: String? = null

        // A missing key leaves customUrl null and a missing meta-data bundle lands in the catch,
        // so in both cases the collector falls back to the built-in URLs.
        try {
            val ai = appContext.packageManager.getApplicationInfo(
                appContext.packageName, PackageManager.GET_META_DATA
            )
            val collectorDomain = ai.metaData.getString(collectorDomainKey)
            NTrackerLog.d(TAG, "custom collector domain : [$collectorDomain]")
            collectorDomain?.let {
                customUrl = "https://${it}/nlog/sdk/v1/"
            }
        } catch (e: Exception) {
            // do nothing.
        }

        // Assigned even when null, so calling init again without the meta-data clears an earlier
        // custom collector.
        customCollector = customUrl

        userInfo[UserPropertyKey.DEVICEID.key] = deviceID
        userInfo[UserPropertyKey.SSAID.key] = deviceInfo.androidId

        // Starting a session here gives sessionId its first value and zeroes the heartbeat count.
        resetSession()
    }


    fun isSampledDevice(): Boolean {
        // isSamplingLog has no such guard and needs init to have run.
        return if (this::samplingInfo.isInitialized) samplingInfo.isSampleDevice() else false
    }

    fun isSamplingLog(eventType: String): Boolean {
        return samplingInfo.checkSendLog(eventType)
    }

    // called when new session is started.
    fun resetSession() {
        // The ID is startTime in seconds written in base 32, followed by the seconds elapsed since
        // startTime in base 32, padded to five digits; 100 seconds after creation the suffix is
        // 00034.
        heartbeatCount.set(0)

        sessionStartElapsedRealTime = SystemClock.elapsedRealtime()
        // 33554431 = 32^5 - 1: 경과 시간은 32진수 5자리까지
        sessionId = startTime.div(1000).toString(32) +
                abs(System.currentTimeMillis().minus(startTime).div(1000)).coerceAtMost(
                    33554431L
                ).toString(32).padStart(5, '0')
    }

    @Synchronized
    fun setCookieListener(listener: CookieListener) {
        nLogCookieListener = listener
    }

    @Synchronized
    fun setCookieProvider(cookieProvider: CookieProvider) {
        this.cookieProvider = cookieProvider
    }

    @Synchronized
    fun setUserProperty(name: String, value: Any?) {
        // Names equal to a reserved key such as "ni" or "adid" are refused so SDK identifiers stay
        // intact; a null value removes the property instead of storing it.
        if (UserPropertyKey.values().find { it.key == name } != null) {
            NTrackerLog.w(TAG, "cannot use name. ('" + name + "' is used as default name)")
            return
        }
        if (value == null) {
            userProperties.remove(name)
        } else {
            userProperties[name] = value
        }
    }

    fun startTrackIAB() {
        if(!loggingOptions.contains(CollectOption.COLLECT_IAB)){
            return
        }
    }

    fun stopTrackIAB() {
        if(!loggingOptions.contains(CollectOption.COLLECT_IAB)){
            return
        }
    }

    fun updateADID() {
        // Looper.myLooper is null on threads without a looper, which still passes this check; only
        // calls made on the main thread are refused.
        val currentLooper = Looper.myLooper()
        val looperMain = Looper.getMainLooper()
        if (currentLooper == looperMain) {
            val err = "'UpdateADID' Must be called from Worker Thread!!"
            NTrackerLog.e(TAG, err)
            return
        }
        // TODO 람다식으로 코드를 변경해서, 가독성을 향상시킬 수 있을 것 같다.
        if (!loggingOptions.contains(CollectOption.DISABLE_ADID)) {
            val googleAdInfo =
                AdvertisingIdProvider.getAdvertisingInfo(appContext)
            // A null result from the provider stores an empty string, which is then also placed in
            // userInfo.
            adid = googleAdInfo?.id ?: ""
            userInfo[UserPropertyKey.ADID.key] = adid
            NTrackerLog.d(TAG, "ADID is $adid")
        }
    }

    /**
     * complete runs once on each handled path: from the async success or failure listener, when
     * Play services are unavailable, or when the AppSet classes are missing. Other exceptions
     * propagate without calling it.
     */
    fun updateAppSetID(complete: () -> Unit) {
        fun onSuccess(complete: () -> Unit, info: AppSetIdInfo) {
            appSetID = info.id
            userInfo[UserPropertyKey.APPSETID.key] = appSetID
            val scope = if (info.scope == AppSetIdInfo.SCOPE_APP) "APP" else "DEVELOPER"
            NTrackerLog.i(TAG, "appSetID is ${info.id} (scope: $scope)")
            complete()
        }

        fun onFailure(complete: () -> Unit, e: Exception) {
            NTrackerLog.i(TAG, "appSetID update failed.")
            complete()
        }

        //appSetID 값 수집
        try {
            // The listeners run later, so appSetID may still be empty when this method returns.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS) {
                val client = AppSet.getClient(appContext)
                val task = client.appSetIdInfo
                task.addOnSuccessListener { info -> onSuccess(complete, info) }
                    .addOnFailureListener { e -> onFailure(complete, e) }
            } else {
                complete()
            }
        } catch (e: ClassNotFoundException) {
            complete()
        }
    }

    /**
     * Set by setCookieListener; this class only stores it.
     */
    var nLogCookieListener: CookieListener? = null

    // 세션 ID 값
    var sessionId = ""
        private set
}
