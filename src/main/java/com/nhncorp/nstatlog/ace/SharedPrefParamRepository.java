/*
 * Keeps the last event time in a private shared-preferences file. loadTime returns -1 when nothing
 * has been saved, the same starting value AceClient uses.
 */
package com.nhncorp.nstatlog.ace;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPrefParamRepository implements ParamRepository {
    public static final String SHARED_PREF_NAME = "ace-param-repo";
    private static final String LOG_TAG = "aceClient";
    private static final String KEY_TIME = "time";
    private SharedPreferences preferences;

    public SharedPrefParamRepository(Context context) {
        this.preferences = context.getSharedPreferences(SHARED_PREF_NAME,
                Context.MODE_PRIVATE);
    }

    @Override
    public long loadTime() {
        return this.preferences.getLong(KEY_TIME, -1);
    }

    @Override
    public void saveTime(long time) {
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        this.preferences.edit().putLong(KEY_TIME, time).commit();
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            String message = "startTime saved in SharedPreferences: " + time;
        }
    }
}
