/*
 * Stand-in for the URL-signing library's key type (outside code that no registry serves): only the
 * member the app calls.
 */
package com.naver.api.util;

/** What the third argument of MACManager.getEncryptUrl holds: the secret key itself. */
public enum Type {
    KEY
}
