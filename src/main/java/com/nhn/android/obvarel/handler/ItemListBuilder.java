/*
 * Turns pages of daily ledger items fetched through MbookApi into one flat list of display rows: a
 * date header per day, that day's item rows, a daily sum row and footer rows at the end. The two
 * public list methods fetch a page and pass the caller's existing row list to buildDailyRowList.
 * That method scans the list to find where the previous page stopped and appends the new page to
 * the same list. The static dailyAmtSumRow is shared by every call, so a sum row held back at the
 * end of one page is the one the next build appends. getAnnualSmryWithItems instead trims months
 * with no amounts from a yearly summary.
 */
package com.nhn.android.obvarel.handler;

import com.nhn.android.obvarel.model.AnnualSmryWithItems;
import com.nhn.android.obvarel.model.DailyAmtSumRow;
import com.nhn.android.obvarel.model.DailyItems;
import com.nhn.android.obvarel.model.DateRow;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.MonthlySmryWithItems;
import com.nhn.android.obvarel.model.MonthlySumItemRow;
import com.nhn.android.obvarel.model.MoreViewRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.DateUtil;

import api.exception.WrappedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 아이템 리스트를 만들기 위해서 폰의 시간을 체크 해, 서버에서 가져온 리스트에 -Row 아이템을 넣어 준다.
 */
public class ItemListBuilder {

    /**
     * The sum row of the most recently processed day. When a page ends on a 30-item boundary this
     * row is not appended. The next build that starts a new date header appends it first, provided
     * at least 30 items are already listed and the list does not end in a sum row.
     */
    public static DailyAmtSumRow dailyAmtSumRow;

