/*
 * Sends queued log entries to a server from one scheduled background thread. offer picks a
 * DeliveryQueue by log type and records that type in pendingTypes. DeliveryTask runs on the
 * executor created by start: it sleeps on wakeCondition while every queue is empty or there is no
 * network, then takes the next pending type, hands itself to that queue as consumer, and
 * reschedules itself. wakeUp is called for immediate logs and when a network becomes available,
 * and signals the sleeping task. stop shuts the executor down, which interrupts the task, and then
 * flushes each queue on a new thread.
 */
package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.model.LogEntry
import com.navercorp.ntracker.ntrackersdk.system.DeliveryQueue.QueueType
import com.navercorp.ntracker.ntrackersdk.util.ExponentialBackoff
import com.navercorp.ntracker.ntrackersdk.util.NTrackerLog
import com.navercorp.ntracker.ntrackersdk.util.NetworkUtils
import java.net.HttpCookie
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import network.HttpClient
import network.HttpRequest
import nlog.NLogEvent

internal class EventDelivery(private val context: Context?, private val baseUrl: String?, private val defaultPath: String?, private val networkClient: HttpClient?) {

    private var executor: ScheduledExecutorService? = null
    private val lock = ReentrantLock()
    private val wakeCondition = lock.newCondition()
    /**
     * Order in which queue types are served. enqueue and prioritize skip a type that is already at
     * the end they add to, so enqueue(EVENT), enqueue(EVENT), enqueue(ANONYMOUS), enqueue(EVENT)
     * leaves [EVENT, ANONYMOUS, EVENT]. It is guarded by its own monitor, not by lock.
     */
    private val pendingTypes = ArrayDeque<QueueType>()

    /**
     * All four constructor arguments are required. A null one fails construction with a
     * NullPointerException naming it, so the context!! below cannot fail.
     */
    init {
        if (context == null) {
            throw NullPointerException("context")
        }
        if (baseUrl == null || defaultPath == null) {
            throw NullPointerException("url")
        }
        if (networkClient == null) {
            throw NullPointerException("networkClient")
        }
    }

    /**
     * There is one queue per QueueType, indexed by ordinal, and every other method finds the queue
     * for a type that way.
     */
    private val queues = QueueType.values().map { DeliveryQueue(context!!, it) }.toTypedArray()

    /**
     * Only onAvailable wakes the task. A lost network is noticed by the task through hasNetwork on
     * its next check.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onLost(network: Network) {
            super.onLost(network)
            NTrackerLog.d(TAG, "network onLost")
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            NTrackerLog.d(TAG, "network onAvailable")
            wakeUp()
        }
    }

    private fun prioritize(queueType: QueueType) = synchronized(pendingTypes) {
        if (pendingTypes.isEmpty() || pendingTypes.firstOrNull() != queueType) {
            pendingTypes.addFirst(queueType)
        }
    }

    private fun enqueue(queueType: QueueType) = synchronized(pendingTypes) {
        if (pendingTypes.isEmpty() || pendingTypes.lastOrNull() != queueType) {
            pendingTypes.add(queueType)
        }
    }

    private fun clearPending() = synchronized(pendingTypes) { pendingTypes.clear() }

    /**
     * When nothing is pending, this refills from the queues that hold data, in enum order, so data
     * still reaches a pick after clearPending. With every queue empty it falls back to EVENT,
     * which run treats as an empty queue and retries after 500 ms.
     */
    private fun pollQueueType(): QueueType {
        return synchronized(pendingTypes) {
            if (pendingTypes.isEmpty()) {
                QueueType.values().forEach {
                    if (!queues[it.ordinal].isEmpty()) {
                        pendingTypes.add(it)
                    }
                }
            }
            pendingTypes.removeFirstOrNull() ?: QueueType.EVENT
        }
    }

    private fun isAllEmpty(): Boolean {
        queues.forEach {
            if (!it.isEmpty()) {
                return false
            }
        }
        return true
    }

    private fun hasNetwork(): Boolean = NetworkUtils.isNetworkAvailable(context)

    companion object {
        private val TAG = EventDelivery::class.java.simpleName
    }

