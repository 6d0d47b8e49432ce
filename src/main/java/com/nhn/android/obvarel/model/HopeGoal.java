/*
 * Holds one goal record: its text, target amount, start and end dates as strings, image paths,
 * tags, an open flag, ftngCnt, and an achieved amount and rate. Every field is boxed or a String
 * and no constructor is declared, so a new instance is all nulls until setters run. Only
 * setTagNames changes its input before storing it.
 */
package com.nhn.android.obvarel.model;

import org.apache.commons.lang3.StringUtils;

public class HopeGoal {
	private String goal;
	private Double goalAmt;
	private Integer hopeGoalNo;
	private String regDtm;
	private String resizeImgPath;
	private String thumbnailImgPath;
	private String tagNames;
	/**
	 * Boxed Boolean, so getIsHopeGoalOpen can return null; unboxing that into a boolean would
	 * throw NullPointerException.
	 */
	private Boolean isHopeGoalOpen;
	private Integer ftngCnt;
	private String goalStartYmd;
	private String goalEndYmd;
	/**
	 * achvRate and achvAmt are only stored here; nothing in this class derives them from goalAmt.
	 */
	private Double achvRate;
	private Double achvAmt;

	public Double getAchvAmt() {
		return this.achvAmt;
	}

	public Double getAchvRate() {
		return this.achvRate;
	}

	public Integer getFtngCnt() {
		return this.ftngCnt;
	}

	public String getGoal() {
		return this.goal;
	}

	public Double getGoalAmt() {
		return this.goalAmt;
	}

	public String getGoalEndYmd() {
		return this.goalEndYmd;
	}

	public String getGoalStartYmd() {
		return this.goalStartYmd;
	}

	public Integer getHopeGoalNo() {
		return this.hopeGoalNo;
	}

	public Boolean getIsHopeGoalOpen() {
		return this.isHopeGoalOpen;
	}

	public String getRegDtm() {
		return this.regDtm;
	}

	public String getResizeImgPath() {
		return this.resizeImgPath;
	}

	public String getTagNames() {
		return this.tagNames;
	}

	public String getThumbnailImgPath() {
		return this.thumbnailImgPath;
	}

	public void setAchvAmt(Double paramDouble) {
		this.achvAmt = paramDouble;
	}

	public void setAchvRate(Double paramDouble) {
		this.achvRate = paramDouble;
	}

	public void setFtngCnt(Integer paramInteger) {
		this.ftngCnt = paramInteger;
	}

	public void setGoal(String paramString) {
		this.goal = paramString;
	}

	public void setGoalAmt(Double paramDouble) {
		this.goalAmt = paramDouble;
	}

	public void setGoalEndYmd(String paramString) {
		this.goalEndYmd = paramString;
	}

	public void setGoalStartYmd(String paramString) {
		this.goalStartYmd = paramString;
	}

	public void setHopeGoalNo(Integer paramInteger) {
		this.hopeGoalNo = paramInteger;
	}

	public void setIsHopeGoalOpen(Boolean paramBoolean) {
		this.isHopeGoalOpen = paramBoolean;
	}

	public void setRegDtm(String paramString) {
		this.regDtm = paramString;
	}

	public void setResizeImgPath(String paramString) {
		this.resizeImgPath = paramString;
	}

	/**
	 * StringUtils.remove deletes every space, e.g. "travel, car loan" becomes "travel,carloan"; a
	 * null argument stays null and other whitespace such as tabs is kept.
	 */
	public void setTagNames(String paramString) {
		this.tagNames = StringUtils.remove(paramString, " ");
	}

	public void setThumbnailImgPath(String paramString) {
		this.thumbnailImgPath = paramString;
	}
}
