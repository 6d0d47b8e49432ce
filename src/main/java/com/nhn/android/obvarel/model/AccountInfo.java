/*
 * Carries one account record: name, institution and group codes, current and starting amounts,
 * start and stop dates, default category and use status. Instances can cross Android component
 * boundaries as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR is how the framework rebuilds an instance from a Parcel.
 */
package com.nhn.android.obvarel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountInfo implements Parcelable {
    private String accountInstitutionCode; // 금융기관 코드
    private String accountName; // 계좌명
    private String assetGroupCode; // 자산그룹 코드
    private String assetGroupName; // 자산그룹명
    private String assetName; // 현금자산명
    /**
     * Amounts are doubles and pass through the Parcel with writeDouble/readDouble. No rounding or
     * range check is applied.
     */
    private double assetStatusAmt; // 실제 보유금액
    private String assetTypeCode; // 예금타입코드
    private int incomeItemNo; // 예금형 계좌의 수입
    private String lastUpdateDtm; // 마지막 수정일시
    private String lastUseStopYmd; // 마지막 사용중지일자
    /**
     * layoutType has no meaning inside this class. It is set by the int constructor or the setter,
     * and travels last in the Parcel.
     */
    private int layoutType;
    private int myAccountNo; // 현금자산목록 번호
    private String outgoCatCode; // 디폴트용도코드
    private String regDtm; // 등록일시
    private double startAmt; // 기초금액
    private String startYmd; // 현금자산 시작일자
    /**
     * tempData is the only boolean here. It is parcelled as a string rather than a primitive, see
     * writeToParcel.
     */
    private boolean tempData; // 임시 데이터 여부
    private String useStatus; // 사용여부
    private String userId; // 사용자ID

    /**
     * Every field keeps its Java default: null strings, zero numbers, false tempData.
     */
    public AccountInfo() {

    }

    /**
     * Only layoutType is set. All other fields stay at Java defaults, just as with the no-arg
     * constructor.
     */
    public AccountInfo(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getAccountInstitutionCode() {
        return accountInstitutionCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAssetGroupCode() {
        return assetGroupCode;
    }

    public String getAssetGroupName() {
        return assetGroupName;
    }

    public String getAssetName() {
        return assetName;
    }

    public double getAssetStatusAmt() {
        return assetStatusAmt;
    }

    public String getAssetTypeCode() {
        return assetTypeCode;
    }

    public int getIncomeItemNo() {
        return incomeItemNo;
    }

    public String getLastUpdateDtm() {
        return lastUpdateDtm;
    }

    public String getLastUseStopYmd() {
        return lastUseStopYmd;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public int getMyAccountNo() {
        return myAccountNo;
    }

    public String getOutgoCatCode() {
        return outgoCatCode;
    }

    public String getRegDtm() {
        return regDtm;
    }

    public double getStartAmt() {
        return startAmt;
    }

    public String getStartYmd() {
        return startYmd;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isTempData() {
        return tempData;
    }

    public void setAccountInstitutionCode(String accountInstitutionCode) {
        this.accountInstitutionCode = accountInstitutionCode;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAssetGroupCode(String assetGroupCode) {
        this.assetGroupCode = assetGroupCode;
    }

    public void setAssetGroupName(String assetGroupName) {
        this.assetGroupName = assetGroupName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public void setAssetStatusAmt(double assetStatusAmt) {
        this.assetStatusAmt = assetStatusAmt;
    }

    public void setAssetTypeCode(String assetTypeCode) {
        this.assetTypeCode = assetTypeCode;
    }

    public void setIncomeItemNo(int incomeItemNo) {
        this.incomeItemNo = incomeItemNo;
    }

    public void setLastUpdateDtm(String lastUpdateDtm) {
        this.lastUpdateDtm = lastUpdateDtm;
    }

    public void setLastUseStopYmd(String lastUseStopYmd) {
        this.lastUseStopYmd = lastUseStopYmd;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setMyAccountNo(int myAccountNo) {
        this.myAccountNo = myAccountNo;
    }

    public void setOutgoCatCode(String outgoCatCode) {
        this.outgoCatCode = outgoCatCode;
    }

    public void setRegDtm(String regDtm) {
        this.regDtm = regDtm;
    }

    public void setStartAmt(double startAmt) {
        this.startAmt = startAmt;
    }

    public void setStartYmd(String startYmd) {
        this.startYmd = startYmd;
    }

    public void setTempData(boolean tempData) {
        this.tempData = tempData;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A Parcel holds no field names, only a sequence of values. This order (accountName first,
     * accountInstitutionCode seventh, layoutType last) is not declaration order and must mirror
     * writeToParcel one-for-one. Moving one read without its write shifts every later value into
     * the wrong field.
     */
    public AccountInfo(Parcel in) {
        accountName = in.readString();
        assetGroupCode = in.readString();
        assetGroupName = in.readString();
        assetName = in.readString();
        assetStatusAmt = in.readDouble();
        assetTypeCode = in.readString();
        accountInstitutionCode = in.readString();
        incomeItemNo = in.readInt();
        lastUpdateDtm = in.readString();
        lastUseStopYmd = in.readString();
        myAccountNo = in.readInt();
        outgoCatCode = in.readString();
        regDtm = in.readString();
        startAmt = in.readDouble();
        startYmd = in.readString();
        // Boolean.valueOf returns true only for the text "true", ignoring case. So "false", or a
        // null string, both come back as false.
        tempData = Boolean.valueOf(in.readString());
        useStatus = in.readString();
        layoutType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountName);
        dest.writeString(assetGroupCode);
        dest.writeString(assetGroupName);
        dest.writeString(assetName);
        dest.writeDouble(assetStatusAmt);
        dest.writeString(assetTypeCode);
        dest.writeString(accountInstitutionCode);
        dest.writeInt(incomeItemNo);
        dest.writeString(lastUpdateDtm);
        dest.writeString(lastUseStopYmd);
        dest.writeInt(myAccountNo);
        dest.writeString(outgoCatCode);
        dest.writeString(regDtm);
        dest.writeDouble(startAmt);
        dest.writeString(startYmd);
        // The boolean goes out as "true" or "false" so that the Boolean.valueOf read in the
        // constructor can restore it.
        dest.writeString(String.valueOf(tempData));
        dest.writeString(useStatus);
        dest.writeInt(layoutType);
    }

    /**
     * Android finds this public static CREATOR field by name when unparcelling. newArray supplies
     * typed arrays, for example for lists of AccountInfo passed through a Parcel.
     */
    public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel source) {
            return new AccountInfo(source);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

}
