/*
 * Builds log and crash events for a reporting project and delivers them through a connector to the
 * report server, saving them to a log file instead when the network state or send mode blocks
 * sending. Project, user and server settings live in a shared NeloHandle, while device facts such
 * as carrier, locale and root state sit in fields of this class; getNeloEvent merges both, plus
 * any custom messages, into each event. The crash-report methods run validateConfig, build an
 * event through getNeloEvent, add a device dump and optional logcat buffers, then either return
 * the event or put it on the AlroNia log queue. sendNeloEvent delivers one event at a time under a
 * reentrant lock, builds the connector factory lazily if needed, and retries once on a
 * Nelo2Exception.
 */
package com.navercorp.nelo2.android;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.exception.Nelo2Exception;
import com.navercorp.nelo2.android.util.ExpiredMemoryCache;
import com.navercorp.nelo2.android.util.LogUtil;
import com.navercorp.nelo2.android.util.NetworkUtil;
import com.navercorp.nelo2.android.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This class builds log events and sends them to the report server
 */
public class Transport {

    private final static String logTag = "[NELO2] Transport";
    /**
     * Shared settings object read by every event builder; setHandle replaces it whole, which
     * leaves the send-mode and device fields of this class unchanged.
     */
    private NeloHandle handle = new NeloHandle();

    /**
     * Built once by initConnectorFactory and then reused; later changes to the handle's server
     * address or timeout do not rebuild it.
     */
    Nelo2ConnectorFactory connectorFactory = null;
    ProtocolFactory protocolFactory = null;
    /**
     * Passed only to the connector factory; the timeout checked by validateConfig and returned by
     * getTimeout is handle.timeOut, a separate value.
     */
    private int timeout = 10000;
    private boolean debug = false;
    private boolean enableLogcatMain = false;
    private boolean enableLogcatRadio = false;
    private boolean enableLogcatEvents = false;
    private boolean rooted = false;
    /**
     * Read by sendNeloEvent to choose between sending and saving to file; setNeloSendMode keeps it
     * in step with handle.neloSendMode.
     */
    private NeloSendMode neloSendMode = NeloSendMode.ALL;
    private String carrier = "Unknown";
    private String countryCode = "Unknown";
    private String locale = "Unknown";
    private String instancename = "NELO_Default";
    /**
     * Reentrant so that the single retry inside sendNeloEvent can take the lock again on the same
     * thread while the outer call still holds it.
     */
    private Lock lock = new ReentrantLock();
    private String charsetName = "UTF-8";
    /**
     * Holds the device IP address under the key "host" so sendNeloEvent need not ask NetworkUtil
     * for every event; a null lookup triggers a fresh query and a new put.
     */
    private final ExpiredMemoryCache<String, String> cache;

    /**
     * Constructor which stores the project and user information in the handle
     * and creates the connector factory.
     *
     * @param androidContext
     *            Context of Android process
     */
    public Transport(final Context androidContext, String projectName,
                     String projectVersion,
                     String reportServerDomain,
                     ProtocolFactory protocolFactory,
                     String userId, String neloInstallId, String sessionId, final boolean debug) {

        // Copies project and user values into the handle before building the connector factory;
        // reportServerDomain feeds both, so an empty value still yields a factory aimed at the
        // loopback default.
        this.debug = debug;
        LogUtil.printDebugLog(debug, logTag, "[Transport] start create");
        handle.projectName = projectName;
        handle.projectVersion = projectVersion;
        handle.reportServer = reportServerDomain;
        handle.userId = userId;
        handle.sessionID = sessionId;
        handle.neloInstallId = neloInstallId;
        handle.androidContext = androidContext;
        this.cache = new ExpiredMemoryCache<>(10000L, 500L);

        this.protocolFactory = protocolFactory;

        initConnectorFactory(reportServerDomain, protocolFactory, debug);

        LogUtil.printDebugLog(debug, logTag, "[Transport] initConnectorFactory finish");
    }

