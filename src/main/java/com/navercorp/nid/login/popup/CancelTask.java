/*
 * Runnable that calls CommonConnection.cancel twice, printing any exception instead of letting it
 * end the thread with an error.
 */
package com.navercorp.nid.login.popup;

import com.navercorp.nid.login.api.CommonConnection;

class CancelTask implements Runnable {
    @Override
    public void run() {
        try {
            CommonConnection.cancel();
            CommonConnection.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
