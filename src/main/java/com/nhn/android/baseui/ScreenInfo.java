package com.nhn.android.baseui;

import android.content.res.Resources;

/**
 * Screen measures.
 */
public class ScreenInfo {

    /** Density-independent pixels to pixels on this screen, rounded. */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
