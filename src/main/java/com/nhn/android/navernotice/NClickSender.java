/*
 * Sends click-tracking GET requests through one shared HttpSender with thread priority 1, built on
 * first use. Its listener calls release after success or failure, quitting the thread and clearing
 * the field, so the next send after a reply builds a new sender. Empty or null click codes are
 * ignored.
 */
package com.nhn.android.navernotice;

import android.text.TextUtils;

import java.io.InputStream;

public class NClickSender {

	private static HttpSender sender;

	public static void release() {
		if (sender != null) {
			sender.quit();
			sender = null;
		}
	}

	public static void send(String clickCode) {
		if (TextUtils.isEmpty(clickCode)) {
			return;
		}

		if (sender == null) {
			HttpSender.Listener listener = new HttpSender.Listener() {

				@Override
				public void onSuccess(String url, InputStream is) {
					release();
				}

				@Override
				public void onFailure(String url) {
					release();
				}
			};

			sender = new HttpSender(
					1, 
					listener, 
					"NClickHandler");
		}

		sender.setUserAgent(NaverNoticeManager.userAgent);
		sender.setReferer(NaverNoticeManager.referer);
		String area = clickCode;

		String i = NaverNoticeManager.clickTrackingId;
		sender.requestSendByGetMethod("http://cc.click-tracker.example/cc?a=" + area + "&i="
				+ i + "&nsc=androidapp.notice&m=0&u=about%3Ablank");

	}
}
