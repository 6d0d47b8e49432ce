/*
 * Tracks foreground state by counting started activities, skipping the crash dialog activity.
 * Reaching zero flushes logs and stamps lastActiveTime; reaching one compares the time away
 * against LoggerConfig.sessionExpirationMillis and, once expired, renews the session id and queues
 * a SessionStartTask that starts a session on each still-live registered logger.
 */
package com.naver.nelo.sdk.android.crash

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.TrackEventQueue
import com.naver.nelo.sdk.android.log.BasicInfoManager
import com.naver.nelo.sdk.android.utils.SdkUtil
import sdk.config.LoggerConfig
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

internal object SessionTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Most recently created activity other than the crash dialog, held weakly so it can still be
     * garbage collected.
     */
    var mTopActivity: WeakReference<Activity>? = null
    /**
     * Set when a CrashReportDialog is created in this process; nothing here resets it.
     */
    var mIsCrashDialogProcess = false


    private var startedActivityCount: Int = 0
    /**
     * Zero means no background or foreground transition has been recorded yet, which keeps the
     * first foreground entry from starting a new session.
     */
    private val lastActiveTime = AtomicLong(0)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is CrashReportDialog) {
            mTopActivity = WeakReference(activity)
        } else {
            mIsCrashDialogProcess = true
        }
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            if (activity is CrashReportDialog) {
                SdkUtil.innerLogger.i("onActivityStarted, ignoring CrashReportDialog")
                return
            }
            SdkUtil.innerLogger.i("onActivityStarted")
            startedActivityCount++
            if (1 == startedActivityCount) {
                SdkUtil.innerLogger.i("Background -> Foreground")
                onEnterForeground()
            }
        } catch (e: Throwable) {
            SdkUtil.innerLogger.e("onActivityStarted error", e)
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            if (activity is CrashReportDialog) {
                SdkUtil.innerLogger.i("onActivityStopped, ignoring CrashReportDialog")
                return
            }
            SdkUtil.innerLogger.i("onActivityStopped")
            startedActivityCount--
            if (startedActivityCount <= 0) {
                SdkUtil.innerLogger.i("Foreground -> Background")
                onEnterBackground()
            }
        } catch (e: Throwable) {
            SdkUtil.innerLogger.e("onActivityStopped error", e)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    private fun onEnterBackground() {
        AppLogger.flush()
        val now = System.currentTimeMillis()
        lastActiveTime.set(now)
    }


    private fun onEnterForeground() {
        val now = System.currentTimeMillis()
        val lastActive = lastActiveTime.get()
        // Start a new session when the app stayed in background longer than the expiration time
        if (lastActive != 0L && LoggerConfig.sessionExpirationMillis <= now - lastActive) {
            // Example: expiration 30000 ms, background at 1000, back at 40000 gives 39000 >=
            // 30000, so the id is renewed; back at 20000 keeps the old session.
            BasicInfoManager.updateSessionId()
            TrackEventQueue.addTrackEventTask(SessionStartTask(now))
        }
        // Reset on every foreground entry, so the gap is measured from the latest transition
        // either way.
        lastActiveTime.set(now)
    }

    /**
     * Runs on the track-event queue and passes false with the foreground time captured when it was
     * queued.
     */
    internal class SessionStartTask(val startTime: Long) : Runnable {
        override fun run() {
            try {
                val loggerIterator = LoggerConfig.sessionProjectList.iterator()
                while (loggerIterator.hasNext()) {
                    val loggerWeakReference = loggerIterator.next()
                    val logger = loggerWeakReference.get()
                    logger?.startSession(false, startTime)
                    // Loggers already garbage collected are dropped from sessionProjectList so
                    // later session starts skip them.
                    if (logger == null) {
                        LoggerConfig.sessionProjectList.remove(loggerWeakReference)
                    }
                }
            } catch (e: Throwable) {
                SdkUtil.innerLogger.w("foregroundStart, in addTrackEventTask error", e)
            }
        }
    }

}
