/*
 * Builds the paged, date-sectioned row lists for the daily and monthly ledger views, and prepares
 * annual summaries from server data. Each fetch method calls MbookApiGatewayHandler, then
 * buildItemRows appends the new page to the caller's existing row list: date headers, item rows,
 * per-day sum rows and trailing paging rows. The static dailyAmtSumRow carries the last day's sum
 * row from one call to the next, so a day's total can be held back at a 30-item boundary and added
 * on the next page. Other exceptions are wrapped into RemoteDataHandlingException, so callers
 * handle a single exception type.
 */
package com.nhn.android.obvarel.handler;

import com.nhn.android.obvarel.exception.RemoteDataHandlingException;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SmryHandler {

	/**
	 * Holds the sum row of the most recently processed day; it is shared across all instances and
	 * calls, and is added later when a page ended on a multiple of 30 items without it.
	 */
	public static DailyAmtSumRow dailyAmtSumRow;

	// ****** buildItemRows START ******
	private static List<RowItem> buildItemRows(int monthStartDay, int tot_cnt,
			String startYmd, int page_no, List<RowItem> rowItemList,
			List<DailyItems> dailyItems) throws Exception {

		String today = null;
		String thisYm = null;

		today = DateUtil.currentDateFormat("yyyyMMdd");
		thisYm = DateUtil.getThisYm(today, monthStartDay);

		// The caller's list is extended in place and also returned; a null list starts a fresh
		// one.
		List<RowItem> itemRows = rowItemList;

		if (itemRows == null) {
			itemRows = new ArrayList<RowItem>();
		}

		String beforeYmd = "";
		boolean hasDailyAmtSumRow = false;
		boolean hasTodayYmdRow = false;

		int currItemCnt = 0;

		// Scans the rows from earlier pages to rebuild state: the date of the last date header,
		// whether today's header exists, whether the last date section already has its sum row,
		// and how many item rows of layout type 0 there are.
		for (int idx = 0; idx < itemRows.size(); idx++) {
			if (itemRows.get(idx) instanceof DateRow) {
				DateRow dateRow = (DateRow) itemRows.get(idx);

				beforeYmd = dateRow.getItemYmd();
				if (StringUtils.equals(dateRow.getItemYmd(), today)) {
					hasTodayYmdRow = true;
				}

				hasDailyAmtSumRow = false;

			} else if (itemRows.get(idx) instanceof MbookItemRow) {

				if (((MbookItemRow) itemRows.get(idx)).getRowLayoutType() == 0) {
					currItemCnt++;
				}

			} else if (itemRows.get(idx) instanceof DailyAmtSumRow) {

				hasDailyAmtSumRow = true;
			} else if (itemRows.get(idx) instanceof MoreViewRow) {
				// Trailing paging rows from the previous page are removed, and idx steps back so
				// the row that shifts into this slot is not skipped.
				itemRows.remove(idx);
				idx--;
			}

		}

		if (tot_cnt > 0) {
			String monthCode = DateUtil.getThisYm(startYmd, monthStartDay);
			String currYmd;

			for (DailyItems item : dailyItems) {
				currYmd = item.getItemYmd();

				// 이번달(YM) 페이징 조회인 경우
				if (StringUtils.equals(monthCode, thisYm) && !hasTodayYmdRow) {
					if (!StringUtils.equals(currYmd, today)) {
						// 오늘 날짜 행 추가
						if (DateUtil.compareYmd(currYmd, today) == -1) {
							itemRows.add(new DateRow(
									today,
									DateUtil.convertDateFormat(today,
											"yyyyMMdd",
											"MM.dd.")
											+ getWeekdayLabel(today)));
							itemRows.add(new MbookItemRow(today, 1));

							hasTodayYmdRow = true;

						}
						// CASE 조회 일자가 오늘인 경우
					} else {
						hasTodayYmdRow = true;
					}
				}

				// A date header is added when no date has been seen yet or when
				// compareYmd(beforeYmd, currYmd) returns 1.
				if (StringUtils.isEmpty(beforeYmd)
						|| DateUtil.compareYmd(beforeYmd, currYmd) == 1) {
					// Before a new date begins, a sum row held back on an earlier page (30 or more
					// items counted, and the last section still without its sum) is added first.
					if (!hasDailyAmtSumRow && currItemCnt >= 30) {
						itemRows.add(dailyAmtSumRow);
					}

					itemRows.add(new DateRow(currYmd,
							DateUtil.convertDateFormat(currYmd,
									"yyyyMMdd", "MM.dd.")
									+ getWeekdayLabel(currYmd)));
				}

				for (MbookItemRow appItem : item.getAppItemList()) {
					itemRows.add(appItem);

					currItemCnt++;
				}

				// Replaced for every day even when it is not added, so a held-back sum is still
				// available to the next call.
				dailyAmtSumRow = new DailyAmtSumRow(item.getIncomeSum(),
						item.getOutgoSum());

				// The day's sum row is added unless the count sits exactly on a multiple of 30
				// with items still left. For a total of 45: after 30 items the row is held back,
				// since the day may go on in the next page; after 45 it is added because the total
				// is reached.
				if (tot_cnt == currItemCnt || (currItemCnt % 30) != 0) {
					itemRows.add(dailyAmtSumRow);
					hasDailyAmtSumRow = true;
				}

			}
		}

		// 현재 페이지 목록의 건수가 전체 데이터 건수와 같은 경우
		if (tot_cnt == currItemCnt) {
			// 현재 페이징 목록의 끝을 판단하기 위해 전체 건수가 0인 경우는 제외
			if (currItemCnt > 0) {
				itemRows.add(new MoreViewRow(3));
			}

		} else { // CASE 현재 페이지 목록이 전체 데이터 건수보다 작은경우
			// More items remain, so both paging rows 0 and 1 are appended; the next call removes
			// them again during its first scan.
			itemRows.add(new MoreViewRow(0));

			itemRows.add(new MoreViewRow(1));
		}

		return itemRows;
	}

	// ****** buildItemRows END ******

	// ****** getWeekdayLabel START ******
	private static String getWeekdayLabel(String dateStr) {
		return DateUtil.getDayOfWeekShortName(dateStr) + "요일";
	}

	// ****** getWeekdayLabel END ******

	// ****** isPastYear START ******
	private boolean isPastYear(String eYear, int monthStartDay)
			throws RemoteDataHandlingException {
		int curY = 0;
		int ey = 0;

		String curYear = null;

		// Parsing or date errors are wrapped in RemoteDataHandlingException; the result is true
		// only when the current year, worked out with monthStartDay, is greater than the requested
		// one.
		try {
			String today = DateUtil
					.currentDateFormat("yyyyMMdd");

			// YEAR 설정
			curYear = DateUtil.getThisYear(today, monthStartDay);
			// 현재년도 변환
			curY = Integer.parseInt(curYear);
			// 요청날짜의 년도 변환
			ey = Integer.parseInt(eYear);
		} catch (Exception e) {
			throw new RemoteDataHandlingException(e);
		}

		return (curY > ey);
	}

	// ****** isPastYear END ******

	// ****** getAnnualSmryWithItems START ******
	public Map<String, Object> getAnnualSmryWithItems(String year,
			int monthStartDay) throws RemoteDataHandlingException {
		Map<String, Object> rtnVal = new HashMap<String, Object>();

		try {
			AnnualSmryWithItems annualSmryWithItems = MbookApiGatewayHandler
					.getAnnualSmryWithItems(year);

			List<MonthlySumItemRow> monthlySumItemList = annualSmryWithItems
					.getItemList();
			boolean isPastYear = isPastYear(year, monthStartDay);

			// For a past year the months are kept as a full set, unless every month has zero
			// income and zero outgo; then the list becomes empty.
			if (isPastYear) {
				boolean hasNoData = true;
				for (MonthlySumItemRow row : monthlySumItemList) {
					if (row.getIncomeTotAmt() != 0 || row.getOutgoTotAmt() != 0) {
						hasNoData = false;
						break;
					}
				}

				if (hasNoData) {
					monthlySumItemList = new ArrayList<MonthlySumItemRow>();
				}
			} else if (monthlySumItemList != null) {
				// For the current or a later year, leading months with zero income and zero outgo
				// are dropped, so amounts 0,0,5,0 become 5,0; zero months at the end stay.
				while (monthlySumItemList.size() > 0) {
					if (monthlySumItemList.get(0).getIncomeTotAmt() == 0
							&& monthlySumItemList.get(0).getOutgoTotAmt() == 0) {
						monthlySumItemList.remove(0);
					} else {
						break;
					}
				}
			}

			rtnVal.put("monthlySumItemList", monthlySumItemList);

			rtnVal.put("smryGraph", annualSmryWithItems.getTotAmtSmry());

		} catch (RemoteDataHandlingException e) {
			throw e;
		} catch (Exception e) {
			throw new RemoteDataHandlingException(e);
		}

		return rtnVal;
	}

	// ****** getAnnualSmryWithItems END ******

	// ****** getDailyMbookItemList START ******
	public Map<String, Object> getDailyMbookItemList(int monthStartDay,
			String startYmd, String endYmd, List<RowItem> rowItemList,
			int pageNo) throws RemoteDataHandlingException {
		Map<String, Object> rtnVal = new HashMap<String, Object>();

		try {
			Map<String, Object> responseVal = MbookApiGatewayHandler
					.getDailyMbookItemList(monthStartDay, startYmd, endYmd,
							pageNo);

			// A missing total count is treated as 0, which makes buildItemRows skip appending the
			// daily items.
			int itemTotCnt = (responseVal.get("itemTotCnt") != null) ? (Integer) responseVal
					.get("itemTotCnt") : 0;
			@SuppressWarnings("unchecked")
			List<DailyItems> dailyItemsList = (List<DailyItems>) responseVal
					.get("dailyItemsList");

			// The returned list is the caller's rowItemList extended in place, or a new list if
			// that was null.
			List<RowItem> rowItems = buildItemRows(monthStartDay, itemTotCnt,
					startYmd, pageNo, rowItemList, dailyItemsList);

			rtnVal.put("itemTotCnt", itemTotCnt);
			rtnVal.put("dailyItemsList", dailyItemsList);
			rtnVal.put("rowItemList", rowItems);

		} catch (RemoteDataHandlingException e) {
			throw e;
		} catch (Exception e) {
			throw new RemoteDataHandlingException(e);
		}

		return rtnVal;
	}

	// ****** getDailyMbookItemList END ******

	// ****** getMonthlySmryWithItem START ******
	public Map<String, Object> getMonthlySmryWithItem(int monthStartDay,
			String startYmd, String endYmd, List<RowItem> rowItemList,
			int pageNo) throws RemoteDataHandlingException {
		Map<String, Object> rtnVal = new HashMap<String, Object>();

		try {
			// 월별요약 데이터 조회
			Map<String, Object> responseVal = MbookApiGatewayHandler
					.getMonthlySmryWithItem(monthStartDay, startYmd, endYmd);

			int itemTotCnt = (responseVal.get("itemTotCnt") != null) ? (Integer) responseVal
					.get("itemTotCnt") : 0;

			MonthlySmryWithItems monthlySmryWithItems = (MonthlySmryWithItems) responseVal
					.get("monthlySmryWithItems");

			// Reuses buildItemRows with the month's daily details; pageNo is passed on to it, but
			// the server call here takes no page number.
			List<RowItem> rowItems = buildItemRows(monthStartDay, itemTotCnt,
					startYmd, pageNo, rowItemList,
					monthlySmryWithItems.getDailyDetails());

			rtnVal.put("itemTotCnt", itemTotCnt);
			rtnVal.put("rowItemList", rowItems);
			rtnVal.put("smryGraph", monthlySmryWithItems.getTotAmtSmry());
			rtnVal.put("hopeGoalCnt",
					monthlySmryWithItems.getHopeGoalCnt());

		} catch (RemoteDataHandlingException e) {
			throw e;
		} catch (Exception e) {
			throw new RemoteDataHandlingException(e);
		}

		return rtnVal;
	}
}
