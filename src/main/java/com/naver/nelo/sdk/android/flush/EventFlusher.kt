/*
 * Buffers log events in local storage and uploads them in batches to their URLs from one
 * background HandlerThread. enqueueEventMessage stores an event under a lock on mStorageAdapter.
 * It then asks the worker for an immediate or a delayed flush. The worker runs sendData, which
 * clears expired rows, sends crash events through sendCrash and then sends everything else.
 * flushCrash posts a crash flush and blocks its caller for up to two seconds, until the worker
 * signals crashCondition. Outside the main process uploads are skipped and flush requests are
 * broadcast through FlushBroadcastReceiver instead.
 */
package com.naver.nelo.sdk.android.flush

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.TrackingConsent
import com.naver.nelo.sdk.android.buffer.StorageAdapter
import com.naver.nelo.sdk.android.crash.SessionTracker
import com.naver.nelo.sdk.android.log.Log2
import com.naver.nelo.sdk.android.log.LogType
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.HttpPoster
import com.naver.nelo.sdk.android.utils.NetworkUtil
import com.naver.nelo.sdk.android.utils.innerLogger
import app.error.HttpException
import app.error.InvalidDataException
import app.error.WrappedException
import sdk.config.LoggerConfig
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/**
 * Needed because the object keeps an application-wide Context in a static singleton for its whole
 * lifetime.
 */
@SuppressLint("StaticFieldLeak")
internal object EventFlusher : NetworkChangeReceiver.NetworkChangeListener {

    private const val LOG_TAG = "NeloMessages"
    /**
     * Upper bound on events per generateDataString call, and so per HTTP post.
     */
    private const val BATCH_SIZE = 50
    const val MSG_FLUSH = 3
    private const val MSG_DELETE_ALL = 4
    const val MSG_FLUSH_DELAY = 5 // 즉시 전송하지 않고, 잠시 뒤(설정에 적용된 module 밀리초) 전송 요청,중복방지,모아서전송목적
    private const val MSG_FLUSH_CRASH = 6 // 충돌 반드시 전송하기위해 사용.

    /**
     * Built when the object is first touched, which starts the worker thread right away.
     */
    internal val mWorker = FlushWorker()

    /**
     * Assigned in the init block; if that assignment fails, any later read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Lock and condition used by flushCrash and the worker's MSG_FLUSH_CRASH branch to hand off
     * the crash upload.
     */
    private val crashLock = ReentrantLock()
    private val crashCondition = crashLock.newCondition()

    /**
     * Errors here are only logged, so a failed setup leaves the object half-initialized rather
     * than crashing the host app.
     */
    init {
        try {
            context = AppLogger.context

            NetworkChangeReceiver.register(this)

            // Schedules a first send so events already in storage go out without waiting for a new
            // event.
            flushDelay()
        } catch (throwable: Throwable) {
            innerLogger.e("NeloMessages init error", throwable)
        }
    }

    // Calling this only makes sure the object has been initialized.
    fun init() {
    }

    /**
     * sendData returns early while offline, so reconnecting is what triggers the next attempt.
     */
    override fun onNetworkConnected() {
        flushDelay()
    }

    override fun onNetworkDisconnected() {

    }

    /**
     * Kotlin's toString on a null String? yields the text "null", so a null payload is posted as
     * that text rather than throwing.
     */
    private fun toSafeString(value: String?): String {
        return value.toString()
    }

    // False for 403 and 5xx responses, whose events are kept for a later attempt.
    private fun isRetryableHttpCode(code: Int): Boolean {
        // The result becomes cleanupEvents. For example, 404 gives true and the batch is deleted;
        // 503 or 403 gives false and the batch stays; 600 gives true.
        return code != HttpURLConnection.HTTP_FORBIDDEN && (code < HttpURLConnection.HTTP_INTERNAL_ERROR || code >= 600)
    }

    /**
     * Set by setFlushFlag; the next enqueued event then flushes immediately and clears it.
     */
    private var flushFlag: Boolean = false

