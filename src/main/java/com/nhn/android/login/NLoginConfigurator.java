/*
 * Static configuration entry point that a host app calls to fill LoginDefine, the
 * identity-provider list and the account type before the login screens run. The main call,
 * setConfiguration, stores the service name and code, then in order initializes the cookie
 * manager, reads package info, sets up the shared managers in NLoginGlobalStatus, initializes
 * accounts, sets the NNB cookie if asked, starts a background preference read, installs the
 * default cookie manager and adds the Bouncy Castle security provider. Providers are appended to a
 * shared type array by addFacebook and addLine. One broadcast receiver is held in a static field
 * and replaced on each registration.
 */
package com.nhn.android.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import androidx.annotation.Keep;

import com.naver.login.broadcast.NidBroadcastReceiver;
import com.naver.login.broadcast.NidStateCallback;
import com.naver.login.core.account.AccountDefine;
import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.cookie.CustomCookieManager;
import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.core.util.DeviceUtil;
import com.naver.login.idp.NidIDPConfigurator;
import com.naver.login.idp.NidIDPDefine;
import com.nhn.android.login.data.LoginDefaultPreferenceManager;

import java.lang.reflect.Method;
import java.security.Security;
import java.util.Arrays;
import java.util.concurrent.Executor;

import org.spongycastle.jce.provider.BouncyCastleProvider;

@Keep
public final class NLoginConfigurator {
	private static final String TAG = "LoginConfigurator";
	/**
	 * NLoginGlobalStatus.initialize always assigns the thread pool executor, so a custom executor
	 * only stays in place if this is called after setConfiguration.
	 */
	public static void setAsyncTaskExecutor(Executor executor){
		NLoginGlobalStatus.executor = executor;
	}
	public static void setIDPShowing(boolean enabled){
		NidIDPDefine.enabled = enabled;
	}
	public static void addFacebook(){
		// Writes slot idpCount and then increments it, only while the count is at most 4; for
		// example a count of 0 stores 1 in slot 0 and leaves the count at 1, while a count of 5
		// returns. There is no duplicate check, so two calls add type 1 twice.
		if(4 < NidIDPDefine.idpCount) return;
		
		NidIDPDefine.idpTypes[NidIDPDefine.idpCount++] = 1;
		// Two permissions are added on each call that gets past the guard.
		NidIDPConfigurator.addFacebookPermission(NidIDPDefine.FACEBOOK_PUBLIC_PROFILE);
		NidIDPConfigurator.addFacebookPermission(NidIDPDefine.FACEBOOK_USER_FRIENDS);
	}
	public static void addLine(){
		// Same bound as addFacebook; records type 2 and adds no permissions.
		if(4 < NidIDPDefine.idpCount) return;
		
		NidIDPDefine.idpTypes[NidIDPDefine.idpCount++] = 2;
	}
	
	@Deprecated
	public static void disableFacebookLogin(){
		LoginDefine.SHOW_BTN_SNS_LOGIN_FACEBOOK = false;
	}

	@Deprecated
	public static void disableSSOLogin(){
		LoginDefine.ssoLoginEnabled = false;
	}

	private static void doBackgroundProcess() {
		// AsyncTask.execute runs this off the calling thread; it makes sure the login preference
		// manager exists and reads the sending-done key.
		new AsyncTask<Void, Void, Void>() {

			@Override
			public final Void doInBackground(Void... voids) {
				NLoginGlobalStatus.getLoginPreferenceManager();
				String sendingDone = (String) LoginDefaultPreferenceManager.PREF_KEY.KEY_SENDING_DONE.getValue();
				return null;
			}
		}.execute();
	}

