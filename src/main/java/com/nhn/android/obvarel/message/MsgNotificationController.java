/*
 * Posts two kinds of status-bar notification: a summary of how many payment messages were saved
 * automatically, and a login-failure notice. On Android 8.0 and later they go to separate
 * channels. getInstance lazily creates one shared instance, which keeps the first Context it
 * receives and the NotificationManager. updateAddedMsgCountAndShowNotification adds one to a
 * stored count and then shows the summary, while cleanMsgNotification cancels that summary and
 * sets the auto-save count back to zero. The summary always uses id 35420, so each new post
 * replaces the previous one instead of stacking.
 */
package com.nhn.android.obvarel.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.activities.IntroActivity;
import com.nhn.android.obvarel.activities.ProcessLoginFailActivity;
import com.nhn.android.obvarel.handler.PreferenceHandler;

/**
 * message 등록을 위한 class
 */
public class MsgNotificationController {
	
	/**
	 * Android finds existing channels by these ids, so changing one would register a new channel
	 * instead of reusing the old one.
	 */
	private static final String MESSAGE_CHANNEL_ID = "MESSAGE_CH";
	private static final String LOGIN_CHANNEL_ID = "LOGIN_CH";
	
    /**
     * Extra key, set to true on the IntroActivity intent that a tap on the summary notification
     * launches.
     */
    public static final String NOTI_CLICK_FLAG = "IS_INVOKED_AT_NOTI"; //Intent의 extra 이름

    private NotificationManager notificationManager;
    public Context context;

    /**
     * Created on the first getInstance call; every later call reuses it and ignores its Context
     * argument.
     */
    private static MsgNotificationController instance;

