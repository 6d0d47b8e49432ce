package sdk.config

import com.naver.nelo.sdk.android.TrackingConsent
import com.naver.nelo.sdk.android.logger.NeloLogger

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

internal object LoggerConfig {
    // 파일 업로더 캐싱 관련 기본값 설정
    const val MIN_FLUSH_INTERVAL = 5000L
    const val MAX_FLUSH_INTERVAL = 30000L
    const val DEFAULT_FLUSH_INTERVAL = MIN_FLUSH_INTERVAL

    const val MIN_FLUSH_TRIGGER_SIZE = 50
    const val MAX_FLUSH_TRIGGER_SIZE = 200
    const val DEFAULT_FLUSH_TRIGGER_SIZE = 100

    const val MIN_CACHE_SIZE = 10 * 1024 * 1024L // 10 MB
    const val MAX_CACHE_SIZE = 30 * 1024 * 1024L // 30 MB
    const val DEFAULT_CACHE_SIZE = 16 * 1024 * 1024L // 16 MB

    const val BATCH_READ_LOG_SIZE = 512 * 1024L

    /**
     * 86,400,000 ms.
     */
    private const val DEFAULT_NORMAL_LOG_EXPIRATION_TIME = (24 * 60 * 60 * 1000).toLong() // 1 days
    private const val DEFAULT_CRASH_LOG_EXPIRATION_TIME = 70 * 60 * 60 * 1000L // 70 hours

    const val DEFAULT_SESSION_EXPIRATION_TIME = 30 * 1000L

    const val ITEM_MSG_SIZE = 500 * 1024
    const val ITEM_LOG_SIZE = 512 * 1024


    /*
      추가된 tag / metadata 관련
     */
    const val ATTR_KEY_SIZE = 64
    const val ATTR_VALUE_SIZE = 30 * 1024

    const val ATTR_MAP_MAX_COUNT = 20
    const val ATTR_LOGGER_MAX_COUNT = 40


    /**
     * fix integer value into range.
     *
     * @param value     checking value
     * @param rangeFrom set min value
     * @param rangeTo   set max value
     * @return value to fix
     */
    fun fixInRange(value: Int, rangeFrom: Int, rangeTo: Int): Int {
        var result = value

        when {
            result < rangeFrom -> result = rangeFrom
            rangeFrom > result || rangeTo < result -> result = rangeTo
        }

        return result
    }

    /**
     * fix long value into range.
     *
     * @param value     checking value
     * @param rangeFrom set min value
     * @param rangeTo   set max value
     * @return value to fix
     */
    fun fixInRange(value: Long, rangeFrom: Long, rangeTo: Long): Long {
        var result = value

        when {
            result < rangeFrom -> result = rangeFrom
            rangeFrom > result || rangeTo < result -> result = rangeTo
        }

        return result
    }

    /**
     * These vars are not clamped on assignment; fixInRange is never called from them.
     */
    var flushInterval: Long = DEFAULT_FLUSH_INTERVAL
    var flushTriggerSize: Int = DEFAULT_FLUSH_TRIGGER_SIZE
    var cacheSize: Long = DEFAULT_CACHE_SIZE
    var crashLogExpirationTime: Long = DEFAULT_CRASH_LOG_EXPIRATION_TIME
    var normalLogExpirationTime = DEFAULT_NORMAL_LOG_EXPIRATION_TIME
    var sessionExpirationMillis = DEFAULT_SESSION_EXPIRATION_TIME
    var trackingConsent = TrackingConsent.GRANTED

    /**
     * CopyOnWriteArrayList allows iteration while other threads add entries. Weak references let
     * loggers be collected, so get() can return null.
     */
    internal val sessionProjectList: MutableList<WeakReference<NeloLogger>> = CopyOnWriteArrayList()
}
