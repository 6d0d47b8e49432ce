package com.naver.login.core.progress;

import com.nhn.android.login.connection.CommonConnection;

/**
 * Runs on its own thread from the default cancel listener. Exceptions are printed here and never
 * reach the caller.
 */
class CancelTask implements Runnable {
    @Override
    public void run() {
        try {
            CommonConnection.cancelRequest();
            CommonConnection.cancelRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
