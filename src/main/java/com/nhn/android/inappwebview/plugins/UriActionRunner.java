package com.nhn.android.inappwebview.plugins;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Decides which URIs the WebView loads itself and hands the others to other apps.
 */
public class UriActionRunner {

    /**
     * Schemes that other apps handle: phone, mail, messages, store, maps.
     */
    private static final String[] DEFAULT_SCHEMES = {"tel", "mailto", "sms", "smsto", "market", "geo"};

    /**
     * http(s), file, about, data and javascript pages, and relative URIs with no scheme.
     */
    public static boolean isLoadableUriByWebView(String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (scheme == null) {
            return true;
        }
        scheme = scheme.toLowerCase();
        return scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript");
    }

    /**
     * Opens a URI of a scheme from DEFAULT_SCHEMES, or an "intent:" URI, with the app that takes
     * it. False when the scheme is another one or no app takes it.
     */
    public static boolean launchByDefaultUri(Activity activity, String url) {
        if (activity == null || url == null) {
            return false;
        }
        try {
            if (url.startsWith("intent:")) {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                activity.startActivity(intent);
                return true;
            }
            String scheme = Uri.parse(url).getScheme();
            for (String s : DEFAULT_SCHEMES) {
                if (s.equalsIgnoreCase(scheme)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
            }
        } catch (Exception e) {
            // no app takes it, or the intent URI does not parse
        }
        return false;
    }

    /**
     * Offers any other URI to the app that views it. False when no app takes it.
     */
    public static boolean launchByUnknownUri(Activity activity, String url) {
        if (activity == null || url == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
