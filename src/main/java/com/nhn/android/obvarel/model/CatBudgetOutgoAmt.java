/*
 * Pairs a category's code, name and budget amount with a second amount, catBudgetOutgoAmt; both
 * constructors assign all four fields.
 */
package com.nhn.android.obvarel.model;

public class CatBudgetOutgoAmt {
	private String catCode;
	private String catName;
	private Double catBudgetAmt;
	private Double catBudgetOutgoAmt;

	/**
	 * Starts from empty strings and zero amounts, so a fresh instance returns no null from any
	 * getter; unlike CatBudget, the field declarations carry no initialisers, so this constructor
	 * is where the defaults come from.
	 */
	public CatBudgetOutgoAmt() {
		this.catCode = "";
		this.catName = "";
		this.catBudgetAmt = 0.0D;
		this.catBudgetOutgoAmt = 0.0D;
	}

	public Double getCatBudgetAmt() {
		return this.catBudgetAmt;
	}

	public Double getCatBudgetOutgoAmt() {
		return this.catBudgetOutgoAmt;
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

	public void setCatBudgetOutgoAmt(Double paramDouble) {
		this.catBudgetOutgoAmt = paramDouble;
	}

	public void setCatCode(String paramString) {
		this.catCode = paramString;
	}

	public void setCatName(String paramString) {
		this.catName = paramString;
	}

	/**
	 * Argument order is code, name, budget amount, then catBudgetOutgoAmt; both Doubles are stored
	 * as passed and may be null.
	 */
	public CatBudgetOutgoAmt(String paramString1, String paramString2,
			Double paramDouble1, Double paramDouble2) {
		this.catCode = paramString1;
		this.catName = paramString2;
		this.catBudgetAmt = paramDouble1;
		this.catBudgetOutgoAmt = paramDouble2;
	}
}
