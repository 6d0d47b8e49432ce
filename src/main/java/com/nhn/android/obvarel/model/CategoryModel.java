/*
 * Holds a category's id, name and parent id, and tells a top-level category from a child by the
 * parent id.
 */
package com.nhn.android.obvarel.model;

public class CategoryModel {
	/**
	 * Parent-id sentinel that every new instance starts with, so isMainCategory holds until a real
	 * parent is set.
	 */
	public static final String UNSELECTED_CASE_ID = "999999";
	private String categoryId;
	private String name;
	private String parentCategoryId = UNSELECTED_CASE_ID;

	public CategoryModel(String categoryId, String name) {
		this.categoryId = categoryId;
		this.name = name;
	}

	public String getId() {
		return categoryId;
	}

	public String getName() {
		return this.name;
	}

	public String getParentCategoryId() {
		return this.parentCategoryId;
	}

	/**
	 * True for a null or blank parent id or one that trims to the sentinel: " 999999 " gives true,
	 * "100" gives false.
	 */
	public boolean isMainCategory() {
		if ((this.parentCategoryId == null)
				|| (this.parentCategoryId.trim().equals(""))) {
			return true;
		}

		if (this.parentCategoryId.trim().equals(UNSELECTED_CASE_ID)) {
			return true;
		}

		return false;
	}

	public void setId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setName(String paramString) {
		this.name = paramString;
	}

	public void setParentCategoryId(String paramString) {
		this.parentCategoryId = paramString;
	}

	public String toString() {
		return this.parentCategoryId + "/" + this.categoryId + "/" + this.name;
	}
}