	/**
	 * Looks up a static getVersion method by reflection; if the class or method is absent or the
	 * call fails, version stays "0.0.0" and both flags stay false. With version "1.0" found and
	 * only the first intent enabled, the result is "Version:1.0, enabled: (1st:true, 2nd:false)".
	 */
	private static String getOAuthLoginModStat(Context context){
		String version = "0.0.0";
		Boolean intentEnabled = Boolean.FALSE;
		Boolean intentEnabled2nd = Boolean.FALSE;
		
		try{
			Class<?> naverOAuthClass = Class.forName("com.nhn.android.naverlogin.OAuthLogin");
			Method getVersionMethod = naverOAuthClass.getMethod("getVersion");
			
			if(getVersionMethod != null){
				version = (String)getVersionMethod.invoke(null);
			}
		}catch(Exception e){
		}
		
		try{
			
			// DeviceUtil is queried only when a real version was found; an exception there leaves
			// both flags false.
			if(!"0.0.0".equalsIgnoreCase(version)){
				intentEnabled = DeviceUtil.isOAuthIntentEnabled(context);
				intentEnabled2nd = DeviceUtil.isOAuth2ndIntentEnabled(context);
			}
		}catch(Exception e){
		}
		
		return "Version:" + version + ", enabled: (1st:" + intentEnabled + ", 2nd:" + intentEnabled2nd + ")";
	}

	public static int getTitleImgHeightResId() {
		return LoginDefine.titleImgHeightResId;
	}

	public static int getTitleImgResId() {
		return LoginDefine.titleImgResId;
	}

	public static int getTitleImgWidthResId() {
		return LoginDefine.titleImgWidthResId;
	}

	public static boolean isOtherSigningApp() {
		return LoginDefine.otherSigningApp;
	}

	private static boolean isXIDVariant() {
		return false;
	}

	public static void lockOrientation(int orientation){
		// The value is stored without checks; releaseOrientation clears only the flag and keeps
		// the value.
		LoginDefine.orientationLocked = true;
		LoginDefine.lockedOrientation = orientation;
	}
	
	private static void loggingVersionInfo(Context context) {
			// Checks one fixed package plus the host app's own package; a package that is not
			// installed throws NameNotFoundException, which skips only that entry.
			String[] uids = new String[] { "com.nhn.android.search", context.getPackageName() };

			for (String uid : uids) {
				try {
					PackageManager pm = context.getPackageManager();
					PackageInfo pkgInfo = pm.getPackageInfo(uid, PackageManager.GET_SIGNATURES | PackageManager.GET_GIDS);

					if (pkgInfo != null) {
						String versionInfo = "";

						if (pkgInfo.gids != null) {
							versionInfo = Arrays.toString(pkgInfo.gids);
						}

						int pid = android.os.Process.myPid();
						int puid = pkgInfo.applicationInfo.uid;
					}
				} catch (PackageManager.NameNotFoundException e) {
				}
			}
			
			String stat = NLoginConfigurator.getOAuthLoginModStat(context);
	}

	private static NidBroadcastReceiver nidBroadcastReceiver;
	public static void registerLoginBroadcastReceiver(Context context, NidStateCallback callback) {

		// The old receiver is unregistered before a new one is made, so only one is registered at
		// a time. The application context keeps the registration from being tied to an activity's
		// lifetime.
		if(nidBroadcastReceiver != null) {
			nidBroadcastReceiver.unregister(context.getApplicationContext());
		}
		nidBroadcastReceiver = new NidBroadcastReceiver();
		nidBroadcastReceiver.register(context.getApplicationContext(), callback);

	}

	public static void releaseOrientation(){
		LoginDefine.orientationLocked = false;
	}
	public static void removeFacebookPermission(String permission){
		NidIDPConfigurator.removeFacebookPermission(permission);
	}
	
	public static void replaceLoginActivities(Class<?> loginActivity, Class<?> loginSubActivity, Class<?> loginThirdActivity, Class<?> loginFourthActivity, Class<?> loginFifthActivity, Class<?> loginSixthActivity){
		// A null argument overwrites the stored class with null.
		LoginDefine.loginActivityClass = loginActivity;
		LoginDefine.loginSubActivityClass = loginSubActivity;
		LoginDefine.loginThirdActivityClass = loginThirdActivity;
		LoginDefine.loginFourthActivityClass = loginFourthActivity;
		LoginDefine.loginFifthActivityClass = loginFifthActivity;
	}
	public static void setAccountTypeName(String naverTypeName){
		// A null or empty name leaves both account fields unchanged; otherwise both get the same
		// value.
		if(naverTypeName != null && naverTypeName.length() > 0) {
			AccountDefine.accountType = naverTypeName;
			AccountDefine.accountTypeName = naverTypeName;
		}
	}

