package com.nhn.android.guitookit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates layouts for an activity.
 */
public class ViewInflater {

    /**
     * Inflates the layout resId with root's layout parameters, not yet attached to root.
     */
    public static View inflateViewMaps(Activity activity, ViewGroup root, int resId) {
        return LayoutInflater.from(activity).inflate(resId, root, false);
    }
}
