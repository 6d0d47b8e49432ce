package com.nhn.android.obvarel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

/**
 * Network state for the screens and the API client: checked on demand (isActiveNetworkAvailable),
 * or followed by a callback into isNetworkConnected between registerNetworkCallback and
 * unregisterNetworkCallback.
 */
public class NetworkUtils {

    public boolean isNetworkConnected;

    private final Context context;
    private ConnectivityManager.NetworkCallback networkCallback;

    public NetworkUtils(Context context) {
        this.context = context;
    }

    /**
     * True when the active network runs over Wi-Fi, cellular, Ethernet or a VPN (NetworkUtil's check).
     */
    public static boolean isActiveNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    /**
     * Sets isNetworkConnected from the active network now, and keeps it current until
     * unregisterNetworkCallback. Calling it again while registered only refreshes the flag.
     */
    public void registerNetworkCallback() {
        isNetworkConnected = isActiveNetworkAvailable(context);
        if (networkCallback != null) {
            return;
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                isNetworkConnected = isActiveNetworkAvailable(context);
            }

            @Override
            public void onLost(Network network) {
                isNetworkConnected = isActiveNetworkAvailable(context);
            }
        };
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        connManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
    }

    public void unregisterNetworkCallback() {
        if (networkCallback == null) {
            return;
        }
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        connManager.unregisterNetworkCallback(networkCallback);
        networkCallback = null;
    }
}