    /**
     * Prefers the cause's toString over the throwable's own message; with no cause the message is
     * returned and may be null, for example new RuntimeException() gives null here.
     */
    private String getCauseOrMessage(Throwable throwable) {
        String retValue = "";
        if (throwable.getCause() != null) {
            retValue = throwable.getCause().toString();
        } else {
            retValue = throwable.getMessage();
        }
        return retValue;
    }

    /**
     * Rejects a configuration that cannot yield a deliverable event: an empty server address, a
     * null protocol factory, an empty project name or a negative handle timeout. Every
     * crash-report builder calls it first, so these problems surface as Nelo2Exception before any
     * event is built.
     */
    private void validateConfig() throws Nelo2Exception {
        if (TextUtils.isEmpty(handle.reportServer)) {
            throw new Nelo2Exception("Report Server address is invalid");
        }

        if (protocolFactory == null) {
            throw new Nelo2Exception("Report Server port is invalid");
        }

        if (TextUtils.isEmpty(handle.projectName)) {
            throw new Nelo2Exception("Application id is invalid");
        }

        if (handle.timeOut < 0) {
            throw new Nelo2Exception("Timeout is negative");
        }
    }

    private void initConnectorFactory(final String reportServer, ProtocolFactory protocolFactory, final boolean debug) {
        synchronized (this) {
            String hostname = "127.0.0.1";
            if (connectorFactory != null) {
                LogUtil.printDebugLog(debug, logTag, "[Transport] initConnectorFactory : connectorFactory is not null");
                return;
            }
            if (reportServer != null && reportServer.length() > 0) {
                hostname = reportServer;
            }
            connectorFactory = new Nelo2ConnectorFactory(hostname,
                    protocolFactory, Charset.forName(charsetName), timeout, "thrift");
            connectorFactory.setDebug(debug);
            LogUtil.printDebugLog(debug, logTag, "[Transport] initConnectorFactory : created");
        }
    }

    /**
     * Joins the settings into one multi-line string; protocolFactory must be non-null here because
     * its port is read directly.
     */
    protected String toDebugString() {
        return "Transport{" +
                "handle=" + handle +
                '\n' + ", port=" + protocolFactory.getServerPort() +
                '\n' + ", timeout=" + timeout +
                '\n' + ", debug=" + debug +
                '\n' + ", enableLogcatMain=" + enableLogcatMain +
                '\n' + ", enableLogcatRadio=" + enableLogcatRadio +
                '\n' + ", enableLogcatEvents=" + enableLogcatEvents +
                '\n' + ", isRooted=" + rooted +
                '\n' + ", neloSendMode=" + neloSendMode +
                '\n' + ", carrier='" + carrier + '\'' +
                '\n' + ", countryCode='" + countryCode + '\'' +
                '\n' + ", locale='" + locale + '\'' +
                '\n' + ", instancename='" + instancename + '\'' +
                '\n' + ", charsetName='" + charsetName + '\'' +
                '\n' + '}';
    }

