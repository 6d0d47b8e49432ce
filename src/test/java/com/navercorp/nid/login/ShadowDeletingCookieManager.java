package com.navercorp.nid.login;

import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;
import android.webkit.ValueCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.net.HttpCookie;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Test helper: Robolectric's cookie store ignores a Set-Cookie whose Expires is past instead of
 * deleting the cookie, as a device's web-view store does; this one deletes it. Host-keyed, by name.
 */
@Implements(CookieManager.class)
public class ShadowDeletingCookieManager {
    private static Store store;

    @Resetter
    public static void reset() {
        store = null;
    }

    @Implementation
    protected static CookieManager getInstance() {
        if (store == null) {
            store = new Store();
        }
        return store;
    }

    static class Store extends RoboCookieManager {
        private final Map<String, Map<String, String>> cookies = new LinkedHashMap<>();

        private static String host(String url) {
            String host = url.contains("://") ? Uri.parse(url).getHost() : url.split("/")[0];
            return host.startsWith(".") ? host.substring(1) : host;
        }

        @Override
        public synchronized void setCookie(String url, String value) {
            HttpCookie cookie = HttpCookie.parse(value).get(0);
            Map<String, String> byName = cookies.computeIfAbsent(host(url), h -> new LinkedHashMap<>());
            if (cookie.hasExpired()) {
                byName.remove(cookie.getName());
            } else {
                byName.put(cookie.getName(), cookie.getValue());
            }
        }

        @Override
        public void setCookie(String url, String value, ValueCallback<Boolean> callback) {
            setCookie(url, value);
        }

        @Override
        public synchronized String getCookie(String url) {
            String host = host(url);
            StringBuilder header = new StringBuilder();
            cookies.forEach((domain, byName) -> {
                if (host.equals(domain) || host.endsWith("." + domain)) {
                    byName.forEach((name, value) -> header.append(header.length() > 0 ? "; " : "").append(name).append('=').append(value));
                }
            });
            return header.length() > 0 ? header.toString() : null;
        }

        @Override
        public synchronized void removeAllCookie() {
            cookies.clear();
        }
    }
}
