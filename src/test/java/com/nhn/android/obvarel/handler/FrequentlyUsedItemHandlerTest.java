package com.nhn.android.obvarel.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nhn.android.obvarel.model.MbookItemRow;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrequentlyUsedItemHandlerTest {

    private final FrequentlyUsedItemHandler handler = new FrequentlyUsedItemHandler(RuntimeEnvironment.getApplication());

    private static MbookItemRow outgo(String useDesc, double cardAmt) {
        MbookItemRow row = new MbookItemRow();
        row.setItemType("outgo");
        row.setUseDesc(useDesc);
        row.setUsePlace("회사 앞 식당");
        row.setCardAmt(cardAmt);
        row.setCardNo(3);
        row.setLcatCode("001000");
        row.setScatCode("001004");
        row.setTagNames("점심");
        return row;
    }

    @Test
    public void storesEachUsersItemsAndReadsThemBackUpdatedAndDeleted() {
        handler.insertFrequentlyUsedMbookItem(outgo("점심", 8000.0), "alice");
        handler.insertFrequentlyUsedMbookItem(outgo("커피", 4500.0), "bob");

        List<MbookItemRow> items = handler.getFrequentlyUsedMbookItemList("alice");
        assertEquals(1, items.size());
        MbookItemRow read = items.get(0);
        assertEquals("outgo", read.getItemType());
        assertEquals("점심", read.getUseDesc());
        assertEquals("회사 앞 식당", read.getUsePlace());
        assertEquals(8000.0, read.getCardAmt(), 0.0);
        assertEquals(3, read.getCardNo());
        assertEquals("001000", read.getLcatCode());
        assertEquals("001004", read.getScatCode());
        assertEquals("점심", read.getTagNames());

        read.setUseDesc("저녁");
        handler.updateFrequentlyUsedMbookItem(read, "bob");
        assertEquals("점심", handler.getFrequentlyUsedMbookItemList("alice").get(0).getUseDesc());
        handler.updateFrequentlyUsedMbookItem(read, "alice");
        assertEquals("저녁", handler.getFrequentlyUsedMbookItemList("alice").get(0).getUseDesc());

        handler.deleteFrequentlyUsedMbookItem(read.getItemNo(), "alice");
        assertTrue(handler.getFrequentlyUsedMbookItemList("alice").isEmpty());
        assertEquals("커피", handler.getFrequentlyUsedMbookItemList("bob").get(0).getUseDesc());
    }

    @Test
    public void takesNoMoreThanThirtyItemsAUser() {
        for (int i = 0; i < FrequentlyUsedItemHandler.MAX_ITEM_COUNT - 1; i++) {
            handler.insertFrequentlyUsedMbookItem(outgo("item " + i, i), "alice");
        }
        assertTrue(handler.isAbleToAddFrequentlyUsedMbookItem("alice"));
        handler.insertFrequentlyUsedMbookItem(outgo("last", 1), "alice");
        assertFalse(handler.isAbleToAddFrequentlyUsedMbookItem("alice"));
        assertTrue(handler.isAbleToAddFrequentlyUsedMbookItem("bob"));
    }
}
