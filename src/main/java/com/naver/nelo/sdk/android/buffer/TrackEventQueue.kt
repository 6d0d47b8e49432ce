/*
 * Holds pending tasks in a queue of up to 1000, plus an approximate byte total of queued
 * LogRunnable lengths, capped at 10 MB by default. Producers call addTrackEventTask, which never
 * blocks. EventBufferConsumer removes tasks with the blocking takeTrackEventTask, and with
 * pollTrackEventTask while draining. The object's first use starts EventBufferConsumer on a thread
 * of its own. init() does nothing itself; calling it first triggers that start.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.utils.SdkUtil
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object TrackEventQueue {

    private const val QUEUE_CAPACITY: Int = 1000
    private val queue: LinkedBlockingQueue<Runnable> = LinkedBlockingQueue(QUEUE_CAPACITY)
    var lengthApproximate: Long = 0
    /**
     * Public and mutable; addTrackEventTask reads it on every call.
     */
    var totalMaxMem: Long = 10L * 1024 * 1024
    var threadPool: ExecutorService = createThreadPool()

    init {
        // Runs as soon as the object initializes, and the consumer loop then occupies this pool's
        // single thread until it is stopped.
        threadPool.execute(EventBufferConsumer)
    }

    private fun createThreadPool(): ThreadPoolExecutor {
        val corePoolSize = 1
        val maxPoolSize = 1
        val keepAliveTime = 0L
        val workQueue: BlockingQueue<Runnable> = LinkedBlockingQueue() // Unbounded queue

        return ThreadPoolExecutor(
            corePoolSize,
            maxPoolSize,
            keepAliveTime,
            TimeUnit.MILLISECONDS,
            workQueue,
            NamedThreadFactory("Nelo.BufferQueueThread")
        )
    }

    fun init() {}

    fun addTrackEventTask(trackEventTask: Runnable) {
        try {
            // The cap is checked before adding, so one task may push the total past it; tasks
            // refused here are dropped with a warning.
            if (lengthApproximate >= totalMaxMem) {
                SdkUtil.innerLogger.w("mTrackEventTasks meets total max mem $lengthApproximate >= $totalMaxMem")
                return
            }

            // offer returns false instead of blocking when 1000 tasks are already queued, and the
            // task is then lost.
            val offer = queue.offer(trackEventTask)
            if(!offer) {
                SdkUtil.innerLogger.w(
                    String.format(
                        "addTrackEventTask: The queue is full, size is %s, add failed",
                        queue.size
                    )
                )
            } else {
                if (trackEventTask is LogRunnable) {
                    lengthApproximate += trackEventTask.getLengthApproximate().toLong()
                }
            }
        } catch (t: Throwable) {
            SdkUtil.innerLogger.w("addTrackEventTask error", t)
        }
    }

    fun isEmpty(): Boolean {
        return queue.isEmpty()
    }

    fun pollTrackEventTask(): Runnable? {
        try {
            val trackEventTask = queue.poll() // Get the next element in the queue without blocking
            // poll returns null on an empty queue, and that case also takes the reset branch.
            if (queue.isEmpty()) {
                lengthApproximate = 0
            } else {
                if (trackEventTask is LogRunnable) {
                    lengthApproximate -= trackEventTask.getLengthApproximate().toLong()
                }
            }
            return trackEventTask
        } catch (t: Throwable) {
            SdkUtil.innerLogger.w("pollTrackEventTask error", t)
            return null
        }
    }

    fun takeTrackEventTask(): Runnable? {
        try {
            // Returns null if take throws, for example when the waiting thread is interrupted.
            val trackEventTask = queue.take() // Wait for the next element in the queue
            if (queue.isEmpty()) {
                lengthApproximate = 0
            } else {
                if (trackEventTask is LogRunnable) {
                    lengthApproximate -= trackEventTask.getLengthApproximate().toLong()
                }
            }
            return trackEventTask
        } catch (t: Throwable) {
            SdkUtil.innerLogger.w("takeTrackEventTask error", t)
            return null
        }
    }
}
