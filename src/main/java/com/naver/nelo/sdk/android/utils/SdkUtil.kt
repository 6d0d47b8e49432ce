/*
 * Shared SDK helpers: the internal logger, file locations under the nelo_proj_data folder, removal
 * of data from an older storage layout, crash-loop bookkeeping and process shutdown. File paths
 * are resolved on demand. getNeloDir creates the folder under a process-wide lock the first time
 * any path is requested. The crash helpers keep one timestamp in a private SharedPreferences file,
 * which hasCrashedInTheLastSeconds compares with the current clock. The SdkUtil object forwards to
 * the top-level functions so callers can use the object form.
 */
package com.naver.nelo.sdk.android.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Date
import java.util.Locale

import com.naver.nelo.sdk.android.crash.SessionTracker
import com.naver.nelo.sdk.android.logger.ToggleLogger
import com.naver.nelo.sdk.android.logger.loghandler.LogcatLogHandler

const val DEFAULT_TAG = "[AlroNia]"
const val INTERNAL_LOG_TAG = "[NeloIn]"

const val FILE_VERSION = 3
const val INSTALL_ID_FILE_NAME = "nelo_install_id_v3"
/**
 * Filled by getVersionFile with the project name, so project "abc" gives
 * "nelo_proj_version_v3_abc".
 */
const val PROJECT_VERSION_FILE_NAME = "nelo_proj_version_v3_%s"
const val NELO_FOLDER_NAME = "nelo_proj_data"

private const val CRASH_DIALOG_PREFS_NAME = "custom_dialog_on_crash"
private const val LAST_CRASH_TIMESTAMP_KEY = "last_crash_timestamp"

/**
 * Guards only directory creation in getNeloDir; nothing else synchronizes on it.
 */
private val LOCK = Object()

/**
 * A var, so it can be replaced at runtime; SdkUtil.innerLogger copies only the value present when
 * SdkUtil is first initialized.
 */
var innerLogger: ToggleLogger = buildInternalLogger()

fun buildInternalLogger(): ToggleLogger {
    return ToggleLogger(LogcatLogHandler(tag = INTERNAL_LOG_TAG))
}

/**
 * The old install-id file acts as the trigger. It is deleted last, so if cleanup stops part-way
 * the file remains and the whole cleanup runs again on the next call.
 */
fun checkAndClearOldLocalData(context: Context) {
    try {

        val oldFileName = "nelo2_install.id_v2"
        val filePrefixName = "nelo2_app_version_"
        val oldPrefName = "_neloSdk_log_crypto_pref_"

        val file = File(context.getOldFilesDirInternal() + File.separator + oldFileName)

        if (file.exists()) {
            val videosDir = File(context.getOldFilesDirInternal())
            // If the listing returns null, iterating it throws; the catch below then logs it and
            // skips the rest of the cleanup.
            val files = videosDir.listFiles() { dir, shortPath ->
                shortPath.startsWith(filePrefixName)
            }
            for (videoFile in files) {
                deleteFile(videoFile)
            }

            deleteSharedPreferences(context, oldPrefName)

            deleteFile(file)
        }

    } catch (e: Throwable) {
        innerLogger.w("checkAndClearOldLocalData error", e)
    }
}

/**
 * File.delete reports failure by returning false rather than throwing, so a failed delete is only
 * logged.
 */
fun deleteFile(file: File) {

    val isDeleted = file.delete()
    if (isDeleted) {
        innerLogger.i("deleteFile, ${file.name} deleted successfully")
    } else {
        innerLogger.i("deleteFile, ${file.name} deleted failed")
    }
}


@SuppressLint("ApplySharedPref")
fun deleteSharedPreferences(context: Context, name: String) {
    // API 24 and later use the platform call. Older versions clear the entries and then delete the
    // backing XML from the app's shared_prefs directory by hand.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val isDeleted = context.deleteSharedPreferences(name)
        if (isDeleted) {
            innerLogger.i("deleteSharedPreferences, $name deleted successfully")
        } else {
            innerLogger.i("deleteSharedPreferences, $name deleted failed")
        }
    } else {
        // Clearing with commit first empties any instance already loaded in this process, not just
        // the file removed below.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()

        val dir = File(context.applicationInfo.dataDir, "shared_prefs")
        val file = File(dir, "$name.xml")
        val isDeleted = file.delete()
        if (isDeleted) {
            innerLogger.i("deleteSharedPreferences, $name.xml deleted successfully")
        } else {
            innerLogger.i("deleteSharedPreferences, $name.xml deleted failed")
        }
    }
}

// endApplication kills the app
fun endApplication() {
    val topActivity: Activity?
    // Determine if the WeakReference has been garbage collected
    topActivity = SessionTracker.mTopActivity?.get() as Activity?
    if (topActivity != null) {
        topActivity.finish()
        SessionTracker.mTopActivity?.clear()
    }
    Process.killProcess(Process.myPid())
    // Runs only if the process is still alive after killProcess, ending the VM with exit status
    // 10.
    System.exit(10)
}

/**
 * True when the current process name ends with ":crash_error_activity", or when any throwable in
 * the cause chain has an ActivityThread.handleBindApplication frame.
 */
