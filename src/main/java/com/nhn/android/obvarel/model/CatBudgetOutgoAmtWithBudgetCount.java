/*
 * Bundles a list of CatBudgetOutgoAmt with a separate int count.
 */
package com.nhn.android.obvarel.model;

import java.util.List;

public class CatBudgetOutgoAmtWithBudgetCount {
	/**
	 * Stored independently of the list: nothing here derives it from the list size, so the two can
	 * disagree.
	 */
	int catBudgetCount;
	List<CatBudgetOutgoAmt> catBudgetOutgoAmts;

	public CatBudgetOutgoAmtWithBudgetCount() {
	}

	public int getCatBudgetCount() {
		return this.catBudgetCount;
	}

	public List<CatBudgetOutgoAmt> getCatBudgetOutgoAmts() {
		return this.catBudgetOutgoAmts;
	}

	public void setCatBudgetCount(int paramInt) {
		this.catBudgetCount = paramInt;
	}

	public void setCatBudgetOutgoAmts(List<CatBudgetOutgoAmt> paramList) {
		this.catBudgetOutgoAmts = paramList;
	}

	/**
	 * Takes the list first and the count second, the reverse of the field order; the list
	 * reference is kept as passed.
	 */
	public CatBudgetOutgoAmtWithBudgetCount(
			List<CatBudgetOutgoAmt> paramList, int paramInt) {
		this.catBudgetCount = paramInt;
		this.catBudgetOutgoAmts = paramList;
	}
}
