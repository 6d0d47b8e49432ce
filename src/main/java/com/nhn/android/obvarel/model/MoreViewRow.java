/*
 * A list row holding only its layout type, so it can share a List<RowItem> with entry rows.
 */
package com.nhn.android.obvarel.model;

public class MoreViewRow implements RowItem {
	private int rowLayoutType;

	public MoreViewRow() {

	}

	public MoreViewRow(int rowLayoutType) {
		this.rowLayoutType = rowLayoutType;
	}

	public int getRowLayoutType() {
		return rowLayoutType;
	}
	
	public void setRowLayoutType(int rowLayoutType) {
		
		this.rowLayoutType = rowLayoutType;
	}
}
