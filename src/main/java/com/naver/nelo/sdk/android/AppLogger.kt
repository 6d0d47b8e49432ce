/*
 * Holds the single app-wide NeloLogger, which is backed by a NoOpLogHandler until a builder
 * succeeds. internalInit stores the application context, sets the debug flag, initialises the
 * event queue and crash handler, then queues StartupTask to bring up the network, storage, info
 * and flush components. AppLoggerBuilder.build, under the same class lock, stores consent,
 * delegates to BaseBuilder.build, applies crash-dialog settings and, on success, queues a task
 * that clamps and applies cache and flush settings. Public entry points catch every Throwable and
 * report it through innerLogger instead of throwing.
 */
package com.naver.nelo.sdk.android

import android.annotation.SuppressLint
import android.content.Context
import com.naver.nelo.sdk.android.anr.AnrDetector
import com.naver.nelo.sdk.android.buffer.StorageAdapter
import com.naver.nelo.sdk.android.buffer.TrackEventQueue
import com.naver.nelo.sdk.android.crash.CrashCallback
import com.naver.nelo.sdk.android.crash.CrashHandler
import com.naver.nelo.sdk.android.flush.EventFlusher
import com.naver.nelo.sdk.android.flush.FlushBroadcastReceiver
import com.naver.nelo.sdk.android.flush.NetworkChangeReceiver
import com.naver.nelo.sdk.android.log.BasicInfoManager
import com.naver.nelo.sdk.android.logger.BaseBuilder
import com.naver.nelo.sdk.android.logger.NeloLogger
import com.naver.nelo.sdk.android.logger.loghandler.LogcatLogHandler
import com.naver.nelo.sdk.android.logger.loghandler.NoOpLogHandler
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.SdkUtil
import java.util.concurrent.atomic.AtomicBoolean
import sdk.config.CrashDialogConfig
import sdk.config.LoggerConfig

@SuppressLint("StaticFieldLeak")
object AppLogger {
  /**
   * Written only when build yields a NoOpLogHandler-backed logger; nothing in this file reads it
   * back.
   */
  internal var lastBuilder: AppLoggerBuilder? = null
  /**
   * Replaced only inside build, so get() before a successful build returns this
   * NoOpLogHandler-backed logger.
   */
  private var appLogger = NeloLogger(NoOpLogHandler())
  /**
   * Becomes true only after build gets a non-no-op handler; a failed build leaves it false so
   * build can be retried.
   */
  internal val isAlreadyBuild = AtomicBoolean(false)
  /**
   * Set at the end of internalInit, so a step that throws leaves it false and the next call starts
   * over.
   */
  internal val isAlreadyInit = AtomicBoolean(false)
  /**
   * Lateinit, so reading it before internalInit throws UninitializedPropertyAccessException.
   */
  internal lateinit var context: Context
  internal var isDebug = false
  internal var isFirstInstalled = false

  private fun updateDebugFlag(context: Context): Boolean {
    // Kotlin infix `and` binds tighter than `!=`, so this is 0 != (flags and 2); for example,
    // flags 6 gives 6 and 2 = 2, so isDebug is true.
    this.isDebug = 0 != context.applicationInfo.flags and 2
    if (this.isDebug) {
      // Ignored class names for the logcat handler are set only in debuggable builds.
      LogcatLogHandler.setIgnoredClassNames()
    }
    return this.isDebug
  }

  @JvmStatic
  fun clearLocalLogs() {
    try {
      SdkUtil.innerLogger.i("AppLogger.clearLocalLogs")
      // Removes all stored events regardless of consent; failures are logged as warnings, not
      // rethrown.
      EventFlusher.deleteAll()
    } catch (th: Throwable) {
      SdkUtil.innerLogger.w("AppLogger.clearLocalLogs error", th)
    }
  }

  @JvmStatic
  fun enableCollectLogcatMainForCrash() {
    try {
      SdkUtil.innerLogger.i("AppLogger.enableCollectLogcatMainForCrash")
      // Writes the global immediately, but a later build overwrites it with the builder's own
      // collectLogcatMainForCrash, which is false unless the builder enabled it.
      CrashDialogConfig.enableCollectLogcatMainForCrash = true
    } catch (th: Throwable) {
      SdkUtil.innerLogger.e("AppLogger.enableCollectLogcatMainForCrash error", th)
    }
  }

