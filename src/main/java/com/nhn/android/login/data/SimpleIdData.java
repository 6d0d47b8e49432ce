/*
 * Handles what happens around a login attempt: notifyLoginStarted runs before it and
 * handleLoginResult after it. For a successful simple login, it stores the account's token pair,
 * records the confident-id status or asks the server to check it, and saves the last successful
 * simple id. For an OAuth fault, it invalidates the stored token. Both methods send local
 * "started" and "finished" broadcasts to the app's own package when the login type saves results.
 * Instances only hold a requested id, its derived login id and two flags.
 */
package com.nhn.android.login.data;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.login.core.account.NidAccountManager;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginConfigurator;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.connection.CheckConfidentIdCallback;
import com.nhn.android.login.connection.NaverNidConnection;

public class SimpleIdData {

	public boolean simpleIdEnabled;

	public String loginId;

	public String tryId;
	public boolean confidentFlag;

	/**
	 * The effective id from the result replaces requestId when it is present. It then keys every
	 * later token, account and preference call.
	 */
	public static void handleLoginResult(Context context, LoginType loginType, String requestId, LoginResult result) {

		try {
			// Any exception here, such as missing account info, is ignored, so the caller's
			// requestId is kept.
			if (!TextUtils.isEmpty(result.mAccountInfo.mEffectiveId)) {
				requestId = result.mAccountInfo.mEffectiveId;
			}
		} catch (Exception e) {

		}

		if (result.isLoginSuccess()) {
			if (loginType.isSimpleLogin()) {
				// Apps with a different signature do not store the simple login account here.
				if (!NLoginConfigurator.isOtherSigningApp() && loginType.isSaveSimpleToken()) {
					// The token pair is stored only when the account manager accepts this id as a
					// new simple-login account.
					if (NidAccountManager.isAbleAddingSimpleLoginAccount(context, requestId)) {
						String tokenString = result.mLoginResultInfo.token;
						String tokenSecretString = result.mLoginResultInfo.tokenSecret;
						if (LoginDefine.legacyFlag) {
							loginType.toString();
						}
						try {
							// Each value falls back from the login result, to the value already
							// stored for this id, to a placeholder built from the app name. This
							// means setAccountOnManager never receives an empty token or secret.
							if (TextUtils.isEmpty(tokenString)) {
								tokenString = NidAccountManager.getToken(requestId);
							}
							if (TextUtils.isEmpty(tokenString)) {
								tokenString = "EmptyBy" + LoginDefine.appName + "_7.2.8";
							}
							if (TextUtils.isEmpty(tokenSecretString)) {
								tokenSecretString = NidAccountManager.getTokenSecret(requestId);
							}
							if (TextUtils.isEmpty(tokenSecretString)) {
								tokenSecretString = "EmptyBy" + LoginDefine.appName + "_7.2.8";
							}
							NidAccountManager.setAccountOnManager(context, requestId, tokenString, tokenSecretString);
						} catch (SecurityException e) {
							// Changing the account data may be refused with a SecurityException.
							String message = String.format(context.getString(R.string.nid_simple_id_security_exception),
									NidAccountManager.getAuthenticatorAppName(context));

							Toast.makeText(context, message, Toast.LENGTH_LONG).show();
						}
					}
				}

				// This stays false unless a confident id was returned and storing it completed
				// without an exception.
				boolean hasConfidentId = false;
				try {
					String confidentId = result.mAccountInfo.mConfidentId;
					if (!TextUtils.isEmpty(confidentId)) {
						String effectiveId = result.mAccountInfo.mEffectiveId;
						NidAccountManager.setHasConfidentId(context, effectiveId, true, confidentId,
								NidAccountManager.getAccountCount() > 0);
						hasConfidentId = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// For SNS logins without a confident id, the server is asked to check every stored
				// account.
				if (!hasConfidentId) {

					if (LoginType.SNS_LOGIN.equals(loginType)) {
						NaverNidConnection conn = new NaverNidConnection();
						conn.checkConfidentId(context, true, NidAccountManager.getAccountList(),
								new CheckConfidentIdCallback() {
									@Override
									public final void onResult(ResponseData responseData) {
										super.onResult(responseData);
									}
								});
					}
				}

				if(LoginType.GET_TOKEN.equals(loginType) || LoginType.TOKEN.equals(loginType)){
					if (NLoginGlobalStatus.loginUIPreferenceManager == null) {
						NLoginGlobalStatus.loginUIPreferenceManager = new LoginUIPreferenceManager(NLoginGlobalStatus.context);
					}
					// Only token-based logins record their id as the last successful simple id.
					LoginDefaultPreferenceManager.PREF_KEY.LAST_SUCCESS_SIMPLE_ID.set((Object) requestId);
				}

			}

		} else if (result.isLoginFail()) {

			if (loginType.isMakeTokenInvalidWhenAuthFail()) {
				// Only an OAuth fault invalidates the stored token; other failures leave it in
				// place.
				if (result.mLoginResultInfo.resultCode.equals(LoginResult.LoginResultType.OAUTH_FAULT)) {

					NidAccountManager.invalidateToken(requestId);
				}
			}
		}
		// The finished broadcast goes out for success, failure and any other result. Errors while
		// sending it are ignored.
		if (loginType.isSaveResult()) {
			try {
				LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.nhn.android.nid.login.finished").setPackage(context.getPackageName()));
			} catch (Exception e) {
			}
		}
	}

	public static void notifyLoginStarted(Context context, LoginType loginType, String requestId) {
		if (loginType.isSaveResult()) {
			try {
				Intent intent = new Intent("com.nhn.android.nid.login.started");
				// Session details are added only when a user is already logged in. Otherwise, the
				// intent carries no extras.
				if (NLoginManager.isLoggedIn()) {
					intent.putExtra("id", NLoginManager.getEffectiveId());
					intent.putExtra("fid", NaverAccount.stripNaverDomain(NLoginManager.getNaverFullId()));
					intent.putExtra("try_id", NaverAccount.getLoginId(NaverAccount.stripNaverDomain(requestId)));
					intent.putExtra("cookie", NLoginManager.getCookie());
				}
				intent.setPackage(context.getPackageName());
				LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

			} catch (Exception e) {
			}
		}
		if (loginType.isSimpleLogin()) {
			if (NLoginGlobalStatus.loginUIPreferenceManager == null) {
				NLoginGlobalStatus.loginUIPreferenceManager = new LoginUIPreferenceManager(NLoginGlobalStatus.context);
			}
			// Every simple login attempt is recorded before its result is known.
			LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_SIMPLE_ID.set((Object) requestId);
		}
	}

	public SimpleIdData(String requestId, boolean simpleIdEnabled, boolean confidentFlag) {

		super();

		this.simpleIdEnabled = simpleIdEnabled;

		loginId = requestId;
		// tryId is derived from the request id, while loginId keeps the request id exactly as
		// given.
		tryId = NaverAccount.getLoginId(requestId);
		this.confidentFlag = confidentFlag;

	}


}