    private fun resetFlushFlag() {
        flushFlag = false
    }

    /**
     * 만료된 로그 삭제하기위한 함수
     */
    internal fun cleanExpiredLogs() {
        // Events older than now minus the configured age are removed. With an age of 1000, the
        // cutoff is currentTimeMillis() - 1000. Crash and normal logs use separate ages.
        val timestampCrash = System.currentTimeMillis() - LoggerConfig.crashLogExpirationTime
        StorageAdapter.cleanupEventsBeforeTime(LogType.CRASH.value, timestampCrash)

        val timestampNormal = System.currentTimeMillis() - LoggerConfig.normalLogExpirationTime
        StorageAdapter.cleanupEventsBeforeTime(LogType.NORMAL.value, timestampNormal)
    }

    /**
     * Returns its input unchanged; the declared IOException lets callers wrap failures as
     * InvalidDataException.
     */
    @Throws(IOException::class)
    fun encodeData(rawMessage: String): String {
        return rawMessage
    }

    /**
     * Runs on the worker thread, so deletion is ordered with uploads; it is dropped if a delete is
     * already queued.
     */
    fun deleteAll() {
        val msg = Message.obtain().apply { what = MSG_DELETE_ALL }
        mWorker.runMessage(msg)
    }

    @Suppress("TooGenericExceptionCaught")
    fun enqueueEventMessage(log: Log2) {
        try {

            // Events are dropped only under NOT_GRANTED, except in the crash dialog process. Other
            // consent values still store events, but upload happens only under GRANTED.
            if (LoggerConfig.trackingConsent === TrackingConsent.NOT_GRANTED && !SessionTracker.mIsCrashDialogProcess) {
                innerLogger.i("enqueueEventMessage, trackingConsent = " + LoggerConfig.trackingConsent)
                return
            }

            // Events whose approximate length exceeds 524288 are rejected before touching storage.
            val approxDataSize = log.lengthApproximate
            if (approxDataSize > 524288) {
                innerLogger.w("Can't write data with size " + approxDataSize + " (max item size is " +
                    524288 + ")"
                )
                return
            }

            // Locks on the adapter instance so the insert and the count check cannot interleave
            // with the worker's reads and deletes.
            synchronized(mStorageAdapter) {

                val currentEventCount = mStorageAdapter.addJSON(log)

                innerLogger.i("enqueueEventMessage insert result: $currentEventCount")

                // A negative count means the insert failed; the count is still used in the flush
                // decision below.
                if (currentEventCount < 0) {
                    innerLogger.w("Failed to enqueue the event $currentEventCount")
                }

                // With flushTriggerSize = 20, a count of 20 flushes now and 19 schedules a delayed
                // flush. A result of -2 or a set flushFlag also forces an immediate flush.
                if (currentEventCount == -2 || currentEventCount >= LoggerConfig.flushTriggerSize || flushFlag) {
                    flush()

                    // sendData returns early outside the main process, so both branches also
                    // broadcast a delayed-flush request.
                    if(!AppInfoUtils.isMainProcess(context)) {
                        FlushBroadcastReceiver.sendFlushDelay()
                    }

                    resetFlushFlag()
                } else {
                    flushDelay()

                    if(!AppInfoUtils.isMainProcess(context)) {
                        FlushBroadcastReceiver.sendFlushDelay()
                    }
                }
            }
        } catch (throwable: Throwable) {
            innerLogger.i("NeloMessages, enqueueEventMessage error:$throwable")
        }
    }

    /**
     * runMessage skips this if a MSG_FLUSH is already queued; a pending MSG_FLUSH_DELAY does not
     * block it.
     */
    internal fun flush() {
        val msg = Message.obtain().apply { what = MSG_FLUSH }
        mWorker.runMessage(msg)
    }

