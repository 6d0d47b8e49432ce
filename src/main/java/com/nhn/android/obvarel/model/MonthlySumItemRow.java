/*
 * Holds one month's totals for a list of months: the selected year-month plus income, outgoing
 * split into cash and card, card payments, and the balance figures.
 */
package com.nhn.android.obvarel.model;

/**
 * 월별요약 화면에서 사용할 데이터 클래스
 *
 */
public class MonthlySumItemRow {

	private String selectYm;
	private double absoluteBalance;
	private double balance;
	private double balanceRate;
	private double cardPaymentAmt;
	/**
	 * Each total is a double, so amounts with decimals are kept, and sums built elsewhere may
	 * carry floating-point rounding.
	 */
	private double incomeTotAmt;
	private double outgoTotAmt;
	private double outgoTotCardAmt;
	private double outgoTotCashAmt;

	/**
	 * Leaves every amount at 0.0 and selectYm null.
	 */
	public MonthlySumItemRow() { }

	/**
	 * Sets only the year-month; all amounts start at 0.0.
	 */
	public MonthlySumItemRow(String selectYm) {
		this.selectYm = selectYm;
	}

	/**
	 * balance, absoluteBalance and balanceRate are stored as given; no method here derives them
	 * from the income and outgoing totals, so whoever fills a row must set each one consistently.
	 */
	public double getAbsoluteBalance() {
		return absoluteBalance;
	}

	public double getBalance() {
		return balance;
	}

	public double getBalanceRate() {
		return balanceRate;
	}

	public double getCardPaymentAmt() {
		return cardPaymentAmt;
	}

	public double getIncomeTotAmt() {
		return incomeTotAmt;
	}

	public double getOutgoTotAmt() {
		return outgoTotAmt;
	}

	public double getOutgoTotCardAmt() {
		return outgoTotCardAmt;
	}

	public double getOutgoTotCashAmt() {
		return outgoTotCashAmt;
	}

	public String getSelectYm() {
		return selectYm;
	}

	public void setAbsoluteBalance(double absoluteBalance) {
		this.absoluteBalance = absoluteBalance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setBalanceRate(double balanceRate) {
		this.balanceRate = balanceRate;
	}

	public void setCardPaymentAmt(double cardPaymentAmt) {
		this.cardPaymentAmt = cardPaymentAmt;
	}

	public void setIncomeTotAmt(double incomeTotAmt) {
		this.incomeTotAmt = incomeTotAmt;
	}

	public void setOutgoTotAmt(double outgoTotAmt) {
		this.outgoTotAmt = outgoTotAmt;
	}

	public void setOutgoTotCardAmt(double outgoTotCardAmt) {
		this.outgoTotCardAmt = outgoTotCardAmt;
	}

	public void setOutgoTotCashAmt(double outgoTotCashAmt) {
		this.outgoTotCashAmt = outgoTotCashAmt;
	}

	public void setSelectYm(String selectYm) {
		this.selectYm = selectYm;
	}
}
