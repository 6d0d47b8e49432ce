/*
 * Plain holder for one category record: codes and names at several levels, an owning user, a sort
 * order, a keyword, auto-match values, income and outgo item numbers and a layout type, with a
 * getter and setter for each field. No method computes or checks anything, so every value is
 * exactly what the caller last set.
 */
package com.nhn.android.obvarel.model;

public class Scat {
	/**
	 * catCode is stored apart from lcatCode and scatCode; no setter updates one from the others,
	 * so a caller that changes one must set the rest itself.
	 */
	private String catCode;
	private String catGroupCode;
	private int catDepth;
	private String catName;
	/**
	 * Accessed through getIsUserCat and setIsUserCat; defaults to false.
	 */
	private boolean isUserCat;
	private String reqType;
	private String userId;
	private int autoMatchKwdDicNo;
	private int autoMatchSucType;
	private int incomeItemNo;
	private int outgoItemNo;
	private String lcatCode;
	private String lcatName;
	/**
	 * An int that defaults to 0, so records whose order was never set all share order 0.
	 */
	private int sortOrder;
	private String regDtm;
	private String scatCode;
	private String scatName;
	private String kwd;

	/**
	 * Set, along with layoutType, only by the two-argument constructor or its own setter; the
	 * other constructors leave it null.
	 */
	private String upperCatCode;

	private int layoutType;


	/**
	 * Leaves every String null, the ints at 0 and isUserCat false.
	 */
	public Scat() {
	}

	/**
	 * Builds an instance carrying only a parent code and a layout type; every other field keeps
	 * its default, so the name and code getters return null.
	 */
	public Scat(String upperCatCode, int layoutType){
		this.upperCatCode = upperCatCode;
		this.layoutType = layoutType;
	}

	/**
	 * Sets only catCode; lcatCode, scatCode and the names stay null.
	 */
	public Scat(String catCode){
		this.catCode = catCode;
	}

	public int getAutoMatchKwdDicNo() {
		return autoMatchKwdDicNo;
	}

	public int getAutoMatchSucType() {
		return autoMatchSucType;
	}

	public String getCatCode() {
		return catCode;
	}

	public int getCatDepth() {
		return catDepth;
	}

	public String getCatGroupCode() {
		return catGroupCode;
	}

	public String getCatName() {
		return catName;
	}

	public int getIncomeItemNo() {
		return incomeItemNo;
	}

	public boolean getIsUserCat() {
		return isUserCat;
	}

	public String getKwd() {
		return kwd;
	}

	public int getLayoutType() {
		return layoutType;
	}

	public String getLcatCode() {
		return lcatCode;
	}

	public String getLcatName() {
		return lcatName;
	}

	public int getOutgoItemNo() {
		return outgoItemNo;
	}

	public String getRegDtm() {
		return regDtm;
	}

	public String getReqType() {
		return reqType;
	}

	public String getScatCode() {
		return scatCode;
	}

	public String getScatName() {
		return scatName;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public String getUpperCatCode() {
		return upperCatCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setAutoMatchKwdDicNo(int autoMatchKwdDicNo) {
		this.autoMatchKwdDicNo = autoMatchKwdDicNo;
	}

	public void setAutoMatchSucType(int autoMatchSucType) {
		this.autoMatchSucType = autoMatchSucType;
	}

	public void setCatCode(String catCode) {
		this.catCode = catCode;
	}

	public void setCatDepth(int catDepth) {
		this.catDepth = catDepth;
	}

	public void setCatGroupCode(String catGroupCode) {
		this.catGroupCode = catGroupCode;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public void setIncomeItemNo(int incomeItemNo) {
		this.incomeItemNo = incomeItemNo;
	}

	public void setIsUserCat(boolean isUserCat) {
		this.isUserCat = isUserCat;
	}

	public void setKwd(String kwd) {
		this.kwd = kwd;
	}

	public void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
	}


	public void setLcatCode(String lcatCode) {
		this.lcatCode = lcatCode;
	}

	public void setLcatName(String lcatName) {
		this.lcatName = lcatName;
	}

	public void setOutgoItemNo(int outgoItemNo) {
		this.outgoItemNo = outgoItemNo;
	}

	public void setRegDtm(String regDtm) {
		this.regDtm = regDtm;
	}

	public void setReqType(String reqType) {
		this.reqType = reqType;
	}

	public void setScatCode(String scatCode) {
		this.scatCode = scatCode;
	}

	public void setScatName(String scatName) {
		this.scatName = scatName;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setUpperCatCode(String upperCatCode) {
		this.upperCatCode = upperCatCode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
