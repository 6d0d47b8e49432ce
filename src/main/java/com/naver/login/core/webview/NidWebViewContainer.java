/*
 * A LinearLayout whose single-argument addView makes every child added through it fill the
 * container, replacing any layout params the child had.
 */
package com.naver.login.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class NidWebViewContainer extends LinearLayout {
    public NidWebViewContainer(Context context) {
        super(context);
    }

    public NidWebViewContainer(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NidWebViewContainer(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @RequiresApi(api = 21)
    public NidWebViewContainer(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    @Override
    public final void addView(View view) {
        // -1 is MATCH_PARENT for both width and height; the other addView overloads are not
        // overridden and keep the caller's params.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        super.addView(view);
    }
}
