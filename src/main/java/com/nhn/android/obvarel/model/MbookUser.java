/*
 * Holds one user's ledger settings: an id, the day a month starts, and three on/off options for
 * card payments, accounts and decimals, exposed through getters and setters.
 */
package com.nhn.android.obvarel.model;

/**
 * 가계부 사용자 정보
 *
 */
public class MbookUser {

	private boolean accountEnable;
	private boolean decimalEnable;
	private boolean includeCardPayment;
	private int monthStartDay;
	private String userId;

	/**
	 * Defaults are an empty id, a month starting on day 1, card payments included, and accounts
	 * and decimals off.
	 */
	public MbookUser() {
		this.userId = "";
		this.monthStartDay = 1;
		this.includeCardPayment = true;
		this.accountEnable = false;
		this.decimalEnable = false;
	}

	/**
	 * Stores monthStartDay as given, without the range check that setMonthStartDay applies.
	 */
	public MbookUser(String userId, int monthStartDay, boolean includeCardPayment, boolean accountEnable,
			boolean decimalEnable) {
		this.userId = userId;
		this.monthStartDay = monthStartDay;
		this.includeCardPayment = includeCardPayment;
		this.accountEnable = accountEnable;
		this.decimalEnable = decimalEnable;
	}

	public boolean getIsAccountEnable() {
		return accountEnable;
	}

	public boolean getIsDecimalEnable() {
		return decimalEnable;
	}

	public boolean getIsIncludeCardPayment() {
		return includeCardPayment;
	}

	public int getMonthStartDay() {
		return monthStartDay;
	}

	public String getUserId() {
		return userId;
	}

	public void setIsAccountEnable(boolean accountEnable) {
		this.accountEnable = accountEnable;
	}

	public void setIsDecimalEnable(boolean decimalEnable) {
		this.decimalEnable = decimalEnable;
	}

	public void setIsIncludeCardPayment(boolean includeCardPayment) {
		this.includeCardPayment = includeCardPayment;
	}

	public void setMonthStartDay(int monthStartDay) {
		// && binds tighter than ||, so days 1 to 31 and 99 are kept and anything else becomes 1,
		// e.g. 0 or 32 is stored as 1.
		if ((monthStartDay < 1) || (monthStartDay > 31) && monthStartDay != 99)
			monthStartDay = 1;
		this.monthStartDay = monthStartDay;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
