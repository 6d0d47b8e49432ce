/*
 * Holds one auto-match entry: its log number, a match type string, a category code and the row
 * index it belongs to.
 */
package com.nhn.android.obvarel.model;

/**
 * 자동맵핑용 모델
 *
 */
public class Automatch {
    private int automatchLogNo; // 자동매칭로그번호
    private String automatchType;
    private String catCode; // 용도코드
    private int rowIndex;

    /**
     * Strings start empty, so the getters do not return null for a new instance. rowIndex is not
     * assigned and keeps the Java default of 0, the same value automatchLogNo receives.
     */
    public Automatch() {
        automatchLogNo = 0;
        automatchType = "";
        catCode = "";
    }

    public int getAutomatchLogNo() {
        return automatchLogNo;
    }

    public String getAutomatchType() {
        return automatchType;
    }

    public String getCatCode() {
        return catCode;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setAutomatchLogNo(int automatchLogNo) {
        this.automatchLogNo = automatchLogNo;
    }

    public void setAutomatchType(String automatchType) {
        this.automatchType = automatchType;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

}
