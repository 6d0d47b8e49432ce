package com.nhn.android.obvarel.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
public class SearchTest {

    @Test
    public void searchFindsAWrittenItemAndRefusesAnEmptyWord() throws Exception {
        Device.startServers();
        Device device = new Device(null);
        device.signUp("seeker");
        device.click(R.id.goWritePageBtn);
        device.type(R.id.outgo_amt, "7000");
        device.type(R.id.use_desc, "bookstore");
        device.click(R.id.save_outgo_item);

        Activity input = device.click(R.id.go_search_button);
        assertEquals(SearchInputActivity.class, input.getClass());
        assertEquals(input, device.click(R.id.rl_search_button));
        assertEquals("검색하고자 하는 단어를 입력해 주세요.|확인", Device.dialogText());

        device.press(android.content.DialogInterface.BUTTON_POSITIVE);
        device.type(R.id.et_search_text, "book");
        Activity result = device.click(R.id.rl_search_button);
        assertEquals(SearchResultActivity.class, result.getClass());
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_search_count)).getText().toString());
        ListView list = result.findViewById(R.id.lv_search_result);
        assertEquals("bookstore", ((MbookItemRow) list.getItemAtPosition(0)).getUseDesc());
    }
}