    /**
     * Fetches the NotificationManager and, on API 26 and above, makes sure both channels exist,
     * since notifications posted there need a channel.
     */
    private MsgNotificationController(Context context) {
    	this.context = context;
        if(notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // Android OS API Level 26 (8.0 Oreo) 이후부터 적용되는 Notification
            // Channel을 위해 현재 SDK Level을 체크
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            	// Creation is skipped when a channel with this id already exists.
            	NotificationChannel messageChannel = notificationManager.getNotificationChannel(MESSAGE_CHANNEL_ID);
            	if(messageChannel == null) {
            		messageChannel = new NotificationChannel(MESSAGE_CHANNEL_ID, "메세지 등록", NotificationManager.IMPORTANCE_DEFAULT);
            		notificationManager.createNotificationChannel(messageChannel);
            	}
		    	
		    	NotificationChannel loginChannel = notificationManager.getNotificationChannel(LOGIN_CHANNEL_ID);
            	if(loginChannel == null) {
            		loginChannel = new NotificationChannel(LOGIN_CHANNEL_ID, "로그인", NotificationManager.IMPORTANCE_DEFAULT);
            		notificationManager.createNotificationChannel(loginChannel);
            	}
            }
        }
    }

    private void cancelNotification(int notificationKey) {
        notificationManager.cancel(notificationKey);
    }

    private void resetAutoSaveMsgCount() {
        PreferenceHandler.getInstance(context).setAutoSaveMsgCount(0);
    }

    /**
     * Only the first call's Context is used to build the shared instance.
     */
    public static MsgNotificationController getInstance(Context context) {
        if (null == instance) {
            instance = new MsgNotificationController(context);
        }

        return instance;
    }

    /**
     * 메세지 등록과 관련되어 나타난 Notification과 관련 카운트 리셋.
     */
    public void cleanMsgNotification() {
        // 35420 is the id the summary is posted with, so only that notification is removed; the
        // login-failure notice (35421) stays.
        cancelNotification(35420);
        resetAutoSaveMsgCount();
    }

    public void notifyCardUsagesMessageReceived() {
        // Nothing is posted unless auto-save mode is on in preferences.
        boolean isSetToNotify = PreferenceHandler.getInstance(context).isMsgAutoSaveMode();
        if (!isSetToNotify) {
            return;
        }

        // 백그라운드 실행 중인가?
        boolean isWasBackground = MbookApplication.isWasBackground();
        // 앱이 실행 중인가?(보이는가?)
        boolean isInMbook = MbookApplication.isExecutingApp();

        // The method returns early only when the app is visible and was not flagged as coming back
        // from the background. For example, isWasBackground false with isExecutingApp true skips
        // the notification, and every other combination posts it.
        if(!isWasBackground && isInMbook) {
        	return;
        }

        // Holding this instance's monitor keeps the count read and the notify together.
        // updateAddedMsgCountAndShowNotification already holds this monitor and re-enters it here.
        synchronized (this) {
            Intent notifyIntent = new Intent(context, IntroActivity.class);
            notifyIntent.putExtra(NOTI_CLICK_FLAG, true);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for request code 0, so a tap
            // uses this fresh intent. FLAG_IMMUTABLE is required for PendingIntents on Android 12
            // and above.
            PendingIntent appIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The count is read at post time. For example, a stored value of 3 produces the text
            // "3건의 내역이 자동 등록되었습니다."
            int autoSavedMsgCount = PreferenceHandler.getInstance(context).getAutoSavedMsgCount();
            Notification noti = null;

            // Android OS API Level 26 (8.0 Oreo) 이후부터 적용되는 Notification 설정
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above the builder must be given the message channel id, or the
                // notification is not shown.
                noti = new Notification.Builder(context, MESSAGE_CHANNEL_ID)
                        .setContentTitle("예시 가계부")
                        .setContentText(autoSavedMsgCount + "건의 내역이 자동 등록되었습니다.")
                        .setTicker("예시 가계부 결제문자 자동 등록")
                        .setSmallIcon(R.drawable.noti_icon)
                        .setContentIntent(appIntent)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .build();
            }
            else {
                // Before API 26 channels do not exist, so the compat builder is used without a
                // channel id.
                noti = new NotificationCompat.Builder(context)
                        .setContentTitle("예시 가계부")
                        .setContentText(autoSavedMsgCount + "건의 내역이 자동 등록되었습니다.")
                        .setTicker("예시 가계부 결제문자 자동 등록")
                        .setSmallIcon(R.drawable.noti_icon)
                        .setContentIntent(appIntent)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .build();
            }
            // Posting with this fixed id replaces an existing summary instead of adding a second
            // one.
            notificationManager.notify(35420, noti);
        }
    }

    public void notifyLoginFail(){
    	Intent intent = new Intent(context, ProcessLoginFailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT keeps any existing PendingIntent for request code 0 and refreshes
        // its extras with this intent's.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Notification noti = null;
        // Same version split as the summary: on API 26 and above the notification needs the login
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            noti = new Notification.Builder(context, LOGIN_CHANNEL_ID).setContentTitle("예시 가계부")
                    .setContentText("로그인에 실패하여 결제문자가 등록되지 않았습니다.")
                    .setTicker("예시 가계부 로그인 실패")
                    .setSmallIcon(R.drawable.noti_icon)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .build();
        }
        else {
                    // Below API 26 the platform builder is used without a channel.
                    noti = new Notification.Builder(context).setContentTitle("예시 가계부")
                            .setContentText("로그인에 실패하여 결제문자가 등록되지 않았습니다.")
                            .setTicker("예시 가계부 로그인 실패")
                            .setSmallIcon(R.drawable.noti_icon)
                            .setContentIntent(pendingIntent)
                            .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                            .build();
        }
        // The separate id 35421 means this notice neither replaces the summary nor is cancelled by
        // cleanMsgNotification.
        notificationManager.notify(35421, noti);
    }

    public void updateAddedMsgCountAndShowNotification(){
        synchronized (this) {
            // The increment and the notification run under one lock, so two concurrent saves each
            // post only after their own increment.
            PreferenceHandler.getInstance(context).updateAddedItemCount(+1);
            notifyCardUsagesMessageReceived();
        }
    }
}
