package com.navercorp.nelo2.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.naver.nelo.sdk.android.utils.DeviceUtils;
import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.exception.Nelo2Exception;
import com.navercorp.nelo2.android.util.LogUtil;
import com.navercorp.nelo2.android.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * One named NELO2 logger: its settings, its Transport and the files that keep events while they
 * cannot be sent. Events go through AlroNia's shared queue to the send thread.
 */
public class AlroNiaInstance {
    private static final String LOG_TAG = "[NELO2] AlroNiaInstance";

    private String instanceName = "NELO_Default";
    private boolean init = false;
    private boolean debug = Nelo2Constants.defaultNelo2Debug;
    private boolean neloEnable = Nelo2Constants.defaultNelo2Enable;
    private boolean enableLogcatMain = Nelo2Constants.defaultNelo2EnableLogcat;
    private boolean enableLogcatRadio = Nelo2Constants.defaultNelo2EnableLogcat;
    private boolean enableLogcatEvents = Nelo2Constants.defaultNelo2EnableLogcat;
    private NeloSessionMode sendInitLog = Nelo2Constants.defaultNelo2SendInitLog;
    private NeloSendMode neloSendMode = Nelo2Constants.defaultNelo2SendMode;
    private Nelo2LogLevel logLevelFilter = Nelo2Constants.defaultLogLevelFilter;
    private int maxFileSize = 1048576;
    private String logType;
    private String logSource;
    private String projectName;
    private String projectVersion;
    private String sessionId;
    private String logDirectory;
    private Transport transport;
    private JSONLogFilesHandler fileHandler;

    /**
     * Same as initInstance, with the report server that the configuration names.
     */
    boolean initFromConfiguration(String name, Application application, String collectorUrl,
                                  ProtocolFactory protocolFactory, String projectName, String projectVersion) {
        return initInstance(name, application, collectorUrl, protocolFactory, projectName, projectVersion, "");
    }

    /**
     * reportServer is the address the Transport sends to (AlroNia.init passes it in the same
     * place as initFromConfiguration's collector). Events kept in files by an earlier run are
     * queued again once the instance is up.
     */
    boolean initInstance(String name, Application application, String reportServer, ProtocolFactory protocolFactory,
                         String projectName, String projectVersion, String locale) {
        try {
            Context context = application.getApplicationContext();
            this.instanceName = name;
            this.projectName = projectName;
            this.projectVersion = projectVersion;
            this.sessionId = UUID.randomUUID().toString();
            this.logDirectory = context.getFilesDir().getAbsolutePath();
            if (StringUtils.isEmpty(AlroNia.neloInstallId)) {
                AlroNia.neloInstallId = loadInstallId(context);
            }
            transport = new Transport(context, projectName, projectVersion, reportServer, protocolFactory,
                    null, AlroNia.neloInstallId, sessionId, debug);
            transport.setInstancename(name);
            transport.setNeloSendMode(neloSendMode);
            transport.setEnableLogcatMain(enableLogcatMain);
            transport.setEnableLogcatRadio(enableLogcatRadio);
            transport.setEnableLogcatEvents(enableLogcatEvents);
            transport.setCarrier(DeviceUtils.INSTANCE.getCarrier(context));
            transport.setCountryCode(DeviceUtils.INSTANCE.getCountry(context));
            transport.setLocale(StringUtils.isEmpty(locale) ? DeviceUtils.INSTANCE.getLocale() : locale);
            transport.setRooted(DeviceUtils.INSTANCE.isRooted());
            setLogType(logType);
            setLogSource(logSource);
            init = true;
            fileHandler = new JSONLogFilesHandler(name, debug);
            fileHandler.setMaxFileSize(maxFileSize);
            fileHandler.sendExistingLogAsync();
            return true;
        } catch (Exception e) {
            LogUtil.printDebugLog(debug, LOG_TAG, "[initInstance] " + e.getMessage());
            init = false;
            return false;
        }
    }

