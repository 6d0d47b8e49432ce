/*
 * Pairs a category code and name with a budget amount.
 */
package com.nhn.android.obvarel.model;

public class CatBudget {
	/**
	 * These defaults give a no-arg instance an empty code and name and a zero budget, so its
	 * getters return no null until a setter stores one.
	 */
	private String catCode = "";
	private String catName = "";
	private Double catBudgetAmt = 0.0D;

	public CatBudget() {
	}

	public Double getCatBudgetAmt() {
		return this.catBudgetAmt;
	}

	public String getCatCode() {
		return this.catCode;
	}

	public String getCatName() {
		return this.catName;
	}

	public void setCatBudgetAmt(Double paramDouble) {
		this.catBudgetAmt = paramDouble;
	}

	public void setCatCode(String paramString) {
		this.catCode = paramString;
	}

	public void setCatName(String paramString) {
		this.catName = paramString;
	}

	/**
	 * Replaces all three defaults with the arguments as given, nulls included.
	 */
	public CatBudget(String paramString1, String paramString2,
			Double paramDouble) {
		this.catCode = paramString1;
		this.catName = paramString2;
		this.catBudgetAmt = paramDouble;
	}
}
