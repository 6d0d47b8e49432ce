/*
 * Single-screen web browser that hosts a MiniWebViewFragment in the layout's web holder and loads
 * the URL from the launching intent's data. The back key closes the screen with result 1001,
 * except while the fragment shows a full-screen video view, which takes the key first.
 */
package com.nhn.android.minibrowser;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.baseapi.CommonBaseFragmentActivity;

import resources.R;

public class MiniWebBrowser extends CommonBaseFragmentActivity implements
		OnClickListener {

	protected String mUrl = "";

	protected MiniWebViewFragment mBrowserFragment = null;

	@Override
	public void onBackPressed() {
		setResult(1001);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 타이틀 바 없이 표시한다.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		// Fragment를 올리도록 한다.
		initViews();
	}

	/**
	 * 동영상 전체화면 뷰가 떠 있으면 백키를 Fragment 에 전달한다.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mBrowserFragment != null && mBrowserFragment.isVideoCustomViewShowing()) {
				mBrowserFragment.onBackKeyPressed();
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// 전달받은 URL 을 로드한다.
		mBrowserFragment.loadURL(mUrl);
	}

	protected void initViews() {
		setContentView(R.layout.naver_notice_webview_layout);

		Intent intent = getIntent();
		// The launching intent must carry data; a null data URI throws here.
		mUrl = intent.getData().toString();

		mBrowserFragment = new MiniWebViewFragment();
		mBrowserFragment.setIntentData(intent);
		// The progress bar lives in the activity layout and is handed to the fragment rather than
		// created by it.
		mBrowserFragment.mProgressBar = ((ProgressBar) findViewById(R.id.progress_bar));  // 기존에 있던 progressbar 사용.

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();

		// Fragment를 붙인다.
		fragmentTransaction.replace(R.id.web_holder, mBrowserFragment);
		fragmentTransaction.commit();
	}

	@Override
	public void onClick(View v) {

	}

}
