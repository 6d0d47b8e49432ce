package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.util.HashUtil
import nlog.NLogEvent
import com.navercorp.ntracker.ntrackersdk.NTrackerCore.Companion as TrackerCore
import org.json.JSONObject
import network.HttpClient

/**
 * This class has no instance state. It only groups event types and the static API in its
 * companion.
 */
class NTracker {
    /**
     * Sealed, so routing code can match every catalog kind exhaustively.
     */
    sealed class Catalog {
        /**
         * 기본 데이터로 이벤트 로그 전송
         */
        object CatalogDefault : Catalog()

        /**
         * 사업 분류 정의한 데이터로 이벤트 로그 전송
         *
         * @property corp 사업 분류
         * @property service 사업자가 직접 분류한 서비스
         */
        data class Custom(val corp: String, val service: String) : Catalog()
    }

    /**
     * Every ACE event sets nlog_send_type to 1 and identifies itself by its "type" value.
     */
    sealed class ACE {
        /**
         * ACE 캠페인 정보
         *
         * @property screenName 화면명
         * @property campaignName 캠페인명
         * @property campaignSource 캠페인 소스
         * @property campaignMedia 캠페인 미디어
         */
        data class Campaign(
            val screenName: String, val campaignName: String, val campaignSource: String,
            val campaignMedia: String? = null
        ) : DataProvider {
            /**
             * listOfNotNull drops the pairs for absent optional fields, so the key is omitted
             * rather than sent with a null value. This keeps the result a Map<String, Any>.
             */
            override fun data(): Map<String, Any> = listOfNotNull(
                "type" to "campaign",
                "nlog_send_type" to 1,
                "screen_name" to screenName,
                "cp_name" to campaignName,
                "cp_src" to campaignSource,
                campaignMedia?.let { "cp_media" to it }
            ).toMap()
        }

        /**
         * ACE 화면 조회 정보
         *
         * @property screenName 화면명
         */
        data class ScreenView(val screenName: String) : DataProvider {
            /**
             * ScreenView has no optional fields, so a plain mapOf is enough here.
             */
            override fun data(): Map<String, Any> = mapOf(
                "type" to "screenview",
                "nlog_send_type" to 1,
                "screen_name" to screenName
            )
        }

        /**
         * ACE 액션 정보
         *
         * @property screenName 화면명
         * @property category 행동 분류
         * @property action 행동명
         * @property value 행동 발생시의 값
         * @property objValue 행동 발생시의 객체 값
         */
        data class Action(
            val screenName: String,
            val category: String,
            val action: String,
            val value: String? = null,
            val objValue: Map<String, Any>? = null
        ) : DataProvider {
            /**
             * value and objValue are added only when non-null. objValue is put in as a nested map
             * under "act_oval", not flattened into the top-level keys.
             */
            override fun data(): Map<String, Any> = listOfNotNull(
                "type" to "action",
                "nlog_send_type" to 1,
                "screen_name" to screenName,
                "act_cat" to category,
                "act_act" to action,
                value?.let { "act_val" to it },
                objValue?.let { "act_oval" to it }
            ).toMap()
        }

        /**
         * ACE 타이밍 정보
         *
         * @property screenName 화면명
         * @property category 타이밍 분류
         * @property action 타이밍명
         * @property time 타이밍 시간
         */
        data class Timing(
            val screenName: String,
            val category: String,
            val action: String,
            val time: Long
        ) : DataProvider {
            /**
             * Timing does not use the act_* keys. category goes to "action_type" and action to
             * "action_name". start is always 0 and end is the given time, so the span is measured
             * from zero.
             */
            override fun data(): Map<String, Any> = listOfNotNull(
                "type" to "trace",
                "nlog_send_type" to 1,
                "screen_name" to screenName,
                "action_type" to category,
                "action_name" to action,
                "start" to 0,
                "end" to time
            ).toMap()
        }
    }

