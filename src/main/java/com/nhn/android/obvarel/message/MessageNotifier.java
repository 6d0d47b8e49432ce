/*
 * Shows and clears the app's two status-bar notifications, one counting automatically registered
 * messages and one reporting a failed login. A single instance, created by getInstance with the
 * first context passed, holds the NotificationManager. On Android O and later its constructor
 * makes sure both channels exist and deletes the retired background-service channel. Workers call
 * updateAddedMsgCountAndShowNotification for each registered message, which updates the stored
 * count and reposts the count notification under a fixed id. cleanMsgNotification removes both
 * notifications and resets the count to zero.
 */
package com.nhn.android.obvarel.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import android.app.NotificationChannel;
import androidx.core.app.NotificationCompat;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.activities.IntroActivity;
import com.nhn.android.obvarel.activities.ProcessLoginFailActivity;
import com.nhn.android.obvarel.handler.MbookPreferences;

public class MessageNotifier {

    /**
     * Channel ids are the keys the system stores user channel settings under, so renaming one
     * creates a separate channel.
     */
    private static final String MESSAGE_CHANNEL_ID = "MESSAGE_CH";
    private static final String LOGIN_CHANNEL_ID = "LOGIN_CH";
    /**
     * Kept only so the constructor can find and delete this channel on devices where it still
     * exists.
     */
    @Deprecated
    private static final String BG_SERVICE_CHANNEL_ID = "BG_SERVICE_CH";

    private static MessageNotifier instance;
    public static final String NOTI_CLICK_FLAG = "IS_INVOKED_AT_NOTI";

    /**
     * The context from the first getInstance call; contexts passed by later callers are ignored.
     */
    public Context context;

    private NotificationManager notificationManager;

    /**
     * Private so that getInstance controls creation. Lookups skip creation when a channel is
     * already present, and both channels must exist before anything posts to them on O and later.
     */
    private MessageNotifier(Context context) {
        this.context = context;

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (notificationManager.getNotificationChannel(MESSAGE_CHANNEL_ID) == null) {
                    notificationManager.createNotificationChannel(new NotificationChannel(MESSAGE_CHANNEL_ID, "메세지 등록", NotificationManager.IMPORTANCE_DEFAULT));
                }
                if (notificationManager.getNotificationChannel(LOGIN_CHANNEL_ID) == null) {
                    notificationManager.createNotificationChannel(new NotificationChannel(LOGIN_CHANNEL_ID, "로그인", NotificationManager.IMPORTANCE_DEFAULT));
                }
                // 더 이상 쓰지 않는 채널을 삭제한다.
                if (notificationManager.getNotificationChannel(BG_SERVICE_CHANNEL_ID) != null) {
                    notificationManager.deleteNotificationChannel(BG_SERVICE_CHANNEL_ID);
                }
            }
        }
    }

    /**
     * Posts or replaces the auto-registration notification only when the auto-save preference is
     * on and the app was in the background or not running, so a user inside the app sees nothing.
     * The number in the text is read from preferences; a stored count of 3 gives a text starting
     * with 3.
     */
    private void showAutoSaveNotification() {
        if (!MbookPreferences.getInstance(this.context).isMsgAutoSaveMode()) {
            return;
        }

        Notification notif = null;
        if (MbookApplication.isWasBackground() || !MbookApplication.isExecutingApp()) {
            synchronized (this) {
                int registeredNum = MbookPreferences.getInstance(this.context).getAutoSavedMsgCount();
                Intent resultIntent = new Intent(this.context, IntroActivity.class);
                resultIntent.putExtra(NOTI_CLICK_FLAG, true);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code
                // so the new extras apply. A mutability flag such as FLAG_IMMUTABLE is required on
                // newer platform levels.
                PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, resultIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannels.prepareChannel();

                    // From O onward a notification must name a channel, so the channel-taking
                    // builder is used; below O the compat builder without a channel is used.
                    notif = NotificationBuilders.createBuilder(this.context, MESSAGE_CHANNEL_ID)
                        .setContentTitle("알뜰 장부")
                        .setContentText(registeredNum + "건의 내역이 자동 등록되었습니다.")
                        .setTicker("알뜰 장부 결제문자 자동 등록")
                        .setSmallIcon(R.drawable.noti_icon)
                        .setContentIntent(contentIntent)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .build();
                } else {
                    notif = new NotificationCompat.Builder(this.context)
                            .setContentTitle("알뜰 장부")
                            .setContentText(registeredNum + "건의 내역이 자동 등록되었습니다.")
                            .setTicker("알뜰 장부 결제문자 자동 등록")
                            .setSmallIcon(R.drawable.noti_icon)
                            .setContentIntent(contentIntent)
                            .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                            .build();

                }

                // Reusing id 35420 replaces the previous count notification instead of stacking a
                // new one; cleanMsgNotification cancels the same id.
                notificationManager.notify(35420, notif);
            }
        }
    }

    /**
     * Lazily creates the single shared instance. Synchronized so that two threads cannot each
     * create one.
     */
    public static synchronized MessageNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new MessageNotifier(context);
        }
        return instance;
    }

    /**
     * Resetting the count to 0 means the next auto-registration notification counts from its first
     * message again.
     */
    public void cleanMsgNotification() {
        // 자동 등록 알림 삭제
        notificationManager.cancel(35420);
        // 로그인 실패 알림 삭제
        notificationManager.cancel(35421);
        MbookPreferences.getInstance(context).setAutoSaveMsgCount(0);
    }

    /**
     * Posts the login-failure notification under id 35421 on its own channel; tapping it opens
     * ProcessLoginFailActivity in a new task. Unlike the count notification, it is shown whether
     * or not the app is in the foreground.
     */
    public void notifyLoginFail() {
        Intent moveToMainIntent = new Intent(context, ProcessLoginFailActivity.class);
        moveToMainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, moveToMainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 문자 자동 등록과 Notification 채널을 분리한다.
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.prepareChannel();
            notification = NotificationBuilders.createBuilder(context, LOGIN_CHANNEL_ID)
                    .setContentTitle("알뜰 장부")
                    .setContentText("로그인에 실패하여 결제문자가 등록되지 않았습니다.")
                    .setTicker("알뜰 장부 로그인 실패")
                    .setSmallIcon(R.drawable.noti_icon)
                    .setContentIntent(resultPendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .build();
        } else {
            notification = new Notification.Builder(context)
                    .setContentTitle("알뜰 장부")
                    .setContentText("로그인에 실패하여 결제문자가 등록되지 않았습니다.")
                    .setTicker("알뜰 장부 로그인 실패")
                    .setSmallIcon(R.drawable.noti_icon)
                    .setContentIntent(resultPendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .build();
        }
        notificationManager.notify(35421, notification);
    }

    /**
     * Holding the instance lock across the count update and the display stops two workers from
     * interleaving, so each notification follows a finished update. The nested synchronized in
     * showAutoSaveNotification reenters the same lock.
     */
    public void updateAddedMsgCountAndShowNotification() {
        synchronized (this) {
            MbookPreferences.getInstance(context).updateAddedItemCount(1);
            showAutoSaveNotification();
        }
    }
}
