/*
 * Tracks whether the device has a usable network and writes the answer into the shared
 * Constants.isNetworkConnected flag. isNetworkAvailable does a one-off check for a Wi-Fi,
 * cellular, Ethernet or VPN transport on the active network. An instance registers its callback
 * through registerNetworkCallback, which must run before onAvailable fires, because onAvailable
 * reads the static connectivityManager that registration sets. The manager and the callback list
 * are static and so shared by every instance, while context belongs to each instance.
 */
package com.nhn.android.obvarel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.navercorp.nelo2.android.AlroNia;
import com.nhn.android.obvarel.contants.Constants;

import java.util.ArrayList;

/**
 * 네트워크 유틸 클래스
 */
public class NetworkUtil {

    private Context context;
    /**
     * Set on the first registerNetworkCallback call of any instance and reused afterwards.
     */
    private static ConnectivityManager connectivityManager;
    /**
     * Every callback passed to registration, kept so all of them can be unregistered if
     * registration fails.
     */
    private static ArrayList<ConnectivityManager.NetworkCallback> networkCallbacks = new ArrayList<>();
    private ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // Checks the current active network rather than the one passed in, so the flag follows
            // what the system routes through.
            Network activeNetwork = connectivityManager.getActiveNetwork();
            boolean isNetworkConnected = false;
            if (activeNetwork != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (capabilities != null) {
                    isNetworkConnected = false
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            }
            Constants.isNetworkConnected = isNetworkConnected;
        }

        @Override
        public void onLost(Network network) {
            // Rechecks the active default network, since another network may still be connected.
            Constants.isNetworkConnected = isNetworkAvailable(context);
        }
    };

    /**
     * 생성자
     *
     * @param context
     *                  컨텍스트
     */
    public NetworkUtil(Context context) {
        this.context = context;
    }

    /**
     * 네트워크 사용가능 여부 반환
     *
     * @param context
     *                  컨텍스트
     * @return 네트워크 사용가능 여부
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isNetworkConnected = false;
        if (connManager != null) {
            // Without capabilities for the active network the result stays false.
            NetworkCapabilities capabilities = connManager.getNetworkCapabilities(connManager.getActiveNetwork());
            if (capabilities != null) {
                isNetworkConnected = false
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
        }
        return isNetworkConnected;
    }

    /**
     * NetworkRequest.Builder를 통해 Network 상태 변화시 이벤트를 받기 위해서는 등록이 필요함.
     */
    public void registerNetworkCallback() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        if (networkCallbacks == null) {
            networkCallbacks = new ArrayList<>();
        }

        NetworkRequest.Builder builder = new NetworkRequest.Builder();

        // The callback is listed before registering, so it stays listed even when registration
        // throws.
        try {
            // network 상태 변화 이벤트 Callback 등록
            networkCallbacks.add(networkCallback);
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
        } catch (IllegalArgumentException e) {
            AlroNia.info("mbook", ExceptionUtils.getFullStackTrace(this, e), ExceptionUtils.getClassDotMethodName(this, e));
        } catch (RuntimeException e) {
            // Any other runtime failure unregisters every stored callback, ignoring individual
            // failures, and then empties the list.
            for (ConnectivityManager.NetworkCallback cb : networkCallbacks) {
                if (cb != null) {
                    try {
                        connectivityManager.unregisterNetworkCallback(cb);
                    } catch (Exception ee) {
                        // Do nothing.
                    }
                }
            }
            networkCallbacks.clear();
        }
    }
}
