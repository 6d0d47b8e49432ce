/*
 * Hands logs from callers to EventDelivery through one background thread. offer puts each log into
 * a bounded buffer. DispatchTask, started once by start, takes the logs in order and forwards
 * them, calling updateADID once before forwarding the first.
 */
package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.util.NTrackerLog
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import nlog.NLogEvent

internal class EventDispatcher(private val context: Context?, private val eventDelivery: EventDelivery?) {

    init {
        if (context == null) {
            throw NullPointerException("context")
        }
        if (eventDelivery == null) {
            throw NullPointerException("deliveryQueue")
        }
    }

    /**
     * Holds at most 256 logs. offer on a full buffer returns false, so a 257th log that arrives
     * while the dispatcher is behind is dropped.
     */
    private val logQueue: BlockingQueue<NLogEvent> = ArrayBlockingQueue(256)
    private var dispatcherExecutor: ExecutorService? = null
    /**
     * Read and written only on the dispatcher thread, so updateADID runs once per instance.
     */
    private var adidUpdated = false

    companion object {
        private val TAG = EventDispatcher::class.java.simpleName
    }

    fun offer(log: NLogEvent) {
        logQueue.offer(log)
    }

    private fun dispatch(log: NLogEvent) {
        if (!adidUpdated) {
            NTrackerContext.instance.updateADID()
            adidUpdated = true
        }
        eventDelivery?.offer(log)
    }

    inner class DispatchTask : Runnable {

        override fun run() {
            NTrackerLog.d(TAG, ">>>>>>>> start dispatcher task <<<<<<<<")
            // take blocks until a log arrives. An interrupt, while blocked or between logs, ends
            // the loop and with it the task.
            while (!Thread.interrupted()) {
                try {
                    val log = logQueue.take()
                    dispatch(log)
                } catch (e: InterruptedException) {
                    NTrackerLog.d(TAG, "dispatcher task thread interrupted")
                    break
                }
            }
            NTrackerLog.d(TAG, ">>>>>>>> exit dispatcher task <<<<<<<<")
        }
    }

    /**
     * Does nothing while an executor exists. The executor runs a single long-lived DispatchTask,
     * and setup exceptions are swallowed.
     */
    fun start() {
        try {
            if (dispatcherExecutor != null) {
                NTrackerLog.d(TAG, "dispatcher executor is not terminated")
                return
            }
            dispatcherExecutor = Executors.newSingleThreadExecutor()
            dispatcherExecutor!!.execute(DispatchTask())
        } catch (e: Exception) {
        }
        NTrackerLog.d(TAG, "event dispatcher started!")
    }
}