  @JvmStatic
  fun flush() {
    try {
      SdkUtil.innerLogger.i("AppLogger.flush")
      // The flag is set before flush() so that this flush is treated as explicitly requested.
      EventFlusher.setFlushFlag()
      EventFlusher.flush()
    } catch (t: Throwable) {
      SdkUtil.innerLogger.w("AppLogger.flush error", t)
    }
  }

  @JvmStatic
  fun get(): NeloLogger {
    // Same lock as build and internalInit, so the returned reference is never read while build is
    // swapping it; an unbuilt logger is still returned after the error log.
    synchronized(AppLogger::class.java) {
      if (!isAlreadyBuild.get()) {
        SdkUtil.innerLogger.e("AppLogger has not been built, please first call the AppLogger.Builder().build() to build AppLogger")
      }
      return appLogger
    }
  }

  @JvmStatic
  fun setCrashCallback(callback: CrashCallback?) {
    try {
      SdkUtil.innerLogger.i("AppLogger.setCrashCallback $callback")
      CrashHandler.neloCrashCallback = callback
    } catch (th: Throwable) {
      SdkUtil.innerLogger.w("AppLogger.setCrashCallback error", th)
    }
  }

  @JvmStatic
  fun setCrashReportMode(mode: CrashReportMode?) {
    try {
      SdkUtil.innerLogger.i("AppLogger.setCrashReportMode $mode")
      // A null mode leaves the current CrashDialogConfig mode unchanged; a later build overwrites
      // it with the builder's mode.
      if (mode != null) {
        CrashDialogConfig.crashReportMode = mode
      }
    } catch (th: Throwable) {
      SdkUtil.innerLogger.w("AppLogger.setCrashReportMode error", th)
    }
  }

  @JvmStatic
  fun setTrackingConsent(trackingConsent: TrackingConsent) {
    try {
      SdkUtil.innerLogger.i("AppLogger.setTrackingConsent")
      LoggerConfig.trackingConsent = trackingConsent
      // GRANTED sends what is stored, NOT_GRANTED deletes local logs, and any other value is only
      // stored.
      when (LoggerConfig.trackingConsent) {
        TrackingConsent.GRANTED -> flush()
        TrackingConsent.NOT_GRANTED -> clearLocalLogs()
        else -> {}
      }
    } catch (th: Throwable) {
      SdkUtil.innerLogger.w("AppLogger.setTrackingConsent error", th)
    }
  }

  internal fun internalInit(context: Context) {
    try {
      synchronized(AppLogger::class.java) {
        // Returning here leaves the synchronized block and the function, making repeated calls
        // no-ops.
        if (isAlreadyInit.get()) {
          return
        } else {
          // Only the application context is kept, so the static field does not hold an Activity.
          this.context = context.applicationContext
        }
        // Only the flags are read from the passed context, so it need not be the application
        // context.
        updateDebugFlag(context)
        TrackEventQueue.init()
        CrashHandler.init()
        // StartupTask is queued after the queue and crash handler are initialised, so its work
        // runs when the queue processes it, not inline here.
        TrackEventQueue.addTrackEventTask(StartupTask)
        isAlreadyInit.set(true)
      }
    } catch (e: Throwable) {
      SdkUtil.innerLogger.e("internalInit error", e)
    }
  }

  /**
   * Runs network, storage, basic info, flusher and flush-receiver setup in that order.
   */
  private object StartupTask : Runnable {
    override fun run() {
      NetworkChangeReceiver.init()
      StorageAdapter.init()
      BasicInfoManager.init()
      EventFlusher.init()
      FlushBroadcastReceiver.init()
    }
  }

