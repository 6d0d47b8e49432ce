package com.nhn.android.obvarel.util;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a text message (the app recommendation on the settings screen). The messenger apps are
 * hosts: the text is handed to them with a plain ACTION_SEND intent, and to the system chooser
 * when the app is not installed.
 */
public class ShareUtil {

	private static final String KAKAOTALK_PACKAGE = "com.kakao.talk";
	private static final String LINE_PACKAGE = "jp.naver.line.android";

	public static void sendMessageByKakaoTalkLink(Context context, String message) {
		sendMessageToPackage(context, KAKAOTALK_PACKAGE, message);
	}

	public static void sendMessageByLine(Context context, String message) {
		sendMessageToPackage(context, LINE_PACKAGE, message);
	}

	public static void showAppChooser(Context context, String message) {
		Intent chooser = Intent.createChooser(buildSendIntent(message), null);
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	private static void sendMessageToPackage(Context context, String packageName, String message) {
		Intent intent = buildSendIntent(message);
		intent.setPackage(packageName);
		if (intent.resolveActivity(context.getPackageManager()) == null) {
			showAppChooser(context, message);
			return;
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static Intent buildSendIntent(String message) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, message);
		return intent;
	}
}
