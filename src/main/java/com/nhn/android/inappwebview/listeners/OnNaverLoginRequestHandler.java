package com.nhn.android.inappwebview.listeners;

/**
 * Login and logout requests made by a page; each returns true when it handled the request.
 */
public interface OnNaverLoginRequestHandler {

    boolean onRequestLogin(String tokenCookie, boolean sync, boolean deviceOnly);

    boolean onRequestLogout(String tokenCookie);
}