    /**
     * Appends the rows for dailyItemsList to rowList in place and returns that same list, or a new
     * list when rowList is null. itemCnt counts item rows so the footer can tell whether all
     * itemTotCnt items are now shown.
     */
    private static List<RowItem> buildDailyRowList(int apiNo, int itemTotCnt, String ymd, int scroll,
                                                   List<RowItem> rowList, List<DailyItems> dailyItemsList) throws Exception {

        String currentDateStr = DateUtil.currentDateFormat("yyyyMMdd");
        String currentYm = DateUtil.getThisYm(currentDateStr, apiNo);
        List<RowItem> newRowList = null;
        String lastDateStr = "";
        int itemCnt = 0;

        if (rowList == null) {
            newRowList = new ArrayList<RowItem>();
        } else {
            newRowList = rowList;
        }

        boolean lastPositionIsToday = false;
        boolean lastPositionIsSum = false;
        // Scans rows left by an earlier call. lastDateStr ends as the last header's date, and
        // lastPositionIsToday becomes true once any header is today. lastPositionIsSum tells
        // whether a sum row follows the last header, and itemCnt counts item rows whose layout
        // type is 0.
        for (int i = 0; i < newRowList.size(); i++) {
            if (newRowList.get(i) instanceof DateRow) {
                DateRow row = (DateRow) newRowList.get(i);

                lastDateStr = row.getItemYmd();
                if (StringUtils.equals(row.getItemYmd(), currentDateStr)) {
                    lastPositionIsToday = true;
                }
                lastPositionIsSum = false;
            } else if (newRowList.get(i) instanceof MbookItemRow) {
                MbookItemRow mbookItemRow = (MbookItemRow) newRowList.get(i);
                if (mbookItemRow.getRowLayoutType() == 0) {
                    itemCnt++;
                }
            } else if (newRowList.get(i) instanceof DailyAmtSumRow) {
                lastPositionIsSum = true;
            } else if (newRowList.get(i) instanceof MoreViewRow) {
                // Footer rows from the previous build are removed so new rows follow the last real
                // row. Stepping i back keeps the row that shifts into this index from being
                // skipped.
                newRowList.remove(i);
                i--;
            }
        }

        if (itemTotCnt > 0) {
            String thisYm = DateUtil.getThisYm(ymd, apiNo);
            for (DailyItems dailyItems : dailyItemsList) {
                String itemYmd = dailyItems.getItemYmd();
                // Applies only when ymd and the phone's date fall in the same period per
                // DateUtil.getThisYm and no today header exists yet. Reaching an item dated before
                // today inserts a today header and an empty row ahead of it. An item dated today
                // just marks today as present.
                if (StringUtils.equals(thisYm, currentYm) && !lastPositionIsToday) {
                    if (!StringUtils.equals(itemYmd, currentDateStr)) {
                        if (DateUtil.compareYmd(itemYmd, currentDateStr) == -1) {
                            String headerDate = DateUtil.convertDateFormat(currentDateStr, "yyyyMMdd", "MM.dd.") + getDayOfWeekLabel(currentDateStr);
                            newRowList.add(new DateRow(currentDateStr, headerDate));
                            // empty row for today
                            newRowList.add(new MbookItemRow(currentDateStr, 1));
                            lastPositionIsToday = true;
                        }
                    } else {
                        lastPositionIsToday = true;
                    }
                }

                // A header is added when no date is listed yet or the last header's date is later
                // than this day. A day continuing the previous page's last date therefore gets no
                // second header. lastDateStr is not updated inside this loop, so with an empty
                // starting list every day gets a header.
                if (StringUtils.isEmpty(lastDateStr) || DateUtil.compareYmd(lastDateStr, itemYmd) == 1) {
                    // Before the new header, the sum row held back from an earlier day is placed
                    // under that day's items.
                    if (!lastPositionIsSum && itemCnt >= 30) {
                        newRowList.add(dailyAmtSumRow);
                    }
                    String headerDate = DateUtil.convertDateFormat(itemYmd, "yyyyMMdd", "MM.dd.") + getDayOfWeekLabel(itemYmd);
                    newRowList.add(new DateRow(itemYmd, headerDate));
                }
                for (MbookItemRow mbookItemRow : dailyItems.getAppItemList()) {
                    newRowList.add(mbookItemRow);
                    itemCnt++;
                }

                // Stored even when not appended below. Example with itemTotCnt 45: a day that
                // brings itemCnt to 30 gives 30 % 30 == 0 and 30 != 45, so the row is only kept
                // here. At itemCnt 31 or 45 the row is appended at once.
                dailyAmtSumRow = new DailyAmtSumRow(dailyItems.getIncomeSum(), dailyItems.getOutgoSum());

                // on a 30-item boundary the sum row waits for the next load unless all items are shown
                if (itemTotCnt == itemCnt || itemCnt % 30 != 0) {
                    newRowList.add(dailyAmtSumRow);
                    lastPositionIsSum = true;
                }
            }
        }

        // Footers: a single MoreViewRow(3) when every item is listed and there is at least one,
        // rows of types 0 and 1 while items remain, and none when both counts are zero.
        if (itemTotCnt == itemCnt) {
            if (itemCnt > 0) {
                newRowList.add(new MoreViewRow(3));
            }
        } else {
            newRowList.add(new MoreViewRow(0));
            newRowList.add(new MoreViewRow(1));
        }

        return newRowList;

    }

    /**
     * Header suffix made of DateUtil's short weekday name followed by the Korean word for weekday.
     */
    private static String getDayOfWeekLabel(String itemYmd) {
        return DateUtil.getDayOfWeekShortName(itemYmd) + "요일";
    }