    /***
     * clear custom message map
     */
    public void clearCustomMessage() {
        // Clears only when a map exists; the emptied map stays in the handle for later
        // putCustomMessage calls.
        if (handle.customMessage != null) {
            handle.customMessage.clear();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Builds, without sending, an event for a native crash dump. No throwable is passed, so the
     * event carries no Exception or Cause entry, and the Platform entry from getNeloEvent is
     * overwritten with an AndroidNDK label. No device dump or logcat output is attached, unlike
     * the Java crash builders.
     */
    public NeloEvent getAndroidNDKCrashReport(Nelo2LogLevel logLevel, String projectVersion, String projectRevision,
                                              String mainMessage, String sessionId, byte[] ndkCrashLogContext) throws Nelo2Exception,
            UnsupportedEncodingException {

        validateConfig();
        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport start");
        mainMessage = StringUtils.defaultIsNull(mainMessage, "Nelo Crash Log");
        // The third argument of getNeloEvent is stored as errorCode and the fourth as Location, so
        // here projectRevision goes to errorCode and projectVersion to Location.
        NeloEvent nelo2Log = this.getNeloEvent(mainMessage, logLevel.name(), projectRevision, projectVersion,
                System.currentTimeMillis(), null);
        nelo2Log.setInstanceName(
                this.getInstancename());
        nelo2Log.putSystemMessage("Platform", "AndroidNDK " + Build.VERSION.RELEASE);


        // The raw dump bytes are attached as given; only a null mainMessage was replaced with a
        // default text.
        nelo2Log.setNdkDump(ndkCrashLogContext);

        nelo2Log.setLogSource("CrashDump");
        // An explicit session id replaces the handle's SessionID written by getNeloEvent; with
        // null the handle value stays.
        if (sessionId != null) {
            nelo2Log.putSystemMessage("SessionID", StringUtils.defaultIsNull(sessionId, "-"));
        }
        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport after set ThriftNeloEvent");
        return nelo2Log;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Same assembly as the queued sendCrashReport taking BrokenInfo, but the event is returned
     * instead of queued. brokenInfo must be non-null because its throwable is read twice, and this
     * variant does not set the instance name.
     */
    public NeloEvent getCrashReport(Nelo2LogLevel logLevel, String projectVersion, String projectRevision,
                                    String mainMessage, byte[] crashLogContext, String sessionId, BrokenInfo brokenInfo)
            throws Nelo2Exception, IOException, ClassNotFoundException {
        validateConfig();
        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport start");
        mainMessage = StringUtils.defaultIsNull(mainMessage, "Nelo Crash Log");
        NeloEvent nelo2Log = this.getNeloEvent(mainMessage, logLevel.name(), projectRevision, projectVersion,
                System.currentTimeMillis(), brokenInfo.getThrowable());

        // DmpData holds the device description for the same throwable, produced as bytes by
        // DeviceInfo and decoded as UTF-8.
        nelo2Log.putSystemMessage(
                "DmpData",
                new String(
                        DeviceInfo.getDeviceInformationString(
                                getNeloHandle(), brokenInfo.getThrowable()),
                        "UTF-8"));
        // Overrides the source chosen by getLogSource so crash events are tagged apart from
        // ordinary logs.
        nelo2Log.setLogSource("CrashDump");
        if (sessionId != null) {
            nelo2Log.putSystemMessage("SessionID", StringUtils.defaultIsNull(sessionId, "-"));
        }
        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport after set ThriftNeloEvent");

        // Each enabled buffer is read through getLogcatInfo, which blocks, so every flag that is
        // set adds a full logcat dump to the build time.
        if (enableLogcatMain) {
            nelo2Log.putSystemMessage("LogcatMain", this.getLogcatInfo("main"));
        }

        if (enableLogcatRadio) {
            nelo2Log.putSystemMessage("LogcatRadio", this.getLogcatInfo("radio"));
        }

        if (enableLogcatEvents) {
            nelo2Log.putSystemMessage("LogcatEvents", this.getLogcatInfo("events"));
        }

        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport after set Logcat");
        return nelo2Log;
    }

    /**
     * get custom message
     *
     * @return custom message map
     */
    public HashMap<String, String> getCustomMessage() {
        // Returns the live map held by the handle, or null if nothing was ever put; changing it
        // changes what later events carry.
        return handle.customMessage;
    }

    /**
     * get NeloHandle whcih contains all necessary information.
     *
     * @return NeloHandle.
     */
    public NeloHandle getHandle() {
        return handle;
    }

    /**
     * return instance name
     *
     * @return instance name
     */
    public String getInstancename() {
        return instancename;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * Get log source
     *
     * @return the log source
     */
    public String getLogSource() {
        // A null or empty value falls back to a fixed default, so events always carry a non-empty
        // source.
        if (TextUtils.isEmpty(handle.logSource)) {
            return "nelo2-android";
        } else {
            return handle.logSource;
        }
    }

    /**
     * Get log type
     *
     * @return log type
     */
    public String getLogType() {
        // Same fallback rule as getLogSource, with its own default type.
        if (TextUtils.isEmpty(handle.logType)) {
            return "nelo2-log";
        } else {
            return handle.logType;
        }
    }

    /**
     * Runs the logcat dump as an AsyncTask and waits on get(), so the calling thread blocks until
     * the task ends. Interruption or a failed task leaves the result at "-", and a null result
     * from the task also falls back to "-".
     */
    public String getLogcatInfo(String bufferName) {
        String retValue = "-";
        try {
            Nelo2GetLogcatInfo logcatTask = new Nelo2GetLogcatInfo();
            retValue = StringUtils.defaultIsNull(logcatTask.execute(bufferName).get(), "-");
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        }
        return retValue;
    }

    /**
     * Get nelo event
     *
     * @param mainMessage    is the body of the event.
     * @param logLevel       is the NELO2 log level of the event.
     * @param projectVersion is stored as the error code.
     * @param projectRevision      is stored as the location.
     * @param timestamp      is the send time of the event.
     * @param throwable  is the exception to report, or null.
     * @return the created event
     * @throws Nelo2Exception If exceptions occur which developers must handle
     */
    public NeloEvent getNeloEvent(String mainMessage, String logLevel, String projectVersion, String projectRevision, long timestamp, Throwable throwable)
            throws Nelo2Exception {
        // Every event needs the Android context for the network lookups below, so a missing handle
        // or context fails before anything is built.
        if (handle == null || handle.androidContext == null) {
            throw new Nelo2Exception("[Init Error]", " Nelo Handle / Context is null");
        }

        NeloEvent event = new NeloEvent();
        event.setProjectName(handle.projectName);
        event.setProjectVersion(handle.projectVersion);
        event.setLogType(getLogType());
        event.setLogSource(getLogSource());
        event.setBody(mainMessage);
        event.setSendTime(timestamp);
        // The third argument is stored as errorCode and the fourth as Location, whatever names the
        // caller gives them.
        event.putSystemMessage("logLevel", logLevel);
        event.putSystemMessage("errorCode", projectVersion);
        event.putSystemMessage("UserId", getUserID());
        event.putSystemMessage("Location", projectRevision);
        // SessionID and NeloInstallID come from the handle; the crash builders may overwrite
        // SessionID afterwards.
        event.putSystemMessage("SessionID", handle.sessionID);
        event.putSystemMessage("NeloInstallID", handle.neloInstallId);
        event.putSystemMessage("Platform", "Android "
                + Build.VERSION.RELEASE);
        event.putSystemMessage("DeviceModel", Build.MODEL);
        event.putSystemMessage("NeloSDK", "0.12.0");
        event.putSystemMessage("NetworkType",
                NetworkUtil
                        .getCurrentNetwork(handle.androidContext));
        // Device fields stay at "Unknown" (and Not Rooted) until their setters are called.
        event.putSystemMessage("Rooted", isRooted() ? "Rooted" : "Not Rooted");
        event.putSystemMessage("Carrier", getCarrier());
        event.putSystemMessage("CountryCode", getCountryCode());
        event.putSystemMessage("Locale", getLocale());

        // With a throwable, its full printed stack trace and its cause or message are added.
        if (throwable != null) {
            event.putSystemMessage("Exception", getStackTrace(throwable));
            event.putSystemMessage("Cause", getCauseOrMessage(throwable));

            // When no location was given, the top stack frame replaces the null Location, for
            // example a frame printed as com.example.Foo.bar(Foo.java:42).
            if (projectRevision == null &&
                    throwable.getStackTrace() != null && throwable.getStackTrace().length > 0) {
                event.putSystemMessage("Location", throwable.getStackTrace()[0].toString());
            }
        }

        // Custom messages are read from the handle at build time, so entries put or removed
        // afterwards do not reach this event.
        if (handle.customMessage != null) {
            for (String key : handle.customMessage.keySet()) {
                event.putCustomMessage(key, handle.customMessage.get(key));
            }
        }

        return event;
    }

    /**
     * get NeloHandle whcih contains all necessary information.
     *
     * @return NeloHandle.
     */
    public NeloHandle getNeloHandle() {
        return handle;
    }

    /**
     * get the current state of sending mode.
     *
     * @return NeloSendMode.
     */
    public NeloSendMode getNeloSendMode() {
        return neloSendMode;
    }

    /**
     * get Server Address
     *
     * @return the address of Server
     */
    public String getReportServerAddress() {
        return this.handle.reportServer;
    }

    /**
     * Captures the text printStackTrace would print, causes included, by writing into an in-memory
     * buffer.
     */
    public String getStackTrace(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * getter function for the property "timeout"
     *
     * @return timeout
     */
    public int getTimeout() {
        // Reads handle.timeOut, not the timeout field the connector factory was built with.
        return this.handle.timeOut;
    }

    /**
     * get User ID
     *
     * @return the user ID
     */
    public String getUserID() {
        return this.handle.userId;
    }

    public boolean isRooted() {
        return rooted;
    }

    /**
     * Rejects a null or empty key, creates the map on first use, and lets a repeated key replace
     * the earlier value; a null value is stored as given.
     */
    public boolean putCustomMessage(String key, String value) throws Nelo2Exception {
        if (TextUtils.isEmpty(key)) {
            throw new Nelo2Exception("CustomMessage Key is invalid");
        }
        if (handle.customMessage == null) {
            handle.customMessage = new HashMap<>();
        }
        handle.customMessage.put(key, value);
        return true;
    }

    public void removeCustomMessageInternal(String key) {
        if (handle.customMessage != null) {
            handle.customMessage.remove(key);
        }
    }

    /**
     * Builds the crash event like getCrashReport with BrokenInfo, then puts it on the AlroNia log
     * queue; it returns true once queued, and failures come out only as exceptions.
     */
    public boolean sendCrashReport(Nelo2LogLevel logLevel, String projectVersion, String projectRevision,
                                   String mainMessage, byte[] crashLogContext, String sessionId, BrokenInfo brokenInfo)
            throws Nelo2Exception, IOException, ClassNotFoundException {
        validateConfig();
        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport start");
        mainMessage = StringUtils.defaultIsNull(mainMessage, "Nelo Crash Log");
        NeloEvent nelo2Log = this.getNeloEvent(mainMessage, logLevel.name(), projectRevision, projectVersion,
                System.currentTimeMillis(), brokenInfo.getThrowable());

        nelo2Log.putSystemMessage(
                "DmpData",
                new String(
                        DeviceInfo.getDeviceInformationString(
                                getNeloHandle(), brokenInfo.getThrowable()),
                        "UTF-8"));
        nelo2Log.setLogSource("CrashDump");
        if (sessionId != null) {
            nelo2Log.putSystemMessage("SessionID", StringUtils.defaultIsNull(sessionId, "-"));
        }
        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport after set ThriftNeloEvent");

        if (enableLogcatMain) {
            nelo2Log.putSystemMessage("LogcatMain", this.getLogcatInfo("main"));
        }

        if (enableLogcatRadio) {
            nelo2Log.putSystemMessage("LogcatRadio", this.getLogcatInfo("radio"));
        }

        if (enableLogcatEvents) {
            nelo2Log.putSystemMessage("LogcatEvents", this.getLogcatInfo("events"));
        }

        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport after set Logcat");

        // Queued instead of passed to sendNeloEvent, so no connector is opened and no lock is
        // taken on this thread.
        AlroNia.getLogQueue().put(nelo2Log);
        return true;
    }

    public void sendNeloEvent(NeloEvent event) {
        // Sends with one retry allowed.
        sendNeloEvent(event, true);
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEnableLogcatEvents(boolean enableLogcatEvents) {
        this.enableLogcatEvents = enableLogcatEvents;
    }

    public void setEnableLogcatMain(boolean enableLogcatMain) {
        this.enableLogcatMain = enableLogcatMain;
    }

    public void setEnableLogcatRadio(boolean enableLogcatRadio) {
        this.enableLogcatRadio = enableLogcatRadio;
    }

    /**
     * Replaces the shared handle; the send-mode field and an existing connector factory are not
     * updated from it.
     */
    public void setHandle(NeloHandle nh) {
        this.handle = nh;
    }

    /**
     * Set instance name
     *
     * @param instancename instance name
     */
    public void setInstancename(String instancename) {
        this.instancename = instancename;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * Set log source
     *
     * @param logSource the log source
     * @return true if the log source is not empty
     * @throws Nelo2Exception If exceptions occur which developers must handle
     */
    public boolean setLogSource(String logSource) throws Nelo2Exception {
        // Unlike the getLogSource fallback, an empty value is refused here rather than stored.
        if (logSource == null || logSource.length() == 0) {
            throw new Nelo2Exception("Log Source  is invalid");
        }
        this.handle.logSource = logSource;
        return true;
    }

    /**
     * Set log type
     *
     * @param logType the log type
     * @return true if the log type is not empty
     * @throws Nelo2Exception If exceptions occur which developers must handle
     */
    public boolean setLogType(String logType) throws Nelo2Exception {
        if (logType == null || logType.length() == 0) {
            throw new Nelo2Exception("Log Type  is invalid");
        }
        this.handle.logType = logType;
        return true;
    }

    /**
     * sets the state of sending mode.
     *
     * @param neloSendMode getNeloSendMode
     */
    public void setNeloSendMode(NeloSendMode neloSendMode) {
        // Writes both copies so the handle and getNeloSendMode agree.
        this.handle.neloSendMode = neloSendMode;
        this.neloSendMode = neloSendMode;
    }

    /**
     * Set Server Address
     *
     * @param reportServer address of the server
     * @return true if the address of server is not empty
     * @throws Nelo2Exception When the address is null or empty
     */
    public boolean setReportServerAddress(String reportServer) throws Nelo2Exception {
        // Only the handle is updated; an existing connector factory keeps the server it was built
        // with, because initConnectorFactory returns early when one is present.
        if (reportServer == null || reportServer.length() == 0) {
            throw new Nelo2Exception("Report server address is invalid");
        }
        this.handle.reportServer = reportServer;
        return true;
    }

    public void setRooted(boolean rooted) {
        this.rooted = rooted;
    }

    /**
     * Setter function for the timeout
     *
     * @param timeOut Timeout of sending data
     * @return true if the timeout is valid
     * @throws Nelo2Exception If exceptions occur which developers must handle
     */
    public boolean setTimeout(int timeOut) throws Nelo2Exception {
        // Zero is accepted; only negative values are refused, matching the check in
        // validateConfig.
        if (timeOut < 0) {
            throw new Nelo2Exception("Timeout is invalid");
        }
        this.handle.timeOut = timeOut;
        return true;
    }

    /**
     * Set user ID
     *
     * @param userID user ID
     * @return always true
     */
    public boolean setUserID(String userID) {
        // Accepts null, which later events then carry as their UserId.
        this.handle.userId = userID;
        return true;
    }

    /**
     * Each call holds the lock for its whole run, so events go out one at a time. A Nelo2Exception
     * from validation, factory creation or the connector triggers one recursive call with retry
     * disabled, giving at most two attempts; any other exception is swallowed. The connector is
     * closed and the lock released in finally on every path.
     */
    public void sendNeloEvent(NeloEvent nephOnEvent, boolean enableRetry) {

        lock.lock();
        Nelo2Connector connector = null;
        try {
            // A null event also takes the retry path, fails the same way a second time and then
            // stops.
            if (nephOnEvent == null) {
                throw new Nelo2Exception("Log Information is null.");
            }

            // Initialize if connectorFactory is null
            if (connectorFactory == null) {
                // Covers a factory that has not been built yet; with a factory present this call
                // is skipped.
                initConnectorFactory(handle.reportServer, protocolFactory, debug);
            }
            if (connectorFactory == null) {
                throw new Nelo2Exception("connectorFactory is null");
            }

            if (StringUtils.isEmpty(nephOnEvent.getProjectName())
                    || StringUtils.isEmpty(nephOnEvent.getProjectVersion())) {
                throw new Nelo2Exception("Project Information is null");
            }

            LogUtil.printDebugLog(debug, logTag, "[Transport] check network and nelo send mode : " + getNeloSendMode());
            // While the cached entry is present, every event gets the same host value even if the
            // network has changed.
            String ipAddress = cache.get("host");
            if (ipAddress == null) {
                ipAddress = NetworkUtil.getCurrentNetworkIPAddress(handle.androidContext);
                cache.put("host", ipAddress);
            }
            nephOnEvent.setHost(ipAddress);

            // A null connector means the event is neither sent nor saved.
            if (NetworkUtil.checkNeloCanSendLog(handle.androidContext, getNeloSendMode())) {
                connector = connectorFactory.getConnector();
                if (connector != null) {
                    connector.sendMessage(nephOnEvent, enableRetry);
                    LogUtil.printDebugLog(debug, logTag, "[Transport] sending log data  [server : " + handle.reportServer +
                            " / port : " + protocolFactory.getServerPort() + "] :  " + "\n" + nephOnEvent);
                }
            } else {
                // cannot send now: save the event to a file unless the mode forbids it
                if (getNeloSendMode() != NeloSendMode.ONLY_WIFI_WITHOUT_FILE_SAVE) {
                    LogUtil.printDebugLog(debug, logTag, "[Transport] getNeloSendMode() != NeloSendMode.ONLY_WIFI_WITHOUT_FILE_SAVE ");
                    // The named instance's file handler gets its size limit refreshed before each
                    // save, so a changed maximum applies to the next stored event.
                    JSONLogFilesHandler logFileHandler = AlroNia.getInstanceOf(this.instancename).getFileHandler();
                    logFileHandler.setMaxFileSize(AlroNia.getMaxFileSize(this.instancename));
                    logFileHandler.saveNeloEvent(nephOnEvent);
                }
            }

        } catch (Nelo2Exception e) {
            // The retry runs while this thread still holds the lock; ReentrantLock counts the
            // nested acquisition, and the inner finally releases only its own hold.
            if (enableRetry) {
                LogUtil.printDebugLog(debug, logTag, "[NELO2] sendNeloEvent Retry (" + System.currentTimeMillis()
                        + ") : Error Occur Retry to Send log..   " + "\n" + e.getMessage());
                sendNeloEvent(nephOnEvent, false);
            }
        } catch (Exception e) {
            // ignored
        } finally {
            // Closed on every exit path once a connector was obtained, including after a failed
            // send.
            if (connector != null) {
                connector.close();
            }
            lock.unlock();
        }
    }

    /**
     * Returns the crash event without queueing it; skipLogcat suppresses all three logcat buffers
     * even when enabled. skipLogcat is unboxed only after a flag tests true, so a null value
     * throws NullPointerException only when some logcat flag is set.
     */
    public NeloEvent getCrashReport(Nelo2LogLevel logLevel, String projectVersion, String projectRevision,
                                    String mainMessage, byte[] crashLogContext, String sessionId, Throwable throwable, Boolean skipLogcat)
            throws Nelo2Exception, IOException, ClassNotFoundException {
        validateConfig();
        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport start");
        mainMessage = StringUtils.defaultIsNull(mainMessage, "Nelo Crash Log");
        NeloEvent nelo2Log = this.getNeloEvent(mainMessage, logLevel.name(), projectRevision, projectVersion,
                System.currentTimeMillis(), throwable);


        nelo2Log.setInstanceName(getInstancename());
        nelo2Log.putSystemMessage(
                "DmpData",
                new String(
                        DeviceInfo.getDeviceInformationString(
                                getNeloHandle(), throwable),
                        "UTF-8"));

        nelo2Log.setLogSource("CrashDump");
        if (sessionId != null) {
            nelo2Log.putSystemMessage("SessionID", StringUtils.defaultIsNull(sessionId, "-"));
        }
        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport after set ThriftNeloEvent");

        if (enableLogcatMain && !skipLogcat) {
            nelo2Log.putSystemMessage("LogcatMain", this.getLogcatInfo("main"));
        }

        if (enableLogcatRadio && !skipLogcat) {
            nelo2Log.putSystemMessage("LogcatRadio", this.getLogcatInfo("radio"));
        }

        if (enableLogcatEvents && !skipLogcat) {
            nelo2Log.putSystemMessage("LogcatEvents", this.getLogcatInfo("events"));
        }

        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport after set Logcat");

        return nelo2Log;
    }

    /**
     * Throwable-based twin of the BrokenInfo sendCrashReport: it also sets the instance name, adds
     * the device dump and enabled logcat buffers, then queues the event and returns true.
     */
    public boolean sendCrashReport(Nelo2LogLevel logLevel, String projectVersion, String projectRevision,
                                   String mainMessage, byte[] crashLogContext, String sessionId, Throwable throwable)
            throws Nelo2Exception, IOException, ClassNotFoundException {
        validateConfig();
        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport start");
        mainMessage = StringUtils.defaultIsNull(mainMessage, "Nelo Crash Log");
        NeloEvent nelo2Log = this.getNeloEvent(mainMessage, logLevel.name(), projectRevision, projectVersion,
                System.currentTimeMillis(), throwable);

        nelo2Log.setInstanceName(getInstancename());
        nelo2Log.putSystemMessage(
                "DmpData",
                new String(
                        DeviceInfo.getDeviceInformationString(
                                getNeloHandle(), throwable),
                        "UTF-8"));

        nelo2Log.setLogSource("CrashDump");
        if (sessionId != null) {
            nelo2Log.putSystemMessage("SessionID", StringUtils.defaultIsNull(sessionId, "-"));
        }
        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport after set ThriftNeloEvent");

        if (enableLogcatMain) {
            nelo2Log.putSystemMessage("LogcatMain", this.getLogcatInfo("main"));
        }

        if (enableLogcatRadio) {
            nelo2Log.putSystemMessage("LogcatRadio", this.getLogcatInfo("radio"));
        }

        if (enableLogcatEvents) {
            nelo2Log.putSystemMessage("LogcatEvents", this.getLogcatInfo("events"));
        }

        LogUtil.printDebugLog(debug, logTag, "[Transport] sendCrashReport after set Logcat");

        AlroNia.getLogQueue().put(nelo2Log);
        return true;
    }

    /**
     * Dumps one logcat buffer in the background; getLogcatInfo starts it and waits for the result.
     */
    public class Nelo2GetLogcatInfo extends AsyncTask<String, Void, String> {
        /**
         * @param params target name
         * @return logcat info, or null if no single target name is given
         */
        @Override
        protected String doInBackground(String... params) {
            String retValue = "-";

            try {
                // Exactly one buffer name is required; anything else returns null, which
                // getLogcatInfo turns into "-".
                if (params != null && params.length == 1) {
                    String name = params[0];
                    StringBuffer sb = new StringBuffer();

                    // -b picks the buffer, -d dumps what is present and exits so the read loop
                    // below ends, -v threadtime sets the line format, and *:D keeps Debug level
                    // and above for every tag.
                    Process process = Runtime.getRuntime().exec(
                            "logcat -b " + name + " -d -v threadtime *:D");

                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(
                                    process.getInputStream()));

                    // The nested finally destroys the process even if closing the reader throws.
                    try {
                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            sb.append(line);
                            sb.append("\n");
                        }
                    } finally {
                        try {
                            bufferedReader.close();
                        } finally {
                            process.destroy();
                        }
                    }

                    // An empty dump is reported as "-" rather than as an empty string.
                    if (sb.length() > 0) {
                        retValue = sb.toString();
                    } else {
                        retValue = "-";
                    }
                } else {
                    retValue = null;
                }

            } catch (IOException e) {
                // Failure to start or read the process yields "-", the same as an empty dump.
                retValue = "-";
            } catch (Exception e) {
                retValue = "-";
            }

            return retValue;
        }

        /**
         * @param result logcat info
         */
        @Override
        protected void onPostExecute(String result) {
            // Adds nothing to the base behaviour; the result reaches the caller through get()
            // instead.
            super.onPostExecute(result);

        }

    }

}
