/*
 * Turns a flat list of report items into a grouped list for display. A LcatRow heads each run of
 * consecutive items sharing a subcategory name, ignoring case, and carries the run's total. The
 * two fetch methods pass non-empty server results through buildReportScatList and return null or
 * empty results unchanged.
 */
package com.nhn.android.obvarel.handler;

import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.model.LcatRow;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.DecimalCalculator;

import api.exception.WrappedException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * 리포트 내용을 만들어주기 위해서 MbookItemRow 아이템 리스트를 LcatRow, MbookItemRow 리스트로 변환한다.
 */
public class ScatReportBuilder {

    /**
     * Every element must be an MbookItemRow, and the list must not be empty, because the final
     * heading update reads index lcatIndex. Items are changed in place and reused. Example: A on
     * day 1, A on day 1, then B on day 2 gives A heading, item with layout 1, item with layout 0,
     * B heading, item with layout 1.
     */
    public static List<RowItem> buildReportScatList(List<RowItem> itemList) {

        List<RowItem> newItemList = new ArrayList<RowItem>();

        String lastScatCategory = "";
        String lastItemYmd = "";
        // cnt tracks newItemList's size, so lcatIndex records where the currently open heading
        // sits.
        int cnt = 0;
        int lcatIndex = -1;
        double lcatAmt = 0;

        for (RowItem rowItem : itemList) {
            MbookItemRow item = (MbookItemRow) rowItem;
            if (!lastScatCategory.equalsIgnoreCase(item.getScatName())) {
                // Closes the previous run by writing its total into its heading. It also clears
                // the date so the first item under the new heading starts a date block.
                if (lcatIndex != -1) {
                    LcatRow lastLcatRow1 = (LcatRow) newItemList.get(lcatIndex);
                    lastLcatRow1.setLcatAmt(lcatAmt);

                    lastItemYmd = "";
                }
                lcatIndex = cnt;
                newItemList.add(new LcatRow(item.getScatName()));
                lastScatCategory = item.getScatName();
                cnt++;
                lcatAmt = 0;
            }
            // The run's total grows by each item's cash, card and income amounts. If an addition
            // fails, the error is logged and the total restarts at 0.
            Double[] amtArr = {lcatAmt, item.getCashAmt(), item.getCardAmt(), item.getIncomeAmt()};
            try {
                lcatAmt = DecimalCalculator.addDoubleValues(amtArr);
            } catch (Exception e) {
                AppLogger.get().e(ExceptionUtils.getMessage(e), e);
                lcatAmt = 0;
            }
            // The first item of each date within a run gets layout type 1, and later items of the
            // same date get 0.
            if (!lastItemYmd.equalsIgnoreCase(item.getItemYmd())) {
                lastItemYmd = item.getItemYmd();
                item.setRowLayoutType(1);
            } else {
                item.setRowLayoutType(0);
            }
            newItemList.add(rowItem);
            cnt++;
        }
        // The last run is never closed inside the loop, so its total is written here.
        LcatRow lastLcatRow1 = (LcatRow) newItemList.get(lcatIndex);
        lastLcatRow1.setLcatAmt(lcatAmt);
        return newItemList;
    }

    public static List<RowItem> getReportIncomeScatList(String reportStartYmd, String reportEndYmd)
            throws WrappedException {
        List<RowItem> itemList = MbookApi.getReportIncomeScatList(reportStartYmd, reportEndYmd);

        if (itemList != null && itemList.size() > 0) {
            List<RowItem> newItemList = buildReportScatList(itemList);
            return newItemList;
        } else {
            return itemList;
        }
    }

    public static List<RowItem> getReportOutgoScatList(String reportStartYmd, String reportEndYmd)
            throws WrappedException {
        List<RowItem> itemList = MbookApi.getReportOutgoScatList(reportStartYmd, reportEndYmd);
        if (itemList != null && itemList.size() > 0) {
            List<RowItem> newItemList = buildReportScatList(itemList);
            return newItemList;
        } else {
            return itemList;
        }
    }
}
