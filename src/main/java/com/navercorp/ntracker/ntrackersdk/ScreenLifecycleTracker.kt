/*
 * Turns Android activity and fragment lifecycle callbacks into tracker events: a session starts
 * when the first activity starts and stops when the last one stops, and screens start on resume
 * and stop on pause. The constructor registers the object with the application, so activity
 * callbacks arrive as soon as it is built. Fragment callbacks are wired per FragmentActivity at
 * creation, and for child fragments too, only when screen-lifecycle collection is enabled. Every
 * handler checks that the tracker core is initialized before reporting, and screen events also
 * need the COLLECT_SCREEN_LIFECYCLE option. Fragment screens carry their parent's name and id,
 * taken from the enclosing fragment or else the host activity.
 */
package com.navercorp.ntracker.ntrackersdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.navercorp.ntracker.ntrackersdk.util.NTrackerLog
import com.navercorp.ntracker.ntrackersdk.NTrackerCore.Companion as TrackerCore

internal class ScreenLifecycleTracker(application: Application) :
    Application.ActivityLifecycleCallbacks,
    FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Counts activities between onActivityStarted and onActivityStopped; the moves from 0 to 1 and
     * from 1 to 0 mark foreground and background.
     */
    private var startedActivityCount = 0

    /**
     * Fully qualified class names of fragments whose pause and resume are never reported.
     */
    private val ignoredFragmentClasses = setOf(
        "com.bumptech.glide.manager.SupportRequestManagerFragment"
    )

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    companion object {
        private val TAG = ScreenLifecycleTracker::class.simpleName
    }

    /**
     * Ends the session under the simple name of the activity that stopped last.
     */
    private fun notifyBackground(topActivity: Activity) {
        TrackerCore.stopSession(topActivity.javaClass.simpleName)
        NTrackerLog.d(TAG, ">>>>> background")
    }

    /**
     * Runs the runnable at once when already on the main thread, and otherwise posts it to the
     * main looper to run later.
     */
    private fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() !== Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post(runnable)
        } else {
            runnable.run()
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (TrackerCore.isInitialized()
            && TrackerCore.getLoggingOptions().contains(LoggingOption.COLLECT_SCREEN_LIFECYCLE)
        ) {
            if (activity is FragmentActivity) {
                // Passing true makes the callbacks also fire for nested child fragments.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, true)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // For example, switching from A to B runs B's start before A's stop, so the count goes 1,
        // 2, 1 and no new session starts.
        startedActivityCount++
        if (startedActivityCount == 1 && TrackerCore.isInitialized()) {
            TrackerCore.startSession(activity.javaClass.simpleName)
            NTrackerLog.d(TAG, ">>>>> foreground")
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Only reaching zero means no activity is still started, so the session is stopped.
        startedActivityCount--
        if (startedActivityCount == 0 && TrackerCore.isInitialized()) {
            runOnMainThread {
                notifyBackground(activity)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (TrackerCore.isInitialized()
            && TrackerCore.getLoggingOptions().contains(LoggingOption.COLLECT_SCREEN_LIFECYCLE)
        ) {
            if (activity is FragmentActivity) {
                // Undoes the registration from onActivityCreated, under the same conditions.
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (TrackerCore.isInitialized()
            && TrackerCore.getLoggingOptions().contains(LoggingOption.COLLECT_SCREEN_LIFECYCLE)
        ) {
            // Pause and resume bracket each visible period; hashCode tells apart two live
            // instances of the same activity class.
            TrackerCore.stopScreen(
                ScreenInfo(
                    activity.getNLogName(),
                    activity.getNLogInstanceId(),
                    TrackingTarget.ACTIVITY,
                )
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (TrackerCore.isInitialized()
            && TrackerCore.getLoggingOptions().contains(LoggingOption.COLLECT_SCREEN_LIFECYCLE)
        ) {
            TrackerCore.startScreen(
                ScreenInfo(
                    activity.getNLogName(),
                    activity.getNLogInstanceId(),
                    TrackingTarget.ACTIVITY,
                )
            )
        }
    }

    // do nothing
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentPaused(fm, fragment)
        // Matches against the fully qualified class name, not the simple name used for logging.
        if (fragment.javaClass.name in ignoredFragmentClasses) {
            return
        }

        if (TrackerCore.isInitialized()
            && TrackerCore.getLoggingOptions().contains(LoggingOption.COLLECT_SCREEN_LIFECYCLE)
        ) {
            // Parent is the enclosing fragment, or else the hosting activity
            val parentName = fragment.parentFragment?.getNLogName()
                ?: fragment.activity?.getNLogName()
            // Both parent values are null when the fragment has no parent fragment and no attached
            // activity.
            val parentInstanceId = fragment.parentFragment?.getNLogInstanceId()
                ?: fragment.activity?.getNLogInstanceId()
            TrackerCore.stopScreen(
                ScreenInfo(
                    fragment.getNLogName(),
                    fragment.getNLogInstanceId(),
                    TrackingTarget.FRAGMENT,
                    parentName,
                    parentInstanceId,
                )
            )
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fm, fragment)
        // Uses the same filter and parent lookup as onFragmentPaused, so each start event has a
        // matching stop event.
        if (fragment.javaClass.name in ignoredFragmentClasses) {
            return
        }

        if (TrackerCore.isInitialized()
            && TrackerCore.getLoggingOptions().contains(LoggingOption.COLLECT_SCREEN_LIFECYCLE)
        ) {
            // Parent is the enclosing fragment, or else the hosting activity
            val parentName = fragment.parentFragment?.getNLogName()
                ?: fragment.activity?.getNLogName()
            val parentInstanceId = fragment.parentFragment?.getNLogInstanceId()
                ?: fragment.activity?.getNLogInstanceId()
            TrackerCore.startScreen(
                ScreenInfo(
                    fragment.getNLogName(),
                    fragment.getNLogInstanceId(),
                    TrackingTarget.FRAGMENT,
                    parentName,
                    parentInstanceId,
                )
            )
        }
    }
}