    /**
     * Outside the main process, this only broadcasts a flush and returns without waiting.
     */
    internal fun flushCrash() {

        if(!AppInfoUtils.isMainProcess(context)) {
            FlushBroadcastReceiver.sendFlush()
        }
        else {
            // The caller holds crashLock while posting. The worker must take the same lock before
            // signalling, so the signal cannot fire before the caller is waiting in await.
            crashLock.lock()
            try {
                val msg = Message.obtain().apply {
                    what = MSG_FLUSH_CRASH
                }
                // If a MSG_FLUSH_CRASH is already queued, this one is dropped and the caller waits
                // for that earlier message's signal instead.
                mWorker.runMessage(msg)

                val flushStart = System.currentTimeMillis()

                // Releases the lock while waiting and returns on signal or after 2000 ms. Called
                // on the worker thread itself, it always waits out the timeout, since the handler
                // cannot run.
                crashCondition.await(2000, TimeUnit.MILLISECONDS)
                val duration = System.currentTimeMillis() - flushStart
                innerLogger.i("Sending crash for duration: $duration")
            } finally {
                crashLock.unlock()
            }
        }
    }

    /**
     * runMessageDelay drops this while any flush is pending, so repeated calls within one interval
     * collapse into one send; the timer is not restarted.
     */
    internal fun flushDelay() {
        val msg = Message.obtain().apply { what = MSG_FLUSH_DELAY }
        mWorker.runMessageDelay(msg, LoggerConfig.flushInterval)
    }

    /**
     * A single HandlerThread, so deletes and uploads run one at a time in queue order.
     */
    class FlushWorker : HandlerThread("Nelo.FlushWorkerThread", 1) {

        private val lock = Any()
        internal val mHandler: Handler?

        init {
            // The thread must be started first; HandlerThread.getLooper blocks until the looper is
            // ready and returns null if the thread was never started.
            start() // Start the HandlerThread
            mHandler = WorkerHandler(looper)
        }

        /**
         * Deduplicates by message code: a message whose code is already queued is not sent.
         */
        fun runMessage(msg: Message) {
            synchronized(lock) {
                if (mHandler == null) {
                    innerLogger.w("${LOG_TAG} Dead worker dropping a message: ${msg.what}")
                } else if (!mHandler!!.hasMessages(msg.what)) {
                    mHandler!!.sendMessage(msg)
                }
            }
        }

        /**
         * Checks for pending MSG_FLUSH and MSG_FLUSH_DELAY, not msg.what, so a queued immediate
         * flush also suppresses a delayed one.
         */
        fun runMessageDelay(msg: Message, delayMillis: Long) {
            synchronized(lock) {
                if (mHandler == null) {
                    innerLogger.w("${LOG_TAG} Dead worker dropping a message: ${msg.what}")
                } else if (mHandler!!.hasMessages(MSG_FLUSH) || mHandler!!.hasMessages(MSG_FLUSH_DELAY)) {
                } else {
                    mHandler!!.sendMessageDelayed(msg, delayMillis)
                }
            }
        }

        /**
         * Every exception is caught and logged, so one failed upload does not stop the looper.
         */
        private inner class WorkerHandler(looper: Looper?) : Handler(looper!!) {
            override fun handleMessage(msg: Message) {
                try {
                    when (msg.what) {
                        MSG_FLUSH -> {
                            innerLogger.i("handling msg (FLUSH_QUEUE)")
                            sendData()
                        }
                        MSG_DELETE_ALL -> {
                            innerLogger.i("handling msg (MSG_DELETE_ALL)")
                            mStorageAdapter.deleteAllEvents()
                        }
                        // Same work as MSG_FLUSH; only the scheduling differs.
                        MSG_FLUSH_DELAY -> {
                            innerLogger.i("handling msg (MSG_FLUSH_DELAY)")
                            sendData()
                        }
                        MSG_FLUSH_CRASH -> {
                            // Holding crashLock is required for signalAll, and it guarantees the
                            // flushCrash caller has reached await.
                            crashLock.lock()
                            try {
                                innerLogger.i("handling msg (FLUSH_QUEUE_CRASH)")
                                sendCrash()
                                innerLogger.i("ready to signal all")
                                crashCondition.signalAll()
                            } finally {
                                crashLock.unlock()
                            }
                        }

                        else -> throw Exception("Unexpected message received by worker: $msg")
                    }
                } catch (throwable: Throwable) {
                    innerLogger.w("NeloMessages Worker threw an exception", throwable)
                }
            }
        }
    }

