/*
 * Runnable with no state of its own; run reads UserInterfaceHelper.DEFAULT_VALUE.
 */
package com.naver.login.core.fingerprint;

class UserInterfaceHelper$3 implements Runnable {
    public final void run() {
        int i = UserInterfaceHelper.DEFAULT_VALUE;
        throw null;
    }
}
