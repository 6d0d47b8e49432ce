package com.nhncorp.nstatlog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

/**
 * Default implementation for {@link CookieRepository} on Android platform.<br>
 * This implementation using {@link CookieManager} internally, that derives from Android WebKit.
 */
public class WebkitCookieRepository implements CookieRepository {
	@SuppressWarnings("unused")
	private static final String LOG_TAG = "WebkitCookieRepository"; 

	private String url;
	/**
	 * volatile so the flag set during construction is visible to threads that later read or write
	 * cookies.
	 */
	private volatile boolean initialized = false;

	/**
	 * Constructor.
	 * 
	 * @param url URL whose cookies are read and written
	 * @param context Android application context
	 */
	public WebkitCookieRepository(String url, Context context) {
		this.url = url;
		initCookieSync(context);
	}
	
	/**
	 * When the database check fails, initialized stays false and both cookie methods become
	 * no-ops.
	 */
	private synchronized void initCookieSync(Context context) {
		// Cookie sync is only set up when the WebView database can be opened
		final boolean isInvalidatedWebView = isWebViewDbMissing(context);
		if (isInvalidatedWebView) 
			return;

		CookieSyncManager.createInstance(context);
		initialized = true;
	}

	/**
	 * openOrCreateDatabase creates the file if it is absent, so this returns true only when the
	 * database cannot be opened or opening throws.
	 */
	private static final boolean isWebViewDbMissing(Context context) {
	    try {
	        SQLiteDatabase db = context.openOrCreateDatabase("webviewCache.db", 0, null);
            if (db != null) {
                db.close();
                return false;
            }
	    } catch (Throwable t) {
	    }
	    return true;
	}
	

	@Override
	public String getCookie() {
		if (initialized == false)
			return "";
		
		try {
			return CookieManager.getInstance().getCookie(url);
		} catch (Throwable t) {
			// ignore
		}
		return "";
	}

	@Override
	public void setCookie(String cookie) {
		if (initialized == false)
			return;

		CookieManager.getInstance().setCookie(url, cookie);
		// sync pushes the new cookie to storage right away instead of waiting for the periodic
		// sync.
		CookieSyncManager.getInstance().sync();
	}
}
