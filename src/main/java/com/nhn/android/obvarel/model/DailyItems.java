/*
 * Groups a list of item rows under one date string with an income sum and an outgo sum. The sums
 * are stored as given and nothing here recomputes them from appItemList, so changing the list
 * leaves them unchanged.
 */
package com.nhn.android.obvarel.model;

import java.util.List;

public class DailyItems {
	private String itemYmd;
	private List<MbookItemRow> appItemList;
	private double incomeSum;
	private double outgoSum;

	public DailyItems() {
	}

	public List<MbookItemRow> getAppItemList() {
		return this.appItemList;
	}

	public double getIncomeSum() {
		return this.incomeSum;
	}

	public String getItemYmd() {
		return this.itemYmd;
	}

	public double getOutgoSum() {
		return this.outgoSum;
	}

	public void setAppItemList(List<MbookItemRow> paramList) {
		this.appItemList = paramList;
	}

	public void setIncomeSum(double paramDouble) {
		this.incomeSum = paramDouble;
	}

	public void setItemYmd(String paramString) {
		this.itemYmd = paramString;
	}

	public void setOutgoSum(double paramDouble) {
		this.outgoSum = paramDouble;
	}

	/**
	 * Order is date, list, income, outgo; the list reference is kept as passed.
	 */
	public DailyItems(String paramString, List<MbookItemRow> paramList,
			double paramDouble1, double paramDouble2) {
		this.itemYmd = paramString;
		this.appItemList = paramList;
		this.incomeSum = paramDouble1;
		this.outgoSum = paramDouble2;
	}
}
