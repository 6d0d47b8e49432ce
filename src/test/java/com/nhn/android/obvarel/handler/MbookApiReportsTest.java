package com.nhn.android.obvarel.handler;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import com.navercorp.nid.login.cookie.NidCookieManager;
import com.nhn.android.obvarel.adapter.viewholder.BudgetEditViewHolder;
import com.nhn.android.obvarel.contants.BudgetCatInfo;
import com.nhn.android.obvarel.model.AnnualSmryWithItems;
import com.nhn.android.obvarel.model.CatAmtAnalyze;
import com.nhn.android.obvarel.model.CatBudgetOutgoAmt;
import com.nhn.android.obvarel.model.CatBudgetOutgoAmtWithBudgetCount;
import com.nhn.android.obvarel.model.MbookItem;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.MonthlySmryWithItems;
import com.nhn.android.obvarel.model.MonthlySumItemRow;
import com.nhn.android.obvarel.model.MbookUser;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.model.SearchResult;
import com.nhn.android.obvarel.model.SmryGraph;
import com.nhn.android.obvarel.view.EditNumber;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The items, budgets and reports the app keeps on its API server, through MbookApi against the local stand-in
 * (stubs/ ApiServer; ServerSettingPlugin points the app at it).
 */
@RunWith(RobolectricTestRunner.class)
public class MbookApiReportsTest {

    @Before
    public void signInAndRegister() throws Exception {
        // each test is a new user: the server knows a user by the NID_AUT cookie
        NidCookieManager.getInstance().setCookie(NidCookieManager.Companion.getURI_HTTPS_NID_NAVER(), "NID_AUT=" + System.nanoTime());
        NidCookieManager.getInstance().setCookie(NidCookieManager.Companion.getURI_HTTPS_NID_NAVER(), "NID_SES=s");
        MbookApi.registerMbookUser(null);
    }

    private static void saveLunchAndPay() throws Exception {
        MbookItem lunch = new MbookItem();
        lunch.setItemYmd("20250310");
        lunch.setUseDesc("점심");
        lunch.setUsePlace("김밥집");
        lunch.setCatCode("001004");
        lunch.setAmtType("cash");
        lunch.setAmt(12000.0);
        MbookApi.addOutgoItem(lunch, false);
        MbookItem pay = new MbookItem();
        pay.setItemYmd("20250310");
        pay.setUseDesc("3월 급여");
        pay.setCatCode("101001");
        pay.setAmt(3000000.0);
        MbookApi.addIncomeItem(pay, false);
    }

    @Test
    public void itemsOfADayShowInTheMonthTheYearTheReportsAndTheSearch() throws Exception {
        saveLunchAndPay();

        Map<String, Object> month = MbookApi.getMonthlySmryWithItem(30, "20250301", "20250331");
        assertEquals(2, month.get("itemTotCnt"));
        MonthlySmryWithItems smry = (MonthlySmryWithItems) month.get("monthlySmryWithItems");
        assertSums(smry.getTotAmtSmry());
        assertEquals("20250310", smry.getDailyDetails().get(0).getItemYmd());
        assertEquals(12000.0, smry.getDailyDetails().get(0).getOutgoSum(), 0);
        assertEquals(2, smry.getDailyDetails().get(0).getAppItemList().size());

        AnnualSmryWithItems year = MbookApi.getAnnualSmryWithItems("2025");
        assertSums(year.getTotAmtSmry());
        MonthlySumItemRow march = year.getItemList().get(12 - 3);
        assertEquals("202503", march.getSelectYm());
        assertEquals(2988000.0, march.getBalance(), 0);

        CatAmtAnalyze food = (CatAmtAnalyze) MbookApi.getReportOutgoLcatList("202503").get(0);
        assertEquals("001000", food.getCatCode());
        assertEquals(12000.0, food.getCatTotAmt(), 0);
        assertEquals(100, food.getCatAmtRate());
        CatAmtAnalyze salary = (CatAmtAnalyze) MbookApi.getReportIncomeLcatList("202503").get(0);
        assertEquals("101000", salary.getCatCode());
        assertEquals(3000000.0, salary.getCatTotAmt(), 0);
        List<RowItem> meals = MbookApi.getReportOutgoScatList("202503", food.getCatCode());
        assertEquals(1, meals.size());
        assertEquals("외식", ((MbookItemRow) meals.get(0)).getScatName());
        assertEquals(12000.0, ((MbookItemRow) meals.get(0)).getCashAmt(), 0);
        assertEquals(0, MbookApi.getReportOutgoLcatList("202504").size());

        SearchResult found = MbookApi.getSearchResult("김밥", "20250101", "20251231");
        assertEquals(1, found.getOutgoSearchResultCnt());
        assertEquals(0, found.getIncomeSearchResultCnt());
        assertEquals("점심", found.getSearchOutgoItemList().get(0).getUseDesc());
        assertEquals(1, MbookApi.getSearchResult("급여", "20250101", "20251231").getIncomeSearchResultCnt());
        assertEquals(0, MbookApi.getSearchResult("김밥", "20250401", "20251231").getOutgoSearchResultCnt());
    }

