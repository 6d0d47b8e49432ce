/*
 * Holds a default key-event hook that reports every event as not consumed.
 */
package com.nhn.android.inappwebview.listeners;

public class OnKeyEventListener {

    boolean consumesKeyEvent() {
        return false;
    }
}
