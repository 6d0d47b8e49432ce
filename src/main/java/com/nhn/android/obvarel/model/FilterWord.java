/*
 * Pairs an int id with a filter word string.
 */
package com.nhn.android.obvarel.model;

public class FilterWord {
	/**
	 * -1 marks an instance from the no-arg constructor whose id has not been set.
	 */
	private int id = -1;
	private String filterWord;

	public FilterWord() {
	}

	public String getFilterWord() {
		return this.filterWord;
	}

	public int getId() {
		return this.id;
	}

	public void setFilterWord(String paramString) {
		this.filterWord = paramString;
	}

	public void setId(int paramInt) {
		this.id = paramInt;
	}

	public FilterWord(int paramInt, String paramString) {
		this.id = paramInt;
		this.filterWord = paramString;
	}
}
