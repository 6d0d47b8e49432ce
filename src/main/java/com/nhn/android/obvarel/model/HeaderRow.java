package com.nhn.android.obvarel.model;

public class HeaderRow implements RowItem {
	String title;

	public HeaderRow() {
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String paramString) {
		this.title = paramString;
	}

	public HeaderRow(String paramString) {
		this.title = paramString;
	}
}