    private fun registerNetworkCallback() {
        NTrackerLog.d(TAG, "registerDefaultNetworkCallback")
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Before API level N there is no default-network callback, so a request for cellular or
        // Wi-Fi transport is registered instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cm.registerDefaultNetworkCallback(networkCallback)
        } else {
            val builder = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
            cm.registerNetworkCallback(builder, networkCallback)
        }
    }

    inner class DeliveryTask : Runnable, DeliveryQueue.Consumer {

        /**
         * Supplies retry delays after an interrupted consume. It is reset after every successful
         * consume, so delays grow only across consecutive failures.
         */
        private val backoff = ExponentialBackoff(5000, 3.0f, 300000)

        /**
         * Type served in the current run. run sets it before consume, and consume uses it to pick
         * the request headers.
         */
        private var queueType = QueueType.EVENT

        /**
         * Called by the DeliveryQueue with entries to send. An empty JSON array sends nothing, and
         * any exception from sendRequest propagates into the queue's consume call.
         */
        override fun consume(entries: List<LogEntry>, queueType: QueueType) {
            val array = LogEntry.toJSONArray(entries)
            if (array.length() == 0) {
                return
            }
            val content = HttpRequest.makeRequestContent(array)
            val headers = NTrackerContext.instance.httpHeader(this.queueType)
            sendRequest(headers.toMutableMap(), content, queueType)
        }

        override fun run() {
            if (executor!!.isShutdown) {
                return
            }
            // Waits until some queue has data and the network is up. Pending types are dropped
            // before each wait because pollQueueType rebuilds them from the queues. An interrupt,
            // as from stop's shutdownNow, ends the task without rescheduling it.
            while (isAllEmpty() || !hasNetwork()) {
                NTrackerLog.d(TAG, ">>>>>>>> deliveryTask start wait <<<<<<<<")
                try {
                    clearPending()
                    awaitWakeup()
                } catch (ex: InterruptedException) {
                    return
                }
            }
            queueType = pollQueueType()
            NTrackerLog.d(TAG, ">>>>>>>> deliveryTask end wait <<<<<<<< ")

            // The polled type can be empty, for example the EVENT fallback or a type pended after
            // its queue already drained, so this retries in 500 ms.
            if (queues[queueType.ordinal].isEmpty()) {
                scheduleTask(this, 500)
                return
            }

            try {
                queues[queueType.ordinal].consume(this, 50)
            } catch (ex: InterruptedException) {
                enqueue(queueType)
                scheduleTask(this, backoff.nextBackoff())
                return
            }
            // After a successful consume, the next run comes in 1 s with the backoff restarted.
            backoff.reset()
            scheduleTask(this, 1000)
        }
    }

    /**
     * Scheduling is dropped when the executor is null or shut down, and any rejection is
     * swallowed, so the task chain simply ends after stop.
     */
    private fun scheduleTask(runnable: Runnable?, delay: Long) {
        if (runnable == null) {
            return
        }
        try {
            if (executor == null || executor!!.isShutdown) {
                NTrackerLog.d(TAG, "scheduleTask : executor is shutdown.")
                return
            }
            executor!!.schedule(runnable, delay, TimeUnit.MILLISECONDS)
        } catch (_: Exception) {
        }
    }

    /**
     * Posts one batch and throws RuntimeException when the client gives no response or a
     * non-success status. Empty content fails require with IllegalArgumentException. The queue
     * type's overridePath, when non-null, replaces defaultPath.
     */
    private fun sendRequest(headers: MutableMap<String, String>, content: String, queueType: QueueType) {
        require(content.isNotEmpty()) { "content" }
        NTrackerLog.d(TAG, "Request Header : $headers")
        NTrackerLog.d(TAG, "Request Data : $content")

        val httpRequest = HttpRequest(baseUrl, queueType.overridePath() ?: defaultPath, headers, content)
        NTrackerLog.d(TAG, "url -> ${httpRequest.url}")
        httpRequest.deflate()
        val networkResponse = networkClient?.post(httpRequest) ?: throw RuntimeException("networkResponse is null.")
        if (!networkResponse.isSuccess()) {
            NTrackerLog.e(TAG, "sendRequest process failed : ${networkResponse.getStatusString()}")
            throw RuntimeException(networkResponse.getStatusString())
        }
        NTrackerLog.d(TAG, "sendRequest process success")
        // Each Set-Cookie value can yield several cookies. Values that HttpCookie.parse rejects
        // are logged and skipped, and the listener is called only when at least one cookie was
        // parsed.
        networkResponse.headerFields?.get("set-cookie")?.map {
            try {
                HttpCookie.parse(it)
            } catch (e: Exception) {
                NTrackerLog.e(TAG, "cookie parse failed : ${it}")
                null
            }
        }?.filterNotNull()?.flatten()?.takeIf { it.isNotEmpty() }?.let {
            val nLogCookieListener = NTrackerContext.instance.nLogCookieListener
            nLogCookieListener?.onCookiesReceived(it)
        }
    }

    /**
     * Rechecks under lock, so data or network that arrived after run's check is not missed. The
     * await has no timeout, so only a signal, an interrupt or a spurious wakeup ends it.
     */
    @Throws(InterruptedException::class)
    private fun awaitWakeup() {
        lock.lockInterruptibly()
        try {
            if (isAllEmpty() || !hasNetwork()) wakeCondition.await()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Non-immediate logs are only queued. A task already waiting stays asleep until an immediate
     * log or a network onAvailable calls wakeUp.
     */
    fun offer(log: NLogEvent) {
        // LIFECYCLE, EVENT and PERFORMANCE logs share the EVENT queue, while ANONYMOUS logs get
        // their own.
        val queueType = when (log.logType) {
            NLogEvent.LogType.LIFECYCLE,
            NLogEvent.LogType.EVENT,
            NLogEvent.LogType.PERFORMANCE -> QueueType.EVENT
            NLogEvent.LogType.ANONYMOUS -> QueueType.ANONYMOUS
        }
        enqueue(queueType)
        // A null serialize() result throws NullPointerException here, after the type was already
        // pended.
        queues[queueType.ordinal].offer(log.serialize()!!)
        if (log.immediate) {
            wakeUp()
        }
    }

    /**
     * Signals one waiter only when there is something to send over an available network. An
     * interrupt while taking the lock is ignored.
     */
    private fun wakeUp() {
        if (isAllEmpty() || !hasNetwork()) {
            return
        }
        try {
            lock.lockInterruptibly()
            try {
                wakeCondition.signal()
            } finally {
                lock.unlock()
            }
        } catch (ex: InterruptedException) {
            /* NOP */
        }
    }

    /**
     * A second start while an executor exists does nothing. The first run is delayed by 1 s. Setup
     * exceptions are swallowed, and the started message is logged either way.
     */
    fun start() {
        try {
            if (executor != null) {
                NTrackerLog.d(TAG, "delivery executor is not terminated")
                return
            }
            registerNetworkCallback()
            executor = Executors.newSingleThreadScheduledExecutor()
            scheduleTask(DeliveryTask(), 1000)
        } catch (e: Exception) {
        }
        NTrackerLog.d(TAG, "event delivery started!")
    }

    private fun unregisterNetworkCallback() {
        NTrackerLog.d(TAG, "unregisterNetworkCallback")
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.unregisterNetworkCallback(networkCallback)
    }

    /**
     * shutdownNow interrupts a waiting or consuming task, and termination is awaited for only 10
     * ms. executor is cleared even if those steps fail, so start can run again. The queues are
     * then flushed on a separate thread, so stop does not block on the flush.
     */
    fun stop() {
        if (executor == null) {
            NTrackerLog.i(TAG, "event delivery is already closed")
            return
        }
        try {
            unregisterNetworkCallback()
            executor!!.shutdownNow()
            executor!!.awaitTermination(10, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
        } finally {
            executor = null
        }
        try {
            Thread {
                queues.forEach {
                    it.flush()
                }
            }.start()
        } catch (e: Exception) {
        }
        NTrackerLog.d(TAG, "event delivery stopped.")
    }
}
