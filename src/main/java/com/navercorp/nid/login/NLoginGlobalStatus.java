package com.navercorp.nid.login;

import android.content.Context;
import android.os.AsyncTask;

import com.navercorp.nid.legacy.handler.GlobalLoginUIHandlerOnActivityStarted;
import com.navercorp.nid.legacy.handler.GlobalLoginUIHandlerOnLoginSuccess;
import com.navercorp.nid.preference.LoginPreferenceManager;

import java.util.concurrent.Executor;

/**
 * Process-wide state of the login SDK, set up by NaverLoginSdk.initialize.
 */
public class NLoginGlobalStatus {
    public static GlobalLoginUIHandlerOnActivityStarted mGlobalLoginUIHandlerOnActivityStarted;
    public static GlobalLoginUIHandlerOnLoginSuccess mGlobalLoginUIHandlerOnLoginSuccess;

    private static Context appContext;
    private static LoginPreferenceManager preferenceManager;
    private static Executor asyncTaskExecutor;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        preferenceManager = new LoginPreferenceManager(appContext);
        asyncTaskExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static LoginPreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    /**
     * The executor the SDK's background requests run on; null before init.
     */
    public static Executor getAsyncTaskExecutor() {
        return asyncTaskExecutor;
    }
}
