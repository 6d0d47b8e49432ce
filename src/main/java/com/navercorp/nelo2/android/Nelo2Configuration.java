/*
 * Holds the SDK settings, each resolved in three steps: a value set through a setter on this
 * object, else the value from the NeloConf annotation passed to the constructor, else a built-in
 * default. Object and Boolean settings count as set when non-null; the dialog resource ids count
 * as set when greater than zero. The protocol factory differs: it comes only from the annotation's
 * class and is created once, then cached. toString reports the raw setter fields, not the resolved
 * values.
 */
package com.navercorp.nelo2.android;

import com.navercorp.nelo2.annotation.NeloConf;

import java.lang.annotation.Annotation;

public class Nelo2Configuration {
    /**
     * Zero means "not set". The getters treat any value of 0 or below as absent and fall through
     * to the annotation.
     */
    private int resDialogIcon = 0;
    private int resDialogTitle = 0;
    private int resDialogText = 0;
    /**
     * May be null. Every getter checks it before use, so a configuration built without an
     * annotation still yields defaults.
     */
    private NeloConf neloConf;
    private String collectorUrl = null;
    private String projectName = null;
    private String projectVersion = null;
    private String logType = null;
    private String logSource = null;
    private CrashReportMode mode = null;
    private NeloSendMode sendMode = null;
    /**
     * A boxed Boolean, so null can mean "not set". An explicit false from a setter then overrides
     * an annotation's true.
     */
    private Boolean sendLogCatMain = null;
    private Boolean sendLogCatRadio = null;
    private Boolean sendLogCatEvents = null;
    private Boolean debugMode = null;
    private NeloSessionMode sendInitLog = null;
    private Nelo2LogLevel logLevel = null;
    /**
     * Created lazily by getProtocolFactory and reused on later calls.
     */
    private ProtocolFactory protocolFactory;

    public Nelo2Configuration(NeloConf neloConf){
        this.neloConf = neloConf;
    }

    private Class<? extends ProtocolFactory> getProtocolFactoryClass() {
        if (neloConf != null) {
            return neloConf.protocolFactoryClass();
        }
        return null;
    }

    String getCollectorUrl() {
        if (collectorUrl != null) {
            return collectorUrl;
        }

        if (neloConf != null) {
            return neloConf.collectorUrl();
        }
        // This fallback applies only when neither a setter value nor an annotation exists.
        return "log-collector.example";
    }

