package com.nhn.android.obvarel.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.model.MbookItem;
import com.nhn.android.obvarel.model.MoreViewRow;
import com.nhn.android.obvarel.stub.ApiServer;
import com.nhn.android.obvarel.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceClock.class)
public class ItemsTest {

    @Test
    public void itemsWrittenForADayShowInTheMonthAndYearTotalsAndAnEditOrADeleteChangesThem() throws Exception {
        Device.startServers();
        Device device = new Device(null);
        device.signUp("writer");
        device.click(R.id.goWritePageBtn);
        device.type(R.id.outgo_amt, "12000");
        device.type(R.id.use_desc, "lunch");
        device.click(R.id.save_outgo_item);
        device.click(R.id.goWritePageBtn);
        device.click(R.id.type_income_item);
        device.type(R.id.income_amt, "50000");
        device.type(R.id.use_desc, "salary");
        Activity month = device.click(R.id.save_income_item);
        assertEquals("50,000 / 12,000", Device.totals(month));
        assertEquals("50,000 / 12,000", Device.totals(device.click(R.id.go_annual_summry_page)));

        month = device.click(R.id.go_monthly_smry_page);
        ListView list = month.findViewById(R.id.cur_daily_smry_list);
        int lunch = Device.row(list, "lunch");
        list.performItemClick(null, lunch, lunch);
        device.settle();
        device.type(R.id.outgo_amt, "15000");
        month = device.click(R.id.save_outgo_item);
        assertEquals("50,000 / 15,000", Device.totals(month));

        list = month.findViewById(R.id.cur_daily_smry_list);
        int salary = Device.row(list, "salary");
        list.getOnItemLongClickListener().onItemLongClick(list, null, salary, salary);
        device.settle();
        device.clickInDialog(R.id.remove_mbook_item);
        month = device.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0 / 15,000", Device.totals(month));
        assertEquals("0 / 15,000", Device.totals(device.click(R.id.go_annual_summry_page)));
    }

    @Test
    public void aMonthLeftWhileItLoadsLoadsAgainWhenTheUserComesBack() throws Exception {
        Device.startServers();
        Device device = new Device(null);
        device.signUp("leaver");
        device.click(R.id.goWritePageBtn);
        device.type(R.id.outgo_amt, "12000");
        device.type(R.id.use_desc, "lunch");
        Activity month = device.click(R.id.save_outgo_item);
        // the app's refresh (sent once items saved offline are sent) loads the month again; Home stops that load
        LocalBroadcastManager.getInstance(month)
                .sendBroadcastSync(new Intent(MonthlySmryActivity.class.getName() + ":refresh"));
        device.home();
        month = device.reopen();
        Device.row(month.findViewById(R.id.cur_daily_smry_list), "lunch");
    }

    @Test
    public void scrollingToTheEndOfAMonthOfMoreThan30ItemsShowsTheLoadingRowAndLoadsTheRest() throws Exception {
        Device.startServers();
        Device device = new Device(null);
        device.signUp("pager");
        for (int i = 1; i <= 31; i++) {
            MbookItem item = new MbookItem();
            item.setItemYmd(DateUtil.currentDateFormat("yyyyMMdd"));
            item.setUseDesc("item " + i);
            item.setAmt(1000.0);
            MbookApi.addOutgoItem(item, false);
        }
        ListView list = device.relaunch().findViewById(R.id.cur_daily_smry_list);
        int last = list.getCount() - 1;
        synchronized (ApiServer.class) { // holds the server's answers: the page the scroll asks for can't land yet
            list.setSelection(last);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, ((MoreViewRow) list.getItemAtPosition(last)).getRowLayoutType());
        }
        device.settle();
        Device.row(list, "item 1"); // the oldest, on the second page
    }
}
