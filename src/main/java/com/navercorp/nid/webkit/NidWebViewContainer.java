/*
 * A LinearLayout whose one-argument addView stretches each added child to fill it in both
 * dimensions, replacing any layout params the child already had. The other addView overloads are
 * not overridden and keep the caller's params. The @Keep annotation stops code shrinking from
 * removing or renaming the class.
 */
package com.navercorp.nid.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class NidWebViewContainer extends LinearLayout {
    public NidWebViewContainer(Context context) {
        super(context);
    }

    public NidWebViewContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NidWebViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NidWebViewContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addView(View child) {
        child.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        super.addView(child);
    }
}
