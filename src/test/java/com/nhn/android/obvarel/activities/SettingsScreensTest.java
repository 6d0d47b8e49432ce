package com.nhn.android.obvarel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.CalculateItem;
import com.nhn.android.obvarel.model.CardInfo;
import com.nhn.android.obvarel.model.DailyItems;
import com.nhn.android.obvarel.model.MbookItem;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.MonthlySmryWithItems;
import com.nhn.android.obvarel.model.Scat;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The settings, budget, hope goal and card-settlement screens, driven as a user drives them: each test signs a
 * new user up to the month screen and goes on from there, against the servers' stand-ins (stubs/).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceClock.class)
public class SettingsScreensTest {

    private Device device;

    @Before
    public void signUp() throws Exception {
        Device.startServers();
        device = new Device(null);
        device.signUp("user" + System.nanoTime());
    }

    @Test
    public void monthStartDayAndDecimalsAreSavedAndReadBack() {
        device.click(R.id.go_config_page);
        device.click(R.id.layoutMonthStartDay);
        ((AlertDialog) Device.dialog()).getListView().performItemClick(null, 14, 14);
        device.settle();
        device.click(R.id.btnDecimalEnable);
        back();

        device.click(R.id.go_config_page);
        assertEquals("15일", text(R.id.txtMonthStartDay));
        assertEquals(R.drawable.checkbox_on, shadowOf(device.top().findViewById(R.id.btnDecimalEnable).getBackground()).getCreatedFromResId());
        assertEquals(15, MbookPreferences.getInstance(device.top()).getMonthStartDay());
        assertTrue(MbookPreferences.getInstance(device.top()).isDecimalEnable());
    }

    @Test
    public void lockModeTurnsOnAndOff() {
        device.click(R.id.go_config_page);
        device.click(R.id.layoutEnableLock);
        device.click(R.id.btn_enable_lock);
        assertTrue(device.top() instanceof LockActivity);
        typePin();
        typePin();
        assertTrue(device.top() instanceof ConfigLockModeActivity);
        assertTrue(MbookPreferences.getInstance(device.top()).isLockEnable());
        assertEquals(View.VISIBLE, device.top().findViewById(R.id.layer_change_password).getVisibility());

        device.click(R.id.btn_enable_lock);
        typePin();
        assertTrue(device.top() instanceof ConfigLockModeActivity);
        assertFalse(MbookPreferences.getInstance(device.top()).isLockEnable());
        assertEquals(View.GONE, device.top().findViewById(R.id.layer_change_password).getVisibility());
    }

    @Test
    public void programInfoAndLicenceTextAreShown() {
        device.click(R.id.go_config_page);
        device.click(R.id.layoutAppInfo);
        assertEquals("현재버전 1.6.5", text(R.id.cur_app_version));
        device.click(R.id.show_license);
        assertTrue(device.top() instanceof ConfigLicenseInfoActivity);
        assertTrue(text(R.id.licenseText), text(R.id.licenseText).contains("Apache License"));
    }