    sealed class Anonymous {
        /**
         * 위치정보
         *
         * @property latitude 위도
         * @property longitude 경도
         * @property connectionType 연결 유형
         */
        data class Geolocation(
            val latitude: Double,
            val longitude: Double,
            val connectionType: String? = null
        ) : DataProvider {
            /**
             * Latitude and longitude are put in as Double values, not strings. connection_type is
             * omitted when null.
             */
            override fun data(): Map<String, Any> = listOfNotNull(
                "type" to "anonymous.geolocation",
                "nlog_send_type" to 1,
                "lat" to latitude,
                "lng" to longitude,
                connectionType?.let { "connection_type" to it }
            ).toMap()
        }
    }

    /**
     * PageInfo and ClickInfo are plain holders. Only PageView and Click turn them into sendable
     * data.
     */
    sealed class Web {

        /**
         * page_info 정보
         * @property url page_url 값이다.
         * @property sti page_sti 값이다.
         * @property referrer page_ref 값이다. previous page 정보를 url로 갖는 값이다.
         * @property contentId page_cid 값이다.
         * @property pageId page_id 값이다. 현재 페이지의 유니크한 값.
         * @property query page_qy 값이다.
         */
        data class PageInfo(
            val url: String,
            val sti: String? = null,
            val referrer: String? = null,
            val contentId: String? = null,
            val pageId: String = HashUtil.hashMD5(url + NTrackerContext.instance.deviceID + System.currentTimeMillis()),
            val query: String? = null
        )

        /**
         * click_info 정보
         * @property nsCode click_nsc 값이다.
         * @property area click_area 값이다. 해당 영역의 특징적인 문자열
         * @property rank click_rank 값이다. 아이템 순서, 컨텐츠 영역이 있을 경우 핵심 컨텐츠가 위치한 순서
         * @property contentId click_cid 값이다. 클릭된 컨텐츠의 고유 아이디 값
         * @property targetUrl click_targeturl 값이다. 클릭된 아이템이 랜딩되는 WAP URL, 앱일 경우 URL 스킴
         * @property extra 추가로 전송할 키/값
         */
        data class ClickInfo(
            val nsCode: String,
            val area: String,
            val rank: String? = null,
            val contentId: String? = null,
            val targetUrl: String? = null,
            val extra: KeyValue? = null
        )

        /**
         * "pageview" 유형에 대한 이벤트 정보
         *
         * @property pageInfo page_info 값이다. 현재 페이지에 대한 정보를 담는다.
         */
        data class PageView(val pageInfo: PageInfo) : DataProvider {
            /**
             * page_id is always sent. By default it is an MD5 of url, device ID and the current
             * time, taken when the PageInfo is built. Reusing one PageInfo for a PageView and its
             * Clicks therefore keeps the same page_id, while building a new PageInfo gives a new
             * one.
             */
            override fun data(): Map<String, Any> {
                // Optional page fields are left out when null. Only type, nlog_send_type, page_url
                // and page_id are always present.
                return listOfNotNull(
                    "type" to "pageview",
                    "nlog_send_type" to 1,
                    "page_url" to pageInfo.url,
                    "page_id" to pageInfo.pageId,
                    pageInfo.sti?.let { "page_sti" to it },
                    pageInfo.referrer?.let { "page_ref" to it },
                    pageInfo.contentId?.let { "page_cid" to it },
                    pageInfo.query?.let { "page_qy" to it }
                ).toMap()
            }
        }

        /**
         * "click" 유형에 대한 이벤트 정보
         *
         * @property clickInfo click_info 값 (현재 클릭에 대한 정보)
         * @property pageInfo page_info 값 (현재 페이지에 대한 정보)
         */
        data class Click(val clickInfo: ClickInfo, val pageInfo: PageInfo) : DataProvider {
            /**
             * toMap keeps the last pair for a repeated key. Because the extra pair comes last, an
             * extra key such as "click_nsc" or "page_id" overwrites the value set above it.
             */
            override fun data(): Map<String, Any> {
                val clickInfoExtra = clickInfo.extra
                // Click carries all the page fields of a PageView plus the click fields. Only
                // nsCode and area are required on the click side.
                return listOfNotNull(
                    "type" to "click",
                    "nlog_send_type" to 1,
                    "page_url" to pageInfo.url,
                    pageInfo.sti?.let { "page_sti" to it },
                    pageInfo.referrer?.let { "page_ref" to it },
                    "page_id" to pageInfo.pageId,
                    pageInfo.contentId?.let { "page_cid" to it },
                    pageInfo.query?.let { "page_qy" to it },
                    "click_nsc" to clickInfo.nsCode,
                    "click_area" to clickInfo.area,
                    clickInfo.rank?.let { "click_rank" to it },
                    clickInfo.contentId?.let { "click_cid" to it },
                    clickInfo.targetUrl?.let { "click_targeturl" to it },
                    clickInfoExtra?.let { it.key to it.value }
                ).toMap()
            }
        }
    }

