package com.nhn.android.obvarel.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.model.MbookItemRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceClock.class)
public class ItemsTest {

    /** The income and outgo totals a month or year screen shows. */
    private static String totals(Activity screen) {
        return ((TextView) screen.findViewById(R.id.income_total_amt)).getText() + " / "
                + ((TextView) screen.findViewById(R.id.outgo_total_amt)).getText();
    }

    /** The position of the month list's row of the item with this description. */
    private static int row(ListView list, String desc) {
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (row instanceof MbookItemRow && desc.equals(((MbookItemRow) row).getUseDesc())) {
                return i;
            }
        }
        throw new AssertionError("no row " + desc);
    }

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
        assertEquals("50,000 / 12,000", totals(month));
        assertEquals("50,000 / 12,000", totals(device.click(R.id.go_annual_summry_page)));

        month = device.click(R.id.go_monthly_smry_page);
        ListView list = month.findViewById(R.id.cur_daily_smry_list);
        int lunch = row(list, "lunch");
        list.performItemClick(null, lunch, lunch);
        device.settle();
        device.type(R.id.outgo_amt, "15000");
        month = device.click(R.id.save_outgo_item);
        assertEquals("50,000 / 15,000", totals(month));

        list = month.findViewById(R.id.cur_daily_smry_list);
        int salary = row(list, "salary");
        list.getOnItemLongClickListener().onItemLongClick(list, null, salary, salary);
        device.settle();
        device.clickInDialog(R.id.remove_mbook_item);
        month = device.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0 / 15,000", totals(month));
        assertEquals("0 / 15,000", totals(device.click(R.id.go_annual_summry_page)));
    }
}
