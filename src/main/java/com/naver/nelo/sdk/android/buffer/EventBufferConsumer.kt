/*
 * Moves buffered tasks from TrackEventQueue onto a single worker thread. run() loops on a blocking
 * take and hands each task to a one-thread pool. After stop(), it drains what is left without
 * blocking and then shuts the pool down. The pool's own queue holds at most 2000 tasks and roughly
 * 10 MB of LogRunnable length, tracked by MaxMemQueue. Anything refused is dropped and logged by
 * LoggingDiscardPolicy. stop() must be able to wake run(), which is why it enqueues a no-op task
 * when the source queue is empty.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.utils.SdkUtil
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object EventBufferConsumer : Runnable {

    private const val MAX_MEMORY_BYTES = 10 * 1024 * 1024
    private const val CORE_POOL_SIZE = 1
    private const val MAX_QUEUE_SIZE = 2000

    private val eventQueue = TrackEventQueue
    /**
     * Stays null if construction in init throws; that error is only logged.
     */
    private var pool: ThreadPoolExecutor? = null
    private var stopped: Boolean = false

    init {
        try {
            pool = ThreadPoolExecutor(
                CORE_POOL_SIZE,
                CORE_POOL_SIZE,
                0L, TimeUnit.MILLISECONDS,
                MaxMemQueue<Runnable>(),
                NamedThreadFactory("Nelo.BufferConsumerThread"),
                LoggingDiscardPolicy()
            )
        } catch (t: Throwable) {
            SdkUtil.innerLogger.w("init EventBufferConsumer error", t)
        }
    }

    fun isStopped(): Boolean {
        return stopped
    }

    /**
     * The 2000-task limit comes from LinkedBlockingQueue's capacity, and the byte limit is
     * enforced in offer below.
     */
    class MaxMemQueue<E> : LinkedBlockingQueue<E>(MAX_QUEUE_SIZE) {
        @Volatile
        var lengthApproximate: Long = 0

        override val size: Int
            get() {
                return super.size
            }

        override fun offer(e: E): Boolean {
            // The check happens before inserting, so the total can pass 10 MB by one task's
            // length. For example, a total of 10,485,000 plus a 1,000-byte task is accepted, and
            // the next offer is refused.
            if (lengthApproximate >= MAX_MEMORY_BYTES) {
                SdkUtil.innerLogger.w("MaxMemQueue meets total max mem " + lengthApproximate + " >= " + MAX_MEMORY_BYTES)
                return false
            }
            val isOffer = super.offer(e)
            if (isOffer) {
                try {
                    if (e is LogRunnable) {
                        // Only LogRunnable tasks add to the total; other Runnables count toward
                        // the 2000 limit but weigh nothing.
                        synchronized(this) {
                            lengthApproximate += e.getLengthApproximate()
                        }
                    }
                } catch (t: Throwable) {
                    SdkUtil.innerLogger.w("MaxMemQueue offer error", t)
                }
            }
            return isOffer
        }

        override fun poll(timeout: Long, unit: TimeUnit): E? {
            val element: E? = super.poll(timeout, unit)
            try {
                synchronized(this) {
                    // When the queue ends up empty, the total is set to 0 instead of being
                    // reduced. For example, tasks of 300 and 500 give 800; taking the first leaves
                    // 500, and taking the last resets it to 0. A timed-out poll that returns null
                    // on an empty queue also resets it.
                    if (isEmpty()) {
                        lengthApproximate = 0
                    } else {
                        if (element is LogRunnable) {
                            lengthApproximate -= element.getLengthApproximate()
                        }
                    }
                }
            } catch (t: Throwable) {
                SdkUtil.innerLogger.w("MaxMemQueue poll error", t)
            }
            return element
        }

        override fun remove(element: E): Boolean {
            val isRemoved = super.remove(element)
            try {
                synchronized(this) {
                    // Same accounting as poll: a removal that empties the queue zeroes the total,
                    // and otherwise the removed LogRunnable's length is subtracted.
                    if (isRemoved && isEmpty()) {
                        lengthApproximate = 0
                    } else if (isRemoved && element is LogRunnable) {
                        lengthApproximate -= element.getLengthApproximate()
                    }
                }
            } catch (t: Throwable) {
                SdkUtil.innerLogger.w("MaxMemQueue remove error", t)
            }
            return isRemoved
        }

        override fun take(): E {
            val element: E = super.take()
            try {
                synchronized(this) {
                    if (isEmpty()) {
                        lengthApproximate = 0
                    } else {
                        if (element is LogRunnable) {
                            lengthApproximate -= element.getLengthApproximate()
                        }
                    }
                }
            } catch (t: Throwable) {
                SdkUtil.innerLogger.w("MaxMemQueue take error", t)
            }
            return element
        }
    }

    /**
     * DiscardPolicy drops the rejected task without running it, so a full or memory-capped queue
     * loses tasks instead of blocking run(); this subclass adds a warning.
     */
    class LoggingDiscardPolicy : ThreadPoolExecutor.DiscardPolicy() {
        override fun rejectedExecution(r: Runnable, executor: ThreadPoolExecutor) {
            super.rejectedExecution(r, executor)
            SdkUtil.innerLogger.w("rejectedExecution: Task $r rejected from $executor")
        }
    }

    override fun run() {
        try {
            while (!stopped) {
                // Blocks until TrackEventQueue has a task. After stop(), either the NoOpTask or a
                // real task unblocks it, and the loop checks stopped again.
                val trackEventTask = eventQueue.takeTrackEventTask()
                pool!!.execute(trackEventTask!!)
                // Logs only at the moment the pool queue is exactly at capacity; later executes
                // are turned away through LoggingDiscardPolicy.
                if (pool!!.queue.size == MAX_QUEUE_SIZE) {
                    SdkUtil.innerLogger.i("run: mPool.getQueue().size() is full")
                }
            }

            // After stopping, remaining tasks are handed over without waiting, until the source
            // queue is empty.
            var trackEventTask = eventQueue.pollTrackEventTask();
            while (trackEventTask != null) {
                pool!!.execute(trackEventTask)
                trackEventTask = eventQueue.pollTrackEventTask();
            }

            // shutdown lets tasks already queued in the pool finish but accepts no new ones.
            pool!!.shutdown()
        } catch (t: Throwable) {
            SdkUtil.innerLogger.w("run EventBufferConsumer error", t)
        }
    }

    fun stop() {
        stopped = true
        // The no-op is only added when the queue is empty, because a waiting take() would
        // otherwise never return; if tasks remain, the next take returns one of them.
        if (eventQueue.isEmpty()) {
            eventQueue.addTrackEventTask(NoOpTask)
        }
    }

    private object NoOpTask : Runnable {
        override fun run() { }
    }
}