fun isStackTraceConflict(throwable: Throwable): Boolean {
    var processName: String? = null
    try {
        val br = BufferedReader(FileReader("/proc/self/cmdline"))
        // /proc/self/cmdline is NUL-separated; trimming every character up to space strips the
        // trailing NULs so endsWith compares the bare name.
        processName = br.readLine().trim { it <= ' ' }
        br.close()
    } catch (e: IOException) {
    }

    if (processName != null
            && processName.endsWith(":crash_error_activity")) {
        return true
    }

    var rootEx: Throwable? = throwable
    while (rootEx != null) {
        for (element in rootEx.stackTrace) {
            if (element.className == "android.app.ActivityThread" && element.methodName == "handleBindApplication") {
                return true
            }
        }
        rootEx = rootEx.cause
    }
    return false
}

/**
 * Uses commit, which writes synchronously and returns only once the value is stored, unlike apply.
 */
@SuppressLint("ApplySharedPref")
fun setLastCrashTimestamp(context: Context, timestamp: Long) {
    context.getSharedPreferences(CRASH_DIALOG_PREFS_NAME,
            Context.MODE_PRIVATE).edit().putLong(LAST_CRASH_TIMESTAMP_KEY, timestamp).commit()
}

/**
 * Returns -1 when no crash has been recorded.
 */
fun getLastCrashTimestamp(context: Context): Long {
    return context.getSharedPreferences(CRASH_DIALOG_PREFS_NAME,
            Context.MODE_PRIVATE).getLong(LAST_CRASH_TIMESTAMP_KEY, -1)
}

fun hasCrashedInTheLastSeconds(context: Context): Boolean {
    val lastCrashTimestamp = getLastCrashTimestamp(context)
    val now = Date().time
    // Example: last = 10000 and now = 11500 gives 1500 < 2000, so true. The stored default -1
    // gives a huge gap, so false. A timestamp later than now fails the first test.
    return lastCrashTimestamp <= now && now - lastCrashTimestamp < 2000
}

/*
SDK Util
*/

/**
 * shirnk attribute Key
 */

fun shrinkAttrKey(name: String): String? {
    var name = name
    // Keys over 64 characters become their first 64 plus "...", 67 in all; shorter keys return
    // unchanged, so the result is never null.
    if (name.length > 64) {
        name = name.substring(0, 64)
        return "$name..."
    }

    return name
}


/*
Kotlin util
 */

fun Context.dp2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
    // 0.5 = 28.
    return (dpValue * scale + 0.5f).toInt()
}

//For wear OS
fun isWearOS(context: Context?):Boolean {
    if (context == null) return false

    // Decided only by whether the device reports PackageManager.FEATURE_WATCH; a null Context
    // gives false.
    return context.packageManager
        .hasSystemFeature(PackageManager.FEATURE_WATCH)
}

fun Context.getOldFilesDirInternal(): String {
    // Falls back to the system data directory path when filesDir is null.
    return if (filesDir != null) {
        filesDir.absolutePath
    } else {
        val dataDir = Environment.getDataDirectory()
        dataDir.absolutePath
    }
}

/**
 * Returns the File even when mkdir fails, so callers can get a path whose parent folder does not
 * exist.
 */
fun getNeloDir(context: Context): File {
    val dir = File(context.filesDir, NELO_FOLDER_NAME)
    if (!dir.exists()) {
        // Double-checked: the second exists test inside the lock stops two threads in this process
        // from both running mkdir after both saw the folder missing.
        synchronized(LOCK) {
            if (!dir.exists()) {
                val isCreated = dir.mkdir()
                if (isCreated) {
                    innerLogger.i("checkAndMakeNeloDir, Dir $NELO_FOLDER_NAME created successfully")
                } else {
                    innerLogger.w("checkAndMakeNeloDir, Dir $NELO_FOLDER_NAME created failed")
                }
            }
        }
    }
    return dir
}

fun Context.getInstallIdFile(): File {
    // Resolving this path creates the nelo_proj_data folder as a side effect, through getNeloDir.
    return File(getNeloDir(this), INSTALL_ID_FILE_NAME)
}

fun Context.getVersionFile(project: String): File {
    val fileName = String.format(Locale.US, PROJECT_VERSION_FILE_NAME, project)
    return File(getNeloDir(this), fileName)
}

/**
 * The form the SDK's files call these helpers in: SdkUtil.name(context, ...).
 */
object SdkUtil {
    /**
     * Initialized once from the top-level innerLogger; later reassignments of that var do not
     * reach this field or getInnerLogger.
     */
    @JvmField val innerLogger: ToggleLogger = com.naver.nelo.sdk.android.utils.innerLogger

    fun getInnerLogger(): ToggleLogger = innerLogger

    fun isWearOS(context: Context?): Boolean = com.naver.nelo.sdk.android.utils.isWearOS(context)

    fun dp2px(context: Context, dpValue: Float): Int = context.dp2px(dpValue)

    fun setLastCrashTimestamp(context: Context, timestamp: Long) =
        com.naver.nelo.sdk.android.utils.setLastCrashTimestamp(context, timestamp)

    fun getVersionFile(context: Context, project: String): File = context.getVersionFile(project)

    fun getInstallIdFile(context: Context): File = context.getInstallIdFile()

    fun checkAndClearOldLocalData(context: Context) =
        com.naver.nelo.sdk.android.utils.checkAndClearOldLocalData(context)

    fun shrinkAttrKey(name: String): String? = com.naver.nelo.sdk.android.utils.shrinkAttrKey(name)
}
