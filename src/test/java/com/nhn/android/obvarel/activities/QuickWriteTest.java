package com.nhn.android.obvarel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.nhn.android.obvarel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceClock.class)
public class QuickWriteTest {

    @Test
    public void quickWriteSavesTwoEntriesAndRefusesAnEmptyText() throws Exception {
        Device.startServers();
        Device device = new Device(null);
        device.signUp("quick");
        Activity quick = device.menu(13);
        assertEquals(QuickWriteActivity.class, quick.getClass());

        device.type(R.id.etQuickWrite, "  ");
        assertEquals(quick, device.click(R.id.save_and_finish));
        assertEquals("사용내역을 입력해주세요", Device.dialogText().split("\\|")[0]);
        device.press(DialogInterface.BUTTON_POSITIVE);

        device.type(R.id.etQuickWrite, "coffee 3000;taxi 8000");
        device.click(R.id.save_and_finish);
        assertTrue(Device.dialogText().contains("총 2건"));
        Activity month = device.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MonthlySmryActivity.class, month.getClass());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals("0 / 11,000", Device.totals(month));
        ListView list = month.findViewById(R.id.cur_daily_smry_list);
        Device.row(list, "coffee");
        Device.row(list, "taxi");
    }
}
