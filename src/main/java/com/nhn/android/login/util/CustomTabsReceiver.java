/*
 * Package-private broadcast receiver whose final onReceive receives the delivered context and
 * intent.
 */
package com.nhn.android.login.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CustomTabsReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        throw null;
    }
}
