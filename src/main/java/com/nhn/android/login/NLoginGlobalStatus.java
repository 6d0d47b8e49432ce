/*
 * Process-wide holder of shared login state: the context, executor, preference managers, account
 * manager and UI handlers. initialize stores the context, runs setup once per process on its first
 * call and creates any manager still missing. The getters create their manager from the stored
 * context when absent, so they rely on initialize having set that context first.
 */
package com.nhn.android.login;

import android.accounts.AccountManager;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.CookieSyncManager;

import com.facebook.FacebookSdk;
import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.idp.NidIDPPreferenceManager;
import com.nhn.android.login.data.LoginPreferenceManager;
import com.nhn.android.login.data.LoginUIPreferenceManager;
import com.nhn.android.login.ui.handler.NLoginGlobalUIHandlerOnActivityStarted;
import com.nhn.android.login.ui.handler.NLoginGlobalUIHandlerOnLoginSuccess;

import java.util.concurrent.Executor;

public class NLoginGlobalStatus {
	public static AccountManager accountManager;
	public static Executor executor;
	public static NLoginGlobalUIHandlerOnActivityStarted activityStartedHandler;
	public static NLoginGlobalUIHandlerOnLoginSuccess loginSuccessHandler;
	public static boolean initialized = false;
	public static LoginPreferenceManager loginPreferenceManager;
	public static LoginUIPreferenceManager loginUIPreferenceManager;
	public static NidIDPPreferenceManager nidIDPPreferenceManager;
	public static Context context;

	public static void initialize(Context context){
		// The context is replaced on every call, but managers already built keep the context they
		// were created with.
		NLoginGlobalStatus.context = context;
		
		CookieSyncManager.createInstance(context);
		
		// The initialized flag limits session-cookie removal and the two Facebook SDK switches,
		// app-event logging and advertiser-ID collection, to the first call.
		if(!NLoginGlobalStatus.initialized){
			NidCookieManager.getInstance().removeSessionCookie();

			FacebookSdk.setAutoLogAppEventsEnabled(false);
			FacebookSdk.setAdvertiserIDCollectionEnabled(false);
			
			NLoginGlobalStatus.initialized = true;
		}

		if(NLoginGlobalStatus.loginPreferenceManager == null){
			android.os.Process.myPid();
			NLoginGlobalStatus.loginPreferenceManager = new LoginPreferenceManager(context);
		}
		if(NLoginGlobalStatus.loginUIPreferenceManager == null){
			NLoginGlobalStatus.loginUIPreferenceManager = new LoginUIPreferenceManager(context);
		}
		if(NLoginGlobalStatus.nidIDPPreferenceManager == null){
			NLoginGlobalStatus.nidIDPPreferenceManager = new NidIDPPreferenceManager(context);
		}
		if(NLoginGlobalStatus.accountManager == null){
			NLoginGlobalStatus.accountManager = AccountManager.get(context);
		}

		try {
			// This always overwrites the executor, including one set earlier through
			// NLoginConfigurator.setAsyncTaskExecutor.
			NLoginGlobalStatus.executor = AsyncTask.THREAD_POOL_EXECUTOR;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 로그인 Preference 데이터 매니저 반환
	 */
	public static LoginPreferenceManager getLoginPreferenceManager() {
		// If initialize has not run yet, context is still null and is passed to the constructor as
		// it is.
		if(loginPreferenceManager == null){
			loginPreferenceManager = new LoginPreferenceManager(context);
		}
		return loginPreferenceManager;
	}

	/**
	 * IDP 전용 데이터 매니저 반환
	 */
	public static NidIDPPreferenceManager getNidIDPPreferenceManager(){
		// Same lazy creation as getLoginPreferenceManager, sharing the instance that initialize
		// may already have built.
		if (nidIDPPreferenceManager == null){
			nidIDPPreferenceManager = new NidIDPPreferenceManager(context);
		}
		return nidIDPPreferenceManager;
	}
}