    companion object {
        const val InfoKeySDKVersion = "InfoKeySDKVersion"
        const val InfoKeyDeviceID = "InfoKeyDeviceID"
        const val InfoKeyPixelRatio = "InfoKeyPixelRatio"
        const val InfoKeyDeviceType = "InfoKeyDeviceType"

        /**
         * NTracker 설정 함수
         * Tracker 관련 함수들을 호출하기 전에 먼저 설정을 진행해주어야 한다.
         *
         * @param context Application Context
         * @param corp 사업분류
         * @param service 서비스명
         * @param phase 서비스 개발 단계
         */
        @JvmStatic
        @Synchronized
        @JvmOverloads
        fun configure(
            context: Context?,
            appID: String,
            corp: String,
            service: String,
            phase: BuildMode = BuildMode.RELEASE,
            loggingOptions: Set<CollectOption> = emptySet(),
            httpClient: HttpClient? = null,
        ) = TrackerCore.configure(
            context,
            appID,
            corp,
            service,
            phase,
            loggingOptions,
            httpClient,
        )


        /**
         * logcat 을 이용해서 디버깅을 하기 위해서 로그를 활성화하는 함수
         *
         * @param enabled Logcat 로그 활성화 여부
         */
        @JvmStatic
        @Synchronized
        fun enableDebugLog(enabled: Boolean) = TrackerCore.enableDebugLog(enabled)

        /**
         * Stores the listener in TrackerCore, under the companion lock.
         */
        @JvmStatic
        @Synchronized
        fun setCookieListener(listener: CookieListener) =
            TrackerCore.setCookieListener(listener)
        /**
         * Stores the provider in TrackerCore, under the companion lock.
         */
        @JvmStatic
        @Synchronized
        fun setCookieProvider(provider: CookieProvider) =
            TrackerCore.setCookieProvider(provider)


        /**
         * Tracker 정보 조회
         * @return 수집기 URL
         */
        @JvmStatic
        @get:Synchronized
        val collectorUrls: List<String>
            get() = TrackerCore.getCollectorUrls()

        /**
         * Read under the companion lock. It returns whatever set TrackerCore currently holds.
         */
        @JvmStatic
        @get:Synchronized
        val loggingOptions: Set<CollectOption>
            get() = TrackerCore.getLoggingOptions()

        /**
         * Tracker 정보 조회
         * @return SDK 버전, DeviceID, 화면 픽셀 비율(해상도 비율)
         */
        @JvmStatic
        @get:Synchronized
        val SDKInfos: Map<String, Any>
            get() = TrackerCore.getSDKInfos()

        /**
         * NTracker SDK를 초기화했는지 여부를 반환한다.
         */
        val isInitialized: Boolean
            get() = TrackerCore.isInitialized()

        /**
         * 사용자 속성을 등록하는 함수
         * @param name 속성 키
         * @param value 속성 값
         */
        @JvmStatic
        fun setUserProperty(name: String, value: String?) = TrackerCore.setUserProperty(name, value)

        /**
         * Overload for a structured property value. This form takes no null, unlike the String
         * overload.
         */
        @JvmStatic
        fun setUserProperty(name: String, value: Map<String, Any>) = TrackerCore.setUserProperty(name, value)

        /**
         * 현재 단말이 설정된 샘플링 비율에 포함되는지 여부를 반환하는 함수
         */
        @JvmStatic
        @get:Synchronized
        val isSampledDevice: Boolean
            get() = TrackerCore.isSampledDevice()

        /**
         * 전송할 데이터를 NLog 데이터 유형 별로 전송하는 함수
         * @param parameters 전송할 데이터
         * @param traceInfo traceInfo
         * @param jsonBodyFragment 전송할 데이터의 본문 중 JSON 객체로 표현하는 데이터 fragment
         * @param useNSC NSC 정책 사용 여부
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
            parameters: Map<String, Any>,
            traceInfo: Map<String, Any>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ): JSONObject? = TrackerCore.trackEvent(parameters, NLogEvent.LogType.ANONYMOUS, traceInfo, jsonBodyFragment, useNSC)

        /**
         * Overloads without appID call the TrackerCore.trackEvent variant that takes no appID,
         * corp or service. Per-call routing is only available through the appID overloads.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
            parameters: Map<String, Any>,
            traceInfo: Map<String, Any>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ): JSONObject? = TrackerCore.trackEvent(parameters, NLogEvent.LogType.EVENT, traceInfo, jsonBodyFragment, useNSC)

        /**
         * The event's fields are merged with bodyFragment using map plus, so a bodyFragment key
         * that matches an event key such as "type" replaces the event's value. If bodyFragment
         * repeats a key, associate keeps the last entry. A null bodyFragment adds nothing.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
            event: DataProvider,
            traceInfo: Map<String, Any>? = null,
            bodyFragment: List<KeyValue>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ): JSONObject? = trackAndReturnAnonymousEvent(event.data() + (bodyFragment?.associate { it.key to it.value } ?: emptyMap()), traceInfo, jsonBodyFragment, useNSC)

        /**
         * Same merge as the anonymous overload. bodyFragment entries override event.data() on
         * equal keys, then the merged map goes out as an EVENT log.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
            event: DataProvider,
            traceInfo: Map<String, Any>? = null,
            bodyFragment: List<KeyValue>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ): JSONObject? = trackAndReturnEvent(event.data() + (bodyFragment?.associate { it.key to it.value } ?: emptyMap()), traceInfo, jsonBodyFragment, useNSC)

        /**
         * Same as trackAndReturnAnonymousEvent, but the returned JSONObject is discarded.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(
            parameters: Map<String, Any>,
            traceInfo: Map<String, Any>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ) { trackAndReturnAnonymousEvent(parameters, traceInfo, jsonBodyFragment, useNSC) }

        /**
         * Same as trackAndReturnEvent, but the returned JSONObject is discarded.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            parameters: Map<String, Any>,
            traceInfo: Map<String, Any>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ) { trackAndReturnEvent(parameters, traceInfo, jsonBodyFragment, useNSC) }

        /**
         * Fire-and-forget form of the DataProvider overload. bodyFragment overrides event keys in
         * the same way.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(
            event: DataProvider,
            traceInfo: Map<String, Any>? = null,
            bodyFragment: List<KeyValue>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ) { trackAndReturnAnonymousEvent(event, traceInfo, bodyFragment, jsonBodyFragment, useNSC) }

        /**
         * Fire-and-forget form of the DataProvider overload for EVENT logs.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            event: DataProvider,
            traceInfo: Map<String, Any>? = null,
            bodyFragment: List<KeyValue>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ) { trackAndReturnEvent(event, traceInfo, bodyFragment, jsonBodyFragment, useNSC) }

        /**
         * Merges event data with bodyFragment, with later keys winning, then routes through the
         * parameter-map overload so the catalog decides corp and service.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
            appID: String,
            event: DataProvider,
            catalog: Catalog = Catalog.CatalogDefault,
            traceInfo: Map<String, Any>? = null,
            bodyFragment: List<KeyValue>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ): JSONObject? =
            this.trackAndReturnAnonymousEvent(
                appID,
                event.data() + (bodyFragment?.associate { it.key to it.value } ?: emptyMap()), catalog, traceInfo, jsonBodyFragment, useNSC)

        /**
         * Same merge as the anonymous variant, then sent as an EVENT log with the given appID and
         * catalog.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
            appID: String,
            event: DataProvider,
            catalog: Catalog = Catalog.CatalogDefault,
            traceInfo: Map<String, Any>? = null,
            bodyFragment: List<KeyValue>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ): JSONObject? =
            this.trackAndReturnEvent(
                appID,
                event.data() + (bodyFragment?.associate { it.key to it.value } ?: emptyMap()), catalog, traceInfo, jsonBodyFragment, useNSC)

        /**
         * Discards the result. The catalog defaults to CatalogDefault, which sends null corp and
         * service.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(
            appID: String,
            event: DataProvider,
            catalog: Catalog = Catalog.CatalogDefault,
            traceInfo: Map<String, Any>? = null,
            bodyFragment: List<KeyValue>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ) { trackAndReturnAnonymousEvent(appID, event, catalog, traceInfo, bodyFragment, jsonBodyFragment, useNSC) }

        /**
         * Discards the result of the appID and catalog form for EVENT logs.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            appID: String,
            event: DataProvider,
            catalog: Catalog = Catalog.CatalogDefault,
            traceInfo: Map<String, Any>? = null,
            bodyFragment: List<KeyValue>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ) { trackAndReturnEvent(appID, event, catalog, traceInfo, bodyFragment, jsonBodyFragment, useNSC) }

        /**
         * 전송할 데이터를 사업 분류 및 서비스명, traceInfo를 지정하여 NLog 데이터 유형 별 전송하는 함수
         * @param parameters 전송할 데이터
         * @param catalog 사업 분류 및 서비스명 정보
         * @param traceInfo traceInfo
         * @param jsonBodyFragment 전송할 데이터의 본문 중 JSON 객체로 표현하는 데이터 fragment
         * @param useNSC NSC 정책 사용 여부
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
            appID: String,
            parameters: Map<String, Any>,
            catalog: Catalog = Catalog.CatalogDefault,
            traceInfo: Map<String, Any>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ): JSONObject? = when (catalog) {
            is Catalog.Custom -> TrackerCore.trackEvent(
                appID,
                catalog.corp,
                catalog.service,
                parameters,
                NLogEvent.LogType.ANONYMOUS,
                traceInfo,
                jsonBodyFragment,
                useNSC,
            )

            is Catalog.CatalogDefault -> TrackerCore.trackEvent(
                appID,
                null,
                null,
                parameters,
                NLogEvent.LogType.ANONYMOUS,
                traceInfo,
                jsonBodyFragment,
                useNSC,
            )
        }

        /**
         * This when is an expression over a sealed class, so it must stay exhaustive, and a new
         * Catalog subtype will not compile until it gets a branch. CatalogDefault passes null corp
         * and service, and Custom passes its own pair.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
            appID: String,
            parameters: Map<String, Any>,
            catalog: Catalog = Catalog.CatalogDefault,
            traceInfo: Map<String, Any>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ): JSONObject? = when (catalog) {
            is Catalog.Custom -> TrackerCore.trackEvent(
                appID,
                catalog.corp,
                catalog.service,
                parameters,
                NLogEvent.LogType.EVENT,
                traceInfo,
                jsonBodyFragment,
                useNSC,
            )

            is Catalog.CatalogDefault -> TrackerCore.trackEvent(
                appID,
                null,
                null,
                parameters,
                NLogEvent.LogType.EVENT,
                traceInfo,
                jsonBodyFragment,
                useNSC,
            )

        }

        /**
         * Result-discarding wrapper of the appID parameter-map overload.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(
            appID: String,
            parameters: Map<String, Any>,
            catalog: Catalog = Catalog.CatalogDefault,
            traceInfo: Map<String, Any>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ) { this.trackAndReturnAnonymousEvent(appID, parameters, catalog, traceInfo, jsonBodyFragment, useNSC) }

        /**
         * Result-discarding wrapper of the appID parameter-map overload for EVENT logs.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            appID: String,
            parameters: Map<String, Any>,
            catalog: Catalog = Catalog.CatalogDefault,
            traceInfo: Map<String, Any>? = null,
            jsonBodyFragment: List<KeyValue>? = null,
            useNSC: Boolean = true,
        ) { this.trackAndReturnEvent(appID, parameters, catalog, traceInfo, jsonBodyFragment, useNSC) }

        // 지정한 성능 로그가 샘플링 대상인지 여부를 반환
        @JvmStatic
        fun isSamplingPerfLog(name: String): Boolean {
            // Not synchronized here. The answer comes only from TrackerCore.
            return TrackerCore.isSamplingPerfLog(name)
        }
    }
}
