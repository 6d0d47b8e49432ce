/*
 * FingerprintManager callback for API 23 and later that receives success, failure, error and help
 * events. Error codes 1 to 5 and 7 get their own branches, matching FingerprintManager's error
 * constants (hardware unavailable, unable to process, timeout, no space, canceled, lockout). Help
 * codes 1 to 5 also get their own branches, matching its acquired constants (partial,
 * insufficient, dirty imager, too slow, too fast). Any other code falls through to a shared path
 * that reads the text supplied by the framework.
 */
package com.naver.login.core.fingerprint;

import android.hardware.fingerprint.FingerprintManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

@RequiresApi(api = 23)
public class UserInterfaceHelper extends FingerprintManager.AuthenticationCallback {
    public static final int DEFAULT_VALUE = 0;

    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        throw null;
    }

    public final void onAuthenticationError(int i, CharSequence errString) {
        // Code 6 and any code above 7 match no branch and reach the shared path below.
        if (i == 1) {
            throw null;
        } else if (i == 2) {
            throw null;
        } else if (i == 3) {
            throw null;
        } else if (i == 4) {
            throw null;
        } else if (i == 5) {
            throw null;
        } else if (i == 7) {
            throw null;
        }
        // TextUtils.isEmpty(null) is true, so errString.toString() runs for every unmatched code;
        // errString must therefore be non-null here.
        if (TextUtils.isEmpty(null)) {
            errString.toString();
        }
        throw null;
    }

    public final void onAuthenticationHelp(int i, CharSequence helpString) {
        if (i == 1) {
            throw null;
        } else if (i == 2) {
            throw null;
        } else if (i == 3) {
            throw null;
        } else if (i == 4) {
            throw null;
        } else if (i == 5) {
            throw null;
        }
        // As with errors, the isEmpty check always passes, so helpString is read for every
        // unmatched help code and must be non-null.
        if (TextUtils.isEmpty(null)) {
            helpString.toString();
        }
        throw null;
    }

    public final void onAuthenticationFailed() {
        throw null;
    }
}
