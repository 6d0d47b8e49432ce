/*
 * Fetches a one-time login number and checks that it belongs to the caller. A still-valid copy
 * cached in preferences is preferred, and the server is asked otherwise. The nested status enum
 * parses status text for OneTimeLoginNumber in both its cache format and its JSON format.
 */
package com.nhn.android.login.data;

import android.content.Context;

import com.nhn.android.login.connection.NaverNidConnection;

public class OneTimeLoginNumberManager {

    public enum OneTimeNumberResponseStat {
        SUCCESS("SUCCESS"),
        FAIL("FAIL"),
        WRONG_AUTH("WRONG_AUTH"),
        ERROR("ERROR"),
        TIMESTAMP_EXPIRE("TIMESTAMP_EXPIRE"),
        NEEDLOGIN("NEEDLOGIN");

        public String value;

        OneTimeNumberResponseStat(String value) {
            this.value = value;
        }

        /**
         * Case-insensitive; null or unknown text throws IllegalArgumentException, whereas
         * LoginType.fromString falls back to NONE.
         */
        public static OneTimeNumberResponseStat fromString(String key)
                throws IllegalArgumentException {
            if (key != null) {
                for (OneTimeNumberResponseStat operation : OneTimeNumberResponseStat.values()) {
                    if (key.equalsIgnoreCase(operation.value)) {
                        return operation;
                    }
                }
            }
            throw new IllegalArgumentException("No constant with text " + key + " found");
        }

        public String getValue() {
            return value;
        }
    }

    public OneTimeLoginNumber loadOneTimeLoginNumber(Context context, String certified_id, String enc_id, String enc_password) {
        // load otn from preferences
        new LoginPreferenceManager(context);
        // The cast assumes the stored OTN preference holds a OneTimeLoginNumber.
        OneTimeLoginNumber otn = (OneTimeLoginNumber) LoginDefaultPreferenceManager.PREF_KEY.OTN.readDefaultValue();

        // get otn from server
        if (otn == null || otn.isValid() == false) {
            // If the request throws, loginContent stays "", so the constructor below returns the
            // FAIL default.
            ResponseData loginResult = new ResponseData();
            String loginContent = "";
            try {
                loginResult = new NaverNidConnection().requestOauthStatus(context);
                loginContent = loginResult.mContent;
            } catch (Exception e1) {
            }

            otn = new OneTimeLoginNumber(loginContent);
            // Only valid results are cached, so a failure is not stored and the next call asks the
            // server again.
            if (otn.isValid()) {
                LoginDefaultPreferenceManager.PREF_KEY.OTN.writeValue(otn);
            }
        }

        // check otn result
        if (OneTimeNumberResponseStat.SUCCESS == otn.getStatus()) {
            // This check runs on cached and fresh numbers alike; a SUCCESS number survives only if
            // its id equals enc_id or enc_password, ignoring case, and otherwise it is blanked and
            // marked WRONG_AUTH.
            if (otn.getId().equalsIgnoreCase(enc_id) == false
                    && otn.getId().equalsIgnoreCase(enc_password) == false) {
                otn.discardNum();
                otn.setStatus(OneTimeNumberResponseStat.WRONG_AUTH);
            }
        }

        return otn;
    }

    public void removeOneTimeLoginNumber(Context context) {
        // Overwrites the cache with a FAIL default, so the next load goes to the server.
        new LoginPreferenceManager(context);
        LoginDefaultPreferenceManager.PREF_KEY.OTN.writeValue(new OneTimeLoginNumber());
    }

    public boolean isValidApp(Context context) {
        // Returns true whatever context is passed.
        return true;
    }
}