    private static void assertSums(SmryGraph g) {
        assertEquals(3000000.0, g.getIncomeTotAmt(), 0);
        assertEquals(12000.0, g.getOutgoTotAmt(), 0);
        assertEquals(12000.0, g.getOutgoCashTotAmt(), 0);
        assertEquals(2988000.0, g.getBalance(), 0);
    }

    @Test
    public void aBudgetSavedForAMonthShowsInBudgetReflect() throws Exception {
        saveLunchAndPay();
        Map<BudgetCatInfo, BudgetEditViewHolder> budget = new EnumMap<>(BudgetCatInfo.class);
        for (BudgetCatInfo c : BudgetCatInfo.values()) {
            EditNumber amt = new EditNumber(RuntimeEnvironment.getApplication());
            amt.setText(c == BudgetCatInfo.CAT_TOTAL_BUDGET ? "500000" : c == BudgetCatInfo.CAT_FOOD ? "200000" : "0");
            budget.put(c, new BudgetEditViewHolder(amt, new ImageView(RuntimeEnvironment.getApplication()), null));
        }
        MbookApi.setBudget("202503", false, false, budget);

        CatBudgetOutgoAmtWithBudgetCount reflect = MbookApi.getBudgetOutgoAmtWithBudgetCount("202503");
        assertEquals(2, reflect.getCatBudgetCount());
        for (CatBudgetOutgoAmt row : reflect.getCatBudgetOutgoAmts()) {
            if (row.getCatCode().equals("000000") || row.getCatCode().equals("001000")) {
                assertEquals(row.getCatCode().equals("000000") ? 500000.0 : 200000.0, row.getCatBudgetAmt(), 0);
                assertEquals(12000.0, row.getCatBudgetOutgoAmt(), 0);
            } else {
                assertEquals(0.0, row.getCatBudgetOutgoAmt(), 0);
            }
        }
        assertEquals(0, MbookApi.getBudgetOutgoAmtWithBudgetCount("202504").getCatBudgetCount());
    }

    @Test
    public void aMonthRunsFromTheUsersMonthStartDay() throws Exception {
        saveLunchAndPay();
        MbookUser user = MbookApi.getMbookUser();
        user.setMonthStartDay(25);
        MbookApi.setMbookUser(user);
        MbookItem late = new MbookItem();
        late.setItemYmd("20250326");
        late.setCatCode("001004");
        late.setAmtType("card");
        late.setAmt(8000.0);
        MbookApi.addOutgoItem(late, false);

        // from the 25th, the month labelled April runs from March 25th to April 24th
        assertEquals(8000.0, ((CatAmtAnalyze) MbookApi.getReportOutgoLcatList("202504").get(0)).getCatTotAmt(), 0);
        assertEquals(12000.0, ((CatAmtAnalyze) MbookApi.getReportOutgoLcatList("202503").get(0)).getCatTotAmt(), 0);
        assertEquals(8000.0, MbookApi.getAnnualSmryWithItems("2025").getItemList().get(12 - 4).getOutgoTotCardAmt(), 0);
    }
}