    @Test
    public void shareOffersTheChooser() {
        device.click(R.id.go_config_page).findViewById(R.id.btnRecommendByOtherways).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + device.top().getString(R.string.app_download_url)));
    }

    @Test
    public void withdrawalReturnsToTheAgreementScreen() {
        device.click(R.id.go_config_page);
        device.click(R.id.layoutMbookWithdrawal);
        device.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Device.dialogText(), Device.dialogText().contains("철회 성공"));
        device.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(device.top() instanceof MBookAgreementActivity);
    }

    @Test
    public void accountIsAddedEditedAndDeletedAndOfferedToTheWriteScreen() {
        device.click(R.id.go_config_page);
        device.click(R.id.layoutAccount);
        addAccount();
        enter(R.id.editAccountName, "생활비 통장");
        device.click(R.id.save_account);
        assertTrue(device.top() instanceof ConfigAccountListActivity);
        assertTrue(screenText().contains("생활비 통장"));

        clickRow(R.id.lstAccountList, 1);
        enter(R.id.editAccountName, "비상금 통장");
        device.click(R.id.save_account);
        assertTrue(screenText().contains("비상금 통장"));
        assertFalse(screenText().contains("생활비 통장"));

        back();
        device.click(R.id.goWritePageBtn);
        assertTrue(choices(R.id.account_gridview), choices(R.id.account_gridview).contains("비상금 통장|"));

        back();
        device.click(R.id.layoutAccount);
        clickRow(R.id.lstAccountList, 1);
        device.click(R.id.delete_account);
        device.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(device.top() instanceof ConfigAccountListActivity);
        assertFalse(screenText().contains("비상금 통장"));
    }

    @Test
    public void cardIsAddedEditedAndDeletedAndOfferedToTheWriteScreen() {
        device.click(R.id.go_config_page);
        device.click(R.id.layoutCard);
        device.click(R.id.add_card);
        pickCardCompany();
        enter(R.id.editCardName, "생활 카드");
        device.click(R.id.save_card);
        assertTrue(device.top() instanceof ConfigCardListActivity);
        assertTrue(screenText().contains("생활 카드"));

        clickRow(R.id.lstCardList, 1);
        enter(R.id.editCardName, "주유 카드");
        device.click(R.id.save_card);
        assertTrue(screenText().contains("주유 카드"));
        assertFalse(screenText().contains("생활 카드"));

        back();
        device.click(R.id.goWritePageBtn);
        assertTrue(choices(R.id.card_gridview), choices(R.id.card_gridview).contains("주유 카드|"));

        back();
        device.click(R.id.layoutCard);
        clickRow(R.id.lstCardList, 1);
        device.click(R.id.delete_card);
        device.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(device.top() instanceof ConfigCardListActivity);
        assertFalse(screenText().contains("주유 카드"));
    }

    @Test
    public void saveWithARequiredFieldLeftEmptyShowsTheScreensMessage() {
        device.click(R.id.go_config_page);
        device.click(R.id.layoutAccount);
        addAccount();
        device.click(R.id.save_account);
        assertEquals("통장명을 입력하세요|확인", Device.dialogText());
        device.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(device.top() instanceof ConfigAccountWriteActivity);

        back();
        back();
        device.click(R.id.layoutCard);
        device.click(R.id.add_card);
        pickCardCompany();
        device.click(R.id.save_card);
        assertEquals("카드명을 입력하세요|확인", Device.dialogText());
    }

    @Test
    public void userCategoryIsAddedAndDeleted() {
        device.click(R.id.go_config_page);
        device.click(R.id.layoutIncomeCat);
        clickCell(cell(null));
        dialogField(Device.dialog().getWindow().getDecorView()).setText("보너스");
        device.press(DialogInterface.BUTTON_POSITIVE);
        int added = cell("보너스");
        assertTrue(added >= 0);

        clickCell(added);
        device.click(R.id.delete_scat);
        device.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(-1, cell("보너스"));
    }

    @Test
    public void lastSmallCategoryOfALargeOneIsDeleted() {
        device.click(R.id.go_config_page);
        device.click(R.id.layoutIncomeCat);
        for (String name : new String[] {"급여", "상여금", "사업소득"}) {
            clickCell(cell(name));
            device.click(R.id.delete_scat);
            device.press(DialogInterface.BUTTON_POSITIVE);
        }
        assertEquals(0, cell(null));
    }

    @Test
    public void fixedItemIsAdded() {
        device.click(R.id.go_config_page);
        device.click(R.id.layoutFixedItem);
        device.click(R.id.add_fixed_item);
        enter(R.id.outgo_amt, "55000");
        enter(R.id.use_desc, "월세");
        device.click(R.id.save_fixed_item);
        assertTrue(device.top() instanceof ConfigFixedItemListActivity);
        assertTrue(screenText(), screenText().contains("월세") && screenText().contains("55,000"));
        clickRow(R.id.fixed_item_list, 1);
        assertTrue(device.top() instanceof ConfigFixedItemWriteActivity);
        assertTrue(text(R.id.txtFixedItemDay), text(R.id.txtFixedItemDay).matches("\\d+일"));
    }

    @Test
    public void frequentlyUsedItemIsAddedAndLoadedIntoTheOutgoWriteScreen() {
        device.click(R.id.go_config_page);
        device.click(R.id.layoutFreqItem);
        device.click(R.id.add_frequently_used_item);
        enter(R.id.outgo_amt, "4500");
        enter(R.id.use_desc, "커피");
        device.click(R.id.save_frequently_used_outgo_item);
        assertTrue(device.top() instanceof ConfigFrequentlyUsedItemListActivity);
        assertTrue(screenText().contains("커피"));

        back();
        device.click(R.id.goWritePageBtn);
        device.click(R.id.load_frequently_used_mbook_item);
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.frequentyl_use_item_list);
        items.performItemClick(null, 0, 0);
        device.settle();
        assertEquals("커피", text(R.id.use_desc));
        assertEquals("4,500", text(R.id.outgo_amt));
    }

    @Test
    public void monthsBudgetShowsAgainstThatMonthsSpending() throws Exception {
        addItem(false, LocalDate.now(), "001004", 12000, "", 0);
        device.click(R.id.btn_budget);
        device.click(R.id.btnBudgetWrite);
        enter(R.id.budget_lcat001_amt, "300000");
        device.click(R.id.save_budget);
        assertTrue(device.top() instanceof BudgetReflectActivity);
        assertEquals(" / 300,000", text(R.id.budget_001_value));
        assertEquals("12,000", text(R.id.outgo_001_value));
        assertEquals("300,000", text(R.id.budget_total_value));
        assertEquals("288,000", text(R.id.balance_total_value));
    }

    @Test
    public void hopeGoalShowsItsProgressFromTaggedItems() throws Exception {
        addItem(true, LocalDate.now(), "101001", 100000, "여행", 0);
        addItem(true, LocalDate.now(), "101001", 70000, "", 0);
        device.click(R.id.btn_hopegoal);
        device.click(R.id.rl_make_hope_goal);
        enter(R.id.et_hope_goal_name, "여름 휴가");
        enter(R.id.en_hope_goal_amt, "1000000");
        device.click(R.id.tv_hope_goal_start);
        device.press(DialogInterface.BUTTON_POSITIVE);
        device.press(DialogInterface.BUTTON_POSITIVE);
        enter(R.id.et_hope_goal_tags, "여행");
        device.click(R.id.rl_hope_goal_save);
        assertTrue(device.top() instanceof HopeGoalListActivity);
        assertTrue(screenText(), screenText().contains("100,000"));
        assertTrue(screenText(), screenText().contains("10.00%"));
        assertTrue(screenText(), screenText().contains("여름 휴가"));
    }

    @Test
    public void cardSettlementIsReviewedAndSaved() throws Exception {
        CardInfo card = new CardInfo();
        card.setCardName("생활 카드");
        card.setCardCorpId("CCKB000001");
        card.setStartMonthCode(2);
        card.setStartDay(1);
        card.setEndMonthCode(2);
        card.setEndDay(99);
        card.setSettlementDay(10);
        MbookApi.setCardInfo("C", card);
        int cardNo = MbookApi.getCardInfoList().get(0).getMyCardNo();
        addItem(false, LocalDate.now().minusMonths(1).withDayOfMonth(15), "001004", 30000, "", cardNo);
        addItem(false, LocalDate.now().minusMonths(1).withDayOfMonth(20), "001004", 20000, "", cardNo);

        device.click(R.id.btn_calculate);
        device.click(R.id.layer_toggle_selection);
        device.click(R.id.save_calucate);
        assertTrue(device.top() instanceof CalculateSaveActivity);
        Adapter rows = ((ListView) device.top().findViewById(R.id.list_calculate)).getAdapter();
        StringBuilder preview = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) instanceof CalculateItem) {
                CalculateItem item = (CalculateItem) rows.getItem(i);
                preview.append(item.getItemDesc()).append('=').append(item.getItemAmt()).append('|');
            }
        }
        assertEquals("전월 이월 잔액=-50000.0|생활 카드=50000.0|", preview.toString());

        device.click(R.id.save_calucate);
        assertTrue(device.top() instanceof MonthlySmryActivity);
        String first = ymd(LocalDate.now().withDayOfMonth(1));
        MonthlySmryWithItems month = (MonthlySmryWithItems) MbookApi.getMonthlySmryWithItem(30, first,
                ymd(LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()))).get("monthlySmryWithItems");
        StringBuilder saved = new StringBuilder();
        for (DailyItems day : month.getDailyDetails()) {
            for (MbookItemRow row : day.getAppItemList()) {
                saved.append(row.getUseDesc()).append('|');
            }
        }
        assertTrue(saved.toString(), saved.toString().contains("생활 카드 카드대금|"));
        assertTrue(saved.toString(), saved.toString().contains("전월 이월 잔액|"));
    }

    // ---- helpers ----

    private void back() {
        device.top().finish();
        device.settle();
    }

    private String text(int id) {
        return ((TextView) device.top().findViewById(id)).getText().toString();
    }

    private String screenText() {
        return Device.texts(device.top().getWindow().getDecorView());
    }

    /** Types into a field as a user does: the field takes the focus first (some screens read it on leaving). */
    private void enter(int id, String value) {
        device.top().findViewById(id).requestFocus();
        device.type(id, value);
    }

    private void clickRow(int listId, int position) {
        ((ListView) device.top().findViewById(listId)).performItemClick(null, position, position);
        device.settle();
    }

    private void typePin() {
        for (int i = 0; i < 4; i++) {
            device.click(R.id.key_one);
        }
    }

    /** On the account list: the add button, and the account feature turned on when it asks for it. */
    private void addAccount() {
        device.click(R.id.add_account);
        if (device.top() instanceof ConfigAccountListActivity) {
            device.press(DialogInterface.BUTTON_POSITIVE);
            device.click(R.id.add_account);
        }
    }

    private void pickCardCompany() {
        ((Spinner) device.top().findViewById(R.id.spinnerCardCorp)).setSelection(3);
        device.settle();
    }

    /** The names the write screen offers in its account or card grid, each followed by '|'. */
    private String choices(int gridId) {
        Adapter grid = ((AdapterView<?>) device.top().findViewById(gridId)).getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            Object o = grid.getItem(i);
            names.append(o instanceof AccountInfo ? ((AccountInfo) o).getAccountName() : ((CardInfo) o).getCardName()).append('|');
        }
        return names.toString();
    }

    /** The cell of the small-category grid that shows the name (null: the "add" cell), or -1. */
    private int cell(String name) {
        Adapter grid = ((AdapterView<?>) device.top().findViewById(R.id.scat_grid)).getAdapter();
        for (int i = 0; i < grid.getCount(); i++) {
            Scat scat = (Scat) grid.getItem(i);
            if (name == null ? scat.getLayoutType() == 4 : name.equals(scat.getCatName())) {
                return i;
            }
        }
        return -1;
    }

    private void clickCell(int position) {
        ((AdapterView<?>) device.top().findViewById(R.id.scat_grid)).performItemClick(null, position, position);
        device.settle();
    }

    private static EditText dialogField(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = dialogField(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    private static String ymd(LocalDate day) {
        return day.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** An item of the signed-up user, written straight to the server (the write screens are another part's). */
    private static void addItem(boolean income, LocalDate day, String catCode, double amt, String tags, int cardNo) throws Exception {
        MbookItem item = new MbookItem();
        item.setItemYmd(ymd(day));
        item.setUseDesc("item");
        item.setCatCode(catCode);
        item.setAmt(amt);
        item.setTagNames(tags);
        if (income) {
            MbookApi.addIncomeItem(item, false);
        } else {
            item.setAmtType(cardNo > 0 ? "card" : "cash");
            item.setCardNo(cardNo);
            MbookApi.addOutgoItem(item, false);
        }
    }
}
