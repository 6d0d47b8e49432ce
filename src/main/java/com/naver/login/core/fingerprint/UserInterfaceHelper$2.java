/*
 * Runnable holding a UserInterfaceHelper in a public field. run calls getClass on it, so the field
 * must be set before run.
 */
package com.naver.login.core.fingerprint;

class UserInterfaceHelper$2 implements Runnable {
    public UserInterfaceHelper helper;

    public final void run() {
        UserInterfaceHelper userInterfaceHelper = this.helper;
        int i = UserInterfaceHelper.DEFAULT_VALUE;
        userInterfaceHelper.getClass();
        throw null;
    }
}
