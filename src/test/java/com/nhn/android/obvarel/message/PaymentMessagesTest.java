package com.nhn.android.obvarel.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.navercorp.nid.login.cookie.NidCookieManager;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.handler.FilterWordHandler;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.message.mms.pdu.PduParserTest;
import com.nhn.android.obvarel.model.DailyItems;
import com.nhn.android.obvarel.model.Msg;
import com.nhn.android.obvarel.stub.ApiServer;
import com.nhn.android.obvarel.worker.SendUnsavedMsgWorker;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/**
 * Payment messages as the phone hands them to the app: an SMS broadcast, an MMS WAP push.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMessagesTest {
    private static final String USER = "payer";
    private static final String TODAY = new SimpleDateFormat("yyyyMMdd").format(new Date());

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // the API stand-in, on the address the build gave the app (obvarel.server, pom.xml)
        ApiServer.start();
        // logged in as the login SDK leaves it: the account id and the login cookies
        MessageFilterTest.loggedInAs(USER);
        NidCookieManager.getInstance().setCookie(NidCookieManager.Companion.getURI_HTTPS_NID_NAVER(), "NID_AUT=" + USER);
        NidCookieManager.getInstance().setCookie(NidCookieManager.Companion.getURI_HTTPS_NID_NAVER(), "NID_SES=s-" + USER);
        // the singletons an earlier test's application left behind
        ReflectionHelpers.setStaticField(MbookPreferences.class, "instance", null);
        ReflectionHelpers.setStaticField(MessageNotifier.class, "instance", null);
        ReflectionHelpers.setStaticField(SmsQueueStore.class, "instance", null);
        // a phone on a working mobile network, and WorkManager started as androidx.startup starts it
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), mobile);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.nhn.android.obvarel.androidx-startup");
        assertTrue(MbookApi.registerMbookUser(""));
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_MMS);
        MbookPreferences pref = MbookPreferences.getInstance(app);
        pref.setNaverId(USER);
        pref.setMsgAutoSaveOnOffSetting(true);
        pref.setMsgSaveMethod(MbookPreferences.MSG_SAVE_AUTO);
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        MbookApplication.setWasBackground(false);
    }

    /** A card payment of today, as the card companies word it. */
    private static String payment(String place, String amount) {
        return "[Web발신]\n신한카드(1234)승인 홍*동\n" + amount + "원 일시불\n"
                + new SimpleDateFormat("MM/dd HH:mm").format(new Date()) + " " + place;
    }

    /** A 3GPP SMS-DELIVER PDU (TS 23.040) carrying the text in UCS-2. */
    private static byte[] smsPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0);                                          // no service centre address
        pdu.write(0x04);                                       // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x81);
        for (int i = 0; i < from.length(); i += 2) {           // digits as swapped semi-octets
            int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | from.charAt(i) - '0');
        }
        pdu.write(0);                                          // protocol identifier
        pdu.write(0x08);                                       // UCS-2
        pdu.writeBytes(new byte[] {0x52, 0x21, 0x51, 0x21, 0x43, 0x65, 0x00});
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.writeBytes(body);
        return pdu.toByteArray();
    }

    private void receiveSms(String text) {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[] {smsPdu("15447200", text)});
        sms.putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Today's outgo on the server, as the app reads it back. */
    private static DailyItems today() throws Exception {
        @SuppressWarnings("unchecked")
        List<DailyItems> days = (List<DailyItems>) MbookApi.getDailyMbookItemList(30, TODAY, TODAY, 1).get("dailyItemsList");
        return days.isEmpty() ? null : days.get(0);
    }

    private List<String> queued() {
        return SmsQueueStore.getInstance(app).getUnaddedMsgMessageList().stream()
                .filter(m -> USER.equals(m.getUserId())).map(Msg::getMsgBody).collect(Collectors.toList());
    }

    private void awaitSendingWork() throws Exception {
        WorkManager workManager = WorkManager.getInstance(app);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("SEND_UNSAVED_MESSAGE_WORK").get();
            if (infos.stream().allMatch(i -> i.getState().isFinished())) {
                return;
            }
        }
        throw new AssertionError("the sending work did not finish " + workManager.getWorkInfosForUniqueWork("SEND_UNSAVED_MESSAGE_WORK").get());
    }

    @Test
    public void anAutoSavedPaymentIsSavedAsOutgoAndNotified() throws Exception {
        MbookApplication.setWasBackground(true); // the notice is for a payment that comes while the app is away
        receiveSms(payment("스타벅스", "12,000"));

        DailyItems day = today();
        assertEquals(12000.0, day.getOutgoSum(), 0);
        assertEquals("스타벅스", day.getAppItemList().get(0).getUsePlace());
        Notification notice = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(35420);
        assertEquals("1건의 내역이 자동 등록되었습니다.", notice.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void inReviewModeThePaymentIsQueuedNotSent() throws Exception {
        MbookPreferences.getInstance(app).setMsgSaveMethod(MbookPreferences.MSG_SAVE_CONFIRM);
        String text = payment("김밥천국", "6,500");

        receiveSms(text);

        assertEquals(List.of(text), queued());
        assertNull(today());
    }

    @Test
    public void aPaymentTheServerCannotTakeIsKeptAndSentLater() throws Exception {
        String text = payment("GS25", "3,200");
        ApiServer.stop();

        receiveSms(text);
        awaitSendingWork();
        assertEquals(List.of(text), queued());

        ApiServer.start();
        assertTrue(MbookApi.registerMbookUser(""));
        SendUnsavedMsgWorker.enqueueUniqueWork(app);
        awaitSendingWork();
        assertEquals(3200.0, today().getOutgoSum(), 0);
        assertTrue(queued().isEmpty());
    }

    @Test
    public void messagesTheFilterRejectsAreNotSaved() throws Exception {
        new FilterWordHandler(app).insertSpamword(USER, "올리브영");

        receiveSms(payment("올리브영", "25,000"));
        receiveSms("내일 회의는 10시에 시작합니다");

        assertNull(today());
        assertTrue(queued().isEmpty());
    }

    /** The phone's MMS store: the downloaded message and its text part. */
    public static class MmsStore extends ContentProvider {
        static String text;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.getPath().equals("/part")) {
                MatrixCursor part = new MatrixCursor(new String[] {"text"});
                part.addRow(new Object[] {text});
                return part;
            }
            MatrixCursor mms = new MatrixCursor(new String[] {"_id", "date", "m_type", "tr_id"});
            mms.addRow(new Object[] {7, System.currentTimeMillis() / 1000, 0x84, args[0].replace("%", "")});
            return mms;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void anMmsPaymentIsImportedFromTheMessageStore() throws Exception {
        MbookPreferences.getInstance(app).setMsgSaveMethod(MbookPreferences.MSG_SAVE_CONFIRM);
        MmsStore.text = payment("이마트", "48,700");
        Robolectric.setupContentProvider(MmsStore.class, "mms");

        Intent push = new Intent("android.provider.Telephony.WAP_PUSH_RECEIVED");
        // Robolectric registers the manifest's receivers by their actions alone, so the push goes without its type
        push.putExtra("data", PduParserTest.notification("T0c1a", "15447200/TYPE=PLMN"));
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();

        for (long end = System.currentTimeMillis() + 10000; queued().isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        assertEquals(List.of(MmsStore.text), queued());
    }
}
