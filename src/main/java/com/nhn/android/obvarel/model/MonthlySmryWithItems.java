/*
 * Pairs a month's summary graph totals with its per-day item lists and a goal count, as plain
 * fields for one month.
 */
package com.nhn.android.obvarel.model;

import java.util.List;

/**
 * 월간 요약 데이터(그래프 출력에 필요한 데이터 포함) + 일간 가계부 데이터
 *
 */
public class MonthlySmryWithItems {

	private List<DailyItems> dailyDetails;
	/**
	 * Starts at 0 until a count is set; the list and the graph stay null until set.
	 */
	private int hopeGoalCnt = 0;

	private SmryGraph totAmtSmry;

	public List<DailyItems> getDailyDetails() {
		return dailyDetails;
	}

	public int getHopeGoalCnt() {
		return this.hopeGoalCnt;
	}

	public SmryGraph getTotAmtSmry() {
		return totAmtSmry;
	}

	public void setDailyDetails(List<DailyItems> dailyDetails) {
		this.dailyDetails = dailyDetails;
	}

	public void setHopeGoalCnt(int hopeGoalCnt) {
		this.hopeGoalCnt = hopeGoalCnt;
	}

	public void setTotAmtSmry(SmryGraph totAmtSmry) {
		this.totAmtSmry = totAmtSmry;
	}

}
