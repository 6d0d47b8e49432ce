/*
 * Collects app and device details once, in the constructor, and keeps them for the getters: app
 * label and version name, a hashed Android ID, OS release, manufacturer and model, screen size and
 * network operator name. The Context-only constructor reads the app label first and delegates. The
 * no-argument constructor leaves every field null.
 */
package com.nhncorp.nstatlog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Expose some information about client app.
 */
public class ClientInfo {
	@SuppressWarnings("unused")
	private static final String LOG_TAG = "ClientInfo";
	
	private static final String DEFAULT_SEED = "9774d56d682e549c";
	private static final String EMPTY_DEVICE_ID = "000000000000000";
	private static final int HEX_RADIX = 16;
	
	private String appName;
	private String appVersion;
	private String deviceId;
	private String deviceModel;
	private String osVersion;
	private String resolution;
	private String networkOperatorName;
	
	public ClientInfo() {
	}
	
	public ClientInfo(Context context) {
		this(readAppLabel(context), context);
	}
	
	public ClientInfo(String appName, Context context) {
		this.appName = appName;
		this.deviceId = readDeviceId(context);
		this.appVersion = readAppVersion(context);
		this.osVersion = "Android OS " + Build.VERSION.RELEASE;
		this.deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
		this.resolution = formatResolution(context);
		this.networkOperatorName = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
	}
	
	private String hashMd5(String value) {
		if (value == null)
			return null;
		
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(value.getBytes(), 0, value.length());
			// The digest is read as a positive BigInteger and printed in base 16, so leading zero
			// digits are dropped and the result can be shorter than 32 characters.
			BigInteger i = new BigInteger(1, md.digest());
			return i.toString(HEX_RADIX);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		
		// Reached only when MD5 is unavailable; the unhashed value is then returned.
		return value;
	}

	private static String readAppLabel(Context context) {
		int resId = context.getApplicationInfo().labelRes;
		// A label resource id of 0 means the label is not a string resource, so loadLabel is used;
		// otherwise the string resource is resolved.
		String appName = resId == 0 ? context.getApplicationInfo().loadLabel(context.getPackageManager()).toString() : context.getString(resId);
		
		return appName;
	}
	
	private String formatResolution(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		
		WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		display.getMetrics(metrics);
		
		// Formats the default display's pixel size as width x height, for example 1080x1920.
		return String.format("%dx%d", metrics.widthPixels, metrics.heightPixels);  
	}
	
	private String readAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	private String readAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package yields a null version instead of an exception.
			return null;
		}
	}
	
	/**
	 * Protected so a subclass can supply a different id; a null Android ID stays null through
	 * hashMd5.
	 */
	protected String readDeviceId(Context context) {
		return hashMd5(readAndroidId(context));
	}
		
	public String getAppName() {
		return appName;
	}
	
	public String getAppVersion() {
		return appVersion;
	}
	
	public String getDeviceId() {
		return deviceId;
	}
	
	public String getDeviceModel() {
		return deviceModel;
	}
	
	public String getNetworkOperatorName() {
		return networkOperatorName;
	}
	
	public String getOsVersion() {
		return osVersion;
	}

	public String getResolution() {
		return resolution;
	}
	
}
