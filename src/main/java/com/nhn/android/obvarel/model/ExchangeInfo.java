/*
 * Holds one currency's code, a standard rate and a name; the rate is a primitive double, so the
 * no-arg constructor leaves it at 0.0 while the strings stay null.
 */
package com.nhn.android.obvarel.model;

public class ExchangeInfo {
	private double standardRate;
	private String hname;
	private String currencyCode;

	public ExchangeInfo() {
	}

	public String getCurrencyCode() {
		return this.currencyCode;
	}

	public String getHname() {
		return this.hname;
	}

	public double getStandardRate() {
		return this.standardRate;
	}

	public void setCurrencyCode(String paramString) {
		this.currencyCode = paramString;
	}

	public void setHname(String paramString) {
		this.hname = paramString;
	}

	public void setStandardRate(double paramDouble) {
		this.standardRate = paramDouble;
	}

	/**
	 * Argument order is code, rate, name, unlike the field order.
	 */
	public ExchangeInfo(String paramString1, double paramDouble,
			String paramString2) {
		this.currencyCode = paramString1;
		this.standardRate = paramDouble;
		this.hname = paramString2;
	}
}