    internal fun isNetworkAvailable(): Boolean {
        return NetworkUtil.isNetworkConnected(context)
    }

    /**
     * The checks are identical to sendData's, so sendData calling this never loses an upload.
     */
    internal fun sendCrash() {

        try {
            if(LoggerConfig.trackingConsent !== TrackingConsent.GRANTED) {
                innerLogger.i("sendCrash, trackingConsent = " + LoggerConfig.trackingConsent)
                return
            }

            if (!isNetworkAvailable()) {
                innerLogger.w("sendCrash, Network not Available")
                return
            }

            if (!AppInfoUtils.isMainProcess(context)) {
                innerLogger.w("sendCrash, not in Main process")
                return
            }
        } catch (throwable: Throwable) {
            // If a check itself throws, the error is logged and the upload still proceeds.
            innerLogger.w("NeloMessages, sendCrash checking failed", throwable)
        }

        // Asks storage only for URLs that have crash events.
        val uploadUrls = synchronized(mStorageAdapter) { mStorageAdapter.getUrls(LogType.CRASH.value) }

        for (url in uploadUrls) {
            // Any positive start value enters the loop; it then holds the count of events left.
            var left = 100
            // Each pass reads up to BATCH_SIZE events, posts them, then deletes up to lastId. The
            // remaining count from the delete drives the loop. Setting left to 0 ends work on this
            // URL and moves to the next.
            while (left > 0) {
                val response = synchronized(mStorageAdapter) {
                    mStorageAdapter.generateDataString(
                        BATCH_SIZE,
                        url,
                        LogType.CRASH.value
                    )
                }
                if (response == null) {
                    innerLogger.i("NeloMessages, sendCrash generateDataString result is null, url = $url")
                    break
                }
                // Element 0 is the highest id in the batch and element 1 is the payload text.
                val lastId = response[0]
                val rawMessage = toSafeString(response[1])

                innerLogger.i("NeloMessages, sendCrash")
                var errorMessage: String? = null
                // Stays true on success and on invalid data, so those batches are deleted.
                var cleanupEvents = true
                try {
                    val encodedContent: String
                    try {
                        encodedContent = encodeData(rawMessage)
                    } catch (e: IOException) {
                        throw InvalidDataException(e)
                    }
                    HttpPoster.postRequest(url, encodedContent)
                } catch (e: WrappedException) {
                    cleanupEvents = false
                    errorMessage = "Connection error: " + e.message
                } catch (e: InvalidDataException) {
                    // InvalidData의 경우 left값 업데이트를 위해 DB delete해야 함.
                    errorMessage = "Invalid data: " + e.message
                } catch (e: HttpException) {
                    cleanupEvents = isRetryableHttpCode(e.httpCode)
                    errorMessage = "ResponseErrorException: " + e.message
                } catch (throwable: Throwable) {
                    cleanupEvents = false
                    errorMessage = "Exception: " + throwable.message
                } finally {
                    try {
                        if (!TextUtils.isEmpty(errorMessage)) {
                            innerLogger.w(("NeloMessages, sendCrash " + errorMessage + ". " + "[lastId = " + lastId + ", " + "url = " + url + "]"))
                        }
                        // Deleting up to lastId removes exactly the rows just read, since reads
                        // and deletes are serialized on the worker thread.
                        if (cleanupEvents) {
                            innerLogger.i(("NeloMessages, sendCrash Events being flushing. " + "[lastId = " + lastId + ", " + "url = " + url + "]"))
                            left = mStorageAdapter.cleanupEventsBeforeId(lastId, url, LogType.CRASH.value)
                            innerLogger.i((("NeloMessages,sendCrash Events flushed. " + "[left = " + left + ", " + "url = " + url) + "]"))
                        } else {
                            left = 0
                        }
                    } catch (throwable: Throwable) {
                        innerLogger.w("NeloMessages, sendCrash finally exception", throwable)
                    }
                }
            }
        }
    }

