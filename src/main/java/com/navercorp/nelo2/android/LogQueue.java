package com.navercorp.nelo2.android;

import com.navercorp.nelo2.android.util.LogUtil;

import java.util.LinkedList;

/***
 * A thread-safe message queue
 *
 */
class LogQueue {
    private static final String LOG_TAG = "[NELO2-LGOCAT] LogQue";

    /**
     * Static, so the 2000 cap applies to every LogQueue.
     */
    private static int maxSize = 2000;

    private LinkedList<NeloEvent> queue = null;
    private boolean debug = false;

    public LogQueue() {
        super();
        this.queue = new LinkedList<NeloEvent>();
    }

    /**
     * Retrieves the message nelo log instance in the front of the queue and delete it
     * if there is no message nelo log instance, the thread goes to wait mode.
     *
     * @return the instance in the front of the queue
     */
    public synchronized NeloEvent get() {
        NeloEvent ret = null;

        ret = queue.poll();

        // Blocks until put adds an event. Interrupts are swallowed, so only an event ends the
        // wait. Polling again after each wake-up covers another consumer taking the event first.
        while (ret == null) {
            try {
                wait();
                ret = queue.poll();
            } catch (InterruptedException e) {
                // keep waiting
            }
        }

        LogUtil.printDebugLog(debug, LOG_TAG, "[LogQueue] get  called");
        return ret;
    }

    /**
     * Insert nelo log instance
     *
     * @param log nelo log instance
     * @return true if succeed
     */
    public synchronized boolean put(NeloEvent log) {
        boolean ret = false;

        int size = queue.size();
        LogUtil.printDebugLog(debug, LOG_TAG, "[LogQueue] put : current / max > " + size + " / " + maxSize);
        // The oldest event is dropped once the cap is reached, even when log is null and nothing
        // is added.
        if(size >= maxSize)
        	queue.poll();

        if (log != null) {
            queue.offer(log);
            ret = true;
            notifyAll();
        }

        return ret;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Returns the size of the queue
     * @return size or -1 if an error occurs
     */
    public synchronized int size() {
        if(queue ==null)
            return -1;

        return queue.size();
    }
}
