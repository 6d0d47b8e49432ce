/*
 * Returns the stored RSA key while it is still fresh, and otherwise clears it and returns a newly
 * built RSAKey. Reads go through LoginDefaultPreferenceManager, and clearing goes through the
 * constructor's LoginPreferenceManager.
 */
package com.nhn.android.login.crypt;

import android.content.Context;

import com.nhn.android.login.data.LoginDefaultPreferenceManager;
import com.nhn.android.login.data.LoginPreferenceManager;

public class RSAKeyManager {

	public Context context = null;
	public LoginPreferenceManager preferenceManager = null;

	/**
	 * A null context leaves preferenceManager null, so getRsaKey skips the stored key and
	 * clearRsaKey does nothing.
	 */
	public RSAKeyManager(Context context) {
		if (context != null) {
			preferenceManager = new LoginPreferenceManager(context);
			this.context = context;
		}
		else {
			preferenceManager = null;
		}
	}

	public final RSAKey getRsaKey() {
		if (preferenceManager == null) {
			return new RSAKey(context);
		}
		else {
			long issueTime = 0;
			// With no preferences loaded, issueTime stays 0, and the window check then fails for
			// any clock more than a week past the epoch.
			if (LoginDefaultPreferenceManager.preferences != null)
				issueTime = (Long) LoginDefaultPreferenceManager.PREF_KEY.RSAKEY_ISSUETIME.readDefaultValue();

			String nameOfKey = (String) LoginDefaultPreferenceManager.PREF_KEY.RSAKEY_NAME.readDefaultValue();
			String eValue = (String) LoginDefaultPreferenceManager.PREF_KEY.RSAKEY_E_VALUE.readDefaultValue();
			String nValue = (String) LoginDefaultPreferenceManager.PREF_KEY.RSAKEY_N_VALUE.readDefaultValue();

			RSAKey rsaKey = new RSAKey(LoginDefaultPreferenceManager.context, nameOfKey, eValue, nValue);

			long currentTime = System.currentTimeMillis() / 1000;
			// The stored key is reused only within a week of issue (one hour of clock skew allowed) and with plausible values
			String keyName = rsaKey.keyName;
			boolean checkSuccessRSAKey = true;
			// Times are in seconds: for issueTime 1000000 the key passes only while now lies
			// strictly between 996400 and 1604800.
			if (!((issueTime - (60 * 60) < currentTime && currentTime < issueTime + (60 * 60 * 24 * 7)) && (keyName.length() > 1) && (rsaKey.nValue.length() > 10) && (rsaKey.eValue.length() > 4))) {
				checkSuccessRSAKey = false;
			}
			if (!checkSuccessRSAKey) {
				clearRsaKey();
				return new RSAKey(context);
			}
			return rsaKey;
		}
	}

	public final void clearRsaKey() {
		if (preferenceManager != null) {
			// Stores empty strings and an issue time of 0 in place of the key.
			preferenceManager.saveRsaKey("", "", "", 0);
		}
	}
}
