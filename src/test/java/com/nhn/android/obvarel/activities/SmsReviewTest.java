package com.nhn.android.obvarel.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.message.MsgRegistrar;
import com.nhn.android.obvarel.model.Msg;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceClock.class)
public class SmsReviewTest {

    private static final long DAY = 24 * 3600 * 1000L;

    private static String payment(int amount, LocalDate day) {
        return "[Web발신]\n신한카드(1234)승인 홍*동\n" + String.format("%,d", amount) + "원 일시불\n"
                + day.format(DateTimeFormatter.ofPattern("MM/dd")) + " 12:34 스타벅스";
    }

    @Test
    public void paymentMessagesOfTheInboxSinceTheChosenDayAreListedAndTheChosenOnesSaved() throws Exception {
        Device device = FilterWordScreensTest.settingsWithSmsOn("importer");
        long now = System.currentTimeMillis();
        SmsInbox inbox = SmsInbox.install();
        inbox.receive("15447200", payment(12000, LocalDate.now()), now - 3600_000L);
        inbox.receive("01012345678", "내일 회의는 10시에 시작합니다", now - 2 * 3600_000L);
        inbox.receive("15447200", payment(30000, LocalDate.now().minusDays(10)), now - 10 * DAY);

        device.click(R.id.layer_sms_review);
        LocalDate since = LocalDate.now().minusDays(7);
        ((DatePickerDialog) Device.dialog()).updateDate(since.getYear(), since.getMonthValue() - 1, since.getDayOfMonth());
        Activity review = device.press(DialogInterface.BUTTON_POSITIVE);
        ListView list = review.findViewById(R.id.lv_sms_review_list);
        assertEquals(1, list.getCount());
        assertEquals(payment(12000, LocalDate.now()), ((Msg) list.getItemAtPosition(0)).getMsgBody());

        list.performItemClick(null, 0, 0);
        assertEquals(ConfigActivity.class, device.click(R.id.rl_save_multiple_sms).getClass());
        assertEquals("0 / 12,000", Device.totals(device.click(R.id.go_monthly_smry_page)));
    }

    @Test
    public void inReviewModeAQueuedPaymentMessageIsListedOnTheMonthScreenAndSavedWhenChosen() throws Exception {
        Device device = FilterWordScreensTest.settingsWithSmsOn("reviewer");
        device.click(R.id.btnSmsSaveMethod);
        device.clickInDialog(R.id.layoutSmsSaveConfirm);
        // payment messages come in while the app is away: in review mode the receiver queues them
        for (int amount : new int[] {8000, 5000}) {
            MsgRegistrar.addMsgSaveForReview(device.top(), new Msg(MbookApplication.getNaverId(), "15447200",
                    payment(amount, LocalDate.now()), System.currentTimeMillis(), false));
        }

        Activity month = device.click(R.id.go_monthly_smry_page);
        month.onWindowFocusChanged(true); // the month screen shows and gains focus
        device.settle();
        Dialog popup = Device.dialog();
        ListView list = popup.findViewById(R.id.sms_list);
        assertEquals(2, list.getCount());
        assertEquals(payment(8000, LocalDate.now()), ((Msg) list.getItemAtPosition(0)).getMsgBody());
        device.clickInDialog(R.id.select_sms); // the first row's check box
        device.clickInDialog(R.id.regist_sms);
        assertEquals("0 / 8,000", Device.totals(device.top()));
    }
}
