/*
 * Implements INidCookieSyncManager by forwarding each call to the platform CookieSyncManager
 * singleton. NidCookieManager.flush creates the shared instance field and calls sync on releases
 * below Lollipop.
 */
package com.naver.login.core.cookie;

import android.webkit.CookieSyncManager;

import com.naver.login.core.cookie.interfaces.INidCookieSyncManager;

public class NidCookieSyncManager implements INidCookieSyncManager {

    public static volatile NidCookieSyncManager instance = null;

    @Override
    public final void resetSync() {
        CookieSyncManager.getInstance().resetSync();
    }

    @Override
    public final void startSync() {
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    public final void stopSync() {
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    public final void sync() {
        CookieSyncManager.getInstance().sync();
    }
}
