/*
 * Holds one asset status entry: group code, account number and name, use status, and total amount.
 */
package com.nhn.android.obvarel.model;

public class AssetStatus {
    private String assetGroupCode;
    private int myAccountNo;
    private String myAccountName;
    private String useStatus;
    private double totalAmt;

    /**
     * A fresh instance never returns null: strings start empty, useStatus starts as "USE", and the
     * numbers start at zero.
     */
    public AssetStatus() {
        assetGroupCode = "";
        myAccountNo = 0;
        myAccountName = "";
        useStatus = "USE";
        totalAmt = 0.0;
    }

    /**
     * Stores the arguments as given, with no check. A null passed here, unlike with the default
     * constructor, comes back from the getter.
     */
    public AssetStatus(String assetGroupCode, int myAccountNo, String myAccountName, String useStatus, double totalAmt) {
        this.assetGroupCode = assetGroupCode;
        this.myAccountNo = myAccountNo;
        this.myAccountName = myAccountName;
        this.useStatus = useStatus;
        this.totalAmt = totalAmt;
    }

    public String getAssetGroupCode() {
        return assetGroupCode;
    }

    public String getMyAccountName() {
        return myAccountName;
    }

    public int getMyAccountNo() {
        return myAccountNo;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setAssetGroupCode(String assetGroupCode) {
        this.assetGroupCode = assetGroupCode;
    }

    public void setMyAccountName(String myAccountName) {
        this.myAccountName = myAccountName;
    }

    public void setMyAccountNo(int myAccountNo) {
        this.myAccountNo = myAccountNo;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }
}
