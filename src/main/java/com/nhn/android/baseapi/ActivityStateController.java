package com.nhn.android.baseapi;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes an activity's lifecycle events on to its listeners, in the order they were added.
 */
public class ActivityStateController {

    private final List<ActivityStateListener> listeners = new ArrayList<ActivityStateListener>();

    /** False when the listener is null or already added. */
    public boolean add(ActivityStateListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return false;
        }
        return listeners.add(listener);
    }

    public void remove(ActivityStateListener listener) {
        listeners.remove(listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityStateListener listener : new ArrayList<ActivityStateListener>(listeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onResume() {
        for (ActivityStateListener listener : new ArrayList<ActivityStateListener>(listeners)) {
            listener.onResume();
        }
    }

    public void onPause() {
        for (ActivityStateListener listener : new ArrayList<ActivityStateListener>(listeners)) {
            listener.onPause();
        }
    }

    /** Listeners are told, then dropped. */
    public void onDestroy() {
        for (ActivityStateListener listener : new ArrayList<ActivityStateListener>(listeners)) {
            listener.onDestroy();
        }
        listeners.clear();
    }

    public void onBackKeyPressed() {
        for (ActivityStateListener listener : new ArrayList<ActivityStateListener>(listeners)) {
            listener.onBackKeyPressed();
        }
    }
}
