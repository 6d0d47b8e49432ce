/*
 * Adds nothing of its own and only hands the context to LoginDefaultPreferenceManager.
 */
package com.nhn.android.login.data;

import android.content.Context;

public class LoginUIPreferenceManager extends LoginDefaultPreferenceManager {

    public LoginUIPreferenceManager(Context context) {
        super(context);
    }
}
