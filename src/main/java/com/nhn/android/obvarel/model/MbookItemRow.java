/*
 * Carries one ledger row as plain fields: a date string, description, place, income, cash and card
 * amounts, account and card numbers, installment values, large and small category codes and names,
 * tag names and a row layout type. It implements RowItem so it can share a List<RowItem> with
 * other row kinds, and Parcelable so it can be written to an Android Parcel. CREATOR rebuilds an
 * instance through the Parcel constructor. That constructor delegates to readFromParcel, which
 * must read the fields in exactly the order writeToParcel wrote them.
 */
package com.nhn.android.obvarel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MbookItemRow implements RowItem, Parcelable {

    /**
     * Android looks up this static field by the name CREATOR to unparcel instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<MbookItemRow> CREATOR = new Parcelable.Creator<MbookItemRow>() {
        public MbookItemRow createFromParcel(Parcel in) {
            return new MbookItemRow(in);
        }

        public MbookItemRow[] newArray(int size) {
            return new MbookItemRow[size];
        }
    };
    /**
     * Two layout values, 0 and 1; nothing in this class checks rowLayoutType against them, so any
     * int passed to a constructor or setter is stored as is.
     */
    public static final int TYPE_HIDE_DATE = 0;
    public static final int TYPE_SHOW_DATE = 1;
    private int accountNo;
    private double cardAmt;
    private int cardInstallmentNo;
    private int cardInstallmentPeriod;
    private int cardNo;
    private double cashAmt;
    /**
     * The explicit 0 equals the int default, so rows built by the date-only constructor also
     * report exchange item 0.
     */
    private int exchangeItemNo = 0;
    private double incomeAmt;

    private long itemNo;
    private String itemType;

    private String itemYmd;
    private String lcatCode;
    private String lcatName;
    private int rowLayoutType;

    private String scatCode;
    private String scatName;
    private String tagNames;
    private String useDesc;
    private String usePlace;

    public MbookItemRow() {
    }

    /**
     * Called from CREATOR; reads all 19 fields from the Parcel's current position, so the Parcel
     * must have been written by this class's writeToParcel.
     */
    public MbookItemRow(Parcel source) {
        readFromParcel(source);
    }

    /**
     * 날짜 설정용
     *
     * @param itemYmd 날짜
     */
    public MbookItemRow(String itemYmd, int rowLayoutType) {
        // Only the date and layout type are set; amounts stay 0.0, numbers 0 and every other
        // String null, so code reading such a row cannot rely on its category, description or
        // tags.
        this.itemYmd = itemYmd;
        this.rowLayoutType = rowLayoutType;
    }

    /**
     * 용도 : 내역행
     */
    public MbookItemRow(long itemNo, String itemType, String itemYmd, String useDesc, String usePlace,
                        double incomeAmt, double cashAmt, double cardAmt,
                        int accountNo, int cardNo, int exchangeItemNo, int cardInstallmentNo, int cardInstallmentPeriod,
                        String lcatCode, String lcatName, String scatCode, String scatName, String tagNames,
                        int rowLayoutType) {

        // The parameter order differs from the field declaration order but matches writeToParcel;
        // many neighbouring parameters share a type, so swapped arguments still compile and
        // silently land in the wrong fields.
        this.itemNo = itemNo;
        this.itemType = itemType;
        this.itemYmd = itemYmd;
        this.useDesc = useDesc;
        this.usePlace = usePlace;
        this.incomeAmt = incomeAmt;
        this.cashAmt = cashAmt;
        this.cardAmt = cardAmt;
        this.accountNo = accountNo;
        this.cardNo = cardNo;
        this.exchangeItemNo = exchangeItemNo;
        this.cardInstallmentNo = cardInstallmentNo;
        this.cardInstallmentPeriod = cardInstallmentPeriod;
        this.lcatCode = lcatCode;
        this.lcatName = lcatName;
        this.scatCode = scatCode;
        this.scatName = scatName;
        this.tagNames = tagNames;
        this.rowLayoutType = rowLayoutType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public int getAccountNo() {
        return accountNo;
    }

    public double getCardAmt() {
        return cardAmt;
    }

    public int getCardInstallmentNo() {
        return cardInstallmentNo;
    }

    public int getCardInstallmentPeriod() {
        return cardInstallmentPeriod;
    }

    public int getCardNo() {
        return cardNo;
    }

    public double getCashAmt() {
        return cashAmt;
    }

    public String getCatCode() {
        // Joins the large and small category codes with no separator, e.g. lcatCode "10" and
        // scatCode "05" give "1005"; a null part appears as the text null in the result.
        return lcatCode + scatCode;
    }

    public int getExchangeItemNo() {
        return exchangeItemNo;
    }

    public double getIncomeAmt() {
        return incomeAmt;
    }

    public long getItemNo() {
        return itemNo;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemYmd() {
        return itemYmd;
    }

    public String getLcatCode() {
        return lcatCode;
    }

    public String getLcatName() {
        return lcatName;
    }

    public int getRowLayoutType() {
        return rowLayoutType;
    }

    public String getScatCode() {
        return scatCode;
    }

    public String getScatName() {
        return scatName;
    }

    public String getTagNames() {
        return tagNames;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public String getUsePlace() {
        return usePlace;
    }

    public void setAccountNo(int accountNo) {
        this.accountNo = accountNo;
    }

    public void setCardAmt(double cardAmt) {
        this.cardAmt = cardAmt;
    }

    public void setCardInstallmentNo(int cardInstallmentNo) {
        this.cardInstallmentNo = cardInstallmentNo;
    }

    public void setCardInstallmentPeriod(int cardInstallmentPeriod) {
        this.cardInstallmentPeriod = cardInstallmentPeriod;
    }

    public void setCardNo(int cardNo) {
        this.cardNo = cardNo;
    }

    public void setCashAmt(double cashAmt) {
        this.cashAmt = cashAmt;
    }

    public void setExchangeItemNo(int exchangeItemNo) {
        this.exchangeItemNo = exchangeItemNo;
    }

    public void setIncomeAmt(double incomeAmt) {
        this.incomeAmt = incomeAmt;
    }

    public void setItemNo(long itemNo) {
        this.itemNo = itemNo;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setItemYmd(String itemYmd) {
        this.itemYmd = itemYmd;
    }

    public void setLcatCode(String lcatCode) {
        this.lcatCode = lcatCode;
    }

    public void setLcatName(String lcatName) {
        this.lcatName = lcatName;
    }

    public void setRowLayoutType(int rowLayoutType) {
        this.rowLayoutType = rowLayoutType;
    }

    public void setScatCode(String scatCode) {
        this.scatCode = scatCode;
    }

    public void setScatName(String scatName) {
        this.scatName = scatName;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    public void setUseDesc(String useDesc) {
        this.useDesc = useDesc;
    }

    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    /**
     * Writes all 19 fields in a fixed sequence: the long item number, four strings, three doubles,
     * five ints, five strings, then the layout int. Null strings are allowed and read back as
     * null. Adding, removing or reordering a write here needs the same change in readFromParcel,
     * or every value after that point is read from the wrong position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.itemNo);
        dest.writeString(this.itemType);
        dest.writeString(this.itemYmd);
        dest.writeString(this.useDesc);
        dest.writeString(this.usePlace);
        dest.writeDouble(this.incomeAmt);
        dest.writeDouble(this.cashAmt);
        dest.writeDouble(this.cardAmt);
        dest.writeInt(this.accountNo);
        dest.writeInt(this.cardNo);
        dest.writeInt(this.exchangeItemNo);
        dest.writeInt(this.cardInstallmentNo);
        dest.writeInt(this.cardInstallmentPeriod);
        dest.writeString(this.lcatCode);
        dest.writeString(this.lcatName);
        dest.writeString(this.scatCode);
        dest.writeString(this.scatName);
        dest.writeString(this.tagNames);
        dest.writeInt(this.rowLayoutType);
    }

    /**
     * Mirrors writeToParcel and overwrites every field, including rowLayoutType, so a row keeps
     * its layout type after passing through a Parcel.
     */
    private void readFromParcel(Parcel source) {
        this.itemNo = source.readLong();
        this.itemType = source.readString();
        this.itemYmd = source.readString();
        this.useDesc = source.readString();
        this.usePlace = source.readString();
        this.incomeAmt = source.readDouble();
        this.cashAmt = source.readDouble();
        this.cardAmt = source.readDouble();
        this.accountNo = source.readInt();
        this.cardNo = source.readInt();
        this.exchangeItemNo = source.readInt();
        this.cardInstallmentNo = source.readInt();
        this.cardInstallmentPeriod = source.readInt();
        this.lcatCode = source.readString();
        this.lcatName = source.readString();
        this.scatCode = source.readString();
        this.scatName = source.readString();
        this.tagNames = source.readString();
        this.rowLayoutType = source.readInt();
    }
}