    /**
     * Parses DateUtil.getThisYear for today and scroll, and parses ym, both as integers, then
     * returns whether the first is greater. Any failure, such as a non-numeric string, is rethrown
     * as WrappedException.
     */
    private boolean isLaterThanYear(String ym, int scroll) throws WrappedException {
        try {
            String todayStr = DateUtil.currentDateFormat("yyyyMMdd");
            int newYmd = Integer.parseInt(DateUtil.getThisYear(todayStr, scroll));
            if (newYmd > Integer.parseInt(ym)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            throw new WrappedException(e);
        }
    }

    /**
     * Returns the keys monthlySumItemList and smryGraph. A WrappedException passes through
     * unchanged and any other exception is wrapped, so callers handle one type.
     */
    public Map<String, Object> getAnnualSmryWithItems(String ymd, int scroll) throws WrappedException {

        Map<String, Object> map = new HashMap<String, Object>();

        try {
            AnnualSmryWithItems annualSmryWithItems = MbookApi.getAnnualSmryWithItems(ymd);
            List<MonthlySumItemRow> monthlySumItemList = annualSmryWithItems.getItemList();

            // In the isLaterThanYear case the list is emptied only when every month has zero
            // income and zero outgo. Otherwise months are dropped from the front until the first
            // one with an amount, so an all-zero year also ends empty.
            if (isLaterThanYear(ymd, scroll)) {
                boolean hasNoData = true;

                for (MonthlySumItemRow monthlySumItemRow : monthlySumItemList) {
                    if (!(monthlySumItemRow.getIncomeTotAmt() == 0 && monthlySumItemRow.getOutgoTotAmt() == 0)) {
                        hasNoData = false;
                        break;
                    }
                }
                if (hasNoData) {
                    monthlySumItemList = new ArrayList<MonthlySumItemRow>();
                }
            } else {
                if (monthlySumItemList != null) {
                    while (monthlySumItemList.size() > 0) {
                        MonthlySumItemRow lastMonthlySumItem = monthlySumItemList.get(0);
                        if (lastMonthlySumItem.getIncomeTotAmt() == 0 && lastMonthlySumItem.getOutgoTotAmt() == 0) {
                            monthlySumItemList.remove(0);
                        } else {
                            break;
                        }
                    }
                }
            }

            map.put("monthlySumItemList", monthlySumItemList);
            map.put("smryGraph", annualSmryWithItems.getTotAmtSmry());

            return map;
        } catch (WrappedException wrappedException) {
            throw wrappedException;
        } catch (Exception ex) {
            throw new WrappedException(ex);
        }
    }

    /**
     * Fetches one page of daily items and builds rows onto rowItemList, which is changed in place
     * when not null. Returns itemTotCnt (0 when the response lacks it), the raw dailyItemsList and
     * the built rowItemList.
     */
    public Map<String, Object> getDailyMbookItemList(int apiNo, String ymd, String revAt, List<RowItem> rowItemList, int scroll)
            throws WrappedException {

        Map<String, Object> map = new HashMap<String, Object>();

        try {
            Map<String, Object> dailyMbookItemMap = MbookApi.getDailyMbookItemList(apiNo, ymd, revAt, scroll);

            int itemTotCnt = 0;
            if (dailyMbookItemMap.get("itemTotCnt") != null) {
                itemTotCnt = ((Integer) dailyMbookItemMap.get("itemTotCnt"));
            }
            List<DailyItems> dailyItemsList = (List<DailyItems>) dailyMbookItemMap.get("dailyItemsList");
            List<RowItem> newItemList = buildDailyRowList(apiNo, itemTotCnt, ymd, scroll, rowItemList, dailyItemsList);

            map.put("itemTotCnt", itemTotCnt);
            map.put("dailyItemsList", dailyItemsList);
            map.put("rowItemList", newItemList);
            return map;
        } catch (WrappedException wrappedException) {
            throw wrappedException;
        } catch (Exception ex) {
            throw new WrappedException(ex);
        }
    }

    /**
     * Builds rows the same way as getDailyMbookItemList, but from the monthly summary's daily
     * details. Also returns the summary's smryGraph and hopeGoalCnt. scroll is only forwarded to
     * the builder.
     */
    public Map<String, Object> getMonthlySmryWithItem(int apiNo, String ymd, String revAt, List<RowItem> rowItemList, int scroll)
            throws WrappedException {

        Map<String, Object> map = new HashMap<String, Object>();

        try {
            Map<String, Object> monthlySmryWithItemsMap = MbookApi.getMonthlySmryWithItem(apiNo, ymd, revAt);

            int itemTotCnt = 0;
            if (monthlySmryWithItemsMap.get("itemTotCnt") != null) {
                itemTotCnt = ((Integer) monthlySmryWithItemsMap.get("itemTotCnt"));
            }
            MonthlySmryWithItems monthlySmryWithItems = (MonthlySmryWithItems) monthlySmryWithItemsMap.get("monthlySmryWithItems");

            List<RowItem> newItemList = buildDailyRowList(apiNo, itemTotCnt, ymd, scroll, rowItemList, monthlySmryWithItems.getDailyDetails());

            map.put("itemTotCnt", itemTotCnt);
            map.put("rowItemList", newItemList);
            map.put("smryGraph", monthlySmryWithItems.getTotAmtSmry());
            map.put("hopeGoalCnt", monthlySmryWithItems.getHopeGoalCnt());
            return map;
        } catch (WrappedException wrappedException) {
            throw wrappedException;
        } catch (Exception ex) {
            throw new WrappedException(ex);
        }
    }
}
