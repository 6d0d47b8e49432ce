/*
 * Holds one report line for a card or an account: amount, amount ratio, count, group code, code
 * and code name, and the item's name and number. itemType tells which kind it is. Instances are
 * Parcelable, and the Parcel constructor and writeToParcel share one fixed field order.
 */
package com.nhn.android.obvarel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountReport implements Parcelable {
    /**
     * These are the two itemType values its field comment names. The class never checks itemType
     * against them, so any string is accepted.
     */
    public static final String ITEM_TYPE_CARD = "card";
    public static final String ITEM_TYPE_ACCOUNT = "account";

    private double itemAmt; // 항목 금액
    /**
     * The ratio is an int, so it can only hold whole numbers. itemCnt is also an int count.
     */
    private int itemAmtRate; // 항목 금액 비율
    private int itemCnt; // 항목 횟수
    private String itemCode; // 항목 코드
    private String itemCodeName; // 항목 코드명
    private String itemGroupCode; // 항목 그룹 코드
    private String itemName; // 카드 및 계좌 명
    /**
     * itemNo is a long here, while CalculateItem keeps its itemNo as an int.
     */
    private long itemNo; // 카드 및 계좌 번호
    private String itemType; // 카드인 경우 “card”, 계좌인 경우 “account”

    /**
     * Leaves strings null and numbers zero until the setters run.
     */
    public AccountReport() {

    }

    public double getItemAmt() {
        return itemAmt;
    }

    public int getItemAmtRate() {
        return itemAmtRate;
    }

    public int getItemCnt() {
        return itemCnt;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemCodeName() {
        return itemCodeName;
    }

    public String getItemGroupCode() {
        return itemGroupCode;
    }

    public String getItemName() {
        return itemName;
    }

    public long getItemNo() {
        return itemNo;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemAmt(double itemAmt) {
        this.itemAmt = itemAmt;
    }

    public void setItemAmtRate(int itemAmtRate) {
        this.itemAmtRate = itemAmtRate;
    }

    public void setItemCnt(int itemCnt) {
        this.itemCnt = itemCnt;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemCodeName(String itemCodeName) {
        this.itemCodeName = itemCodeName;
    }

    public void setItemGroupCode(String itemGroupCode) {
        this.itemGroupCode = itemGroupCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNo(long itemNo) {
        this.itemNo = itemNo;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * The read order is itemType, itemNo, itemGroupCode, itemCode, itemCodeName, itemName,
     * itemAmt, itemCnt, itemAmtRate. It must stay identical to writeToParcel, or values land in
     * the wrong fields.
     */
    public AccountReport(Parcel in) {
        itemType = in.readString();
        itemNo = in.readLong();
        itemGroupCode = in.readString();
        itemCode = in.readString();
        itemCodeName = in.readString();
        itemName = in.readString();
        itemAmt = in.readDouble();
        itemCnt = in.readInt();
        itemAmtRate = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemType);
        dest.writeLong(itemNo);
        dest.writeString(itemGroupCode);
        dest.writeString(itemCode);
        dest.writeString(itemCodeName);
        dest.writeString(itemName);
        dest.writeDouble(itemAmt);
        dest.writeInt(itemCnt);
        dest.writeInt(itemAmtRate);
    }

    /**
     * The framework uses CREATOR to rebuild report lines, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<AccountReport> CREATOR = new Parcelable.Creator<AccountReport>() {
        @Override
        public AccountReport createFromParcel(Parcel source) {
            return new AccountReport(source);
        }

        @Override
        public AccountReport[] newArray(int size) {
            return new AccountReport[size];
        }
    };

}
