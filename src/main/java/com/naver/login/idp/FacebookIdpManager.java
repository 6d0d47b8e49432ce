/*
 * Constructing it creates a Facebook CallbackManager through its factory and keeps no reference to
 * it.
 */
package com.naver.login.idp;

import com.facebook.CallbackManager;

public class FacebookIdpManager {
    public FacebookIdpManager() {
        CallbackManager.Factory.create();
    }
}