    private static String loadInstallId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("nelo2_install", Context.MODE_PRIVATE);
        String id = prefs.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", id).apply();
        }
        return id;
    }

    /**
     * Builds the event and puts it on the send queue; title goes in as the error code, stack as
     * the body, logSource (when given) as the event's log source.
     */
    private void log(Nelo2LogLevel level, Throwable throwable, String title, String stack, String logSource) {
        if (!init || !neloEnable || level.ordinal() < logLevelFilter.ordinal()) {
            return;
        }
        try {
            NeloEvent event = transport.getNeloEvent(stack, level.name(), title, null, System.currentTimeMillis(), throwable);
            event.setInstanceName(instanceName);
            if (StringUtils.isNotEmpty(logSource)) {
                event.setLogSource(logSource);
            }
            AlroNia.getLogQueue().put(event);
        } catch (Nelo2Exception e) {
            LogUtil.printDebugLog(debug, LOG_TAG, "[log] " + e.getMessage());
        }
    }

    public void debug(String title, String stack, String logSource) { log(Nelo2LogLevel.DEBUG, null, title, stack, logSource); }
    public void debug(String title, String stack) { log(Nelo2LogLevel.DEBUG, null, title, stack, null); }
    public void debug(Throwable e, String title, String stack, String logSource) { log(Nelo2LogLevel.DEBUG, e, title, stack, logSource); }
    public void debug(Throwable e, String title, String stack) { log(Nelo2LogLevel.DEBUG, e, title, stack, null); }
    public void info(String title, String stack, String logSource) { log(Nelo2LogLevel.INFO, null, title, stack, logSource); }
    public void info(String title, String stack) { log(Nelo2LogLevel.INFO, null, title, stack, null); }
    public void info(Throwable e, String title, String stack, String logSource) { log(Nelo2LogLevel.INFO, e, title, stack, logSource); }
    public void info(Throwable e, String title, String stack) { log(Nelo2LogLevel.INFO, e, title, stack, null); }
    public void warn(String title, String stack, String logSource) { log(Nelo2LogLevel.WARN, null, title, stack, logSource); }
    public void warn(String title, String stack) { log(Nelo2LogLevel.WARN, null, title, stack, null); }
    public void warn(Throwable e, String title, String stack, String logSource) { log(Nelo2LogLevel.WARN, e, title, stack, logSource); }
    public void warn(Throwable e, String title, String stack) { log(Nelo2LogLevel.WARN, e, title, stack, null); }
    public void error(String title, String stack, String logSource) { log(Nelo2LogLevel.ERROR, null, title, stack, logSource); }
    public void error(String title, String stack) { log(Nelo2LogLevel.ERROR, null, title, stack, null); }
    public void error(Throwable e, String title, String stack, String logSource) { log(Nelo2LogLevel.ERROR, e, title, stack, logSource); }
    public void error(Throwable e, String title, String stack) { log(Nelo2LogLevel.ERROR, e, title, stack, null); }
    public void fatal(String title, String stack, String logSource) { log(Nelo2LogLevel.FATAL, null, title, stack, logSource); }
    public void fatal(String title, String stack) { log(Nelo2LogLevel.FATAL, null, title, stack, null); }
    public void fatal(Throwable e, String title, String stack, String logSource) { log(Nelo2LogLevel.FATAL, e, title, stack, logSource); }
    public void fatal(Throwable e, String title, String stack) { log(Nelo2LogLevel.FATAL, e, title, stack, null); }

    public void crash(Throwable e, String title, String stack, String logSource) {
        reportBrokenInfo(new BrokenInfo(e), logType, title, stack, logSource);
    }

    public void crash(Throwable e, String title, String stack) {
        crash(e, title, stack, null);
    }

    /**
     * Queues a crash report built from the BrokenInfo: title as the error code, stack as the body
     * (Transport marks every crash report's source CrashDump).
     */
    void reportBrokenInfo(BrokenInfo brokenInfo, String logType, String title, String stack, String logSource) {
        if (!init || !neloEnable) {
            return;
        }
        try {
            transport.sendCrashReport(Nelo2LogLevel.FATAL, null, title, stack, null, sessionId, brokenInfo);
        } catch (Exception e) {
            LogUtil.printDebugLog(debug, LOG_TAG, "[reportBrokenInfo] " + e.getMessage());
        }
    }

    /**
     * Queues the given logcat dump as one event, or the main buffer when message is null.
     */
    void sendLogcat(String title, String message, String level) {
        if (!init || !neloEnable) {
            return;
        }
        try {
            String logLevel = StringUtils.defaultIsNull(level, Nelo2LogLevel.INFO.name());
            NeloEvent event = transport.getNeloEvent(StringUtils.defaultIsNull(title, "Logcat"), logLevel, null, null,
                    System.currentTimeMillis(), null);
            event.setInstanceName(instanceName);
            event.putSystemMessage("LogcatMain", message != null ? message : transport.getLogcatInfo("main"));
            AlroNia.getLogQueue().put(event);
        } catch (Nelo2Exception e) {
            LogUtil.printDebugLog(debug, LOG_TAG, "[sendLogcat] " + e.getMessage());
        }
    }

    /**
     * Queues a native crash dump; with isCleanAllNDKDumpFiles the dump file is deleted once read.
     */
    void sendAndroidNDKDump(String message, String title, String dumpType, File ndkDumpFile,
                            boolean isCleanAllNDKDumpFiles, NeloSendNDKDumpCallback callback) {
        boolean queued = false;
        if (init && neloEnable) {
            try {
                byte[] dump = new byte[(int) ndkDumpFile.length()];
                try (FileInputStream in = new FileInputStream(ndkDumpFile)) {
                    int read = 0;
                    while (read < dump.length) {
                        int n = in.read(dump, read, dump.length - read);
                        if (n < 0) {
                            break;
                        }
                        read += n;
                    }
                }
                NeloEvent event = transport.getAndroidNDKCrashReport(Nelo2LogLevel.FATAL, null, title, message, sessionId, dump);
                event.putSystemMessage("DmpType", dumpType);
                queued = AlroNia.getLogQueue().put(event);
                if (isCleanAllNDKDumpFiles) {
                    ndkDumpFile.delete();
                }
            } catch (IOException | Nelo2Exception e) {
                LogUtil.printDebugLog(debug, LOG_TAG, "[sendAndroidNDKDump] " + e.getMessage());
            }
        }
        if (callback != null) {
            callback.onFinish(queued);
        }
    }

    /**
     * Queues again the events kept in files.
     */
    void flush() {
        if (init && fileHandler != null) {
            fileHandler.sendExistingLogAsync();
        }
    }

    void putCustomMessage(String key, String value) {
        try {
            if (transport != null) {
                transport.putCustomMessage(key, value);
            }
        } catch (Nelo2Exception e) {
            LogUtil.printDebugLog(debug, LOG_TAG, "[putCustomMessage] " + e.getMessage());
        }
    }

    void removeCustomMessage(String key) {
        if (transport != null) {
            transport.removeCustomMessageInternal(key);
        }
    }

    void clearCustomMessage() {
        if (transport != null) {
            transport.clearCustomMessage();
        }
    }

    void setUserID(String userId) {
        if (transport != null) {
            transport.setUserID(userId);
        }
    }

    long getNeloSaveLogFileSize() {
        return fileHandler != null ? fileHandler.getTotalLogSize() : 0;
    }

    boolean isInit() { return init; }
    Transport getTransport() { return transport; }
    JSONLogFilesHandler getFileHandler() { return fileHandler; }
    String getLogDirectory() { return logDirectory; }
    String getProjectName() { return projectName; }
    String getProjectVersion() { return projectVersion; }
    String getSessionId() { return sessionId; }

    boolean getDebug() { return debug; }
    void setDebug(boolean debug) { this.debug = debug; }
    boolean getNeloEnable() { return neloEnable; }
    void setNeloEnable(boolean neloEnable) { this.neloEnable = neloEnable; }
    NeloSessionMode getSendInitLog() { return sendInitLog; }
    void setSendInitLog(NeloSessionMode sendInitLog) { this.sendInitLog = sendInitLog; }
    Nelo2LogLevel getLogLevelFilter() { return logLevelFilter; }
    void setLogLevelFilter(Nelo2LogLevel level) { this.logLevelFilter = level; }
    boolean getEnableLogcatMain() { return enableLogcatMain; }
    void setEnableLogcatMain(boolean enable) { this.enableLogcatMain = enable; }
    boolean getEnableLogcatRadio() { return enableLogcatRadio; }
    void setEnableLogcatRadio(boolean enable) { this.enableLogcatRadio = enable; }
    boolean getEnableLogcatEvents() { return enableLogcatEvents; }
    void setEnableLogcatEvents(boolean enable) { this.enableLogcatEvents = enable; }

    int getMaxFileSize() { return maxFileSize; }

    void setMaxFileSize(int size) {
        this.maxFileSize = size;
        if (fileHandler != null) {
            fileHandler.setMaxFileSize(size);
        }
    }

    NeloSendMode getNeloSendMode() { return neloSendMode; }

    void setNeloSendMode(NeloSendMode mode) {
        this.neloSendMode = mode;
        if (transport != null) {
            transport.setNeloSendMode(mode);
        }
    }

    String getLogType() { return transport != null ? transport.getLogType() : logType; }

    void setLogType(String logType) {
        this.logType = logType;
        try {
            if (transport != null && StringUtils.isNotEmpty(logType)) {
                transport.setLogType(logType);
            }
        } catch (Nelo2Exception e) {
            LogUtil.printDebugLog(debug, LOG_TAG, "[setLogType] " + e.getMessage());
        }
    }

    String getLogSource() { return transport != null ? transport.getLogSource() : logSource; }

    void setLogSource(String logSource) {
        this.logSource = logSource;
        try {
            if (transport != null && StringUtils.isNotEmpty(logSource)) {
                transport.setLogSource(logSource);
            }
        } catch (Nelo2Exception e) {
            LogUtil.printDebugLog(debug, LOG_TAG, "[setLogSource] " + e.getMessage());
        }
    }
}
