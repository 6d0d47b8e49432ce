/*
 * A vertical layout holding one horizontal ProgressBar, full width and 2 dp tall. It shows page
 * load progress on a scale from 0 to 100 and hides itself when it reaches 100.
 */
package com.nhn.android.inappwebview.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nhn.android.baseui.ScreenInfo;

public class InAppWebViewProgressTitleBar extends LinearLayout {
	private ProgressBar progressBar = null;
	public InAppWebViewProgressTitleBar(Context context) {
		super(context, null);
		
		setOrientation(LinearLayout.VERTICAL);
		progressBar = new ProgressBar(getContext(), null,  android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		addView(progressBar, ViewGroup.LayoutParams.MATCH_PARENT, ScreenInfo.dp2px(2.0f));
	}

	public void setProgress(int progress) {
		progressBar.setProgress(progress);
		// At exactly 100 the bar becomes INVISIBLE, which keeps its 2 dp of space so the layout
		// does not shift. Any other value, such as 0 when a new load starts, shows it again.
		if(progress==100){
			progressBar.setVisibility(View.INVISIBLE);
		}else{
			progressBar.setVisibility(View.VISIBLE);
		}
	}
	@SuppressWarnings("deprecation")
	public void setProgressDrawable(Resources res, int resId) {
		// A null drawable leaves the current drawable in place.
		Drawable drawable = res.getDrawable(resId);
		if(drawable!=null){
			progressBar.setProgressDrawable(drawable);
		}
	}
}
