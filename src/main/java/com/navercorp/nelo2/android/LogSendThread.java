package com.navercorp.nelo2.android;

import android.os.SystemClock;

import com.navercorp.nelo2.android.util.LogUtil;

/**
 * This class bridges NELO and NeloLogs
 *
 */
class LogSendThread extends Thread {
    /**
     * The single consumer loop. It never exits, and every exception is swallowed.
     */
    private LogQueue logQueue = null;
    private static final String LOG_TAG = "[NELO2]";
    private boolean debug = false;

    /**
     * Default constructor
     *
     * @param messageQueue MessageQueue instance
     */
    public LogSendThread(LogQueue messageQueue) {
        this.logQueue = messageQueue;
    }

    /**
     * Returns MessageQueue instance
     *
     * @return MessageQueue Instance
     */
    public LogQueue getLogQueue() {
        return logQueue;
    }

    /**
     * Here reads a nelo log instances from the queue and hands the instance over to its instance's Transport.
     */
    public void run() {
        while (true) {
            try {
                NeloEvent log = null;

                // Checking the size first makes the thread sleep in one-second steps instead of
                // blocking inside get. get then returns at once unless another consumer took the
                // event.
                if (logQueue.size() > 0) {
                    log = logQueue.get();
                } else {
                    SystemClock.sleep(1000);
                }

                if (log != null) {
                    try {
                        LogUtil.printDebugLog(debug, LOG_TAG, "[LogSendThread] run : send nelo log");
                        // Events whose instance has no Transport are discarded. A send that throws
                        // loses the event; there is no retry here.
                        Transport t = AlroNia.getTransportOf(log.getInstanceName());
                        if (t != null) {
                            t.sendNeloEvent(log);

                        }
                    } catch (Exception e) {
                        // drop the event that failed to send
                    }
                }

            } catch (Exception e) {
                // keep the thread running
            }
        }
    }

    /**
     * Sets debug mode
     *
     * @param debug true for debug mode
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Sets MessageQueue instance
     *
     * @param logQueue Log Queue instance
     */
    public void setLogQueue(LogQueue logQueue) {
        this.logQueue = logQueue;
    }
}
