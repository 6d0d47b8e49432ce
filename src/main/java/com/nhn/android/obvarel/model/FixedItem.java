/*
 * Carries one fixed entry (an itemDay string, description, cash and card amounts, category code
 * and name, account and card numbers, tags, user id and request type) and can travel between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order, and CREATOR is the hook the Parcel API uses to reach that
 * constructor. itemYmd is absent from both, so it comes back null after a round trip.
 */
package com.nhn.android.obvarel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FixedItem implements android.os.Parcelable {

    /**
     * Static factory that Parcelable requires; createFromParcel delegates to FixedItem(Parcel) and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<FixedItem> CREATOR = new Parcelable.Creator<FixedItem>() {
        public FixedItem createFromParcel(Parcel source) {
            return new FixedItem(source);
        }

        public FixedItem[] newArray(int size) {
            return new FixedItem[size];
        }
    };

    /**
     * itemDay defaults to "01"; every other field stays null until set.
     */
    public FixedItem() {
        this.itemDay = "01";
    }

    private Double cardAmt;

    private Double cashAmt;

    private String catCode;

    private String catName;

    private Integer fixedItemNo;

    private String itemDay;

    private String itemYmd;

    private Integer myAccountNo;

    private Integer myCardNo;

    private String reqType;

    private String tagNames;

    private String useDesc;

    private String userId;

    public Double getCardAmt() {
        return this.cardAmt;
    }

    public Double getCashAmt() {
        return this.cashAmt;
    }

    public String getCatCode() {
        return this.catCode;
    }

    public String getCatName() {
        return this.catName;
    }

    public Integer getFixedItemNo() {
        return this.fixedItemNo;
    }

    public String getItemDay() {
        return this.itemDay;
    }

    public String getItemYmd() {
        return this.itemYmd;
    }

    public Integer getMyAccountNo() {
        return this.myAccountNo;
    }

    public Integer getMyCardNo() {
        return this.myCardNo;
    }

    public String getReqType() {
        return this.reqType;
    }

    public String getTagNames() {
        return this.tagNames;
    }

    public String getUseDesc() {
        return this.useDesc;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCardAmt(Double paramDouble) {
        this.cardAmt = paramDouble;
    }

    public void setCashAmt(Double paramDouble) {
        this.cashAmt = paramDouble;
    }

    public void setCatCode(String paramString) {
        this.catCode = paramString;
    }

    public void setCatName(String paramString) {
        this.catName = paramString;
    }

    public void setFixedItemNo(Integer paramInteger) {
        this.fixedItemNo = paramInteger;
    }

    public void setItemDay(String paramString) {
        this.itemDay = paramString;
    }

    public void setItemYmd(String paramString) {
        this.itemYmd = paramString;
    }

    public void setMyAccountNo(Integer paramInteger) {
        this.myAccountNo = paramInteger;
    }

    public void setMyCardNo(Integer paramInteger) {
        this.myCardNo = paramInteger;
    }

    public void setReqType(String paramString) {
        this.reqType = paramString;
    }

    public void setTagNames(String paramString) {
        this.tagNames = paramString;
    }

    public void setUseDesc(String paramString) {
        this.useDesc = paramString;
    }

    public void setUserId(String paramString) {
        this.userId = paramString;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The five Integer and Double fields are unboxed by writeInt and writeDouble, so each must be
     * non-null here or this throws NullPointerException. The write order must match the reads in
     * FixedItem(Parcel) exactly, since a Parcel carries no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reqType);
        dest.writeString(this.userId);
        dest.writeInt(this.fixedItemNo);
        dest.writeString(this.itemDay);
        dest.writeString(this.useDesc);
        dest.writeDouble(this.cashAmt);
        dest.writeDouble(this.cardAmt);
        dest.writeString(this.catCode);
        dest.writeString(this.catName);
        dest.writeInt(this.myAccountNo);
        dest.writeInt(this.myCardNo);
        dest.writeString(this.tagNames);
    }

    /**
     * Reads back in the order writeToParcel wrote, boxing the ints and doubles; itemYmd is not
     * read and stays null, and itemDay takes the parceled value, not the "01" default.
     */
    public FixedItem(Parcel source) {
        this.reqType = source.readString();
        this.userId = source.readString();
        this.fixedItemNo = source.readInt();
        this.itemDay = source.readString();
        this.useDesc = source.readString();
        this.cashAmt = source.readDouble();
        this.cardAmt = source.readDouble();
        this.catCode = source.readString();
        this.catName = source.readString();
        this.myAccountNo = source.readInt();
        this.myCardNo = source.readInt();
        this.tagNames = source.readString();
    }
}
