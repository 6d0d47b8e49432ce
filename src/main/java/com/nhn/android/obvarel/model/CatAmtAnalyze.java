/*
 * Extends the category total with a budget amount, a remaining budget amount, an item count and an
 * int rate, and implements RowItem like the other row classes in this package.
 */
package com.nhn.android.obvarel.model;

public class CatAmtAnalyze extends CatAmt implements RowItem {
	private int catAmtRate;
	private Double remainBudgetAmt;
	private int catItemCnt;
	private Double catBudgetAmt;

	public CatAmtAnalyze() {
	}

	public int getCatAmtRate() {
		return this.catAmtRate;
	}

	public Double getCatBudgetAmt() {
		return this.catBudgetAmt;
	}

	public int getCatItemCnt() {
		return this.catItemCnt;
	}

	public Double getRemainBudgetAmt() {
		return this.remainBudgetAmt;
	}

	public void setCatAmtRate(int paramInt) {
		this.catAmtRate = paramInt;
	}

	public void setCatBudgetAmt(Double paramDouble) {
		this.catBudgetAmt = paramDouble;
	}

	public void setCatItemCnt(int paramInt) {
		this.catItemCnt = paramInt;
	}

	public void setRemainBudgetAmt(Double paramDouble) {
		this.remainBudgetAmt = paramDouble;
	}

	/**
	 * Sets the inherited code, name and total directly after the implicit no-arg super call;
	 * catGroupCode, the cash and card totals and remainBudgetAmt stay null, and catAmtRate stays
	 * 0.
	 */
	public CatAmtAnalyze(String paramString1, String paramString2,
			Double paramDouble1, int paramInt, Double paramDouble2) {
		this.catCode = paramString1;
		this.catName = paramString2;
		this.catTotAmt = paramDouble1;
		this.catItemCnt = paramInt;
		this.catBudgetAmt = paramDouble2;
	}
}
