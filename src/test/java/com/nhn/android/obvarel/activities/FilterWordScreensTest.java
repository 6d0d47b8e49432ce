package com.nhn.android.obvarel.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.contants.MsgFilteringResultType;
import com.nhn.android.obvarel.message.MessageFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceClock.class)
public class FilterWordScreensTest {

    static final String CHAT = "내일 회의는 10시에 시작합니다";
    static final String PAYMENT = "[Web발신]\n신한카드(1234)승인 홍*동\n12,000원 일시불\n12/15 12:34 스타벅스";

    /** A signed-up user on the settings screen with payment-message saving turned on. */
    static Device settingsWithSmsOn(String id) throws Exception {
        Device.startServers();
        Device device = new Device(null);
        device.signUp(id);
        device.click(R.id.go_config_page);
        device.click(R.id.btnSmsAutoSave);
        device.press(DialogInterface.BUTTON_NEGATIVE); // the battery optimisation question: not now,
        device.press(DialogInterface.BUTTON_POSITIVE); // and its notice
        return device;
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** Adds a word in the add dialog of the word list on top; returns the list screen. */
    private static Activity add(Device device, int addButton, String word) {
        device.click(addButton);
        editText(Device.dialog().getWindow().getDecorView()).setText(word);
        return device.press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Opens the delete screen of the word list on top, checks its one row and deletes it; returns the list screen. */
    private static Activity deleteTheWord(Device device, int deleteButton, int rows) {
        device.click(deleteButton);
        ((ListView) device.top().findViewById(rows)).performItemClick(null, 0, 0);
        device.click(deleteButton);
        return device.press(DialogInterface.BUTTON_POSITIVE); // every row checked: asks first
    }

    private static String words(Activity list, int rows) {
        return Device.texts(list.findViewById(rows));
    }

    @Test
    public void aSpamWordAddedInItsListKeepsItsMessagesOutUntilItIsDeleted() throws Exception {
        Device device = settingsWithSmsOn("spammy");
        Activity list = device.click(R.id.layer_sms_manage_spamword);
        assertEquals(ConfigSmsSpamwordListActivity.class, list.getClass());
        list = add(device, R.id.add_spamword, "스타벅스");
        assertEquals("스타벅스", words(list, R.id.lstSpamwordList));
        assertEquals(MsgFilteringResultType.NONE, MessageFilter.isAcceptableMessage(PAYMENT));

        list = deleteTheWord(device, R.id.delete_spamword, R.id.lstSpamwordList);
        assertEquals(ConfigSmsSpamwordListActivity.class, list.getClass());
        assertEquals("", words(list, R.id.lstSpamwordList));
        assertEquals(MsgFilteringResultType.SYSTEM_FILTER, MessageFilter.isAcceptableMessage(PAYMENT));
    }

    @Test
    public void aReliableWordAddedInItsListLetsItsMessagesInUntilItIsDeleted() throws Exception {
        Device device = settingsWithSmsOn("trusting");
        Activity list = device.click(R.id.layer_sms_manage_reliableword);
        assertEquals(ConfigSmsReliablewordListActivity.class, list.getClass());
        list = add(device, R.id.add_reliableword, "회의");
        assertEquals("회의", words(list, R.id.lstReliablewordList));
        assertEquals(MsgFilteringResultType.USER_FILTER, MessageFilter.isAcceptableMessage(CHAT));

        list = deleteTheWord(device, R.id.delete_reliableword, R.id.lstReliablewordList);
        assertEquals(ConfigSmsReliablewordListActivity.class, list.getClass());
        assertEquals("", words(list, R.id.lstReliablewordList));
        assertEquals(MsgFilteringResultType.NONE, MessageFilter.isAcceptableMessage(CHAT));
    }
}
