package com.navercorp.nid.login;

import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;
import android.webkit.ValueCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Test helper: a device's web-view cookie store may be used from any thread; Robolectric's keeps its cookies in a
 * plain list, which the app's HTTP calls on background threads change while the main thread reads it. This one
 * takes a lock for each call. Every test uses it (robolectric.properties) unless its class names another store.
 */
@Implements(CookieManager.class)
public class ShadowLockedCookieManager {
    private static Store store;

    @Resetter
    public static void reset() {
        store = null;
    }

    @Implementation
    protected static synchronized CookieManager getInstance() {
        if (store == null) {
            store = new Store();
        }
        return store;
    }

    static class Store extends RoboCookieManager {
        @Override
        public synchronized void setCookie(String url, String value) {
            super.setCookie(url, value);
        }

        @Override
        public synchronized void setCookie(String url, String value, ValueCallback<Boolean> callback) {
            super.setCookie(url, value, callback);
        }

        @Override
        public synchronized String getCookie(String url) {
            return super.getCookie(url);
        }

        @Override
        public synchronized String getCookie(String url, boolean privateBrowsing) {
            return super.getCookie(url, privateBrowsing);
        }

        @Override
        public synchronized void removeAllCookies(ValueCallback<Boolean> callback) {
            super.removeAllCookies(callback);
        }

        @Override
        public synchronized void removeSessionCookies(ValueCallback<Boolean> callback) {
            super.removeSessionCookies(callback);
        }

        @Override
        public synchronized void removeAllCookie() {
            super.removeAllCookie();
        }

        @Override
        public synchronized void removeExpiredCookie() {
            super.removeExpiredCookie();
        }

        @Override
        public synchronized void removeSessionCookie() {
            super.removeSessionCookie();
        }

        @Override
        public synchronized boolean hasCookies() {
            return super.hasCookies();
        }

        @Override
        public synchronized boolean hasCookies(boolean privateBrowsing) {
            return super.hasCookies(privateBrowsing);
        }
    }
}
