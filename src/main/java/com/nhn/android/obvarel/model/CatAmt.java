/*
 * Holds one category's spending totals: a code, name and group code, an overall amount, and
 * separate cash and card amounts, all boxed so each can be null.
 */
package com.nhn.android.obvarel.model;

public class CatAmt {
	/**
	 * Private, unlike the protected fields below, so subclasses reach the cash and card totals
	 * only through the accessors.
	 */
	private Double catCashTotAmt;
	private Double catCardTotAmt;

	protected String catCode;
	protected String catName;
	protected String catGroupCode;
	protected Double catTotAmt;

	public CatAmt() {
	}

	public Double getCatCardTotAmt() {
		return this.catCardTotAmt;
	}

	public Double getCatCashTotAmt() {
		return this.catCashTotAmt;
	}

	public String getCatCode() {
		return this.catCode;
	}

	public String getCatGroupCode() {
		return this.catGroupCode;
	}

	public String getCatName() {
		return this.catName;
	}

	public Double getCatTotAmt() {
		return this.catTotAmt;
	}

	public void setCatCardTotAmt(Double paramDouble) {
		this.catCardTotAmt = paramDouble;
	}

	public void setCatCashTotAmt(Double paramDouble) {
		this.catCashTotAmt = paramDouble;
	}

	public void setCatCode(String paramString) {
		this.catCode = paramString;
	}

	public void setCatGroupCode(String paramString) {
		this.catGroupCode = paramString;
	}

	public void setCatName(String paramString) {
		this.catName = paramString;
	}

	public void setCatTotAmt(Double paramDouble) {
		this.catTotAmt = paramDouble;
	}

	/**
	 * Fills the four protected fields in declaration order; the cash and card totals stay null
	 * until their setters run.
	 */
	public CatAmt(String paramString1, String paramString2,
			String paramString3, Double paramDouble) {
		this.catCode = paramString1;
		this.catName = paramString2;
		this.catGroupCode = paramString3;
		this.catTotAmt = paramDouble;
	}
}
