package com.nhn.android.obvarel.handler;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.obvarel.contants.Constants;

import androidx.annotation.Nullable;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.model.MbookItem;
import com.nhn.android.obvarel.util.NetworkUtil;

import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Uploads locally held items to the server one by one, then deletes each from the local store.
 * onStartCommand puts the service in the foreground before each intent reaches this worker thread.
 */
public class TemporarilySavedItemControlService extends IntentService {
  public static final int MAX_LOOP_COUNT = 10;

  public TemporarilySavedItemControlService() {
    super("TemporarilySavedItemControlService");
  }

  public TemporarilySavedItemControlService(String name) {
    super(name);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    TemporarilySavedItemDao store = new TemporarilySavedItemDao(TemporarilySavedItemControlService.this);
    MbookApiGatewayHandler itemAdder = new MbookApiGatewayHandler();
    List<MbookItem> temporarilySavedItemList = null;

    // [NOTE] 임시저장 아이템 목록 가져옴
    temporarilySavedItemList = store.getTemporarilySavedItemList();

    // [NOTE] 임시저장 아이템 없으면 종료
    if (temporarilySavedItemList == null || temporarilySavedItemList.size() == 0) {
      // [NOTE] Foreground 서비스 중지
      stopForeground(true);
      // [NOTE] Service 종료 요청
      stopSelf();
      return;
    }

    // The wait below can only end early if Constants.isNetworkConnected changes from another
    // thread, so the callback is registered before polling starts.
    NetworkUtil mConnCheck = new NetworkUtil(TemporarilySavedItemControlService.this);
    mConnCheck.registerNetworkCallback();

    if (!Constants.isNetworkConnected) {
      // [NOTE] 네트워크 연결될 때까지 최대 10초까지 대기하며 체크함.
      for (int loopCount = 0; loopCount < TemporarilySavedItemControlService.MAX_LOOP_COUNT; loopCount++) {
        if (Constants.isNetworkConnected) {
          break;
        }
        SystemClock.sleep(1000);
      }
    }

    // [NOTE] 네트워크 연결되지 않았으면 종료
    if (!Constants.isNetworkConnected) {
      // [NOTE] Foreground 서비스 중지
      stopForeground(true);
      // [NOTE] Service 종료 요청
      stopSelf();
      return;
    }

    // [NOTE] 임시저장 소비내역 서버에 등록
    for (MbookItem item : temporarilySavedItemList) {
      try {
        // Item type 0 is sent as outgo. Any other value is sent as income.
        if (item.getItemType() == 0) {
          itemAdder.addOutgoItem(item);
        } else {
          itemAdder.addIncomeItem(item);
        }
      } catch (Exception e) {
        com.naver.nelo.sdk.android.AppLogger.get().e(ExceptionUtils.getMessage(e), e);
      }
      // [NOTE] 임시저장 소비내역 서버 등록 성공 여부와 상관없이 DB에서 삭제
      store.deleteTemporarilySavedItemByDbId(item.getTemporarilySavedItemNo());
    }

    // [NOTE] 데이터 변경 여부 true 설정
    MbookApplication.setDataChanged(true);

    // [NOTE] 소비내역 추가 결과 목록 화면에 통보
    LocalBroadcastManager.getInstance(TemporarilySavedItemControlService.this).sendBroadcast(new Intent("com.nhn.android.obvarel.activities.MonthlySmryActivity:refresh"));

    // [NOTE] Foreground 서비스 중지
    stopForeground(true);
    // [NOTE] Service 종료 요청
    stopSelf();
  }

  /**
   * On O and later a service started with startForegroundService must call startForeground soon
   * after, or the system stops the app. It is done here on the main thread, before the intent is
   * queued for onHandleIntent. All four services use the same channel and id 35422, so they share
   * one notification.
   */
  @Override
  public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
    // [NOTE] Foreground Service를 통해 Notification 생성
    String CHANNEL_ID = "BG_SERVICE_CH";
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
      // The channel is created only on the first run. Later runs reuse the channel that already
      // exists.
      if (notificationChannel == null) {
        String CHANNEL_NAME = "백그라운드 알림";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
        notificationManager.createNotificationChannel(notificationChannel);
      }

      Notification notification = new Notification.Builder(this, CHANNEL_ID)
          .setContentTitle("포켓 장부")
          .setContentText("백그라운드에서 문자 자동등록을 위해 앱이 동작하고 있습니다.")
          .setSmallIcon(R.drawable.noti_icon)
          .setTicker("포켓 장부 문자 자동등록 중")
          .setAutoCancel(true)
          .build();

      startForeground(35422, notification);
    } else {
      // Before O there are no channels, so the compat builder is used without a channel id.
      NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
          .setContentTitle("포켓 장부")
          .setContentText("백그라운드에서 문자 자동등록을 위해 앱이 동작하고 있습니다.")
          .setTicker("포켓 장부 문자 자동등록 중")
          .setSmallIcon(R.drawable.noti_icon)
          .setPriority(NotificationCompat.PRIORITY_DEFAULT)
          .setAutoCancel(true);

      startForeground(35422, builder.build());
    }

    // The super call is what hands the intent to onHandleIntent. Skipping it would leave the work
    // undone.
    return super.onStartCommand(intent, flags, startId);
  }
}
