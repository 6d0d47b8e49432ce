/*
 * A RowItem that describes one row: item type and number, description and sub-description, amount,
 * a date string and a row layout type. With no constructor, a new instance has null strings and
 * zero numbers until the setters run.
 */
package com.nhn.android.obvarel.model;

public class CalculateItem implements RowItem {
    /**
     * Two int constants for showing or hiding the date. The class neither reads them nor limits
     * rowLayoutType to these values.
     */
    public static final int TYPE_SHOW_DATE = 1;
    public static final int TYPE_HIDE_DATE = 0;

    /**
     * These repeat the "card" and "account" values of AccountReport as separate constants.
     * Comparing with equals works across both classes because the strings are identical.
     */
    public static final String ITEM_TYPE_CARD = "card";
    public static final String ITEM_TYPE_ACCOUNT = "account";

    private String itemType;
    private int itemNo;
    private String itemDesc;
    private String itemSubDesc;
    private double itemAmt;
    private String itemYmd;
    private int rowLayoutType;
    
    public double getItemAmt() {
        return itemAmt;
    }
    public String getItemDesc() {
        return itemDesc;
    }
    public int getItemNo() {
        return itemNo;
    }
    public String getItemSubDesc() {
        return itemSubDesc;
    }
    public String getItemType() {
        return itemType;
    }
    public String getItemYmd() {
        return itemYmd;
    }
    public int getRowLayoutType() {
        return rowLayoutType;
    }
    public void setItemAmt(double itemAmt) {
        this.itemAmt = itemAmt;
    }
    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }
    public void setItemNo(int itemNo) {
        this.itemNo = itemNo;
    }
    public void setItemSubDesc(String itemSubDesc) {
        this.itemSubDesc = itemSubDesc;
    }
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
    public void setItemYmd(String itemYmd) {
        this.itemYmd = itemYmd;
    }
    public void setRowLayoutType(int rowLayoutType) {
        this.rowLayoutType = rowLayoutType;
    }

}