  class AppLoggerBuilder(tag: String?, logLevel: String?, sessionMode: String?) :
    BaseBuilder<AppLoggerBuilder>(tag, logLevel, sessionMode) {
    private var internalLogEnabled = false
    private var crashDialogText: String? = null
    private var crashDialogTitle: String? = null
    private var collectLogcatMainForCrash = false
    /**
     * Defaults lie inside the ranges build enforces: 5000 in [5000, 30000], 100 in [50, 200],
     * 16777216 in [10485760, 31457280].
     */
    private var flushInterval = 5000L
    private var flushTriggerSize = 100
    private var maxCacheSize = 16777216L
    private var crashReportMode = CrashReportMode.SILENT
    private var anrDetection = true
    private var trackingConsent = TrackingConsent.GRANTED
    private var sessionTrackingIntervalMillis = 30000L

    /**
     * A custom title or text wins; otherwise Wear OS gets shorter strings. The isWearOS check
     * reads AppLogger.context, so internalInit must have run when either value is unset.
     */
    private fun applyCrashSettings() {
      CrashDialogConfig.enableCollectLogcatMainForCrash = collectLogcatMainForCrash
      CrashDialogConfig.crashReportMode = crashReportMode
      CrashDialogConfig.crashDialogTitle = when {
        crashDialogTitle != null -> crashDialogTitle!!
        SdkUtil.isWearOS(context) -> "App crashed"
        else -> "App has crashed."
      }

      CrashDialogConfig.crashDialogText = when {
        crashDialogText != null -> crashDialogText!!
        SdkUtil.isWearOS(context) -> "Send crash to us?"
        else -> "An unexpected error occurred forcing the application to stop. Please help us fix this by sending us error data, all you have to do is click OK."
      }
    }

    override fun build(): NeloLogger {
      try {
        synchronized(AppLogger::class.java) {
          // A second build logs an error and returns the existing logger without changing any
          // configuration.
          if (isAlreadyBuild.get()) {
            SdkUtil.innerLogger.e("AppLogger has already been built, " +
              "please use Logger instead of AppLogger if you want build another~")
            return appLogger
          }
          // The builder's flag is reapplied here, so internal logging matches whether
          // enableInternalLog was called.
          SdkUtil.innerLogger.isEnabled = internalLogEnabled
          SdkUtil.innerLogger.i("Start building App Logger")
          // Consent is stored before super.build so it is in place before any component set up by
          // the base build can read it.
          LoggerConfig.trackingConsent = trackingConsent

          super.build()
            .also {
              appLogger = it
              applyCrashSettings()
              // A handler that is still NoOpLogHandler is treated as a failed build.
              if (it.handler !is NoOpLogHandler) {
                // These settings reach LoggerConfig only when the queue runs this task; until then
                // earlier values stay in effect.
                TrackEventQueue.addTrackEventTask {
                  LoggerConfig.sessionExpirationMillis = sessionTrackingIntervalMillis
                  // the cache size may only be changed from the main process
                  if (AppInfoUtils.isMainProcess(context) || AppLogger::context.isInitialized && AppInfoUtils.isMainProcess(
                      context
                    )) {
                    // Example: a requested 5242880 is raised to 10485760, differs from the input,
                    // so the error is logged and 10485760 is committed.
                    val fixedCacheSize =
                      LoggerConfig.fixInRange(maxCacheSize, 10485760L, 31457280L)
                    LoggerConfig.cacheSize = fixedCacheSize
                    if (LoggerConfig.cacheSize != maxCacheSize) {
                      SdkUtil.innerLogger.e("cacheSize configurable range is [10485760, 31457280], input = $maxCacheSize")
                    }
                    StorageAdapter.commitCacheSize(LoggerConfig.cacheSize)
                  } else if (16777216L != maxCacheSize) {
                    SdkUtil.innerLogger.w("cacheSize can only be set in the main process, ignored")
                  }
                  // Example: 300 becomes 200 and the range error is logged.
                  LoggerConfig.flushTriggerSize = LoggerConfig.fixInRange(flushTriggerSize, 50, 200)
                  if (LoggerConfig.flushTriggerSize != flushTriggerSize) {
                    SdkUtil.innerLogger.e("flushTriggerSize configurable range is [50, 200], input = $flushTriggerSize")
                  }
                  // Example: 1000 becomes 5000 and the range error is logged.
                  LoggerConfig.flushInterval =
                    LoggerConfig.fixInRange(flushInterval, 5000L, 30000L)
                  if (LoggerConfig.flushInterval != flushInterval) {
                    SdkUtil.innerLogger.e("flushInterval configurable range is [5000, 30000], input = $flushInterval")
                  }
                  SdkUtil.innerLogger.i("config set: cacheSize = ${LoggerConfig.cacheSize}" + ", flushTriggerSize = ${LoggerConfig.flushTriggerSize}" + ", flushInterval = ${LoggerConfig.flushInterval}")
                }
                // Marked as built as soon as the config task is queued, before that task has run.
                isAlreadyBuild.set(true)
                if (anrDetection) {
                  // Runs by default, since anrDetection starts true.
                  AnrDetector.init()
                }
              } else {
                SdkUtil.innerLogger.e("Builder App Logger failed~")
                // isAlreadyBuild stays false, so a later build call can try again.
                lastBuilder = this
              }
            }
          return appLogger
        }
      } catch (t: Throwable) {
        // Any failure returns whatever logger is current, possibly the no-op one.
        SdkUtil.innerLogger.e("build AppLogger error", t)
        return appLogger
      }
    }

    fun enableCollectLogcatMainForCrash(): AppLoggerBuilder {
      try {
        SdkUtil.innerLogger.i("Builder.enableCollectLogcatMainForCrash")
        collectLogcatMainForCrash = true
      } catch (th: Throwable) {
        SdkUtil.innerLogger.e("enableCollectLogcatMainForCrash error", th)
      }
      return this
    }

    fun enableInternalLog(): AppLoggerBuilder {
      try {
        internalLogEnabled = true
        // innerLogger is turned on immediately so setter calls made before build are logged too.
        SdkUtil.innerLogger.isEnabled = true
      } catch (th: Throwable) {
        SdkUtil.innerLogger.e("enableInternalLog error", th)
      }
      return this
    }

    /**
     * Like the other setters, this only stores a value; build validates and applies it.
     */
    fun setAnrDetection(anrDetection: Boolean): AppLoggerBuilder {
      try {
        SdkUtil.innerLogger.i("Builder.setAnrDetection $anrDetection")
        this.anrDetection = anrDetection
      } catch (th: Throwable) {
        SdkUtil.innerLogger.e("setAnrDetection error", th)
      }
      return this
    }

    fun setCrashDialogText(crashDialogText: String): AppLoggerBuilder {
      try {
        SdkUtil.innerLogger.i("Builder.setCrashDialogText $crashDialogText")
        this.crashDialogText = crashDialogText
      } catch (th: Throwable) {
        SdkUtil.innerLogger.e("setCrashDialogText error", th)
      }
      return this
    }

    fun setCrashDialogTitle(crashDialogTitle: String): AppLoggerBuilder {
      try {
        SdkUtil.innerLogger.i("Builder.setCrashDialogTitle $crashDialogTitle")
        this.crashDialogTitle = crashDialogTitle
      } catch (th: Throwable) {
        SdkUtil.innerLogger.e("setCrashDialogTitle error", th)
      }
      return this
    }

    fun setCrashReportMode(crashReportMode: CrashReportMode): AppLoggerBuilder {
      try {
        SdkUtil.innerLogger.i("Builder.setCrashReportMode $crashReportMode")
        this.crashReportMode = crashReportMode
      } catch (th: Throwable) {
        SdkUtil.innerLogger.e("setCrashReportMode error", th)
      }
      return this
    }

    /**
     * Stored unchecked; build clamps it into [50, 200].
     */
    fun setFLushTriggerSize(count: Int): AppLoggerBuilder {
      try {
        SdkUtil.innerLogger.i("Builder.setFLushTriggerSize $count")
        flushTriggerSize = count
      } catch (th: Throwable) {
        SdkUtil.innerLogger.e("setFLushTriggerSize error", th)
      }
      return this
    }

    /**
     * Stored unchecked; build clamps it into [5000, 30000].
     */
    fun setFlushInterval(interval: Long): AppLoggerBuilder {
      try {
        SdkUtil.innerLogger.i("Builder.setFlushInterval $interval")
        flushInterval = interval
      } catch (th: Throwable) {
        SdkUtil.innerLogger.e("setFlushInterval error", th)
      }
      return this
    }

    /**
     * Stored unchecked; build clamps it into [10485760, 31457280] and applies it only in the main
     * process.
     */
    fun setMaxCacheSize(size: Long): AppLoggerBuilder {
      try {
        SdkUtil.innerLogger.i("Builder.setMaxCacheSize $size")
        maxCacheSize = size
      } catch (th: Throwable) {
        SdkUtil.innerLogger.e("setMaxCacheSize error", th)
      }
      return this
    }

    /**
     * No range is enforced; build copies it directly into sessionExpirationMillis.
     */
    fun setSessionTrackingIntervalMillis(millis: Long): AppLoggerBuilder {
      try {
        SdkUtil.innerLogger.i("Builder.setSessionTrackingIntervalMillis $millis")
        sessionTrackingIntervalMillis = millis
      } catch (th: Throwable) {
        SdkUtil.innerLogger.e("setSessionTrackingIntervalMillis error", th)
      }
      return this
    }

    /**
     * Stored into LoggerConfig by build without the flush or clear that
     * AppLogger.setTrackingConsent performs.
     */
    fun setTrackingConsent(trackingConsent: TrackingConsent): AppLoggerBuilder {
      try {
        SdkUtil.innerLogger.i("Builder.setTrackingConsent $trackingConsent")
        this.trackingConsent = trackingConsent
      } catch (th: Throwable) {
        SdkUtil.innerLogger.e("setTrackingConsent error", th)
      }
      return this
    }
  }
}
