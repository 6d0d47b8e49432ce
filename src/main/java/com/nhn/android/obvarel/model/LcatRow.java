/*
 * A RowItem holding an lcat name, an image string and an amount.
 */
package com.nhn.android.obvarel.model;

public class LcatRow implements RowItem {
	String lcatImg;
	double lcatAmt;
	String lcatName;

	public LcatRow() {
	}

	public double getLcatAmt() {
		return this.lcatAmt;
	}

	public String getLcatImg() {
		return this.lcatImg;
	}

	public String getLcatName() {
		return this.lcatName;
	}

	public void setLcatAmt(double paramDouble) {
		this.lcatAmt = paramDouble;
	}

	public void setLcatImg(String paramString) {
		this.lcatImg = paramString;
	}

	public void setLcatName(String paramString) {
		this.lcatName = paramString;
	}

	/**
	 * Sets only the name; lcatImg stays null and lcatAmt stays 0.0 until their setters run.
	 */
	public LcatRow(String paramString) {
		this.lcatName = paramString;
	}
}
