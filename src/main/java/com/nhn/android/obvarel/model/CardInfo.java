/*
 * Holds one registered card: company id, initial and name, card name, check-card flag, linked
 * account number, start and end month codes and days, settlement day, default category, dates and
 * use status. It is a RowItem for lists and a Parcelable. The Parcel constructor and writeToParcel
 * share one fixed field order, and CREATOR rebuilds instances from a Parcel.
 */
package com.nhn.android.obvarel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CardInfo implements Parcelable, RowItem {

    private String useStatus; // 사용여부
    private String userId; // 사용자ID
    private int layoutType;

    private String cardCorpId; // String 신용카드사 아이디
    private String cardCorpInitial; // String 신용카드사 초성
    private String cardCorpName; // String 신용카드사 이름
    private String cardName; // String 신용카드 이름
    /**
     * The day and month values are plain ints with no range check. The setters accept any value,
     * such as 0 or 40.
     */
    private int endDay; // int 결제일자
    private int endMonthCode; // int 결제월
    /**
     * The field has the same name as its getter isCheckCard(). The setter is setIsCheckCard.
     */
    private boolean isCheckCard; // boolean 체크카드여부
    private int myAccountNo; // int 내 은행 계좌번호
    private String lastUpdateDtm; // 마지막 수정일시
    private String lastUseStopYmd; // 마지막 사용중지일자
    private int myCardNo; // int 내 신용카드 번호
    private String outgoCatCode; // 디폴트용도코드
    private String regDtm; // 등록일시
    private int settlementDay; // 결산일자
    private int startDay; // int 시작일자
    private int startMonthCode; // int 시작월

    /**
     * Defaults for a new card: cardCorpName "선택", settlementDay 1, startMonthCode 1, startDay 17,
     * endMonthCode 2, endDay 16, isCheckCard false and useStatus "USE". All other strings stay
     * null and numbers zero.
     */
    public CardInfo() {
        cardCorpName = "선택";

        settlementDay = 1;
        startMonthCode = 1;
        startDay = 17;
        endMonthCode = 2;
        endDay = 16;

        isCheckCard = false;
        useStatus = "USE";
    }

    /**
     * Skips every default set by the no-arg constructor. cardCorpName and useStatus stay null, and
     * settlementDay and the start and end values are 0, so the two constructors give different
     * starting states.
     */
    public CardInfo(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getCardCorpId() {
        return cardCorpId;
    }

    public String getCardCorpInitial() {
        return cardCorpInitial;
    }

    public String getCardCorpName() {
        return cardCorpName;
    }

    public String getCardName() {
        return cardName;
    }

    public int getEndDay() {
        return endDay;
    }

    public int getEndMonthCode() {
        return endMonthCode;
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

    public int getMyCardNo() {
        return myCardNo;
    }

    public String getOutgoCatCode() {
        return outgoCatCode;
    }

    public String getRegDtm() {
        return regDtm;
    }

    public int getSettlementDay() {
        return settlementDay;
    }

    public int getStartDay() {
        return startDay;
    }

    public int getStartMonthCode() {
        return startMonthCode;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCheckCard() {
        return isCheckCard;
    }

    public void setCardCorpId(String cardCorpId) {
        this.cardCorpId = cardCorpId;
    }

    public void setCardCorpInitial(String cardCorpInitial) {
        this.cardCorpInitial = cardCorpInitial;
    }

    public void setCardCorpName(String cardCorpName) {
        this.cardCorpName = cardCorpName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public void setEndMonthCode(int endMonthCode) {
        this.endMonthCode = endMonthCode;
    }

    public void setIsCheckCard(boolean isCheckCard) {
        this.isCheckCard = isCheckCard;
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

    public void setMyCardNo(int myCardNo) {
        this.myCardNo = myCardNo;
    }

    public void setOutgoCatCode(String outgoCatCode) {
        this.outgoCatCode = outgoCatCode;
    }

    public void setRegDtm(String regDtm) {
        this.regDtm = regDtm;
    }

    public void setSettlementDay(int settlementDay) {
        this.settlementDay = settlementDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public void setStartMonthCode(int startMonthCode) {
        this.startMonthCode = startMonthCode;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The read order (company id, initial, company name, card name, endDay, endMonthCode, check
     * flag, and so on to layoutType last) must match writeToParcel exactly. Any reorder on one
     * side shifts every later value.
     */
    public CardInfo(Parcel in) {
        cardCorpId = in.readString();
        cardCorpInitial = in.readString();
        cardCorpName = in.readString();
        cardName = in.readString();
        endDay = in.readInt();
        endMonthCode = in.readInt();
        // Boolean.valueOf yields true only for the text "true", ignoring case. "false" or a null
        // string both give false.
        isCheckCard = Boolean.valueOf(in.readString());
        myAccountNo = in.readInt();
        lastUpdateDtm = in.readString();
        lastUseStopYmd = in.readString();
        myCardNo = in.readInt();
        outgoCatCode = in.readString();
        regDtm = in.readString();
        settlementDay = in.readInt();
        startDay = in.readInt();
        startMonthCode = in.readInt();
        useStatus = in.readString();
        layoutType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardCorpId);
        dest.writeString(cardCorpInitial);
        dest.writeString(cardCorpName);
        dest.writeString(cardName);
        dest.writeInt(endDay);
        dest.writeInt(endMonthCode);
        // The check-card flag is written as the text "true" or "false" so that the Boolean.valueOf
        // read in the constructor can restore it.
        dest.writeString(String.valueOf(isCheckCard));
        dest.writeInt(myAccountNo);
        dest.writeString(lastUpdateDtm);
        dest.writeString(lastUseStopYmd);
        dest.writeInt(myCardNo);
        dest.writeString(outgoCatCode);
        dest.writeString(regDtm);
        dest.writeInt(settlementDay);
        dest.writeInt(startDay);
        dest.writeInt(startMonthCode);
        dest.writeString(useStatus);
        dest.writeInt(layoutType);
    }

    /**
     * Android looks up this public static field by name to create CardInfo objects and typed
     * arrays of them when unparcelling.
     */
    public static final Parcelable.Creator<CardInfo> CREATOR = new Parcelable.Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel source) {
            return new CardInfo(source);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };
}
