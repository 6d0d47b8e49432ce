/*
 * Builds the web view's alert dialogs from fixed sets of string resource ids, and keeps track of a
 * loading indicator. A static initializer fills one DialogResource for each kind of message. The
 * static factory methods pick one, copy each field that is not -1 onto an AlertDialog.Builder, and
 * return the builder without showing it, so the caller must call show(). The singleton instance
 * holds either a ProgressDialog (from showIndicator) or a translucent spinner Dialog (from
 * showSimpleIndicator), together with the Activity that owns it. Each show or hide call first
 * drops whatever the other kind left behind, and it only dismisses a window while its Activity is
 * not finishing.
 */
package com.nhn.android.inappwebview.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.view.KeyEvent;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.nhn.android.webviewcore.R;

public class DialogManager {
	/**
	 * Holds the resource ids for one dialog. A value of -1 in any field makes the builders skip
	 * that part, so a resource may have no title, no icon or no negative button.
	 */
	static class DialogResource {
		public int mTitleResId = -1;
		public int mIcon = -1;
		public int mMessageTxtResId = -1;
		public int mPositiveBtnNameResId = -1;
		public int mNegativeBtnNameResId = -1;
	}
	
	/**
	 * Consumes the search key, so pressing it does nothing while the dialog is up; returning false
	 * for every other key lets the dialog handle those as usual. One shared instance is created
	 * lazily with no locking, and it is attached to the dialogs built by createDialogBuilder and
	 * to the ProgressDialog indicator.
	 */
	public static class SearchKeyIgnoreListener implements DialogInterface.OnKeyListener {
		protected static SearchKeyIgnoreListener instance = null;
		protected  SearchKeyIgnoreListener(){};
		public static SearchKeyIgnoreListener getInstance(){
			if(instance == null){
				instance = new SearchKeyIgnoreListener();
			}
			return instance;
		}
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if(keyCode == KeyEvent.KEYCODE_SEARCH){
				return true;
			}
			return false;
		}
	}
	

	/**
	 * Created lazily by getInstance with no locking; all callers share it and its indicator state.
	 */
	static DialogManager instance = null;

	/**
	 * Spinner dialog created by showSimpleIndicator; mActivity records the Activity that owns it.
	 */
	private Dialog mProgressDialog = null;

	/**
	 * Activity that owns whichever of mProgressDialog or mIndicator is current. It is cleared
	 * together with them, and its isFinishing result decides whether dismiss is called at all.
	 */
	private Activity mActivity = null;

	static DialogResource mNetworkErrorResource = null;
	static DialogResource mServerErrorResource = null;
	static DialogResource mAddressErrorResource = null;
	static DialogResource mAuthErrorResource = null;
	static DialogResource mNormalErrorResource = null;
	static DialogResource mTempNetworkErrorResource = null;
	static DialogResource mLocationAgreeResource = null;
	static DialogResource mTelephonyErrorResource = null;
	
	/**
	 * ProgressDialog created by showIndicator and reused across calls for the same activity.
	 */
	private ProgressDialog mIndicator = null;
	
	static {
		// Each resource is filled once, when the class loads. mTempNetworkErrorResource never sets
		// a title or a negative button, so both stay -1, and mTelephonyErrorResource has no
		// negative button.
		mNetworkErrorResource = new DialogResource();
		mNetworkErrorResource.mTitleResId = R.string.appcore_dialog_title_network;
		mNetworkErrorResource.mIcon = -1;
		mNetworkErrorResource.mMessageTxtResId = R.string.appcore_dialog_msg_network;
		mNetworkErrorResource.mPositiveBtnNameResId = R.string.appcore_dialog_btn_retry;
		mNetworkErrorResource.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;
		
		mServerErrorResource = null;
		mServerErrorResource = new DialogResource();
		mServerErrorResource.mTitleResId = R.string.appcore_dialog_title_server_error;
		mServerErrorResource.mIcon = -1;
		mServerErrorResource.mMessageTxtResId = R.string.appcore_dialog_msg_server_error;
		mServerErrorResource.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
		mServerErrorResource.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;
		
		mAddressErrorResource = null;
		mAddressErrorResource = new DialogResource();
		mAddressErrorResource.mTitleResId = R.string.appcore_dialog_title_address_error;
		mAddressErrorResource.mIcon = -1;
		mAddressErrorResource.mMessageTxtResId = R.string.appcore_dialog_msg_address_error;
		mAddressErrorResource.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
		mAddressErrorResource.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;

		mAuthErrorResource = null;
		mAuthErrorResource = new DialogResource();
		mAuthErrorResource.mTitleResId = R.string.appcore_dialog_title_auth_error;
		mAuthErrorResource.mIcon = -1;
		mAuthErrorResource.mMessageTxtResId = R.string.appcore_dialog_msg_auth_error;
		mAuthErrorResource.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
		mAuthErrorResource.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;
		
		mNormalErrorResource = null;
		mNormalErrorResource = new DialogResource();
		mNormalErrorResource.mTitleResId = R.string.appcore_dialog_title_normal_error;
		mNormalErrorResource.mIcon = -1;
		mNormalErrorResource.mMessageTxtResId = R.string.appcore_dialog_msg_normal_error;
		mNormalErrorResource.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
		mNormalErrorResource.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;
		
		mTempNetworkErrorResource = null;
		mTempNetworkErrorResource = new DialogResource();
		mTempNetworkErrorResource.mIcon = -1;
		mTempNetworkErrorResource.mMessageTxtResId = R.string.appcore_dialog_msg_temp_network_error;
		mTempNetworkErrorResource.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
		
		mLocationAgreeResource = null;
		mLocationAgreeResource = new DialogResource();
		mLocationAgreeResource.mTitleResId = R.string.appcore_dialog_title_location_info_agree;
		mLocationAgreeResource.mIcon = android.R.drawable.ic_dialog_alert;
		mLocationAgreeResource.mMessageTxtResId = R.string.appcore_dialog_msg_location_info_agree;
		mLocationAgreeResource.mPositiveBtnNameResId = R.string.appcore_dialog_btn_agree;
		mLocationAgreeResource.mNegativeBtnNameResId = R.string.appcore_dialog_btn_cancel;
		
		mTelephonyErrorResource = null;
		mTelephonyErrorResource = new DialogResource();
		mTelephonyErrorResource.mTitleResId = R.string.appcore_dialog_title_3g_notsupport;
		mTelephonyErrorResource.mIcon = android.R.drawable.ic_dialog_info;
		mTelephonyErrorResource.mMessageTxtResId = R.string.appcore_dialog_msg_3g_notsupport;
		mTelephonyErrorResource.mPositiveBtnNameResId = R.string.appcore_dialog_btn_ok;
		mTelephonyErrorResource.mNegativeBtnNameResId = -1;
	}

	public static DialogManager getInstance() {
		if (instance == null) {
			instance = new DialogManager();
		}
		return instance;
	}

	/**
	 * Returns null when the activity is finishing or when anything throws; a null activity, for
	 * example, fails at isFinishing and lands in the catch below.
	 */
	public static AlertDialog.Builder createNetworkErrorDialog(Activity activity,OnClickListener listener, int errorCode, String failingUrl, String description) {
		try{
			if (activity.isFinishing() == true) {
				return null;
			}
			// Any errorCode not listed in the switch falls back to the generic text. For example,
			// ERROR_TOO_MANY_REQUESTS gets the normal error title and message.
			DialogResource resource = mNormalErrorResource;

			AlertDialog.Builder builderSimple = new AlertDialog.Builder(activity);

			switch (errorCode) {
			case WebViewClient.ERROR_CONNECT: 
			case WebViewClient.ERROR_TIMEOUT: 
			case WebViewClient.ERROR_HOST_LOOKUP: 
				resource = mNetworkErrorResource;
				break;
			case WebViewClient.ERROR_UNSUPPORTED_SCHEME: 
			case WebViewClient.ERROR_BAD_URL: 
			case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME: 
				resource = mAddressErrorResource;
				break;
			case WebViewClient.ERROR_FILE_NOT_FOUND: 
			case WebViewClient.ERROR_FILE: 
			case WebViewClient.ERROR_IO: 
				resource = mServerErrorResource;
				break;
			case WebViewClient.ERROR_AUTHENTICATION: 
			case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE: 
			case WebViewClient.ERROR_PROXY_AUTHENTICATION: 
				resource = mAuthErrorResource;
				break;
			default:
				break;
			}

			if (resource.mTitleResId != -1) {
				builderSimple.setTitle(resource.mTitleResId);
			}
			// The icon is always the alert icon here; the resource's mIcon field is not read.
			builderSimple.setIcon(android.R.drawable.ic_dialog_alert);
			if (resource.mMessageTxtResId != -1) {
				builderSimple.setMessage(resource.mMessageTxtResId);
			}
			if (resource.mPositiveBtnNameResId != -1) {
				// Only the positive button gets the caller's listener; for network errors its
				// label is the retry string. The negative button has a null listener, so pressing
				// it just closes the dialog.
				builderSimple.setPositiveButton(resource.mPositiveBtnNameResId, listener);
			}
			if (resource.mNegativeBtnNameResId != -1) {
				builderSimple.setNegativeButton(resource.mNegativeBtnNameResId, null);
			}
			return builderSimple;
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Builds a message with an OK button and no title. It returns null for a finishing activity or
	 * on any exception.
	 */
	public static AlertDialog.Builder createNetworkErrorSimpleNotifyDialog(Activity activity){
		try{
			if (activity.isFinishing() == true) {
				return null;
			}
			DialogResource resource = mTempNetworkErrorResource;
			
			AlertDialog.Builder builderSimple = new AlertDialog.Builder(activity);
			builderSimple.setMessage(resource.mMessageTxtResId);
			builderSimple.setPositiveButton(resource.mPositiveBtnNameResId, null);
			
			return builderSimple;

		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Shared builder behind createTelephonyError and createLocationAgreeDialog. Unlike
	 * createNetworkErrorDialog, it uses the resource's own icon, wires both listeners and attaches
	 * SearchKeyIgnoreListener. The dialog is returned unshown.
	 */
	static AlertDialog.Builder createDialogBuilder(Context context, DialogResource resource, OnClickListener positiveLister, DialogInterface.OnClickListener negativeListener){
		AlertDialog.Builder builderSimple = new AlertDialog.Builder(context);
		if (resource.mTitleResId != -1) {
			builderSimple.setTitle(resource.mTitleResId);
		}
		if(resource.mIcon != -1){
			builderSimple.setIcon(resource.mIcon);
		}
		if (resource.mMessageTxtResId != -1) {
			builderSimple.setMessage(resource.mMessageTxtResId);
		}
		if (resource.mPositiveBtnNameResId != -1) {
			builderSimple.setPositiveButton(resource.mPositiveBtnNameResId, positiveLister);
		}
		if (resource.mNegativeBtnNameResId != -1) {
			builderSimple.setNegativeButton(resource.mNegativeBtnNameResId, negativeListener);
		}
		builderSimple.setOnKeyListener(SearchKeyIgnoreListener.getInstance());
		return builderSimple;
	}
	
	public static AlertDialog.Builder createTelephonyError(Context context) {
		// With a null listener, the single OK button only dismisses the dialog.
		return createDialogBuilder(context, mTelephonyErrorResource, null, null);
	}

	/**
	 * 위치 정보 제공동의 받기
	 */
	public static AlertDialog.Builder createLocationAgreeDialog(Context context, String appName) { 
		// Both listeners are null, so either button simply dismisses the dialog.
		return createLocationAgreeDialog(context, appName, null, null);
	}
	
	public static void showDownloadCompleteToast(Context context){
	}
	
	public static void showDownloadFailureToast(Context context){
	}
	/**
	 * 위치 정보 제공동의 받기
	 */
	public static AlertDialog.Builder createLocationAgreeDialog(Context context, String appName,OnClickListener positiveLister, DialogInterface.OnClickListener negativeListener) { 
		// A null context gives null instead of a builder, so callers must check the result.
		if (context == null) {
			return null;
		}
		AlertDialog.Builder dlgLocationAgree = createDialogBuilder(context, mLocationAgreeResource, positiveLister, negativeListener);
		// Replaces the plain message set by createDialogBuilder with the same string used as a
		// String.format pattern, with appName as its only argument. A pattern without a
		// placeholder shows unchanged.
		dlgLocationAgree.setMessage(String.format(context.getResources().getString(R.string.appcore_dialog_msg_location_info_agree),appName));
		return dlgLocationAgree;
	}

	/**
	 * Shows a full-window translucent dialog whose only content is a spinning ProgressBar, under a
	 * theme without a title bar. The dialog is returned already showing.
	 */
	public static Dialog showProgressDialog(Context context, final CharSequence title, final CharSequence message, final boolean indeterminate, final boolean cancelable, final OnCancelListener cancelListener) {
		ProgressBar progressWheel = new ProgressBar(context);
		final Dialog progressDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		progressDialog.setTitle(title);
		progressDialog.setCancelable(cancelable);
		progressDialog.setOnCancelListener(cancelListener);
		progressDialog.setContentView(progressWheel);
		
		progressDialog.show();
		
		return progressDialog;

	}


	@SuppressWarnings("deprecation")
	public void showIndicator(Activity activity, int dialogType, String msg) {

		// A spinner left by showSimpleIndicator is dropped first, so the two kinds of indicator
		// are not held at once. Dismiss is skipped when the owning activity is finishing, because
		// that window is going away.
		if (mProgressDialog != null) {
			if (mActivity != null && !mActivity.isFinishing()) {
				mProgressDialog.dismiss();
			}
			mActivity = null;
			mProgressDialog = null;
		}

		// For a null or finishing activity nothing new is shown, and a ProgressDialog from an
		// earlier call stays held as it was.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		
		// An indicator from another activity is dropped first, since its window may be gone.
		if (mIndicator != null && mActivity != activity) {
			if (mActivity != null && !mActivity.isFinishing() && mIndicator.isShowing()) {
				mIndicator.dismiss();
			}
			mActivity = null;
			mIndicator = null;
		}

		// An existing indicator for the same activity is reused as it is: the new msg is not
		// applied to it.
		if (mIndicator == null) {
			mActivity = activity;
			mIndicator = new ProgressDialog(mActivity);
			
			mIndicator.setMessage(msg);
			mIndicator.setIndeterminate(true);
			// The back key can cancel it. A cancel leaves mIndicator set, so isIndicatorLoading
			// then reports false through isShowing, and a later call for the same activity shows
			// the same dialog again.
			mIndicator.setCancelable(true);
			mIndicator.setOnKeyListener(SearchKeyIgnoreListener.getInstance());
		} 

		mIndicator.show();

	}

	/**
	 * Clears whichever indicator is held, dismissing it only if its activity is still alive.
	 */
	public void hideIndicator() {

		if (mProgressDialog != null) {
			if (mActivity != null && !mActivity.isFinishing()) {
				mProgressDialog.dismiss();
			}
			mActivity = null;
			mProgressDialog = null;
		}

		if (mIndicator != null) {
			if (mActivity != null && !mActivity.isFinishing() && mIndicator.isShowing()) {
				mIndicator.dismiss();
			}
			mActivity = null;
			mIndicator = null;
		}
	}


	/**
	 * Drops any ProgressDialog indicator, then creates the spinner only if none is held yet. A
	 * second call returns the same dialog without showing it again, and the result is null when
	 * the activity is finishing and no spinner is held.
	 */
	public Dialog showSimpleIndicator(Activity activity){
		
		if (mIndicator != null) {
			if (mActivity != null && !mActivity.isFinishing() && mIndicator.isShowing()) {
				mIndicator.dismiss();
			}
			mActivity = null;
			mIndicator = null;
		}

		if (!activity.isFinishing() && mProgressDialog == null) {
			mActivity = activity;
			mProgressDialog = showProgressDialog(activity, null, null, true, true, null);
		}

		return mProgressDialog;

	}

	/**
	 * Same clean-up as hideIndicator but in the opposite order; both end with no indicator and no
	 * activity held.
	 */
	public void hideSimpleIndicator() {

		if (mIndicator != null) {
			if (mActivity != null && !mActivity.isFinishing() && mIndicator.isShowing()) {
				mIndicator.dismiss();
			}
			mActivity = null;
			mIndicator = null;
		}

		if (mProgressDialog != null ) {
			if (mActivity != null && !mActivity.isFinishing()) {
				mProgressDialog.dismiss();
			}
			mActivity = null;
			mProgressDialog = null;
		}

	}
	
	/**
	 * Reports only the ProgressDialog indicator, not the spinner dialog from showSimpleIndicator.
	 */
	public boolean isIndicatorLoading(){
		return (mIndicator != null && mIndicator.isShowing());
	}
}
