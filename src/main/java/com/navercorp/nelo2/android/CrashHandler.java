package com.navercorp.nelo2.android;

import android.app.Application;

/**
 * NELO2's uncaught-exception handler. It puts itself in front of the handler it finds, sends the
 * crash through its instance's Transport on the crashing thread (an event that cannot go out now
 * is kept in the instance's files), then hands the crash on. NONE only hands it on; NELO2 has no
 * dialog screen here, so DIALOG reports like SILENT.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;
    private final CrashReportMode mode;
    private final String instanceName;
    private final boolean debug;
    private NeloCrashCallback neloCrashCallback;

    CrashHandler(Application application, CrashReportMode mode, String instanceName, boolean debug) {
        this.mode = mode;
        this.instanceName = instanceName;
        this.debug = debug;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    void setNeloCrashCallback(NeloCrashCallback callback) {
        this.neloCrashCallback = callback;
    }

    /**
     * Puts the handler found at start back, if this one is still the default.
     */
    boolean stopCrashHandler() {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            return false;
        }
        Thread.setDefaultUncaughtExceptionHandler(previous);
        return true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            if (neloCrashCallback != null) {
                neloCrashCallback.beforeSendNeloCrash(ex);
            }
            AlroNiaInstance instance = AlroNia.findInstance(instanceName);
            if (mode != CrashReportMode.NONE && instance != null && instance.isInit() && instance.getNeloEnable()) {
                Transport transport = instance.getTransport();
                transport.sendNeloEvent(transport.getCrashReport(Nelo2LogLevel.FATAL, null, null,
                        ex.toString(), null, instance.getSessionId(), ex, Boolean.FALSE));
            }
        } catch (Throwable t) {
            com.navercorp.nelo2.android.util.LogUtil.printDebugLog(debug, "[NELO2] CrashHandler", "crash report failed : " + t);
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
