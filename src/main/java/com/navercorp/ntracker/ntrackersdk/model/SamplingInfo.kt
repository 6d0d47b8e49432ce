/*
 * Decides whether this device sends logs by comparing its bucket with sampling rates loaded once
 * from saved preferences. A device passes when its bucket is below the rate, so with the default
 * rate of 100 any bucket under 100 passes.
 */
package com.navercorp.ntracker.ntrackersdk.model

import com.navercorp.ntracker.ntrackersdk.util.NTrackerLog
import com.navercorp.ntracker.ntrackersdk.util.SharedPreferenceManager
import org.json.JSONObject
import kotlin.math.min

class SamplingInfo(
    private val deviceBucket: Int) {

    val DEFAULT_SAMPLING_RATE = 100

    // 서비스의 샘플링 레이트 (default:100)
    private var serviceRate = 100

    // 로그타입별 샘플링 레이트(default:100)
    private var eventRates: Map<String, Int> = emptyMap()

    init {
        val samplingInfo = SharedPreferenceManager.samplingInfo
        if (samplingInfo.isNotEmpty()) {
            try {
                val jsonObject = JSONObject(samplingInfo)

                // A missing samplingRate throws here and leaves both defaults in place. A failure
                // inside the loop below keeps the new service rate but no event rates, because the
                // map is assigned only after the loop finishes.
                this.serviceRate = jsonObject.getInt("samplingRate")

                if (jsonObject.has("samplingInfos")) {
                    var obj: JSONObject
                    val array = jsonObject.getJSONArray("samplingInfos")
                    val result: MutableMap<String, Int> = mutableMapOf()

                    for (i in 0 until array.length()) {
                        obj = array.getJSONObject(i)
                        result[obj.getString("eventType")] = obj.getInt("samplingRate")
                    }

                    eventRates = result
                }

            } catch (e: Exception) {
                NTrackerLog.d(TAG, "Failed to load sampling info. (" + e.message + ")")
            }

        }

        NTrackerLog.d(TAG, "Service Sampling Rate : $serviceRate")

        for ((key, value) in eventRates) {
            NTrackerLog.d(TAG, "> Sampling : $key = $value")
        }
    }

    /*
    * 이벤트 로그 타입에 따라 보내야할지 말아야할지를 결정한다.
    */
    fun checkSendLog(eventType: String) = deviceBucket < min(eventRates[eventType] ?: DEFAULT_SAMPLING_RATE, serviceRate)

    /**
     * Uses only the service rate. Per-event rates apply only through checkSendLog: for example,
     * bucket 30 with service rate 50 and event rate 20 gives min 20, and 30 < 20 is false, so that
     * event is not sent.
     */
    fun isSampleDevice(): Boolean {
        return deviceBucket < serviceRate
    }

    companion object {
        private val TAG = SamplingInfo::class.java.simpleName
    }
}