    boolean isEnableSendLogCatEvents() {
        if (sendLogCatEvents != null) {
            return sendLogCatEvents.booleanValue();
        }

        if (neloConf != null) {
            return neloConf.enableSendLogCatEvents();
        }
        // The three logcat switches share one default constant.
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    boolean isEnableSendLogCatMain() {
        if (sendLogCatMain != null) {
            return sendLogCatMain.booleanValue();
        }

        if (neloConf != null) {
            return neloConf.enableSendLogCatMain();
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    boolean isEnableSendLogCatRadio() {
        if (sendLogCatRadio != null) {
            return sendLogCatRadio.booleanValue();
        }

        if (neloConf != null) {
            return neloConf.enableSendLogCatRadio();
        }
        return Nelo2Constants.defaultNelo2EnableLogcat;
    }

    public boolean debug() {
        if (debugMode != null) {
            return debugMode.booleanValue();
        }

        if (neloConf != null) {
            return neloConf.debug();
        }
        return Nelo2Constants.defaultNelo2Debug;
    }

    Nelo2LogLevel getLogLevel(){
        if (logLevel != null){
            return logLevel;
        }

        if (neloConf != null) {
            return neloConf.logLevel();
        }
        return Nelo2Constants.defaultLogLevelFilter;
    }

    /**
     * The factory class comes only from the annotation; with no annotation this throws instead of
     * falling back. The class needs an accessible no-argument constructor. Instantiation and
     * access errors are rethrown as RuntimeException with the message prefixed by "[Init]".
     */
    ProtocolFactory getProtocolFactory() {
        if(protocolFactory == null) {
            Class<? extends ProtocolFactory> clazz = getProtocolFactoryClass();
            if (clazz == null) {
                throw new RuntimeException("Required a ProtocolFactoryClass value in NeloConf annotation.");
            }
            try {
                protocolFactory = (ProtocolFactory) (clazz.newInstance());
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("[Init]" + e.getMessage());
            }
        }
        return protocolFactory;
    }

    int getResDialogIcon() {
        // A positive id set through setResDialogIcon wins. Otherwise the annotation's id is used,
        // and with neither the platform's alert drawable.
        if (resDialogIcon > 0) {
            return resDialogIcon;
        }

        if (neloConf != null) {
            return neloConf.resDialogIcon();
        }
        return android.R.drawable.ic_dialog_alert;
    }

    int getResDialogText() {
        if (resDialogText > 0) {
            return resDialogText;
        }

        if (neloConf != null) {
            return neloConf.resDialogText();
        }
        // Zero is returned when neither the setter nor an annotation supplies a text id.
        return 0;
    }

    int getResDialogTitle() {
        if (resDialogTitle > 0) {
            return resDialogTitle;
        }

        if (neloConf != null) {
            return neloConf.resDialogTitle();
        }
        return 0;
    }

    NeloSessionMode getSendInitLog() {
        if (sendInitLog != null) {
            return sendInitLog;
        }

        if (neloConf != null) {
            return neloConf.sendInitLog();
        }
        return Nelo2Constants.defaultNelo2SendInitLog;
    }

    NeloSendMode getSendMode() {
        if (sendMode != null) {
            return sendMode;
        }

        if (neloConf != null) {
            return neloConf.sendMode();
        }
        return Nelo2Constants.defaultNelo2SendMode;
    }

    public String logSource() {
        // Passing null to setLogSource does not override anything. It restores the annotation's
        // value or the default; the same holds for the other String and enum settings.
        if (logSource != null) {
            return logSource;
        }

        if (neloConf != null) {
            return neloConf.logSource();
        }
        return "nelo2-android";
    }

    public String logType() {
        if (logType != null) {
            return logType;
        }

        if (neloConf != null) {
            return neloConf.logType();
        }
        return "nelo2-log";
    }

    public CrashReportMode mode() {
        if (mode != null) {
            return mode;
        }

        if (neloConf != null) {
            return neloConf.mode();
        }
        return Nelo2Constants.defaultNelo2CrashReportMode;
    }

    public String projectName() {
        if (projectName != null) {
            return projectName;
        }

        if (neloConf != null) {
            return neloConf.projectName();
        }
        return "nelo2-android-test";
    }

    public String projectVersion() {
        if (projectVersion != null) {
            return projectVersion;
        }

        if (neloConf != null) {
            return neloConf.projectVersion();
        }
        return "1.0.0";
    }

    public void setCollectorUrl(String collectorUrl) {
        this.collectorUrl = collectorUrl;
    }

    public void setDebug(boolean debug) {
        // Storing through the boxed field marks the flag as explicitly set. From then on debug()
        // no longer consults the annotation, even when the value is false.
        this.debugMode = debug;
    }

    public void setEnableSendLogCatEvents(boolean isEnable) {
        this.sendLogCatEvents = isEnable;
    }

    public void setEnableSendLogCatMain(boolean isEnable) {
        this.sendLogCatMain = isEnable;
    }

    public void setEnableSendLogCatRadio(boolean isEnable) {
        this.sendLogCatRadio = isEnable;
    }

    public void setLogLevel(Nelo2LogLevel maxLogLevel){
        this.logLevel = maxLogLevel;
    }

    public void setLogSource(String logSource) {
        this.logSource = logSource;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setMode(CrashReportMode mode) {
        this.mode = mode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectVersion(String projectVersion) {
        this.projectVersion = projectVersion;
    }

    public void setResDialogIcon(int resDialogIcon) {
        this.resDialogIcon = resDialogIcon;
    }

    public void setResDialogText(int resDialogText) {
        this.resDialogText = resDialogText;
    }

    public void setResDialogTitle(int resDialogTitle) {
        this.resDialogTitle = resDialogTitle;
    }

    public void setSendInitLog(NeloSessionMode send) {
        this.sendInitLog = send;
    }

    @Override
    public String toString() {
        // Fields are printed as stored, so "null" or 0 marks an unset value rather than the one
        // the getters would return.
        return "Nelo2Configuration{" +
                "resDialogIcon=" + resDialogIcon +
                ", resDialogTitle=" + resDialogTitle +
                ", resDialogText=" + resDialogText +
                ", neloConf=" + neloConf +
                ", collectorUrl='" + collectorUrl + '\'' +
                ", projectName='" + projectName + '\'' +
                ", projectVersion='" + projectVersion + '\'' +
                ", logType='" + logType + '\'' +
                ", logSource='" + logSource + '\'' +
                ", mode=" + mode +
                ", sendMode=" + sendMode +
                ", enableSendLogCatMain=" + sendLogCatMain +
                ", enableSendLogCatRadio=" + sendLogCatRadio +
                ", enableSendLogCatEvents=" + sendLogCatEvents +
                ", debug=" + debugMode +
                ", sendInitLog=" + sendInitLog +
                ", logLevel=" + logLevel +
                '}';
    }

    public Class<? extends Annotation> annotationType() {
        return null;
    }

}