    /**
     * Expired logs are cleaned before the consent check, so cleanup also runs without consent or
     * network.
     */
    fun sendData() {

        try {
            cleanExpiredLogs() // 만료된 로그 삭제

            if(LoggerConfig.trackingConsent !== TrackingConsent.GRANTED) {
                innerLogger.i("sendData, trackingConsent = " + LoggerConfig.trackingConsent)
                return
            }

            if (!isNetworkAvailable()) {
                innerLogger.w("sendData, Network not Available")
                return
            }

            if (!AppInfoUtils.isMainProcess(context)) {
                innerLogger.w("sendData, not in Main process")
                return
            }
        } catch (throwable: Throwable) {
            innerLogger.w("NeloMessages, sendData checking failed", throwable)
        }

        // Crash events go first, so they are uploaded before normal events compete for the same
        // attempt.
        sendCrash()

        // Same batch loop as sendCrash, but the storage calls omit the log type argument.
        val uploadUrls = synchronized(mStorageAdapter) { mStorageAdapter.getUrls() }
        for (url in uploadUrls) {
            // Any positive start value enters the loop; it then holds the count of events left.
            var left = 100
            while (left > 0) {
                val response = synchronized(mStorageAdapter){mStorageAdapter.generateDataString(BATCH_SIZE, url)}
                if (response == null) {
                    innerLogger.i("NeloMessages, generateDataString result is null, url = $url")
                    break
                }
                val lastId = response[0]
                val rawMessage = toSafeString(response[1])

                innerLogger.i("NeloMessages, sendData")
                var errorMessage: String? = null
                var cleanupEvents = true
                try {
                    val encodedContent: String
                    try {
                        encodedContent =  encodeData(rawMessage)
                    } catch (e: IOException) {
                        throw InvalidDataException(e)
                    }
                    HttpPoster.postRequest(url, encodedContent)
                } catch (e: WrappedException) {
                    cleanupEvents = false
                    errorMessage = "Connection error: " + e.message
                } catch (e: InvalidDataException) {
                    // InvalidData의 경우 left값 업데이트를 위해 DB delete해야 함.
                    errorMessage = "Invalid data: " + e.message
                } catch (e: HttpException) {
                    cleanupEvents = isRetryableHttpCode(e.httpCode)
                    errorMessage = "ResponseErrorException: " + e.message
                } catch (throwable: Throwable) {
                    cleanupEvents = false
                    errorMessage = "Exception: " + throwable.message
                } finally {
                    try {
                        if (!TextUtils.isEmpty(errorMessage)) {
                            innerLogger.w(("NeloMessages, sendData " + errorMessage + ". " + "[lastId = " + lastId + ", " + "url = " + url + "]"))
                        }
                        if (cleanupEvents) {
                            innerLogger.i(("NeloMessages, sendData Events being flushing. " + "[lastId = " + lastId + ", " + "url = " + url + "]"))
                            left = mStorageAdapter.cleanupEventsBeforeId(lastId, url)
                            innerLogger.i((("NeloMessages, sendData Events flushed. " + "[left = " + left + ", " + "url = " + url) + "]"))
                        } else {
                            left = 0
                        }
                    } catch (throwable: Throwable) {
                        innerLogger.w("NeloMessages, sendData finally exception", throwable)
                    }
                }
            }
        }
    }

    /**
     * Makes the next enqueueEventMessage flush immediately instead of waiting for the size
     * trigger.
     */
    internal fun setFlushFlag() {
        flushFlag = true
    }

    /**
     * Also the monitor for every synchronized block here, so replacing it changes which object
     * those blocks lock on.
     */
    var mStorageAdapter: StorageAdapter = StorageAdapter

}
