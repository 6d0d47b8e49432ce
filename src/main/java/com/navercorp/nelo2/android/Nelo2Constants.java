package com.navercorp.nelo2.android;

/**
 * Defaults for settings neither set nor given by a NeloConf annotation.
 */
public final class Nelo2Constants {
    public static final Nelo2LogLevel defaultLogLevelFilter = Nelo2LogLevel.DEBUG;
    public static final CrashReportMode defaultNelo2CrashReportMode = CrashReportMode.SILENT;
    public static final boolean defaultNelo2Debug = false;
    public static final boolean defaultNelo2Enable = true;
    public static final boolean defaultNelo2EnableLogcat = false;
    public static final NeloSessionMode defaultNelo2SendInitLog = NeloSessionMode.NONE;
    public static final NeloSendMode defaultNelo2SendMode = NeloSendMode.ALL;

    private Nelo2Constants() {
    }
}
