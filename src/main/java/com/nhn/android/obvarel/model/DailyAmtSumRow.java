/*
 * A RowItem carrying income and outgo totals as primitive doubles, so an instance from the no-arg
 * constructor reads 0.0 for both.
 */
package com.nhn.android.obvarel.model;

public class DailyAmtSumRow implements RowItem {
	double incomeTotAmt;
	double outgoTotAmt;

	public DailyAmtSumRow() {
	}

	public double getIncomeTotAmt() {
		return this.incomeTotAmt;
	}

	public double getOutgoTotAmt() {
		return this.outgoTotAmt;
	}

	public void setIncomeTotAmt(double paramDouble) {
		this.incomeTotAmt = paramDouble;
	}

	public void setOutgoTotAmt(double paramDouble) {
		this.outgoTotAmt = paramDouble;
	}

	/**
	 * Income first, then outgo.
	 */
	public DailyAmtSumRow(double paramDouble1, double paramDouble2) {
		this.incomeTotAmt = paramDouble1;
		this.outgoTotAmt = paramDouble2;
	}
}
