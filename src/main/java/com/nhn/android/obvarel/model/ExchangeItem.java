/*
 * Holds an original amount in a currency code, with its item number, user id, and registration and
 * last-update timestamps kept as strings. No constructor is declared, so only the implicit no-arg
 * one exists; every field starts at null or 0 and is filled through setters.
 */
package com.nhn.android.obvarel.model;

public class ExchangeItem {
	private int exchangeItemNo;
	private String userId;
	private String currencyCode;
	private double originAmt;
	private String regDtm;
	private String lastUpdateDtm;

	public String getCurrencyCode() {
		return this.currencyCode;
	}

	public int getExchangeItemNo() {
		return this.exchangeItemNo;
	}

	public String getLastUpdateDtm() {
		return this.lastUpdateDtm;
	}

	public double getOriginAmt() {
		return this.originAmt;
	}

	public String getRegDtm() {
		return this.regDtm;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setCurrencyCode(String paramString) {
		this.currencyCode = paramString;
	}

	public void setExchangeItemNo(int paramInt) {
		this.exchangeItemNo = paramInt;
	}

	public void setLastUpdateDtm(String paramString) {
		this.lastUpdateDtm = paramString;
	}

	public void setOriginAmt(double paramDouble) {
		this.originAmt = paramDouble;
	}

	public void setRegDtm(String paramString) {
		this.regDtm = paramString;
	}

	public void setUserId(String paramString) {
		this.userId = paramString;
	}
}
