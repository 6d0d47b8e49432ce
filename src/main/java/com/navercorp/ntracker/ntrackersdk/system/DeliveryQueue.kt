package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.model.LogEntry
import com.navercorp.ntracker.ntrackersdk.util.LogTableStore
import com.navercorp.ntracker.ntrackersdk.util.NTrackerLog
import java.util.ArrayDeque
import java.util.Deque

/**
 * 전송 대기 목록을 관리하는 큐입니다. 큐에 항목이 쌓이면 스토어에 반영하고, 항목이 전송되면 스토어에서 삭제합니다.
 *
 * @param context 안드로이드 Context
 * @param type 큐가 관리하는 항목의 종류
 */
class DeliveryQueue(context: Context, private val type: QueueType) {
    /**
     * FIFO 큐를 처리하기 위한 Deque(Double Ended Queue)
     */
    private val queue: Deque<LogEntry> = ArrayDeque()

    private val store = LogTableStore(context, type.typeName)

    @Volatile
    private var loaded = false

    /**
     * 큐의 종류
     *
     * @property typeName 테이블 이름
     */
    enum class QueueType(val typeName: String) {
        EVENT("NLOG_EVENT"),
        ANONYMOUS("NLOG_ANONYMOUS");
        
        fun overridePath(): String? {
            return when (this) {
                EVENT -> null
                ANONYMOUS -> "/anonymous"
            }
        }
    }

    @Synchronized
    private fun load() {
        if (loaded) return
        // Set before reading, so a failed read is not retried and leaves the queue empty.
        loaded = true

        // More than 2048 * 4 = 8192 stored rows wipes the table instead of truncating it.
        if (store.count() > MAX_CACHED_ENTRY_SIZE * 4) {
            store.deleteAllEntries()
        } else {
            store.truncate()
        }

        try {
            val entries = store.entries
            queue.addAll(entries)
            NTrackerLog.d(TAG, "load : ${queue.size}")
        } catch (ignore: Exception) {
        }
    }

    @Synchronized
    @Throws(Exception::class)
    private fun trim() {
        // Frees room down to 2048 - 100 = 1948 entries. At 2048 queued, the 100 oldest are popped,
        // and those already stored are deleted from the store.
        val reserved = queue.size - (MAX_CACHED_ENTRY_SIZE - MAX_TRUNCATE_ENTRY_SIZE)
        val reservedList = ArrayList<Long>(reserved)

        for (i in 0 until reserved) {
            val item = queue.pop()
            if (item.isInserted) {
                reservedList.add(item.entryId!!)
            }
        }
        if (reservedList.size > 0) {
            store.deleteEntries(reservedList)
        }
    }

    /**
     * 큐에 쌓인 항목들을 [Consumer]에서 처리합니다.
     * @param consumer 큐에 쌓인 항목들을 처리할 [Consumer]
     * @param count 최대 전송 요청할 데이터 수
     * @throws [InterruptedException] 전송을 실패하고 나면 전송에 실패한 이후의 항목들을 다시 처리하기 위해서 스레드를 중단합니다.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun consume(consumer: Consumer, count: Int) {
        // Never pops more than the queue holds. With 5 queued and count 10, 5 are taken.
        val size = queue.size.coerceAtMost(count)
        val executedList = ArrayList<LogEntry>(size)
        val rejected = ArrayList<LogEntry>(size)

        try {
            for (i in 0 until size) {
                executedList.add(queue.pop())
            }
        } catch (e: Exception) {
            return
        }

        try {
            // Stored rows are deleted only after the consumer returns without throwing.
            consumer.consume(executedList, type)
            val entryList = ArrayList<Long>(executedList.size)
            for (item in executedList) {
                if (item.isInserted) {
                    entryList.add(item.entryId!!)
                }
            }
            if (entryList.isNotEmpty()) {
                store.deleteEntries(entryList)
            }
        } catch (e: Exception) {
            for (item in executedList) {
                item.failed = true
            }
            rejected.addAll(executedList)
            throw InterruptedException(e.message)
        } finally {
            // Rejected is filled only on failure. Walking it backwards with offerFirst puts the
            // batch back at the head in its original order, ahead of newer entries. Dirty entries
            // are not requeued.
            var i = rejected.size - 1
            while (i >= 0) {
                if (!rejected[i].isDirty) {
                    queue.offerFirst(rejected[i])
                }
                i -= 1
            }
        }
    }

    /**
     * @return 큐가 비어있으면 true, 그렇지 않으면 false를 반환합니다.
     */
    fun isEmpty(): Boolean {
        return queue.size == 0
    }

    /**
     * 큐에 항목을 추가하고 스토어에 반영합니다. [LogEntry.create]가 null을 반환하면 항목을 추가하지 않습니다.
     * @param data [LogEntry] 객체를 만든다에 사용할 [ByteArray]
     */
    @Synchronized
    fun offer(data: ByteArray) {
        if (!loaded) {
            load()
        }
        try {
            if (queue.size >= MAX_CACHED_ENTRY_SIZE) {
                trim()
            }

            val entry = LogEntry.create(data)
            if (entry == null) {
                NTrackerLog.d(TAG, "failed to create entry.")
                return
            }
            queue.offer(entry)
        } catch (e: Exception) {
            return
        }
        // Persists the newly queued entry right away.
        flush()
    }

    /**
     * 큐에 있는 항목을 스토어에 반영합니다.
     */
    @Synchronized
    fun flush() {
        if (queue.isEmpty()) {
            return
        }

        try {
            val iterator = queue.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Only entries not yet stored get inserted, so repeated flushes do not duplicate
                // rows.
                if (item.isInserted) {
                    continue
                }
                item.entryId = store.insertEntry(item)
            }
        } catch (e: Exception) {
            NTrackerLog.e(TAG, "failed to flush entries", e)
        }
    }

    /**
     * @return 현재 대기 중인 항목 수를 반환합니다.
     */
    fun size(): Int {
        return queue.size
    }

    /**
     * 대기 중인 항목들을 처리하는 인터페이스
     */
    interface Consumer {
        /**
         * 대기 중인 항목들을 처리합니다.
         * @param entries 큐에서 꺼내온 항목들
         * @param type 큐의 종류
         */
        @Throws(Exception::class)
        fun consume(entries: List<LogEntry>, type: QueueType)
    }

    companion object {
        const val MAX_CACHED_ENTRY_SIZE = 2048
        const val MAX_TRUNCATE_ENTRY_SIZE = 100
        private val TAG = DeliveryQueue::class.java.simpleName
    }

    init {
        // The limits are set before load() so they are in place when it calls truncate() or
        // deleteAllEntries().
        store.maxCount = MAX_CACHED_ENTRY_SIZE
        store.truncateCount = MAX_TRUNCATE_ENTRY_SIZE
        load()
    }
}
