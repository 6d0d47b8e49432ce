/*
 * Describes one row of an asset status list: a display name, total amount, layout type, debt flag,
 * asset group code and account number. A flag marks the first cash account row.
 */
package com.nhn.android.obvarel.model;

public class AssetStatusRow {
    private String assetStatusName;
    private double totalAmt;

    /**
     * The class does not interpret this int. It is 0 unless given to the six-argument constructor
     * or the setter.
     */
    private int layoutType;

    private boolean isdebt;
    private String assetGroupCode;
    private int accountNo;

    /**
     * Both constructors set this to false. Only setFirstCashAccount can make it true, so the code
     * that builds the rows has to mark the first cash account itself.
     */
    private boolean firstCashAccount; // 첫번째 현금자산 계좌 여부

    /**
     * Strings start empty rather than null, and numbers and flags start at zero and false.
     */
    public AssetStatusRow() {
        assetStatusName = "";
        totalAmt = 0.0;
        layoutType = 0;
        isdebt = false;
        assetGroupCode = "";
        accountNo = 0;
        firstCashAccount = false;
    }

    /**
     * Sets every field except firstCashAccount, which is forced to false.
     */
    public AssetStatusRow(String assetStatusName, double totalAmt, int layoutType, boolean isdebt,
                          String assetGroupCode, int accountNo) {
        this.assetStatusName = assetStatusName;
        this.totalAmt = totalAmt;
        this.layoutType = layoutType;
        this.isdebt = isdebt;
        this.assetGroupCode = assetGroupCode;
        this.accountNo = accountNo;
        this.firstCashAccount = false;
    }

    public int getAccountNo() {
        return accountNo;
    }

    public String getAssetGroupCode() {
        return assetGroupCode;
    }

    public String getAssetStatusName() {
        return assetStatusName;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public boolean isFirstCashAccount() {
        return firstCashAccount;
    }

    /**
     * The getter is named isIsdebt because the field itself is called isdebt.
     */
    public boolean isIsdebt() {
        return isdebt;
    }

    public void setAccountNo(int accountNo) {
        this.accountNo = accountNo;
    }

    public void setAssetGroupCode(String assetGroupCode) {
        this.assetGroupCode = assetGroupCode;
    }

    public void setAssetStatusName(String assetStatusName) {
        this.assetStatusName = assetStatusName;
    }

    public void setFirstCashAccount(boolean firstCashAccount) {
        this.firstCashAccount = firstCashAccount;
    }

    public void setIsdebt(boolean isdebt) {
        this.isdebt = isdebt;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

}
