/*
 * Title bar view with a back button and a configurable logo. Construction inflates the layout,
 * wires the back button to this view's onClick and applies the logo stored in NLoginConfigurator.
 * setTitleImgResId updates that shared configuration and applies it again. A back click sends a
 * click-stat event, hides the keyboard and finishes the hosting Activity.
 */
package com.nhn.android.login.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.naver.login.core.nclicks.NidNClicks;
import com.nhn.android.login.NLoginConfigurator;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;

public class NLoginTabletTitleView extends LinearLayout implements View.OnClickListener {
    public AppCompatImageView backButton = null;
    public AppCompatImageView logoImage = null;

    public NLoginTabletTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NLoginTabletTitleView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        addView(((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.nloginresource_commonlayout_title, this, false));

        backButton = (AppCompatImageView) findViewById(R.id.nid_login_button_back);
        backButton.setOnClickListener(this);
        logoImage = (AppCompatImageView) findViewById(R.id.nid_login_naver_logo);
        applyTitleImage();
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
    public void onFinishInflate() {
        super.onFinishInflate();
        setClickable(true);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button also gives up its space in the layout.
     */
    public void showBackButton(boolean pIsShow) {
        if (pIsShow) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
    }

    /**
     * The ids are kept in NLoginConfigurator. Title views created later read them in initViews and
     * show the same logo.
     */
    public void setTitleImgResId(int pResId, int pHeightResId, int pWidthResId) {
        NLoginConfigurator.setTitleImgResId(pResId, pHeightResId, pWidthResId);
        applyTitleImage();
    }

    public final void applyTitleImage() {
        // A resource id of -1 means no custom logo, so the image and size from the layout stay
        // unchanged.
        if (-1 != NLoginConfigurator.getTitleImgResId()) {
            logoImage.setImageResource(NLoginConfigurator.getTitleImgResId());
        } else {
            return;
        }

        ViewGroup.LayoutParams layoutParams = logoImage.getLayoutParams();
        // The height and width ids are dimension resources. getDimension returns them in pixels,
        // and the cast truncates them to int.
        layoutParams.height = (int) getResources().getDimension(NLoginConfigurator.getTitleImgHeightResId());
        layoutParams.width = (int) getResources().getDimension(NLoginConfigurator.getTitleImgWidthResId());
        logoImage.requestLayout();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The cast to Activity requires the view's context to be an Activity. Finishing it closes
        // the screen that hosts this title.
        if (backButton == v) {
            NidNClicks.getInstance().send("log.goback");
            NLoginGlobalUIManager.hideKeyboard(getContext(), backButton);
            ((Activity) getContext()).finish();
        }
    }
}
