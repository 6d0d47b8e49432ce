/*
 * Builds a plain-text diagnostic report of the device: build properties, runtime and system
 * memory, Dalvik and native memory, internal disk space, display data and an optional stack trace.
 * getDeviceInfoString writes every line into one in-memory PrintStream and decodes the bytes as
 * UTF-8 at the end. Most print helpers catch and log their own errors, so one failing section
 * leaves the others in the report. Memory and disk figures are printed in kB.
 */
package com.naver.nelo.sdk.android.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.StatFs

import com.naver.nelo.sdk.android.utils.DisplayInfo as DisplayUtils
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.charset.StandardCharsets

/**
 * Collects information about the current running environment.
 */
object DeviceInfoUtils {

    /**
     * Getters with no backing field, so every read queries the runtime afresh.
     */
    private val runtimeFreeMemory: Long
        /**
         * Runtime.getRuntime().freeMemory().
         * In byte.
         */
        get() = Runtime.getRuntime().freeMemory()

    private val runtimeTotalMemory: Long
        /**
         * Runtime.getRuntime().totalMemory().
         * In byte.
         */
        get() = Runtime.getRuntime().totalMemory()

    /**
     * Reads total and free at two separate moments, so the difference can be slightly off while
     * the heap is changing.
     */
    private val usedMemory: Long
        /**
         * Used memory.
         * In byte.
         */
        get() = runtimeTotalMemory - runtimeFreeMemory

    /**
     * Print detailed memory status using Debug.MemoryInfo.
     * In kB.
     */
    private fun printDebugMemoryInfo(stream: PrintStream) {
        try {
            // getMemoryInfo fills the passed object in place; its fields are already in kB, so no
            // conversion follows.
            val mi = Debug.MemoryInfo()
            Debug.getMemoryInfo(mi)
            stream.println("[Debug.MemoryInfo]"
                + " dalvikPss: " + mi.dalvikPss + "kB,"
                + " dalvikPrivateDirty: " + mi.dalvikPrivateDirty + "kB,"
                + " dalvikSharedDirty: " + mi.dalvikSharedDirty + "kB,"
                + " nativePss: " + mi.nativePss + "kB,"
                + " nativePrivateDirty: " + mi.nativePrivateDirty + "kB,"
                + " nativeSharedDirty: " + mi.nativeSharedDirty + "kB,"
                + " otherPss: " + mi.otherPss + "kB,"
                + " otherPrivateDirty: " + mi.otherPrivateDirty + "kB,"
                + " otherSharedDirty: " + mi.otherSharedDirty + "kB")
        } catch (t: Throwable) {
            SdkUtil.getInnerLogger().w("printDebugMemoryInfo error occur", t)
        }
    }

    /**
     * Prints the status of the internal disk.
     * In kB.
     */
    private fun printDiskInfo(stream: PrintStream) {
        try {
            val dataDir = Environment.getDataDirectory()
            if (dataDir != null) {
                val stat = StatFs(dataDir.path)
                // Widening each count to Long before multiplying keeps the products from
                // overflowing Int: 1,000,000 blocks of 4096 bytes are 4,096,000,000 bytes, printed
                // as 4,000,000 kB.
                val blockSize: Long = stat.blockSize.toLong()
                val totalBlockCount: Long = stat.blockCount.toLong()
                val availableBlockCount: Long = stat.availableBlocks.toLong()
                // Used is total minus available blocks, so blocks that exist but are not available
                // to the app count as used.
                stream.println("[DiskInfo.Internal Disk]"
                    + " total: " + totalBlockCount * blockSize / 1024L + "kB,"
                    + " used: " + (totalBlockCount - availableBlockCount) * blockSize / 1024L + "kB,"
                    + " free: " + availableBlockCount * blockSize / 1024L + "kB")
            } else {
                stream.println("[DiskInfo.Internal Disk] No information")
            }
        } catch (t: Throwable) {
            SdkUtil.getInnerLogger().w("printDiskInfo error occur", t)
            // On failure this section still gets a line, unlike the memory sections, which print
            // nothing when they throw.
            stream.println("[DiskInfo] Internal Disk No information")
        }
    }

    /**
     * Prints current Display information.
     */
    private fun printDisplayInfo(context: Context?, stream: PrintStream) {
        // A null context skips the display section entirely.
        context?.let { stream.println("[Display] " + DisplayUtils.collectDisplay(it).toString()) }
    }

