/*
 * Sends URLs that a web view should not load itself to other apps. isMatchedURL decides whether
 * processURL should take a URL, using UrlHelper's web and market tests. processURL parses the URL
 * as an intent URI and launches an activity that resolves it; if none resolves, it opens the
 * market page for the intent's package. On a parse failure it retries with a plain VIEW or SENDTO
 * intent and, for phone URLs on a device without telephony, shows a dialog built by the static
 * helpers.
 */
package com.nhn.android.login.ui.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.net.URISyntaxException;

@SuppressLint("DefaultLocale")
public class SimpleAndroidMarketPlugIn {

	public Context context;

	public SimpleAndroidMarketPlugIn(Context context) {
		this.context = context;
	}

	public boolean isMatchedURL(String url) {
		// url must be non-null. The result is true for any non-web URL or a market web URL.
		String lowerCaseURL = url.toLowerCase();

		if (!UrlHelper.isWeb(lowerCaseURL) || UrlHelper.isMarketWeb(lowerCaseURL)) {
			return true;
		}
		return false;
	}	

	public static void showTelephonyError(Context context) {
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(context);
		alt_bld.setTitle("3G 미 지원 알림");
		alt_bld.setIcon(android.R.drawable.ic_dialog_info);
		alt_bld
				.setMessage("3G가 지원되지 않는 기기 입니다.통화나 메시지와 같은 기능은 이용할 수 없습니다.");
		alt_bld.setPositiveButton("확인", null);
		// Consumes the search key while the dialog is shown; every other key keeps its default
		// handling.
		alt_bld.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				}
				return false;
			}
		});
		alt_bld.show();
	}

	/**
	 * Either signal is enough: the telephony feature flag or a phone type other than
	 * PHONE_TYPE_NONE.
	 */
	public static boolean supportsTelephony(Context context) {
		PackageManager pm = context.getPackageManager();
		boolean supportsTelephony = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
		TelephonyManager telMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		int type = telMgr.getPhoneType();
		return supportsTelephony || (type != TelephonyManager.PHONE_TYPE_NONE);
	}	

	public boolean processURL(WebView webView, String url, Object object) {
        Intent intent = null;
        
		try {
			boolean isIntentPackageExist = false;
			// Only URISyntaxException is caught below. A failure from the first startActivity in this
			// block reaches the caller.
			intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			// Adding BROWSABLE and clearing the component and selector stop the URL from naming
			// the exact activity, so only activities that accept browsable intents can handle it.
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setComponent(null);
			// setSelector exists only from API 15, so older devices skip it.
			if (Build.VERSION.SDK_INT >= 15) {
				intent.setSelector(null);
			}
			if (context.getPackageManager().resolveActivity(intent, 0) != null) {
				isIntentPackageExist = true;
			}
			if (isIntentPackageExist) {
				context.startActivity(intent);
			} else {
				String packageName = intent.getPackage();	
				
				// Without a package in the intent there is nothing to look up in the market, so
				// the URL is left to the caller.
				if (packageName == null) {
					return false;
				}
				intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id="
								+ packageName));
				// Below API 21 the task-reset flag is added as well; adding with + works because
				// the two flags are distinct bits.
				if(Build.VERSION.SDK_INT < 21){
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET	+ Intent.FLAG_ACTIVITY_NO_HISTORY);
				}else{
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}		
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					return false;
				}
			}
			return true;
		} catch (URISyntaxException e) {
            e.printStackTrace();
            // Reached only when the URL cannot be parsed as an intent URI; SMS-style URLs get
            // SENDTO, everything else VIEW.
            String lowerCaseURL = url.toLowerCase();
            String action = Intent.ACTION_VIEW;
            if (UrlHelper.isPhoneMessage(lowerCaseURL)) {
                action = Intent.ACTION_SENDTO;
            }
            intent = new Intent(action, Uri.parse(url));
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception ex) {                                                                                                                                  
                // The telephony dialog appears only when the launch failed, the device lacks
                // telephony and the URL is phone related; other failures fall through to false.
                if (!SimpleAndroidMarketPlugIn.supportsTelephony(context)
                        && UrlHelper.isPhoneRelatedUrl(lowerCaseURL)) {
                    showTelephonyError(context);
                    return true;
                } else {                                                    
                    ex.printStackTrace();
                }
            } 
        }
		return false;
	}

}
