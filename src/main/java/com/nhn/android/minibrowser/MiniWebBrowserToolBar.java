/*
 * Toolbar for a WebView with back, forward, open-in-external-browser and end buttons. Callers must
 * set mWebView and mHandler before the buttons are used. The back and forward buttons check for a
 * null web view, but the open and end buttons use the fields directly. The end button sends
 * message 0 to mHandler and leaves the closing to whoever owns that handler.
 */
package com.nhn.android.minibrowser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.nhn.android.webviewcore.R;
import com.nhn.webkit.WebView;

public class MiniWebBrowserToolBar extends FrameLayout {

	public MiniWebBrowserToolBar(Context context) {
		super(context);
		initViews();
	}

	public MiniWebBrowserToolBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	View toolbarView = null;
	public WebView mWebView = null;
	public Handler mHandler = null;
	/**
	 * When false, the open-in-browser button does nothing.
	 */
	public boolean mCanOpenBrowser = true;

	void initViews() {
		addView(LayoutInflater.from(getContext()).inflate(R.layout.naver_notice_minibrowser_toolbar, null));

		findViewById(R.id.webview_backkey).setOnClickListener(backClickListener);
		findViewById(R.id.webview_forwordkey).setOnClickListener(forwardClickListener);
		findViewById(R.id.webview_gotoKey).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCanOpenBrowser) {
					openInExternalBrowser(mWebView.getUrl());
				}
			}
		});
		findViewById(R.id.webview_endkey).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mHandler.obtainMessage(0).sendToTarget();
			}
		});
	}

	/**
	 * Field initializers run before the constructor body, so this listener is already set when
	 * initViews attaches it.
	 */
	View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mWebView != null && mWebView.canGoBack()) {
				mWebView.goBack();
			}
		}
	};

	View.OnClickListener forwardClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mWebView != null && mWebView.canGoForward()) {
				mWebView.goForward();
			}
		}
	};

	void openInExternalBrowser(String url) {
		Uri url_uri = Uri.parse(url);
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK lets the activity start from a context that is not itself an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(url_uri);
			getContext().startActivity(intent);
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any launch failure shows a toast, and the message chosen depends on whether the
			// scheme starts with file.
			if (url_uri.getScheme() != null && url_uri.getScheme().startsWith("file")) {
				// file scheme인 경우 외부 브라우저에서 열 수 없음
				Toast.makeText(getContext(), R.string.minibrowser_toast_msg_cannot_show_on_other_browser, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getContext(), R.string.minibrowser_toast_msg_not_exist_other_browser, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * A button is marked selected when its move is not possible; for example, back is selected on
	 * the first page.
	 */
	public void updateHistory() {
		findViewById(R.id.webview_backkey).setSelected(!mWebView.canGoBack());
		findViewById(R.id.webview_forwordkey).setSelected(!mWebView.canGoForward());
	}

}