    /**
     * Prints the system's memory availability in kB.
     */
    private fun printMemoryInfo(context: Context?, stream: PrintStream) {
        try {
            // A null context makes the cast yield null and prints the no-information line; a
            // service of another type throws ClassCastException, which the catch logs.
            val amngr = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            if (amngr != null) {
                val mi = ActivityManager.MemoryInfo()
                amngr.getMemoryInfo(mi)
                stream.println("[MemoryInfo]"
                    + " availMem: " + (mi.availMem / 1024).toInt() + "kB,"
                    + " lowMemory: " + mi.lowMemory)
            } else {
                stream.println("[MemoryInfo] No Information")
            }
        } catch (t: Throwable) {
            SdkUtil.getInnerLogger().w("printMemoryInfo error occur", t)
        }
    }

    /**
     * Prints the runtime memory in kB.
     */
    private fun printRuntimeMemory(stream: PrintStream) {
        try {
            // Runtime figures are in bytes, so dividing by 1024 gives kB before narrowing to Int.
            val totalMemory: Int = (runtimeTotalMemory / 1024).toInt()
            val freeMemory: Int = (runtimeFreeMemory / 1024).toInt()
            val usedMemory: Int = (usedMemory / 1024).toInt()
            stream.println("[Runtime memory]"
                + " total: " + totalMemory + "kB,"
                + " used: " + usedMemory + "kB,"
                + " free: " + freeMemory + "kB")
        } catch (t: Throwable) {
            SdkUtil.getInnerLogger().w("printRuntimeMemory error occur", t)
        }
    }

    /**
     * print Throwables stack trace.
     */
    private fun printStackTrace(e: Throwable?, stream: PrintStream) {
        // Null means no exception was given, and no stack trace section is written.
        e?.printStackTrace(stream)
    }

    /**
     * [debug information guide]
     *
     * product : [Build][product]
     * cpuAbi : [Build][cpu_abi]
     * tags : [Build][tags]
     * new APIs added in android version 1 : [VERSION_CODES][BASE]
     * deviceModel : [Build][model]
     * sdkVersion : [int]
     * releaseVersion : [Build][VERSION][release]
     * device : [Build][device]
     * display : [Build][display]
     * brand : [Build][brand]
     * board : [Build][board]
     * fingerprint : [Build][fingerprint]
     * packageName : [Information about the module requesting additional information] GETTER : getPackageName() from Context
     * id : [Build][id]
     * manufacturer : [Build][manufacturer]
     * user : [Build][user]
     * runtime information : calculation
     * [MemoryInfo]
     * [Debug.MemoryInfo]
     * [DiskInfo]
     * [Display]
     * [StackTrace] : getStackTrace
     * other information : none
     */
    fun getDeviceInfoString(context: Context?, e: Throwable?): String {
        val output = ByteArrayOutputStream()
        try {
            // use closes the stream when the block ends, so everything written is in output before
            // toByteArray runs.
            PrintStream(output).use { stream ->
                stream.println("Product: " + android.os.Build.PRODUCT)
                stream.println("CPU_ABI: " + android.os.Build.CPU_ABI)
                stream.println("TAGS: " + android.os.Build.TAGS)
                stream.println("VERSION_CODES.BASE: " + Build.VERSION_CODES.BASE)
                stream.println("MODEL: " + android.os.Build.MODEL)
                stream.println("SDK: " + Build.VERSION.SDK_INT)
                stream.println("VERSION.RELEASE: " + Build.VERSION.RELEASE)
                stream.println("DEVICE: " + android.os.Build.DEVICE)
                stream.println("DISPLAY: " + android.os.Build.DISPLAY)
                stream.println("BRAND: " + android.os.Build.BRAND)
                stream.println("BOARD: " + android.os.Build.BOARD)
                stream.println("FINGERPRINT: " + android.os.Build.FINGERPRINT)
                // The PACKAGE line appears only with a non-null context whose package name
                // StringUtils2 reports as not empty.
                if (context != null && StringUtils2.isNotEmpty(context.packageName)) {
                    stream.println("PACKAGE: " + context.packageName)
                }
                stream.println("ID: " + android.os.Build.ID)
                stream.println("MANUFACTURER: " + android.os.Build.MANUFACTURER)
                stream.println("USER: " + android.os.Build.USER)
                // Each helper below catches its own Throwable except the display and stack trace
                // ones, whose exceptions reach the catch at the end and cut the report off at that
                // point.
                printRuntimeMemory(stream)
                printMemoryInfo(context, stream)
                printDebugMemoryInfo(stream)
                printDiskInfo(stream)
                printDisplayInfo(context, stream)
                printStackTrace(e, stream)
            }
        } catch (t: Exception) {
            SdkUtil.getInnerLogger().w("[DeviceInfo] getDeviceInformationString error occur", t)
        }
        val bytes = output.toByteArray()
        return String(bytes, StandardCharsets.UTF_8)
    }
}