	public static void setConfiguration(Context context, String serviceName, String serviceCode, Boolean nnbCookieEnabled, @Deprecated Boolean legacyFlag) {
		android.os.Process.myPid();
		// A null or empty name or code keeps the value already stored in LoginDefine.
		if(serviceName != null && serviceName.length() > 0){
			LoginDefine.serviceName = serviceName;
		}
		if(serviceCode != null && serviceCode.length() > 0){
			LoginDefine.serviceCode = serviceCode;
		}

		// 0. setConfiguration 호출 시에 Initialize하도록 조정
		NidCookieManager.getInstance().init();
		// 1. 버전정보 로깅
		NLoginConfigurator.loggingVersionInfo(context);
		// 2. 기본 준비 작업
		NLoginGlobalStatus.initialize(context);
		// 3. Account 데이터 준비 작업
		NidAccountManager.init(context);

		// nnbCookieEnabled must be non-null because it is unboxed here; false never resets an
		// earlier true.
		if(nnbCookieEnabled){
			LoginDefine.nnbCookieEnabled = true;
		}
		
		if(nnbCookieEnabled){
			if(!NidCookieManager.getInstance().isExistNNBCookie()){
				// Passes the serviceName argument, not the stored LoginDefine value, so an empty
				// argument is passed even when the default was kept.
				NidCookieManager.getInstance().setNNBCookie(context, serviceName);
			}
		}
		
		NLoginConfigurator.doBackgroundProcess();

		/***
		 * 쿠키 매니저를 세팅함.
		 */
		CustomCookieManager.setDefaultCookieManager();

		// Security.addProvider returns -1 without adding when a provider with the same name is
		// installed, so repeated configuration does not stack providers.
		Security.addProvider(new BouncyCastleProvider());
	}

	public static void setConfiguration(Context context, String serviceName, String serviceCode, Boolean nnbCookieEnabled, Boolean legacyFlag, Boolean btob) {

		// btob must be non-null since it is unboxed below; with legacyFlag false and btob true,
		// the call below receives true.
		LoginDefine.legacyFlag = btob;
		Boolean fixedLegacyFlag = legacyFlag;

		if(btob){
			fixedLegacyFlag = true;
		}

		setConfiguration(context, serviceName, serviceCode, nnbCookieEnabled, fixedLegacyFlag);
	}

	/**
	 * Each call appends both types again, within the five-slot bound of addFacebook and addLine.
	 */
	public static void setDefaultIDP(){
		addFacebook();
		addLine();
	}

	public static void setEnableSocialLoginTermsPopup() {
		LoginDefine.socialLoginTermsPopupEnabled = true;
	}

	public static void setOtherSigningApp(boolean otherSigningApp) {
		LoginDefine.otherSigningApp = otherSigningApp;
	}

	public static void setTimeout(int timeout){
		LoginDefine.timeout = timeout;
	}

	public static void setTitleImgResId(int titleImgResId, int titleImgWidthResId, int titleImgHeightResId) {
		LoginDefine.titleImgResId = titleImgResId;
		LoginDefine.titleImgWidthResId = titleImgWidthResId;
		LoginDefine.titleImgHeightResId = titleImgHeightResId;
	}

	@Deprecated
	public static void setUseGroupId(boolean useGroupId){
		LoginDefine.useGroupId = useGroupId;
	}
	
	public static void setUseTransitionAnimation(int enter, int exit, int popEnter, int popExit, boolean reverse){
		// No method here turns animations off again once enabled.
		LoginDefine.transitionAnimationEnabled = true;
		LoginDefine.enterAnimResId = enter;
		LoginDefine.exitAnimResId = exit;
		LoginDefine.popEnterAnimResId = popEnter;
		LoginDefine.popExitAnimResId = popExit;
		LoginDefine.transitionReverse = reverse;
	}

	public static void unregisterLoginBroadcastReceiver(Context context) {
		// Does nothing if no receiver was registered; the static reference is not cleared
		// afterwards.
		if(nidBroadcastReceiver != null) {
			nidBroadcastReceiver.unregister(context.getApplicationContext());
		}
	}
}
