/*
 * A RowItem holding two date strings, itemYmd and itemMdw, both null after the no-arg constructor.
 */
package com.nhn.android.obvarel.model;

public class DateRow implements RowItem {
	String itemYmd;
	String itemMdw;

	public DateRow() {
	}

	public String getItemMdw() {
		return this.itemMdw;
	}

	public String getItemYmd() {
		return this.itemYmd;
	}

	public void setItemMdw(String paramString) {
		this.itemMdw = paramString;
	}

	public void setItemYmd(String paramString) {
		this.itemYmd = paramString;
	}

	/**
	 * Takes itemYmd first, then itemMdw.
	 */
	public DateRow(String paramString1, String paramString2) {
		this.itemYmd = paramString1;
		this.itemMdw = paramString2;
	}
}
