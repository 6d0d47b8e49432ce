/*
 * Names three worker threads, each prefixed "Nelo.", used for flushing and buffering.
 */
package alronia;

public interface NeloThreadNames {
    String THREAD_FLUSH_WORKER = "Nelo.FlushWorkerThread";
    String THREAD_TASK_QUEUE = "Nelo.BufferQueueThread";
    String THREAD_TASK_QUEUE_CONSUMER = "Nelo.BufferConsumerThread";
}
