/*
 * Keeps a registry of named logger instances and routes public logging, configuration and
 * maintenance calls to one of them, using "NELO_Default" when no name is given. The setters write
 * both to the live instance, when one exists, and to per-name maps on a private singleton, so
 * values set before initialization are applied when an init call later builds the instance. Reads
 * try the live instance first, then the stored value, then a constant default. Initialization runs
 * under one lock: it creates or reuses the instance, then creates a shared LogQueue, a
 * LogSendThread started on that queue, and one CrashHandler for the whole process, each only if it
 * does not exist yet. Calls that name an absent instance return quietly or yield an empty or
 * default value, except lookups built on getInstanceOf and getCrashHandler, which throw.
 */
package com.navercorp.nelo2.android;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.annotation.Nullable;

import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.util.StringUtils;
import com.navercorp.nelo2.annotation.NeloConf;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Static facade over named AlroNiaInstance objects held in instanceMap. Overloads without a name
 * act on "NELO_Default". One queue, one send thread and one crash handler are shared by all
 * instances.
 */
public class AlroNia {

    private static final String logTag = "[NELO2] AlroNia";

    /**
     * One queue for the whole process, created by the first init call that finds it null.
     * resetState and flushEvents drain it.
     */
    private static LogQueue logQueue;
    /**
     * Started once, by the first init call that finds it null, and built on logQueue as it was
     * then. resetState leaves it running, so later init calls reuse the same thread.
     */
    private static LogSendThread logSendThread;
    /**
     * Eagerly built singleton that owns the init lock and the per-name setting maps; the static
     * methods reach those through getInstance().
     */
    private final static AlroNia INSTANCE = new AlroNia();
    /**
     * Process-wide crash handler. It is set only by startCrashHandler, and only while null, and
     * cleared only by stopOwnCrashHandler. So the first init that starts it fixes its mode and log
     * instance name until it is stopped.
     */
    private static CrashHandler crashHandler = null;
    /**
     * Built from the Application class's NeloConf annotation by getConfiguration on first use,
     * then cached.
     */
    private static Nelo2Configuration configuration = null;
    /**
     * Assigned by every init call, including calls that fail after this assignment.
     */
    private static Application application = null;

    /**
     * Application context from the most recent init. getExternalLogDirectory returns null while it
     * is unset.
     */
    static Context context = null;
    /**
     * Starts as "NELO_Default", and resetState puts it back to that value.
     */
    private static String crashInstanceName = "NELO_Default";
    /**
     * Name-to-instance registry, null until getInstanceList first creates it. Entries stay after a
     * failed init, so a name can map to an instance whose isInit() is false.
     */
    private static HashMap<String, AlroNiaInstance> instanceMap = null;

    /**
     * Starts empty. getNeloInstallId hands it out only when StringUtils.isNotEmpty accepts it.
     */
    protected static String neloInstallId = "";

    /**
     * Held for the whole body of initDefaultInstance and initInstance, so two init calls, for any
     * names, never interleave their steps. The getters and setters do not take it.
     */
    private final Lock lock = new ReentrantLock();

    /**
     * This map and the ones below keep per-name values recorded by the setters, even when the
     * named instance does not exist yet. Init reads them through checkInitValue, so a value set
     * before init wins over the configuration or constant default. The resolve methods fall back
     * to them when no instance is registered.
     */
    private HashMap<String, Boolean> neloEnableMap = new HashMap<String, Boolean>();
    private HashMap<String, Boolean> debugMap = new HashMap<String, Boolean>();
    private HashMap<String, Boolean> enableLogcatMainMap = new HashMap<String, Boolean>();
    private HashMap<String, Boolean> enableLogcatRadioMap = new HashMap<String, Boolean>();
    private HashMap<String, Boolean> enableLogcatEventsMap = new HashMap<String, Boolean>();
    private HashMap<String, NeloSessionMode> sendInitLogMap = new HashMap<String, NeloSessionMode>();
    private HashMap<String, Nelo2LogLevel> logLevelFilterMap = new HashMap<String, Nelo2LogLevel>();
    private HashMap<String, NeloSendMode> neloSendModeMap = new HashMap<String, NeloSendMode>();
    /**
     * Mode chosen through setCrashMode, or the one initDefaultInstance settled on. While null,
     * getCrashReportMode falls back to the constant default.
     */
    private CrashReportMode crashReportMode = null;
    /**
     * Same role as the maps above, for the maximum file size.
     */
    private HashMap<String, Integer> maxFileSizeMap = new HashMap<String, Integer>();

