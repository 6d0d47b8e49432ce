/*
 * Pairs one small category's code and name with a total amount as a double; the constructor sets
 * all three, and each setter changes one of them.
 */
package com.nhn.android.obvarel.model;

/**
 * 중분류별 금액 POJO
 *
 */
public class ScatAmt {

	private String scatCode;
	private String scatName;
	private double scatTotAmt;

	/**
	 * Leaves both strings null and the total at 0.0.
	 */
	public ScatAmt() {

	}

	public ScatAmt(String scatCode, String scatName, double scatTotAmt) {
		this.scatCode = scatCode;
		this.scatName = scatName;
		this.scatTotAmt = scatTotAmt;
	}

	public String getScatCode() {
		return scatCode;
	}

	public String getScatName() {
		return scatName;
	}

	public double getScatTotAmt() {
		return scatTotAmt;
	}

	public void setScatCode(String scatCode) {
		this.scatCode = scatCode;
	}

	public void setScatName(String scatName) {
		this.scatName = scatName;
	}

	public void setScatTotAmt(double scatTotAmt) {
		this.scatTotAmt = scatTotAmt;
	}

}
