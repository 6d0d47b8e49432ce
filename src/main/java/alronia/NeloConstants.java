/*
 * Holds fixed string values for a logging SDK: default log type and source names, crash and ANR
 * labels, rooted-state labels, a dash used for absent values, and three key-name lists. Every
 * member is static, and the private constructor means INSTANCE is the only object ever built.
 */
package alronia;

import org.jetbrains.annotations.NotNull;

import annotations.Keep2;

public final class NeloConstants {
    @NotNull
    public static final String ANDROID = "Android ";
    @NotNull
    public static final String CRASHDUMP = "CrashDump";
    @NotNull
    public static final String CRASH_DEFAULT_LOG = "Nelo Crash Log";
    @NotNull
    public static final String DEFAULT_LOGSOURCE = "nelo2-android";
    @NotNull
    public static final String DEFAULT_LOGTYPE = "nelo2-log";
    @NotNull
    public static final String NELO_ANR_LOG_TYPE = "nelo-anr-log";
    @NotNull
    public static final String NELO_ANR_MESSAGE = "ANR detected by NELO";
    @NotNull
    public static final String NELO_DEFAULT_LOG = "Nelo Log";
    @NotNull
    public static final String NELO_INIT_LOG_TYPE = "NeloInit";
    @NotNull
    public static final String NELO_SDK_PREFIX = "android-sdk_";
    /**
     * NULL is a one-character dash, so it prints as text; it is not a Java null reference.
     */
    @NotNull
    public static final String NULL = "-";
    @NotNull
    public static final String ROOTED = "Rooted";
    @NotNull
    public static final String NOT_ROOTED = "Not Rooted";
    @NotNull
    public static final String UNKNOWN = "Unknown";
    /**
     * INSTANCE is built once when the class loads. The class has no instance fields, so the object
     * carries nothing beyond the static members.
     */
    @NotNull
    public static final NeloConstants INSTANCE = new NeloConstants();

    /**
     * RESERVED_KEYWORD holds 27 key names. NOT_OVERRIDE holds 8 device-attribute names, including
     * the "Rooted" key that matches the ROOTED label above.
     */
    @Keep2
    @NotNull
    public static final String[] RESERVED_KEYWORD = {"txtToken", "projectKey", "projectVersion", "projectName", "body", "Exception", "ExceptionType", "StackTraceHashkey", "Cause", "logLevel", "logType", "logSource", "logTime", "sendTime", "NeloSDK", "NeloInstallID", "NeloEvent", "SessionSaved", "SessionID", "Platform", "DmpData", "DmpReport", "DmpFormat", "DmpType", "DmpSymbol", "SystemMetric", "UserId"};
    @Keep2
    @NotNull
    public static final String[] NOT_OVERRIDE = {"Locale", "DeviceModel", "NetworkType", "Carrier", "FreeDiskSpace", "FreeMemory", "CountryCode", "Rooted"};
    /**
     * NOT_REMOVE has zero elements, so any loop over it runs no times and any lookup in it finds
     * nothing.
     */
    @Keep2
    @NotNull
    public static final String[] NOT_REMOVE = new String[0];
    @NotNull
    public static final String BROKEN_INFO = "BROKEN_INFO";

    private NeloConstants() {
    }
}
