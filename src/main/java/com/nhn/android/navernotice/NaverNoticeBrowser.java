/*
 * Opens a notice URL in a mini browser. initViews reads the URL from the intent's data and creates
 * a NoticeWebFragment with the intent. It gives the fragment the activity's progress bar and
 * toolbar views, and decides whether the toolbar shows. It then puts the fragment into the
 * web_holder container and keeps it as mBrowserFragment.
 */
package com.nhn.android.navernotice;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.minibrowser.MiniWebBrowser;

import res.R;

public class NaverNoticeBrowser extends MiniWebBrowser implements View.OnClickListener {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.naver_notice_webview_layout2);
        Intent intent = getIntent();
        // The intent must carry a data URI, because its string form becomes the page URL.
        mUrl = intent.getData().toString();
        NoticeWebFragment webFragment = new NoticeWebFragment();
        webFragment.setIntentData(intent);
        webFragment.mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webFragment.mMiniToolbar = (ViewGroup) findViewById(R.id.navernotice_webview_eventlayout);

        // The toolbar stays visible only in mode 2, and only when the notice is an event type or
        // has a close option. Otherwise it is hidden.
        if (webFragment.mMode != 2) {
            webFragment.mMiniToolbar.setVisibility(View.GONE);
        }
        else {
            if (!webFragment.isEventType && webFragment.closeOption == null) {
                webFragment.mMiniToolbar.setVisibility(View.GONE);
            }
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.web_holder, webFragment);
        fragmentTransaction.commit();
        mBrowserFragment = webFragment;
    }
}
