/*
 * Holds one tag: its name, tagNameJaso, and a nullable number, depth, rank and use count.
 */
package com.nhn.android.obvarel.model;

public class Tag {

	private String tagName;
	private String tagNameJaso;
	/**
	 * These are boxed Integer fields that start null, not 0, so unboxing one that was never set
	 * throws NullPointerException.
	 */
	private Integer tagNo;
	private Integer tagDepth;
	private Integer tagRank;
	private Integer useCnt;

	public Tag() {

	}

	/**
	 * Sets only the name; tagNameJaso and all the numbers stay null.
	 */
	public Tag(String tagName) {
		this.tagName = tagName;
	}

	public Integer getTagDepth() {
		return tagDepth;
	}

	public String getTagName() {
		return tagName;
	}

	public String getTagNameJaso() {
		return tagNameJaso;
	}

	public Integer getTagNo() {
		return tagNo;
	}

	public Integer getTagRank() {
		return tagRank;
	}

	public Integer getUseCnt() {
		return useCnt;
	}

	public void setTagDepth(Integer tagDepth) {
		this.tagDepth = tagDepth;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public void setTagNameJaso(String tagNameJaso) {
		this.tagNameJaso = tagNameJaso;
	}

	public void setTagNo(Integer tagNo) {
		this.tagNo = tagNo;
	}

	public void setTagRank(Integer tagRank) {
		this.tagRank = tagRank;
	}

	public void setUseCnt(Integer useCnt) {
		this.useCnt = useCnt;
	}
}
