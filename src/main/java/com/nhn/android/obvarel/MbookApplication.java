package com.nhn.android.obvarel;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import analytics.ObvarelTracker;
import com.naver.nelo.sdk.android.AppLogger;
import com.navercorp.nelo2.android.AlroNia;
import com.navercorp.nelo2.android.HttpFactory;
import com.navercorp.nid.login.NaverLoginSdk;
import com.navercorp.nid.login.ext.NaverLoginSdkExtKt;
import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.nid.login.broadcast.NidStateCallback;
import com.nhn.android.obvarel.activities.MBookBaseActivity;
import com.nhn.android.obvarel.contants.Constants;
import com.nhn.android.obvarel.notice.NoticeManager;

/**
 * The application object the manifest names: holds the app context and the app-wide flags that the
 * screens and message handlers share, and starts the bundled libraries at launch.
 */
public class MbookApplication extends Application {

    private static Context context;

    private static boolean dataChanged = false;
    private static boolean wasBackground = false;
    private static boolean wasScreenOff = false;
    private static boolean executingApp = false;
    private static boolean firstShowLoginActivity = true;
    private static boolean userChanged = false;
    private static int nclicksPV = 0;
    private static String idOnScreens;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerScreenOffReceiver();
        // part 4: logging and analytics (their collectors' address: sdk.config.CollectorConfig)
        new AppLogger.AppLoggerBuilder(Constants.NELO_SERVER_ADDRESS, Constants.NELO_APP_ID, getCurAppVersionName()).enableMultiProcess(this).build();
        AlroNia.init(this, Constants.NELO_SERVER_ADDRESS, new HttpFactory(), Constants.NELO_APP_ID, getCurAppVersionName());
        ObvarelTracker.init(this);
        // part 5: the login SDK (its sign-in service's address: the system property obvarel.signin)
        NaverLoginSdkExtKt.initialize(NaverLoginSdk.INSTANCE, this, "moneybookapp", "", false);
        // another id logged in over the one the app's screens last ran as (login info screen, also after a logout
        // there): that screen's result (101) verifies the new user. The login screen's own result (100) verifies
        // its login itself, so the app's next screen drops the flag.
        NaverLoginSdkExtKt.getNidBroadcastReceiver(NaverLoginSdk.INSTANCE).register(this, new NidStateCallback() {
            @Override
            public void onLoginStarted() {
            }

            @Override
            public void onLoginFinished() {
                userChanged = idOnScreens != null && !idOnScreens.equals(getNaverId());
            }

            @Override
            public void onLogoutStarted() {
            }

            @Override
            public void onLogoutFinished() {
            }
        });
        // an app screen resumes after the result it is handed: it runs as the id now logged in
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof MBookBaseActivity) {
                    idOnScreens = getNaverId();
                    userChanged = false;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // the app notices and the update notice that the intro screen reads
        NoticeManager.getInstance(this).checkNoticesOnAppStart();
    }

    /** A screen turned off counts like a return from the background: the next resume asks for the lock. */
    private void registerScreenOffReceiver() {
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                setWasScreenOff(true);
            }
        }, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    public static Context getContext() {
        return context;
    }

    public static String getCurAppVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    /**
     * The id of the logged-in account, as the login SDK keeps it; null when no one is logged in. It
     * names the user's preference file and local rows.
     */
    public static String getNaverId() {
        String id = NidLoginManager.INSTANCE.getEffectiveId();
        return id == null || id.isEmpty() ? null : id;
    }

    public static boolean isDataChanged() {
        return dataChanged;
    }

    public static void setDataChanged(boolean changed) {
        dataChanged = changed;
    }

    public static boolean isWasBackground() {
        return wasBackground;
    }

    public static void setWasBackground(boolean background) {
        wasBackground = background;
    }

    public static boolean isWasScreenOff() {
        return wasScreenOff;
    }

    public static void setWasScreenOff(boolean screenOff) {
        wasScreenOff = screenOff;
    }

    public static boolean isExecutingApp() {
        return executingApp;
    }

    public static void setAppFlagAsExecuted() {
        executingApp = true;
    }

    public static boolean isFirstShowLoginActivity() {
        return firstShowLoginActivity;
    }

    public static void setFirstShowLoginActivity(boolean first) {
        firstShowLoginActivity = first;
    }

    public static boolean isUserChanged() {
        return userChanged;
    }

    public static void setUserChanged(boolean changed) {
        userChanged = changed;
    }

    /** Counts a page view of the app session (a start, a return from the background, a notification). */
    public static void increaseNclicksPV() {
        nclicksPV++;
    }
}
