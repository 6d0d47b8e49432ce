package com.navercorp.nelo2.annotation;

import com.navercorp.nelo2.android.CrashReportMode;
import com.navercorp.nelo2.android.Nelo2LogLevel;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.NeloSessionMode;
import com.navercorp.nelo2.android.ProtocolFactory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * NELO2 settings put on the Application class; AlroNia.init(Application) reads them.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NeloConf {
    String collectorUrl() default "log-collector.example";

    Class<? extends ProtocolFactory> protocolFactoryClass();

    String projectName() default "nelo2-android-test";

    String projectVersion() default "1.0.0";

    String logType() default "nelo2-log";

    String logSource() default "nelo2-android";

    CrashReportMode mode() default CrashReportMode.SILENT;

    NeloSendMode sendMode() default NeloSendMode.ALL;

    NeloSessionMode sendInitLog() default NeloSessionMode.NONE;

    Nelo2LogLevel logLevel() default Nelo2LogLevel.DEBUG;

    boolean debug() default false;

    boolean enableSendLogCatMain() default false;

    boolean enableSendLogCatRadio() default false;

    boolean enableSendLogCatEvents() default false;

    int resDialogIcon() default android.R.drawable.ic_dialog_alert;

    int resDialogTitle() default 0;

    int resDialogText() default 0;
}
