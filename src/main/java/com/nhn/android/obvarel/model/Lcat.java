/*
 * Groups a category code and an lcat name with a list of Scat entries, plus a layout type and a
 * total count.
 */
package com.nhn.android.obvarel.model;

import java.util.List;

public class Lcat {
	private String catCode;
	private String lcatName;
	private int layoutType;
	private List<Scat> scatList;
	/**
	 * Kept apart from scatList and never derived from its size here.
	 */
	private int totalSCatCount;

	public Lcat() {
	}

	public String getCatCode() {
		return this.catCode;
	}

	public int getLayoutType() {
		return this.layoutType;
	}

	public String getLcatName() {
		return this.lcatName;
	}

	public List<Scat> getScatList() {
		return this.scatList;
	}

	public int getTotalSCatCount() {
		return this.totalSCatCount;
	}

	public void setCatCode(String paramString) {
		this.catCode = paramString;
	}

	public void setLayoutType(int paramInt) {
		this.layoutType = paramInt;
	}

	public void setLcatName(String paramString) {
		this.lcatName = paramString;
	}

	public void setScatList(List<Scat> paramList) {
		this.scatList = paramList;
	}

	public void setTotalSCatCount(int paramInt) {
		this.totalSCatCount = paramInt;
	}

	/**
	 * Sets code, name and list only; layoutType and totalSCatCount stay 0 and the list reference
	 * is kept as passed.
	 */
	public Lcat(String paramString1, String paramString2,
			List<Scat> paramList) {
		this.catCode = paramString1;
		this.lcatName = paramString2;
		this.scatList = paramList;
	}
}
