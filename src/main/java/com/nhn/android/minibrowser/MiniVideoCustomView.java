/*
 * Shows a web page's video in fullscreen and then restores the screen. On a show request, the
 * video view is wrapped in a black FullscreenHolder, which is added to the activity's decor view.
 * The WebView is then hidden, the fullscreen and immersive flags are applied, and landscape may be
 * forced for listed domains. onHideCustomView reverses each step using the saved orientation and
 * system UI values. customView being non-null blocks a second show, and fullscreenContainer being
 * non-null is what isShowing reports. The fragment must be attached to an activity whose decor
 * view is a FrameLayout.
 */
package com.nhn.android.minibrowser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.android.system.SystemInfo;
import com.nhn.android.webviewcore.R;
import com.nhn.webkit.WebChromeClient;
import com.nhn.webkit.WebView;

public class MiniVideoCustomView implements OnVideoCustomViewListener {

	WebView webView = null;
	FrameLayout fullscreenContainer = null;
	private Fragment fragment = null;
	private int savedOrientation = 0;
	/**
	 * -1 means nothing is saved; applyImmersiveUiFlags stores the previous decor flags here, and
	 * onHideCustomView restores them once and resets the value.
	 */
	private int savedSystemUiVisibility = -1;
	private View customView = null;
	private WebChromeClient.CustomViewCallback customViewCallback;

	protected static final FrameLayout.LayoutParams FULL_SCREEN_LAYOUT_PARAMS = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	static final FrameLayout.LayoutParams CENTERED_LAYOUT_PARAMS = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	/**
	 * onHideCustomView uses this to choose between restoring the saved orientation and only
	 * clearing the fullscreen flag.
	 */
	private boolean orientationChanged = false;

	private int forcedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	private boolean forceLandscape = true;

	private Handler handler;
	private String[] forceLandscapeDomain = null;

	public MiniVideoCustomView(WebView webView, Fragment fragment) {
		this.webView = webView;
		this.fragment = fragment;
	}