    /**
     * Lookup order is registered instance, then stored value, then 1048576 (1024 × 1024). A
     * registered instance always wins, even an uninitialized one. Example: no instance for "A" and
     * maxFileSizeMap holds 2048 for "A" gives 2048; with neither, the result is 1048576.
     */
    private int resolveMaxFileSize(String instanceName) {
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            return instance.getMaxFileSize();
        }
        else if(maxFileSizeMap.get(instanceName) != null) {
            return maxFileSizeMap.get(instanceName);
        }
        else {
            return 1048576;
        }
    }

    /**
     * Same three-step lookup as resolveMaxFileSize, with the caller's default as the last step.
     * The public getter passes Nelo2Constants.defaultNelo2Enable.
     */
    private boolean resolveNeloEnable(String instanceName, boolean defaultValue) {
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            return instance.getNeloEnable();
        }
        else if(neloEnableMap.get(instanceName) != null) {
            return neloEnableMap.get(instanceName);
        }
        else {
            return defaultValue;
        }
    }

    /**
     * Instance first, then neloSendModeMap, then the caller's defaultValue.
     */
    private NeloSendMode resolveNeloSendMode(String instanceName, NeloSendMode defaultValue) {
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            return instance.getNeloSendMode();
        }
        else if(neloSendModeMap.get(instanceName) != null) {
            return neloSendModeMap.get(instanceName);
        }
        else {
            return defaultValue;
        }
    }

    /**
     * Returns a boxed Boolean, autoboxing the primitive default. Map entries come from
     * setEnableLogcatMainInternal, which boxes a primitive, so a stored entry is never null.
     */
    private Boolean resolveEnableLogcatMain(String instanceName, boolean defaultValue) {
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            return instance.getEnableLogcatMain();
        }
        else if(enableLogcatMainMap.get(instanceName) != null) {
            return enableLogcatMainMap.get(instanceName);
        }
        else {
            return defaultValue;
        }
    }

    /**
     * Same lookup as resolveEnableLogcatMain, applied to the radio flag.
     */
    private Boolean resolveEnableLogcatRadio(String instanceName, boolean defaultValue) {
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            return instance.getEnableLogcatRadio();
        }
        else if(enableLogcatRadioMap.get(instanceName) != null) {
            return enableLogcatRadioMap.get(instanceName);
        }
        else {
            return defaultValue;
        }
    }

    /**
     * Same lookup as resolveEnableLogcatMain, applied to the events flag.
     */
    private Boolean resolveEnableLogcatEvents(String instanceName, boolean defaultValue) {
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            return instance.getEnableLogcatEvents();
        }
        else if(enableLogcatEventsMap.get(instanceName) != null) {
            return enableLogcatEventsMap.get(instanceName);
        }
        else {
            return defaultValue;
        }
    }

    /**
     * The init methods call this before a new instance is put into the registry. At that moment
     * step one finds nothing, so the stored or default value is returned.
     */
    private boolean resolveDebug(String instanceName, boolean defaultValue) {
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            return instance.getDebug();
        }
        else if(debugMap.get(instanceName) != null) {
            return debugMap.get(instanceName);
        }
        else {
            return defaultValue;
        }
    }

    /**
     * Instance first, then sendInitLogMap, then the caller's defaultValue.
     */
    private NeloSessionMode resolveSendInitLog(String instanceName, NeloSessionMode defaultValue) {
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            return instance.getSendInitLog();
        }
        else if(sendInitLogMap.get(instanceName) != null) {
            return sendInitLogMap.get(instanceName);
        }
        else {
            return defaultValue;
        }
    }

    /**
     * Instance first, then logLevelFilterMap, then the caller's defaultValue.
     */
    private Nelo2LogLevel resolveLogLevelFilter(String instanceName, Nelo2LogLevel defaultValue) {
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            return instance.getLogLevelFilter();
        }
        else if(logLevelFilterMap.get(instanceName) != null) {
            return logLevelFilterMap.get(instanceName);
        }
        else {
            return defaultValue;
        }
    }


    /**
     * Null until the first init call creates the thread.
     */
    protected static LogSendThread getLogSendThread() {
        return logSendThread;
    }

    /**
     * Returned by getProjectVersionOf when the named instance is not registered.
     */
    private static final String defaultNelo2ProtocolVersion = "1.0";

    protected static AlroNia getInstance() {
        return INSTANCE;
    }

    /**
     * Reads NeloConf from the runtime class of the given Application, which is the app's own
     * subclass. getAnnotation gives null when that class carries no NeloConf, and a null
     * application also passes null, so Nelo2Configuration is built from null in both cases.
     */
    protected static Nelo2Configuration loadConfiguration(Application application) {
        if (application != null) {
            return new Nelo2Configuration(application.getClass().getAnnotation(NeloConf.class));
        } else {
            return new Nelo2Configuration(null);
        }
    }

    protected static String getDefaultProjectName() {

        return getProjectNameOf("NELO_Default");
    }

    /**
     * Returns "" instead of throwing for an unregistered name. Otherwise the value comes from the
     * registered instance, whether or not its init finished.
     */
    protected static String getProjectNameOf(String instanceName) {
        if(AlroNia.hasInstance(instanceName) == false) {
            return "";
        }
        return AlroNia.getInstanceOf(instanceName).getProjectName();
    }

    protected static String getDefaultProjectVersion() {

        return getProjectVersionOf("NELO_Default");
    }

    /**
     * Falls back to "1.0", not "", for an unregistered name.
     */
    protected static String getProjectVersionOf(String instanceName) {
        if(AlroNia.hasInstance(instanceName) == false) {
            return AlroNia.defaultNelo2ProtocolVersion;
        }
        return AlroNia.getInstanceOf(instanceName).getProjectVersion();
    }

    protected static LogQueue getLogQueue() {
        return logQueue;
    }

    /**
     * An instance method that writes the static field, so it changes the queue seen by
     * getLogQueue, resetState and flushEvents for the whole process.
     */
    protected void setLogQueue(LogQueue logQueue) {
        AlroNia.logQueue = logQueue;
    }

    /**
     * get configuration
     */
    protected static Nelo2Configuration getConfiguration() {
        // Cached after the first load. If this runs while application is still null, the
        // configuration is built without an annotation and stays that way, because later init
        // calls also go through here and find it non-null. setConfiguration replaces it.
        if (configuration == null) {
            configuration = loadConfiguration(application);
        }
        return configuration;
    }

    /**
     * Setting null makes the next getConfiguration reload from the current application.
     */
    protected static void setConfiguration(Nelo2Configuration configuration) {
        AlroNia.configuration = configuration;
    }

    protected static CrashHandler getCrashHandler() {

        // Thrown when no handler exists. That is before any init, after a successful
        // stopOwnCrashHandler, or when startCrashHandler declined because another CrashHandler was
        // already the default uncaught exception handler.
        if (crashHandler == null)
            throw new IllegalStateException("Cannot access crashHandler before NELO2#init");

        return crashHandler;
    }

    private CrashReportMode getCrashReportMode() {
        // An explicit mode from setCrashMode or initDefaultInstance takes priority over the
        // constant default.
        if (crashReportMode != null) {
            return crashReportMode;
        }
        return Nelo2Constants.defaultNelo2CrashReportMode;
    }

    private void setCrashReportMode(CrashReportMode mode) {
        // Restart sequence: stop our handler, record the mode, then start a new handler for
        // "NELO_Default". If the stop step returns false, crashHandler stays set and
        // startCrashHandler returns false. The running handler then keeps its old mode, while
        // getCrashMode already reports the new one.
        stopOwnCrashHandler();
        this.crashReportMode = mode;
        startCrashHandler(application, mode, "NELO_Default");
    }

    public boolean startCrashHandler(Application application, CrashReportMode crashReportMode, String logInstanceName) {
        // Returns false and changes nothing when this class already holds a handler, or when the
        // default uncaught exception handler is already a CrashHandler. The debug flag for
        // logInstanceName is read now and passed as a plain boolean.
        if (crashHandler != null) {
            return false;
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (uncaughtExceptionHandler instanceof CrashHandler) {
            return false;
        }
        crashHandler = new CrashHandler(application, crashReportMode, logInstanceName, AlroNia.getDebug(logInstanceName));
        return true;
    }

    /**
     * @return whether crash handler is removed successfully.
     */
    private boolean stopOwnCrashHandler() {
        // Three conditions must all hold before the field is cleared. A handler exists, it is
        // still the default uncaught exception handler, and its own stopCrashHandler reports
        // success. If another handler has since replaced it as default, nothing is stopped.
        // Clearing the field lets startCrashHandler create a fresh handler.
        if (crashHandler == null) {
            return false;
        }
        if (crashHandler != Thread.getDefaultUncaughtExceptionHandler()) {
            return false;
        }
        if (crashHandler.stopCrashHandler() == false) {
            return false;
        }
        crashHandler = null;
        return true;
    }

    /**
     * Resets all stored settings, instances, the crash handler and the queued events.
     */
    protected static void resetAll() {
        // Leaves logSendThread, configuration, application and context in place, so a following
        // init reuses them.
        getInstance().resetState();
    }

    private void resetState() {
        // Once these maps are cleared, a later init falls back to configuration or constant
        // defaults for every setting.
        neloEnableMap.clear();
        debugMap.clear();
        enableLogcatMainMap.clear();
        enableLogcatRadioMap.clear();
        enableLogcatEventsMap.clear();
        sendInitLogMap.clear();
        logLevelFilterMap.clear();
        neloSendModeMap.clear();
        crashReportMode = null;
        maxFileSizeMap.clear();
        crashInstanceName = "NELO_Default";
        // Clears the field directly rather than through getInstanceList, so the registry must
        // already have been created.
        instanceMap.clear();
        stopOwnCrashHandler();
        // Queued events are discarded here without being sent: get() is called until the queue
        // reports size zero.
        while (logQueue.size() > 0) {
            logQueue.get();
        }
    }

    private static boolean getDebugSafely(String instanceName, boolean defaultValue) {
        // On an exception this returns Nelo2Constants.defaultNelo2Debug, not the caller's
        // defaultValue.
        try {
            return getInstance().resolveDebug(instanceName, defaultValue);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] getDebug > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2Debug;
        }
    }

    private void setDebugInternal(String instanceName, boolean debug) {
        // Writes the live instance when there is one, and always records the value in debugMap.
        // The recorded value survives a re-init, because init reads debugMap through
        // checkInitValue before falling back to configuration or constants.
        AlroNiaInstance instance = findInstance(instanceName);
        if(instance != null) {
            instance.setDebug(debug);
        }
        debugMap.put(instanceName, debug);
    }

    private static boolean getNeloEnableSafely(String instanceName, boolean defaultValue) {
        // As getDebugSafely: an exception yields the constant default rather than defaultValue.
        try {
            return getInstance().resolveNeloEnable(instanceName, defaultValue);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] getNeloEnable > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2Enable;
        }
    }

    private static NeloSessionMode getSendInitLogSafely(String instanceName, NeloSessionMode defaultValue) {
        // As getDebugSafely: an exception yields Nelo2Constants.defaultNelo2SendInitLog.
        try {
            return getInstance().resolveSendInitLog(instanceName, defaultValue);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] getSendInitLog > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2SendInitLog;
        }
    }

    private void setNeloEnableInternal(String instanceName, boolean flag) {
        // Instance flag plus neloEnableMap, so the value also applies to an instance created by a
        // later init.
        AlroNiaInstance instance = findInstance(instanceName);
        if(instance != null) {
            instance.setNeloEnable(flag);
        }
        neloEnableMap.put(instanceName, flag);
    }

    private void setNeloSendModeInternal(String instanceName, NeloSendMode mode) {
        // Instance when present, and the map in every case, for the same reason as
        // setDebugInternal.
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            instance.setNeloSendMode(mode);
        }
        this.neloSendModeMap.put(instanceName, mode);
    }

    private void setEnableLogcatMainInternal(String instanceName, boolean debug) {
        // Besides the instance flag, pushes the value into the instance's Transport when it has
        // one, so an existing transport sees the change immediately.
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            instance.setEnableLogcatMain(debug);
            Transport transport = instance.getTransport();
            if(transport != null) {
                transport.setEnableLogcatMain(debug);
            }
        }
        this.enableLogcatMainMap.put(instanceName, debug);
    }

    private void setEnableLogcatRadioInternal(String instanceName, boolean debug) {
        // Same pattern as setEnableLogcatMainInternal, for the radio buffer flag.
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            instance.setEnableLogcatRadio(debug);
            Transport transport = instance.getTransport();
            if(transport != null) {
                transport.setEnableLogcatRadio(debug);
            }
        }
        this.enableLogcatRadioMap.put(instanceName, debug);
    }

    private void setEnableLogcatEventsInternal(String instanceName, boolean debug) {
        // Same pattern as setEnableLogcatMainInternal, for the events buffer flag.
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            instance.setEnableLogcatEvents(debug);
            Transport transport = instance.getTransport();
            if(transport != null) {
                transport.setEnableLogcatEvents(debug);
            }
        }
        this.enableLogcatEventsMap.put(instanceName, debug);
    }

    private void setMaxFileSizeInternal(String instanceName, int size) {
        // The stored size is read by both init methods through checkInitValue, with 1048576 as the
        // default.
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            instance.setMaxFileSize(size);
        }
        this.maxFileSizeMap.put(instanceName, size);
    }

    private void setLogLevelFilterInternal(String instanceName, Nelo2LogLevel level) {
        // The stored level overrides configuration.getLogLevel() or the constant default at init.
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            instance.setLogLevelFilter(level);
        }
        this.logLevelFilterMap.put(instanceName, level);
    }

    private void setSendInitLogInternal(String instanceName, NeloSessionMode mode) {
        // The stored mode overrides configuration.getSendInitLog() or the constant default at
        // init.
        AlroNiaInstance instance = AlroNia.findInstance(instanceName);
        if(instance != null) {
            instance.setSendInitLog(mode);
        }
        this.sendInitLogMap.put(instanceName, mode);
    }

    protected static AlroNiaInstance getDefaultNeloInstance() {
        // Throws the uninitialized RuntimeException from getInstanceOf when "NELO_Default" is not
        // registered.
        return AlroNia.getInstanceOf("NELO_Default");
    }

    public static HashMap<String, AlroNiaInstance> getInstanceList() {
        // Creates the registry on first use, so callers never get null. The live HashMap is
        // returned, not a copy, so changes made by callers alter the registry itself. The map has
        // no synchronization of its own.
        if (instanceMap == null) {
            instanceMap = new HashMap<String, AlroNiaInstance>();
        }
        return instanceMap;
    }

    protected static AlroNiaInstance findInstance(String instanceName) {
        // Returns null for an unregistered name, whereas getInstanceOf throws.
        return AlroNia.getInstanceList().get(instanceName);
    }

    protected static AlroNiaInstance getInstanceOf(String instanceName) {
        // A missing entry and any exception during the lookup both end in the same
        // RuntimeException. hasInstance turns that into false.
        try {
            AlroNiaInstance alroNiaInstance = getInstanceList().get(instanceName);
            if (alroNiaInstance != null) {
                return alroNiaInstance;
            }
        } catch (Exception e) {
        }
        throw new RuntimeException("Nelo2Log: AlroNia is uninitialized or disabled!");
    }

    protected static AlroNiaInstance getDefaultInstance() {
        return getInstanceOf("NELO_Default");
    }

    protected static String getDefaultSessionId() {
        // Empty string, instead of an exception, when the default instance is not registered.
        if (!hasDefaultInstance()) {
            return "";
        }
        return getDefaultInstance().getSessionId();
    }

    protected static String getSessionIdOf(String instanceName) {
        // Empty string for an unregistered name; otherwise the instance's session id.
        if (!AlroNia.hasInstance(instanceName)) {
            return "";
        }
        return AlroNia.getInstanceOf(instanceName).getSessionId();
    }

    protected static Transport getDefaultTransport() {
        return getTransportOf("NELO_Default");
    }

    protected static Transport getTransportOf(String instanceName) {
        // Null when the name is unregistered or the lookup throws. The instance's own transport
        // can also be null, which the logcat setters allow for.
        try {
            if (AlroNia.hasInstance(instanceName) == false) {
                return null;
            }
            AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
            return alroNiaInstance.getTransport();
        }
        catch (Exception e) {
            String errorMessage = "[Nelo2] Nelo need initialized. : " + e.getMessage();
        }
        return null;
    }

    /**
     * @param clientKey - service's NELO2 client key
     * @return whether init() is success
     */
    public static boolean init(
            Application application,
            String clientKey,
            ProtocolFactory protocolFactory,
            String projectName,
            String projectVersion,
            String locale
    ) {
        // Explicit-argument path: settings not stored beforehand default to Nelo2Constants values
        // rather than to the NeloConf annotation.
        return getInstance().initInstance("NELO_Default", application, clientKey, protocolFactory, projectName, projectVersion, locale);
    }

    public static boolean initWithInstanceName(
            String instanceName,
            Application _application,
            String clientKey,
            ProtocolFactory protocolFactory,
            String projectName,
            String projectVersion,
            String locale
    ) {
        // Registers under instanceName. Each name gets its own instance, while the queue, send
        // thread and crash handler stay shared.
        return getInstance().initInstance(instanceName, _application, clientKey, protocolFactory, projectName, projectVersion, locale);
    }

    /**
     * @param clientKey - service's NELO2 client key
     * @return whether init() is success
     */
    public static boolean init(
            Application application,
            String clientKey,
            ProtocolFactory protocolFactory,
            String projectName,
            String projectVersion
    ) {
        // Passes an empty locale.
        return getInstance().initInstance("NELO_Default", application, clientKey, protocolFactory, projectName, projectVersion, "");
    }

    public static boolean initWithInstanceName(
            String instanceName,
            Application _application,
            String clientKey,
            ProtocolFactory protocolFactory,
            String projectName,
            String projectVersion
    ) {
        // Named variant with an empty locale.
        return getInstance().initInstance(instanceName, _application, clientKey, protocolFactory, projectName, projectVersion, "");
    }

    public static boolean init(Application application) {
        // Annotation-driven path: collector URL, protocol factory, project name and version, and
        // most default settings come from the NeloConf on the Application's class.
        return getInstance().initDefaultInstance(application);
    }

    private boolean initDefaultInstance(Application _application) {
        // Locked for the whole body. The finally block releases the lock on the success, failure
        // and exception paths alike.
        lock.lock();
        try {
            String logInstanceName = "NELO_Default";
            AlroNiaInstance instanceTemp = getInstanceList().get(logInstanceName);
            // An already initialized instance is reused as is. A missing or uninitialized one is
            // replaced by a fresh AlroNiaInstance.
            if (instanceTemp == null || instanceTemp.isInit() == false) {
                getInstanceList().remove(logInstanceName);
                instanceTemp = new AlroNiaInstance();
                // The debug flag is read before the new instance is put in the map. At that point
                // resolveDebug finds no instance and returns debugMap's value or the default,
                // which setDebug then copies onto the new instance. Read after the put, it would
                // return the fresh instance's own flag instead.
                boolean isDebug = getDebug(logInstanceName);
                getInstanceList().put(logInstanceName, instanceTemp);
                setDebug(logInstanceName, isDebug);
            }

            // A null _application makes getApplicationContext throw. The catch turns that into
            // false after the static application has already been set to null.
            application = _application;
            context = application.getApplicationContext();

            // Loads the annotation configuration on first use. An earlier cached configuration is
            // kept, whatever application it came from.
            configuration = getConfiguration();

            // A mode set earlier through setCrashMode wins over the annotation. The chosen mode is
            // stored back so getCrashMode reports it.
            CrashReportMode currentCrashReportMode = this.crashReportMode;
            if (currentCrashReportMode == null) {
                currentCrashReportMode = configuration.mode();
            }

            this.crashReportMode = currentCrashReportMode;
            // Does nothing if a handler already exists, so a handler started by an earlier init
            // keeps its mode and log instance name.
            startCrashHandler(application, currentCrashReportMode, "NELO_Default");

            // Queue and sender are process-wide and created once. Their debug flag is the default
            // instance's flag at that first moment.
            if (logQueue == null) {
                logQueue = new LogQueue();
                logQueue.setDebug(getDebug());
            }
            if (logSendThread == null) {
                logSendThread = new LogSendThread(logQueue);
                logSendThread.setDebug(getDebug());
                logSendThread.start();
            }

            // For each setting, the value stored by a setter before init wins, else the
            // configuration's value. Enable is the exception and falls back to
            // Nelo2Constants.defaultNelo2Enable. Example: setMaxFileSize(4096) before init gives
            // 4096; with no call, the result is 1048576.
            instanceTemp.setDebug(checkInitValue(debugMap, logInstanceName, configuration.debug()).booleanValue());
            instanceTemp.setNeloEnable(checkInitValue(neloEnableMap, logInstanceName, Nelo2Constants.defaultNelo2Enable).booleanValue());
            instanceTemp.setSendInitLog(checkInitValue(sendInitLogMap, logInstanceName, configuration.getSendInitLog()));
            instanceTemp.setNeloSendMode(checkInitValue(neloSendModeMap, logInstanceName, configuration.getSendMode()));
            instanceTemp.setMaxFileSize(checkInitValue(maxFileSizeMap, logInstanceName, 1048576).intValue());
            instanceTemp.setLogLevelFilter(checkInitValue(logLevelFilterMap, logInstanceName, configuration.getLogLevel()));

            // The three logcat flags default to the annotation's isEnableSendLogCat values.
            instanceTemp.setEnableLogcatMain(checkInitValue(enableLogcatMainMap, logInstanceName, configuration.isEnableSendLogCatMain()).booleanValue());
            instanceTemp.setEnableLogcatRadio(checkInitValue(enableLogcatRadioMap, logInstanceName, configuration.isEnableSendLogCatRadio()).booleanValue());
            instanceTemp.setEnableLogcatEvents(checkInitValue(enableLogcatEventsMap, logInstanceName, configuration.isEnableSendLogCatEvents()).booleanValue());

            // Runs after the settings above are applied. This path returns true without reading a
            // result from it, so only an exception makes init return false.
            instanceTemp.initFromConfiguration(
                    logInstanceName,
                    application,
                    configuration.getCollectorUrl(),
                    configuration.getProtocolFactory(),
                    configuration.projectName(),
                    configuration.projectVersion());

            // Log type and source come from the annotation and are set after initialization.
            instanceTemp.setLogType(configuration.logType());
            instanceTemp.setLogSource(configuration.logSource());

        } catch (Exception e) {
            // Any exception ends init with false. That includes one from getApplicationContext or
            // from the instance calls. An instance put into the map earlier stays registered,
            // possibly without a finished init.
            String errorMessage = "[Init] : " + e.getMessage();
            return false;
        } finally {
            lock.unlock();
        }

        return true;
    }

    private boolean initInstance(
            String logInstanceName,
            Application _application,
            String clientKey,
            ProtocolFactory protocolFactory,
            String projectName,
            String projectVersion,
            String locale
    ) {
        // Same lock as initDefaultInstance, so default and named inits never overlap.
        lock.lock();
        try {
            AlroNiaInstance instanceTemp = getInstanceList().get(logInstanceName);
            // Same reuse-or-replace rule as the default path. A registered instance whose isInit()
            // is false is discarded and rebuilt.
            if (instanceTemp == null || instanceTemp.isInit() == false) {
                getInstanceList().remove(logInstanceName);
                instanceTemp = new AlroNiaInstance();

                boolean isDebug = getDebug(logInstanceName);
                getInstanceList().put(logInstanceName, instanceTemp);
                setDebug(logInstanceName, isDebug);
            }
            application = _application;
            context = application.getApplicationContext();

            // When this is the first init, the queue and send thread take this instance's debug
            // flag. Later calls reuse them untouched.
            if (logQueue == null) {
                logQueue = new LogQueue();
                logQueue.setDebug(getDebug(logInstanceName));
            }
            if (logSendThread == null) {
                logSendThread = new LogSendThread(logQueue);
                logSendThread.setDebug(getDebug(logInstanceName));
                logSendThread.start();
            }

            // Uses the mode from setCrashMode or the constant default, not the annotation. The
            // handler is process-wide, so only the first init that starts it binds it to its
            // logInstanceName.
            startCrashHandler(application, getCrashMode(), logInstanceName);

            // Same override-or-default pattern as the annotation path, but every default is a
            // Nelo2Constants value. The three logcat flags share defaultNelo2EnableLogcat.
            instanceTemp.setDebug(checkInitValue(debugMap, logInstanceName, Nelo2Constants.defaultNelo2Debug).booleanValue());
            instanceTemp.setNeloEnable(checkInitValue(neloEnableMap, logInstanceName, Nelo2Constants.defaultNelo2Enable).booleanValue());
            instanceTemp.setSendInitLog(checkInitValue(sendInitLogMap, logInstanceName, Nelo2Constants.defaultNelo2SendInitLog));
            instanceTemp.setNeloSendMode(checkInitValue(neloSendModeMap, logInstanceName, Nelo2Constants.defaultNelo2SendMode));
            instanceTemp.setMaxFileSize(checkInitValue(maxFileSizeMap, logInstanceName, 1048576).intValue());
            instanceTemp.setLogLevelFilter(checkInitValue(logLevelFilterMap, logInstanceName, Nelo2Constants.defaultLogLevelFilter));

            Boolean defaultEnableLogcat = Nelo2Constants.defaultNelo2EnableLogcat;
            instanceTemp.setEnableLogcatMain(checkInitValue(enableLogcatMainMap, logInstanceName, defaultEnableLogcat).booleanValue());
            instanceTemp.setEnableLogcatRadio(checkInitValue(enableLogcatRadioMap, logInstanceName, defaultEnableLogcat).booleanValue());
            instanceTemp.setEnableLogcatEvents(checkInitValue(enableLogcatEventsMap, logInstanceName, defaultEnableLogcat).booleanValue());

            // A false result aborts init with false. The instance stays registered, so hasInstance
            // reports it and facade calls still forward to it, while isInit(name) returns false.
            if(instanceTemp.initInstance(logInstanceName,
                    application,
                    clientKey,
                    protocolFactory,
                    projectName,
                    projectVersion,
                    locale) == false) {
                return false;
            }

            // getLogType and getLogSource read back the values the now-registered instance holds,
            // and those values are set on it again.
            instanceTemp.setLogType(getLogType(logInstanceName));
            instanceTemp.setLogSource(getLogSource(logInstanceName));

        } catch (Exception e) {
            // Any exception yields false, and the finally block still releases the lock.
            String errorMessage = "[Init] error occur : " + e.getMessage();
            return false;
        } finally {
            lock.unlock();
        }
        return true;
    }

    /**
     * @return the value stored for the instance name, or the default value when none is stored
     */
    private <T> T checkInitValue(Map<String, T> map, String instanceName, T defaultValue) {
        // Example: neloSendModeMap holding m for "A" gives m for "A" and defaultValue for "B". A
        // stored null counts as absent, so defaultValue is returned.
        T value;
        try {
            value = map.get(instanceName);
        } catch (Exception e) {
            String errorMessage = "[checkInitValue] error occur : " + e.getMessage() + " / default : " + defaultValue;
            return defaultValue;
        }
        if (value != null) {
            return value;
        }
        return defaultValue;
    }

    private static boolean hasDefaultInstance() {
        return hasInstance("NELO_Default");
    }

    private static boolean hasInstance(String logInstanceName) {
        // True for any registered instance, initialized or not; isInit(name) is the check for a
        // finished init. Absence is detected through the exception thrown by getInstanceOf.
        AlroNiaInstance alroNiaInstance;
        try {
            alroNiaInstance = getInstanceOf(logInstanceName);
        } catch (Exception e) {
            String errorMessage = "[Nelo2] Nelo need initialized. : " + e.getMessage();
            return false;
        }
        return (alroNiaInstance != null);
    }

    @Nullable
    private static String getDefaultLogDirectory() {
        return getLogDirectoryOf("NELO_Default");
    }

    /**
     * @return the app's external files directory for NELO logs, or null without write permission
     */
    @Nullable
    private static String getExternalLogDirectory() {

        // The context comes from init. Without it there is no package manager to ask about
        // permissions.
        if (context == null) {
            return null;
        }

        PackageManager packageManager = context.getPackageManager();

        // Only a granted WRITE_EXTERNAL_STORAGE permission yields a path: the app-specific
        // external files directory with "nelo" appended.
        if (packageManager != null && packageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName())
                == PackageManager.PERMISSION_GRANTED ){
            return context.getExternalFilesDir(null).getPath() + File.separator + "nelo";
        }

        return null;
    }

    @Nullable
    static String getLogDirectoryOf(String instanceName) {
        // Three outcomes: a registered instance's own directory; for an unknown name, the device
        // data directory from Environment; on an exception, the external directory, which may be
        // null.
        try {
            if (hasInstance(instanceName)) {
                return AlroNia.getInstanceOf(instanceName).getLogDirectory();
            }
            return Environment.getDataDirectory().getAbsolutePath();
        }
        catch (Exception e) {
            return getExternalLogDirectory();
        }
    }

    /**
     * send queued events through the default instance's transport
     */
    private synchronized void flushEvents() {
        // Synchronized on the singleton, so two flushes never drain the queue at the same time.
        // Events in the shared logQueue are all sent through the default instance's transport
        // here. An event taken from the queue before a failing send is not put back, and the loop
        // stops at that point.
        try {
            AlroNiaInstance alroNiaInstance = AlroNia.getDefaultInstance();
            if(alroNiaInstance != null) {
                if (!alroNiaInstance.isInit()) {
                    // An uninitialized default instance ends the flush before anything is
                    // dequeued. The catch below swallows the exception.
                    throw new RuntimeException("Nelo2Log: AlroNia is uninitialized or disabled!");
                }
                while (logQueue.size() > 0) {
                    NeloEvent sendEvent = logQueue.get();
                    getDefaultInstance().getTransport().sendNeloEvent(sendEvent);
                }
            }
        }
        catch (Exception e) {
            String errorMessage = "[flushInternal] : " + e.getMessage();
        }
    }

    public static void flush(String instanceName) {
        // Unlike flushEvents, this delegates to the named instance's own flush. An unregistered
        // name does nothing.
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.flush();
    }

    public static void flush() {
        flush("NELO_Default");
    }

    /**
     * Add user-defined field
     *
     * @param fieldName  - key
     * @param fieldValue - value
     */
    public static void putCustomMessage(String fieldName, String fieldValue) {
        // Like the other facade calls, does nothing without a registered instance, so fields added
        // before init are not kept.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().putCustomMessage(fieldName, fieldValue);
    }

    public static void putCustomMessage(String instanceName, String fieldName, String fieldValue) {
        // Named variant; dropped for an unregistered name.
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.putCustomMessage(fieldName, fieldValue);
    }

    public static void removeCustomMessage(String fieldKey) {
        // Dropped silently when the default instance is not registered.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().removeCustomMessage(fieldKey);
    }

    public static void removeCustomMessage(String instanceName, String fieldKey) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.removeCustomMessage(fieldKey);
    }

    public static void clearCustomMessage() {
        // Dropped silently when the default instance is not registered.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().clearCustomMessage();
    }

    public static void clearCustomMessage(String instanceName) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.clearCustomMessage();
    }

    public static void sendLogcat(String title, String message, String level) {
        // Uses findInstance's null check instead of hasInstance, with the same effect: no default
        // instance means no call.
        AlroNiaInstance alroNiaInstance = AlroNia.findInstance("NELO_Default");
        if(alroNiaInstance != null) {
            alroNiaInstance.sendLogcat(title, message, level);
        }
    }

    public static void sendLogcat(String title, String message) {
        // Forwards with a null level.
        sendLogcat(title, message, null);
    }

    public static void sendLogcatWithInstanceName(String instanceName, String title, String message, String level) {
        // Dropped when the name is unknown, like the default-instance variant.
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.sendLogcat(title, message, level);
    }

    public static void sendLogcatWithInstanceName(String instanceName, String title, String message) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.sendLogcat(title, message, null);
    }

    /**
     * Send identifier
     *
     * @param userId - user identifier
     */
    public static void setUserID(String userId) {
        // Not remembered when the instance is missing, so it takes effect only if called after the
        // instance is registered.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().setUserID(userId);
    }

    public static void setUserID(String instanceName, String userId) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.setUserID(userId);
    }

    /**
     * Sets the callback passed to the crash handler, if one is running.
     */
    public static void setNeloCrashCallback(NeloCrashCallback callback) {
        // The callback goes only to the current handler and is not stored here. Calling this
        // before init, or before a restart creates a new handler, leaves the running handler
        // without it.
        if (AlroNia.crashHandler == null) {
            return;
        }
        AlroNia.crashHandler.setNeloCrashCallback(callback);
    }

    public static final Application getAndroidApplication() {
        // Null until the first init call.
        return application;
    }

    public static String getCrashInstanceName() {
        return crashInstanceName;
    }

    public static void setCrashInstanceName(String crashInstanceName) {
        // Changes the stored name until the next setCrashInstanceName or resetAll.
        AlroNia.crashInstanceName = crashInstanceName;
    }

    public static boolean isInit() {
        // Both checks are needed: hasDefaultInstance is also true for a registered instance whose
        // init failed.
        return hasDefaultInstance() && getDefaultInstance().isInit();
    }

    public static boolean isInit(String instanceName) {
        // Reads the registry directly, so an unknown name gives false without going through the
        // exception path.
        AlroNiaInstance instance = getInstanceList().get(instanceName);
        return instance != null && instance.isInit();
    }

    public static boolean getDebug(String instanceName) {
        // Before init, or for a name with no instance, this reports the value set through setDebug
        // or the constant default.
        try {
            return getInstance().resolveDebug(instanceName, Nelo2Constants.defaultNelo2Debug);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] getDebug > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2Debug;
        }
    }

    public static boolean getDebug() {
        return getDebug("NELO_Default");
    }

    public static void setDebug(boolean debug) {
        setDebug("NELO_Default", debug);
    }

    public static void setDebug(String instanceName, boolean debug) {
        try {
            // Errors are swallowed, so a failed set leaves the previous value in place without
            // telling the caller.
            getInstance().setDebugInternal(instanceName, debug);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setDebug > error occur : " + e.getMessage();
        }
    }

    public static CrashReportMode getCrashMode() {
        // Reports the stored mode. After a setCrashMode whose restart did not take place, this can
        // differ from the mode of the running handler.
        return getInstance().getCrashReportMode();
    }

    public static void setCrashMode(CrashReportMode mode) {
        // Stops and restarts the shared handler through setCrashReportMode.
        getInstance().setCrashReportMode(mode);
    }

    public static boolean getNeloEnable(String instanceName) {
        try {
            // Same fallback chain as getDebug: instance, then stored value, then
            // Nelo2Constants.defaultNelo2Enable.
            return getInstance().resolveNeloEnable(instanceName, Nelo2Constants.defaultNelo2Enable);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] getNeloEnable > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2Enable;
        }
    }

    public static boolean getNeloEnable() {
        return getNeloEnable("NELO_Default");
    }

    public static void setNeloEnable(boolean flag) {
        setNeloEnable("NELO_Default", flag);
    }

    public static void setNeloEnable(String instanceName, boolean flag) {
        try {
            // Stored even when the instance does not exist yet, so a later init applies it.
            getInstance().setNeloEnableInternal(instanceName, flag);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setNeloEnable > error occur : " + e.getMessage();
        }
    }

    public static int getMaxFileSize() {
        return getMaxFileSize("NELO_Default");
    }

    public static int getMaxFileSize(String instanceName) {
        try {
            // Any exception yields 1048576, the same value as the no-value default.
            return getInstance().resolveMaxFileSize(instanceName);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] getMaxFileSize > error occur : " + e.getMessage();
            return 1048576;
        }
    }

    public static void setMaxFileSize(int size) {
        setMaxFileSize("NELO_Default", size);
    }

    public static void setMaxFileSize(String instanceName, int size) {
        try {
            // Stored even without an instance, so init picks it up later.
            getInstance().setMaxFileSizeInternal(instanceName, size);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setMaxFileSize > error occur : " + e.getMessage();
        }
    }

    public static boolean getEnableLogcatEvents() {
        return getEnableLogcatEvents("NELO_Default");
    }

    public static boolean getEnableLogcatEvents(String instanceName) {
        try {
            // No instance and no stored value gives Nelo2Constants.defaultNelo2EnableLogcat.
            return getInstance().resolveEnableLogcatEvents(instanceName, Nelo2Constants.defaultNelo2EnableLogcat);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setEnableLogcatEvents > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2EnableLogcat;
        }
    }

    public static boolean getEnableLogcatEvents(String instanceName, boolean defaultValue) {
        try {
            // On an exception the constant default is returned instead of defaultValue.
            return getInstance().resolveEnableLogcatEvents(instanceName, defaultValue);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setEnableLogcatEvents > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2EnableLogcat;
        }
    }

    public static void setEnableLogcatEvents(boolean enable) {
        setEnableLogcatEvents("NELO_Default", enable);
    }

    public static void setEnableLogcatEvents(String instanceName, boolean enable) {
        try {
            // Also updates the instance's Transport when there is one.
            getInstance().setEnableLogcatEventsInternal(instanceName, enable);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setEnableLogcatEvents > error occur : " + e.getMessage();
        }
    }

    public static boolean getEnableLogcatRadio() {
        return getEnableLogcatRadio("NELO_Default");
    }

    public static boolean getEnableLogcatMain() {
        return getEnableLogcatMain("NELO_Default");
    }

    public static boolean getEnableLogcatRadio(String instanceName) {
        try {
            // Same fallback chain as getEnableLogcatEvents, for the radio flag.
            return getInstance().resolveEnableLogcatRadio(instanceName, Nelo2Constants.defaultNelo2EnableLogcat);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setEnableLogcatRadio > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2EnableLogcat;
        }
    }

    public static boolean getEnableLogcatRadio(String instanceName, boolean defaultValue) {
        try {
            // On an exception the constant default is returned instead of defaultValue.
            return getInstance().resolveEnableLogcatRadio(instanceName, defaultValue);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setEnableLogcatRadio > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2EnableLogcat;
        }
    }

    public static boolean getEnableLogcatMain(String instanceName) {
        try {
            // Same fallback chain as getEnableLogcatEvents, for the main buffer flag.
            return getInstance().resolveEnableLogcatMain(instanceName, Nelo2Constants.defaultNelo2EnableLogcat);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setEnableLogcatMain > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2EnableLogcat;
        }
    }

    public static boolean getEnableLogcatMain(String instanceName, boolean defaultValue) {
        try {
            // On an exception the constant default is returned instead of defaultValue.
            return getInstance().resolveEnableLogcatMain(instanceName, defaultValue);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setEnableLogcatMain > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2EnableLogcat;
        }
    }

    public static void setEnableLogcatRadio(boolean enable) {
        setEnableLogcatRadio("NELO_Default", enable);
    }

    public static void setEnableLogcatRadio(String instanceName, boolean enable) {
        try {
            // Also updates the instance's Transport when there is one.
            getInstance().setEnableLogcatRadioInternal(instanceName, enable);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setEnableLogcatRadio > error occur : " + e.getMessage();
        }
    }

    public static void setEnableLogcatMain(boolean enable) {
        setEnableLogcatMain("NELO_Default", enable);
    }

    public static void setEnableLogcatMain(String instanceName, boolean enable) {
        try {
            // Also updates the instance's Transport when there is one.
            getInstance().setEnableLogcatMainInternal(instanceName, enable);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setEnableLogcatMain > error occur : " + e.getMessage();
        }
    }

    public static NeloSendMode getNeloSendMode() {
        return getNeloSendMode("NELO_Default");
    }

    public static NeloSendMode getNeloSendMode(String instanceName) {
        try {
            // Instance, then stored mode, then Nelo2Constants.defaultNelo2SendMode.
            return getInstance().resolveNeloSendMode(instanceName, Nelo2Constants.defaultNelo2SendMode);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] getNeloSendMode > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2SendMode;
        }
    }

    public static NeloSendMode getNeloSendMode(String instanceName, NeloSendMode defaultValue) {
        try {
            // On an exception the constant default is returned instead of defaultValue.
            return getInstance().resolveNeloSendMode(instanceName, defaultValue);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] getNeloSendMode > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2SendMode;
        }
    }

    public static void setNeloSendMode(NeloSendMode mode) {
        setNeloSendMode("NELO_Default", mode);
    }

    public static void setNeloSendMode(String instanceName, NeloSendMode mode) {
        try {
            // Stored even without an instance, so a later init applies it.
            getInstance().setNeloSendModeInternal(instanceName, mode);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setNeloSendMode > error occur : " + e.getMessage();
        }
    }

    public static Nelo2LogLevel getLogLevelFilter() {
        return getLogLevelFilter("NELO_Default");
    }

    public static Nelo2LogLevel getLogLevelFilter(String instanceName) {
        try {
            // Instance, then stored level, then Nelo2Constants.defaultLogLevelFilter.
            return getInstance().resolveLogLevelFilter(instanceName, Nelo2Constants.defaultLogLevelFilter);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] getLogLevelFilter > error occur : " + e.getMessage();
            return Nelo2Constants.defaultLogLevelFilter;
        }
    }

    public static Nelo2LogLevel getLogLevelFilter(String instanceName, Nelo2LogLevel defaultValue) {
        try {
            // On an exception the constant default is returned instead of defaultValue.
            return getInstance().resolveLogLevelFilter(instanceName, defaultValue);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] getLogLevelFilter > error occur : " + e.getMessage();
            return Nelo2Constants.defaultLogLevelFilter;
        }
    }

    public static void setLogLevelFilter(Nelo2LogLevel level) {
        setLogLevelFilter("NELO_Default", level);
    }

    public static void setLogLevelFilter(String instanceName, Nelo2LogLevel level) {
        try {
            // Stored even without an instance, so a later init applies it.
            getInstance().setLogLevelFilterInternal(instanceName, level);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setLogLevelFilter > error occur : " + e.getMessage();
        }
    }

    public static String getLogType() {
        return getLogType("NELO_Default");
    }

    public static String getLogType(String instanceName) {
        // Log type is not kept in the per-name maps. With no instance this returns "" and
        // setLogType does nothing, so a value set before init is lost.
        if (!AlroNia.hasInstance(instanceName)) {
            return "";
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        return alroNiaInstance.getLogType();
    }

    public static void setLogType(String logType) {
        setLogType("NELO_Default", logType);
    }

    public static void setLogType(String instanceName, String logType) {
        // Dropped for an unregistered name; see getLogType.
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.setLogType(logType);
    }

    public static String getLogSource() {
        return getLogSource("NELO_Default");
    }

    public static String getLogSource(String instanceName) {
        // Log source follows the same rule as log type: it exists only on a registered instance.
        if (!AlroNia.hasInstance(instanceName)) {
            return "";
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        return alroNiaInstance.getLogSource();
    }

    public static void setLogSource(String logSource) {
        setLogSource("NELO_Default", logSource);
    }

    public static void setLogSource(String instanceName, String logSource) {
        // Dropped for an unregistered name, with nothing stored for a later init.
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.setLogSource(logSource);
    }

    public static NeloSessionMode getSendInitLog() {
        return getSendInitLog("NELO_Default");
    }

    public static NeloSessionMode getSendInitLog(String instanceName) {
        try {
            // Instance, then stored mode, then Nelo2Constants.defaultNelo2SendInitLog.
            return getInstance().resolveSendInitLog(instanceName, Nelo2Constants.defaultNelo2SendInitLog);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] getSendInitLog > error occur : " + e.getMessage();
            return Nelo2Constants.defaultNelo2SendInitLog;
        }
    }

    public static void setSendInitLog(NeloSessionMode mode) {
        setSendInitLog("NELO_Default", mode);
    }

    public static void setSendInitLog(String instanceName, NeloSessionMode mode) {
        try {
            // Stored even without an instance, so a later init applies it.
            getInstance().setSendInitLogInternal(instanceName, mode);
        }
        catch (Exception e) {
            String errorMessage = "[NELO2] setSendInitLog > error occur : " + e.getMessage();
        }
    }

    public static long getNeloSaveLogFileSize() {
        return getNeloSaveLogFileSize("NELO_Default");
    }

    public static long getNeloSaveLogFileSize(String instanceName) {
        long totalFileSize  = 0;
        // Counts only an initialized instance; a missing or uninitialized one gives 0.
        AlroNiaInstance alroNiaInstance = AlroNia.findInstance(instanceName);
        if(alroNiaInstance != null && alroNiaInstance.isInit()) {
            totalFileSize += alroNiaInstance.getNeloSaveLogFileSize();
        }
        return totalFileSize;
    }

    public static long getAllNeloSaveLogFileSize() {
        long totalFileSize  = 0;
        // Sums over every initialized instance in the registry. Example: "A" initialized with 300
        // and "B" uninitialized gives 300.
        for(Map.Entry<String, AlroNiaInstance> e: getInstanceList().entrySet()) {
            String key = e.getKey();
            AlroNiaInstance alroNiaInstance = e.getValue();
            if(alroNiaInstance == null || !alroNiaInstance.isInit()) {
                continue;
            }
            totalFileSize += alroNiaInstance.getNeloSaveLogFileSize();
        }
        return totalFileSize;
    }

    public static String getNeloInstallId() {
        // StringUtils.isNotEmpty decides; anything it rejects comes back as "".
        if(StringUtils.isNotEmpty(neloInstallId)) {
            return neloInstallId;
        }
        else {
            return "";
        }
    }

    public static boolean clearSavedAlroNiaFile() {
        // Runs with the flag set, so directories that still hold more than one file after
        // checkExistingLog are kept as well.
        return clearSavedAlroNiaFile(true);
    }

    /**
     * Deletes saved log directories under the default log directory plus "alronia", one
     * subdirectory per hashed id. Directories whose hashed id belongs to a registered instance's
     * file handler are skipped. Returns true when every other directory was removed, or when there
     * is nothing to list. Returns false when the default log directory is null or an unexpected
     * exception escapes the loop.
     */
    public static boolean clearSavedAlroNiaFile(boolean excludeCurrentLoggingFile) {
        boolean result = false;
        Set<String> neloLoggingDirSet = new HashSet<String>();
        try {
            // Collects the hashed ids of every registered instance that has a file handler;
            // directories matching these are treated as in use. A null value in the registry would
            // throw here, and the outer catch would make the result false.
            for(Map.Entry<String, AlroNiaInstance> e: getInstanceList().entrySet()) {
                AlroNiaInstance alroNiaInstance = e.getValue();
                if(alroNiaInstance.getFileHandler() != null) {
                    String hashedIdFromPath = alroNiaInstance.getFileHandler().getHashedId();
                    neloLoggingDirSet.add(hashedIdFromPath);
                }
            }
            String logSavedDir = AlroNia.getDefaultLogDirectory();
            // A null directory ends the call with false before anything is deleted.
            if(logSavedDir == null) {
                return false;
            }
            File savedLogDir = new File(logSavedDir + File.separator + "alronia");
            // Only subdirectories are considered, so plain files under "alronia" are left alone.
            // listFiles returns null when the folder is missing or cannot be listed, and that case
            // counts as success below.
            File[] neloLoggedDirectories = savedLogDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File toValidationFilePath) {
                    if(toValidationFilePath.isDirectory()) {
                        return true;
                    }
                    return false;
                }
            });

            if(neloLoggedDirectories != null) {
                boolean allCleared = true;
                for(File logDir : neloLoggedDirectories) {
                    try {
                        String logDirName = logDir.getAbsolutePath();
                        // directories of running instances are skipped
                        if (!neloLoggingDirSet.contains(JSONLogFilesHandler.getHashedIdFromPath(logDirName))) {
                            // With the flag set, a handler is built for the directory and
                            // checkExistingLog(true, null) runs on it before the directory's files
                            // are listed.
                            if(excludeCurrentLoggingFile) {
                                JSONLogFilesHandler jsonLogFilesHandler = new JSONLogFilesHandler(logDirName);
                                jsonLogFilesHandler.checkExistingLog(true, null);
                            }

                            // A null listing leaves the directory's contents untouched in this
                            // try, and allCleared is unchanged.
                            File[] files = logDir.listFiles();
                            if(files != null) {
                                // With the flag set, more than one file keeps the directory in
                                // place and marks the run as not fully cleared. Example: two files
                                // means the directory is kept and the result is false; one file
                                // means that file and then the directory are deleted.
                                if(files.length > 1 && excludeCurrentLoggingFile) {
                                    String errorStatusMsg = "[ALRONIA] fail to delete log dir, not clean. / dirname : " + logDirName;
                                    allCleared = false;
                                }
                                else {
                                    // Per-file delete results are ignored. A file that stays makes
                                    // logDir.delete() fail, and that failure is what gets
                                    // recorded.
                                    for(File f : files) {
                                        f.delete();
                                    }
                                    if(logDir.delete() == false) {
                                        String errorStatusMsg = "[ALRONIA] fail to delete log dir : " + logDirName;
                                        allCleared = false;
                                    }
                                }
                            }
                        }
                    }
                    catch (Exception e) {
                        String errorStatusMsg = "[ALRONIA] clearSavedAlroNiaFile error occur delete file : " + e.getMessage();
                        allCleared = false;
                    }
                    finally {
                        try {
                            // Runs for every listed directory, skipped ones included. File.delete
                            // only removes an empty directory and its result is ignored here, so
                            // an empty directory of a running instance is removed as well.
                            logDir.delete();
                        }
                        catch (Exception e) {
                            allCleared = false;
                        }
                    }
                }
                // True only when no directory recorded a failure.
                result = allCleared;
            }
            else {
                result = true;
            }
        }
        catch (Exception e) {
            String errorStatusMsg = "[ALRONIA] clearSavedAlroNiaFile error occur : " + e.getMessage();
        }
        return result;
    }

    public static void sendAndroidNDKDump(String message, String ndkDumpFile, boolean isCleanAllNDKDumpFiles, NeloSendNDKDumpCallback callback) {
        // Uses the default instance, title "Android NDK Dump" and dump type "Native".
        sendAndroidNDKDump(
                "NELO_Default",
                message,
                "Android NDK Dump",
                "Native",
                ndkDumpFile,
                isCleanAllNDKDumpFiles,
                callback);
    }

    public static void sendAndroidNDKDump(String message, File ndkDumpFile, boolean isCleanAllNDKDumpFiles, NeloSendNDKDumpCallback callback) {
        // File form with the same defaults as the path form above.
        sendAndroidNDKDump(
                "NELO_Default",
                message,
                "Android NDK Dump",
                "Native",
                ndkDumpFile,
                isCleanAllNDKDumpFiles,
                callback);
    }

    public static void sendAndroidNDKDump(String message, String title, String dumpType, String ndkDumpFile, boolean isCleanAllNDKDumpFiles, NeloSendNDKDumpCallback callback) {
        // Default instance with the caller's title and dump type.
        sendAndroidNDKDump("NELO_Default", message, title, dumpType, ndkDumpFile, isCleanAllNDKDumpFiles, callback);
    }

    public static void sendAndroidNDKDump(String message, String title, String dumpType, File ndkDumpFile, boolean isCleanAllNDKDumpFiles, NeloSendNDKDumpCallback callback) {
        // File form for the default instance with the caller's title and dump type.
        sendAndroidNDKDump("NELO_Default", message, title, dumpType, ndkDumpFile, isCleanAllNDKDumpFiles, callback);
    }

    public static void sendAndroidNDKDump(String instanceName, String message, String ndkDumpFile, boolean isCleanAllNDKDumpFiles, NeloSendNDKDumpCallback callback) {
        // Named instance with the default title and dump type.
        sendAndroidNDKDump(instanceName, message, "Android NDK Dump", "Native", ndkDumpFile, isCleanAllNDKDumpFiles, callback);
    }

    public static void sendAndroidNDKDump(String instanceName, String message, File ndkDumpFile, boolean isCleanAllNDKDumpFiles, NeloSendNDKDumpCallback callback) {
        // File form for a named instance with the default title and dump type.
        sendAndroidNDKDump(instanceName, message, "Android NDK Dump", "Native", ndkDumpFile, isCleanAllNDKDumpFiles, callback);
    }

    public static void sendAndroidNDKDump(String instanceName, String message, String title, String dumpType, String ndkDumpFile, boolean isCleanAllNDKDumpFiles, NeloSendNDKDumpCallback callback) {
        // The path form checks that the path exists and is a regular file before delegating.
        // Either failure returns without calling the instance or the callback.
        File ndkDumpFileFile = new File(ndkDumpFile);
        if (!ndkDumpFileFile.exists()) {
            String errorMessage = "[AlroNia] NDK Dump file not exist : " + ndkDumpFile;
            return;
        }
        if (ndkDumpFileFile.isFile()) {
            sendAndroidNDKDump(instanceName, message, title, dumpType, ndkDumpFileFile, isCleanAllNDKDumpFiles, callback);
        } else {
            String errorMessage = "[AlroNia] NDK Dump file path exist  but it's not a file : " + ndkDumpFile;
        }
    }

    public static void sendAndroidNDKDump(String instanceName, String message, String title, String dumpType, File ndkDumpFile, boolean isCleanAllNDKDumpFiles, NeloSendNDKDumpCallback callback) {
        // The File form does no existence check. It forwards to the registered instance,
        // initialized or not, and does nothing, callback included, when the name is unknown.
        AlroNiaInstance alroNiaInstance = AlroNia.findInstance(instanceName);
        if(alroNiaInstance != null) {
            alroNiaInstance.sendAndroidNDKDump(message, title, dumpType, ndkDumpFile, isCleanAllNDKDumpFiles, callback);
        }
    }

    public static void fatal(String title, String stack, String logSource) {
        // The level methods from here on share one pattern: with no default instance, or an
        // unknown name, the event is dropped silently; otherwise it is forwarded to that instance.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().fatal(title, stack, logSource);
    }

    public static void fatal(String title, String stack) {
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().fatal(title, stack);
    }

    public static void fatalWithInstanceName(String instanceName, String title, String stack, String logSource) {
        // Named variant of fatal with an explicit log source.
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.fatal(title, stack, logSource);
    }

    public static void fatalWithInstanceName(String instanceName, String title, String stack) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.fatal(title, stack);
    }

    public static void debug(String title, String stack, String logSource) {
        // Debug-level event for the default instance, dropped when it is not registered.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().debug(title, stack, logSource);
    }

    public static void debug(String title, String stack) {
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().debug(title, stack);
    }

    public static void debugWithInstanceName(String instanceName, String title, String stack, String logSource) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.debug(title, stack, logSource);
    }

    public static void debugWithInstanceName(String instanceName, String title, String stack) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.debug(title, stack);
    }

    public static void info(String title, String stack, String logSource) {
        // Info-level event for the default instance, dropped when it is not registered.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().info(title, stack, logSource);
    }

    public static void info(String title, String stack) {
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().info(title, stack);
    }

    public static void infoWithInstanceName(String instanceName, String title, String stack, String logSource) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.info(title, stack, logSource);
    }

    public static void infoWithInstanceName(String instanceName, String title, String stack) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.info(title, stack);
    }

    public static void warn(String title, String stack, String logSource) {
        // Warn-level event for the default instance, dropped when it is not registered.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().warn(title, stack, logSource);
    }

    public static void warn(String title, String stack) {
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().warn(title, stack);
    }

    public static void warnWithInstanceName(String instanceName, String title, String stack, String logSource) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.warn(title, stack, logSource);
    }

    public static void warnWithInstanceName(String instanceName, String title, String stack) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.warn(title, stack);
    }

    public static void error(String title, String stack, String logSource) {
        // Error-level event for the default instance, dropped when it is not registered.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().error(title, stack, logSource);
    }

    public static void error(String title, String stack) {
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().error(title, stack);
    }

    public static void errorWithInstanceName(String instanceName, String title, String stack, String logSource) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.error(title, stack, logSource);
    }

    public static void errorWithInstanceName(String instanceName, String title, String stack) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.error(title, stack);
    }

    public static void fatal(Throwable exception, String title, String stack, String logSource) {
        // The Throwable overloads follow the same drop-or-forward pattern, passing the exception
        // along with the title and stack.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().fatal(exception, title, stack, logSource);
    }

    public static void fatal(Throwable exception, String title, String stack) {
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().fatal(exception, title, stack);
    }

    public static void fatalWithInstanceName(String instanceName, Throwable exception, String title, String stack, String logSource) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.fatal(exception, title, stack, logSource);
    }

    public static void fatalWithInstanceName(String instanceName, Throwable exception, String title, String stack) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.fatal(exception, title, stack);
    }

    public static void debug(Throwable exception, String title, String stack, String logSource) {
        // Debug level with a Throwable, dropped when no default instance exists.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().debug(exception, title, stack, logSource);
    }

    public static void debug(Throwable exception, String title, String stack) {
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().debug(exception, title, stack);
    }

    public static void debugWithInstanceName(String instanceName, Throwable exception, String title, String stack, String logSource) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.debug(exception, title, stack, logSource);
    }

    public static void debugWithInstanceName(String instanceName, Throwable exception, String title, String stack) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.debug(exception, title, stack);
    }

    public static void info(Throwable exception, String title, String stack, String logSource) {
        // Info level with a Throwable, dropped when no default instance exists.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().info(exception, title, stack, logSource);
    }

    public static void info(Throwable exception, String title, String stack) {
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().info(exception, title, stack);
    }

    public static void infoWithInstanceName(String instanceName, Throwable exception, String title, String stack, String logSource) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.info(exception, title, stack, logSource);
    }

    public static void infoWithInstanceName(String instanceName, Throwable exception, String title, String stack) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.info(exception, title, stack);
    }

    public static void warn(Throwable exception, String title, String stack, String logSource) {
        // Warn level with a Throwable, dropped when no default instance exists.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().warn(exception, title, stack, logSource);
    }

    public static void warn(Throwable exception, String title, String stack) {
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().warn(exception, title, stack);
    }

    public static void warnWithInstanceName(String instanceName, Throwable exception, String title, String stack, String logSource) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.warn(exception, title, stack, logSource);
    }

    public static void warnWithInstanceName(String instanceName, Throwable exception, String title, String stack) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.warn(exception, title, stack);
    }

    public static void error(Throwable exception, String title, String stack, String logSource) {
        // Error level with a Throwable, dropped when no default instance exists.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().error(exception, title, stack, logSource);
    }

    public static void error(Throwable exception, String title, String stack) {
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().error(exception, title, stack);
    }

    public static void errorWithInstanceName(String instanceName, Throwable exception, String title, String stack, String logSource) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.error(exception, title, stack, logSource);
    }

    public static void errorWithInstanceName(String instanceName, Throwable exception, String title, String stack) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.error(exception, title, stack);
    }

    public static void crash(Throwable exception, String title, String stack, String logSource) {
        // Forwards to the instance's crash method. Nothing here checks whether a crash handler is
        // running.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().crash(exception, title, stack, logSource);
    }

    public static void crash(Throwable exception, String title, String stack) {
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNia.getDefaultInstance().crash(exception, title, stack);
    }

    public static void crashWithInstanceName(String instanceName, Throwable exception, String title, String stack, String logSource) {
        // Named crash report, dropped for an unregistered name.
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.crash(exception, title, stack, logSource);
    }

    public static void crashWithInstanceName(String instanceName, Throwable exception, String title, String stack) {
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.crash(exception, title, stack);
    }

    protected static void reportBrokenInfoOf(String instanceName, BrokenInfo brokenInfo, String logType, String title, String stack, String logSource) {
        // Forwards a BrokenInfo with an explicit logType to the named instance; dropped for an
        // unregistered name.
        if (!AlroNia.hasInstance(instanceName)) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getInstanceOf(instanceName);
        alroNiaInstance.reportBrokenInfo(brokenInfo, logType, title, stack, logSource);
    }

    protected static void reportBrokenInfo(BrokenInfo brokenInfo, String logType, String title, String stack, String logSource) {
        // Same as reportBrokenInfoOf, for the default instance.
        if (!AlroNia.hasDefaultInstance()) {
            return;
        }
        AlroNiaInstance alroNiaInstance = AlroNia.getDefaultInstance();
        alroNiaInstance.reportBrokenInfo(brokenInfo, logType, title, stack, logSource);
    }

    /**
     * clear logcat buffers
     *
     * @return whether clear logcat buffers done
     */
    public static boolean clearLogcat() {
        // Blocks the calling thread until the background task returns its result.
        return AlroNia.getInstance().clearLogcatBuffers();
    }

    private Boolean clearLogcatBuffers() {
        try {
            // execute() starts the task and get() waits for doInBackground's result. Runtime.exec
            // returns once a process has started, without waiting for it to finish, so true means
            // all three commands were launched.
            return new LogCatClearAsyncTask().execute().get();
        }
        catch (InterruptedException e) {
            // An interrupt while waiting, or a failure inside the task, gives FALSE.
            return Boolean.FALSE;
        }
        catch (ExecutionException e) {
            return Boolean.FALSE;
        }
    }

    /**
     * An inner class, so each task is tied to the AlroNia singleton that creates it. The result is
     * read through get() in clearLogcatBuffers.
     */
    public class LogCatClearAsyncTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Commands run in the order main, radio, events. An exception on one skips the
                // rest and makes the result false.
                Runtime.getRuntime().exec("logcat -b main -c");
                Runtime.getRuntime().exec("logcat -b radio -c");
                Runtime.getRuntime().exec("logcat -b events -c");
            } catch (IOException e) {
                String errorMessage = "[AlroNia] LogCatClearAsyncTask : logcat clear failed IOException> " + e.getMessage();
                return false;
            } catch (Exception e) {
                String errorMessage = "[AlroNia] LogCatClearAsyncTask : logcat clear failed Exception> " + e.getMessage();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Only forwards to the superclass. The caller gets the result through get(), not
            // through this callback.
            super.onPostExecute(result);
        }
    }
}