	private void postHideWebView() {
		if (handler == null) {
			// The handler is created lazily on the calling thread's Looper, so the first delayed
			// hide must run on a looper thread such as the UI thread.
			handler = new Handler();
		}
		// onHideCustomView cancels this 1200 ms hide with removeCallbacksAndMessages, so leaving
		// fullscreen early does not hide the web view afterwards.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				webView.setVisibility(View.INVISIBLE);
			}
		}, 1200);
	}

	private void applyImmersiveUiFlags() {
		View rootView = fragment.getActivity().getWindow().getDecorView();

		if (rootView == null) {
			return;
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			return;
		}

		int newUiOptions = rootView.getSystemUiVisibility();

		// Navigation bar hiding: Backwards compatible to ICS.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		}

		// Status bar hiding: Backwards compatible to Jellybean
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			newUiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
		}

		// Sticky immersive mode: Backward compatible to KitKat
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		}

		// The old value is saved only when the flags actually change, so a second call while
		// already immersive does not overwrite the value to restore.
		if (rootView.getSystemUiVisibility() != newUiOptions) {
			savedSystemUiVisibility = rootView.getSystemUiVisibility();
			rootView.setSystemUiVisibility(newUiOptions);
		}

	}

	@SuppressLint("NewApi")
	private void setWindowFullscreenAttribute(boolean isShow) {

		Window window = this.fragment.getActivity().getWindow();
		WindowManager.LayoutParams attr = window.getAttributes();
		if (isShow) {
			attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} else {
			attr.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			if (customView != null) {
				customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
		}

		try {
			window.setAttributes(attr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the window's fullscreen flag when isShow is true, sets it otherwise.
	 */
	private void setWindowFullscreenFlag(boolean isShow) {

		int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;

		if (isShow) {
			flags = 0;
		}

		// The mask limits setFlags to FLAG_FULLSCREEN and leaves all other window flags as they
		// were.
		fragment.getActivity().getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);

	}

	boolean shouldForceLandscape() {

		if (forceLandscapeDomain == null || webView == null) {
			return false;
		}

		Uri uri = Uri.parse(webView.getUrl());

		for (String domain : forceLandscapeDomain) {
			if (uri.getHost() != null && uri.getHost().indexOf(domain) != -1) {
				return true;
			}
		}
		return false;
	}

	@Override
	public View getVideoLoadingProgressView() {

		LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
		// Inflates a new view on each call, without a parent.
		return inflater.inflate(R.layout.minibrowser_video_loading_progress, null);

	}

	@Override
	public boolean isShowing() {
		return (fullscreenContainer != null);
	}

	@Override
	public boolean onHideCustomView() {

		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}

		// 동영상 전체화면을 나갈때 INVISIBLE 되었던 webview 다시 보여줌
		webView.setVisibility(View.VISIBLE);

		// The web view is made visible again even when nothing was showing; the steps below run
		// only after a show.
		if (customView == null) {
			return false;
		}

		FrameLayout decor = (FrameLayout) fragment.getActivity().getWindow().getDecorView();
		decor.removeView(fullscreenContainer);
		fullscreenContainer = null;

		this.customView = null;
		try {
			// Exceptions from the callback are ignored so that the restoring below still runs.
			customViewCallback.onCustomViewHidden();
		} catch (Exception e) {
		}

		// Both branches clear FLAG_FULLSCREEN; only when an orientation was saved is it restored
		// and the web view laid out again.
		if (orientationChanged) {
			setWindowFullscreenAttribute(false);
			fragment.getActivity().setRequestedOrientation(savedOrientation);
			webView.requestLayout();
			orientationChanged = false;
		} else {
			setWindowFullscreenFlag(true);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			if (savedSystemUiVisibility != -1) {
				decor.setSystemUiVisibility(savedSystemUiVisibility);
				savedSystemUiVisibility = -1;
			}
		}

		return true;
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		return null;
	}

	@Override
	public boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

		// A request made while a view is already showing is refused, and its callback is told at
		// once that the view is hidden.
		if (customView != null) {
			callback.onCustomViewHidden();
			return false;
		}

		// This is an assignment: forceLandscape keeps the result for the hide-delay choice below,
		// and the current orientation is saved before landscape is forced.
		if (forceLandscape = shouldForceLandscape()) {
			orientationChanged = true;
			this.savedOrientation = fragment.getActivity().getRequestedOrientation();
			fragment.getActivity().setRequestedOrientation(forcedOrientation);
		} else {
			orientationChanged = false;
		}

		FrameLayout decor = (FrameLayout) this.fragment.getActivity().getWindow().getDecorView();
		fullscreenContainer = new FullscreenHolder(fragment.getActivity());
		fullscreenContainer.addView(view, CENTERED_LAYOUT_PARAMS);
		decor.addView(fullscreenContainer, CENTERED_LAYOUT_PARAMS);
		this.customView = view;
		this.customViewCallback = callback;

		setWindowFullscreenFlag(false);
		// The web view is hidden after a delay only under forced landscape when
		// SystemInfo.hasZoomProblemInVideoLandscape() is true; otherwise it is hidden at once.
		if (forceLandscape && SystemInfo.hasZoomProblemInVideoLandscape()) {
			postHideWebView();
		} else {
			webView.setVisibility(View.INVISIBLE);
		}
		applyImmersiveUiFlags();

		return true;
	}

	public void setForceLandscapeDomain(String[] domain) {
		forceLandscapeDomain = domain;
	}

	@Override
	public boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback callback, int requestedOrientation) {

		if (customView != null) {
			callback.onCustomViewHidden();
			return false;
		}

		// Unlike the two-argument form, this path always saves the orientation and sets
		// orientationChanged, because it always requests one: landscape if forced, otherwise the
		// value passed in.
		savedOrientation = this.fragment.getActivity().getRequestedOrientation();
		orientationChanged = true;

		FrameLayout decor = (FrameLayout) fragment.getActivity().getWindow().getDecorView();
		fullscreenContainer = new FullscreenHolder(fragment.getActivity());
		fullscreenContainer.addView(view, FULL_SCREEN_LAYOUT_PARAMS);
		decor.addView(fullscreenContainer, FULL_SCREEN_LAYOUT_PARAMS);
		this.customView = view;

		try {
			setWindowFullscreenAttribute(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.customViewCallback = callback;

		if ((forceLandscape = shouldForceLandscape()) && SystemInfo.hasZoomProblemInVideoLandscape()) {
			postHideWebView();
		} else {
			webView.setVisibility(View.INVISIBLE);
		}

		if (forceLandscape) {
			fragment.getActivity().setRequestedOrientation(forcedOrientation);
		} else {
			fragment.getActivity().setRequestedOrientation(requestedOrientation);
		}

		applyImmersiveUiFlags();

		return true;
	}

	/**
	 * 전체화면 시에 layout
	 */
	static class FullscreenHolder extends FrameLayout {

		public FullscreenHolder(Context ctx) {
			super(ctx);
			// Opaque black backdrop behind the video.
			setBackgroundColor(0xff000000);
		}

		@Override
		public boolean onTouchEvent(MotionEvent evt) {
			// Claims every touch that reaches the holder, so taps on the black area are not passed
			// to views behind it.
			return true;
		}
	}

	public boolean isVisiableOverlayView() {
		return (fullscreenContainer != null);
	}

}
