/*
 * Mutable bean for one asset detail line. It carries account and card identity, several amounts
 * (asset total, card, cash, net cash flow, income), category codes and names, tags, a description
 * and a place. There is no constructor, validation or derived value: unset strings are null and
 * amounts are 0.0, and every getter returns exactly what was last set.
 */
package com.nhn.android.obvarel.model;

public class AssetDetail {
    /**
     * Two item-type strings. This class never compares itemType with them, so callers decide
     * whether an instance counts as outgo or income.
     */
    public static final String ITEM_TYPE_OUTGO = "outgo";
    public static final String ITEM_TYPE_INCOME = "income";
    private String accountName; // 계좌명
    /**
     * Account and card numbers are Strings here, unlike the int numbers in AccountInfo and
     * CardInfo. Leading zeros or separators are kept as given.
     */
    private String accountNo; // 계좌번호
    private String accountType; // 계좌유형
    /**
     * The five amounts are independent doubles. For example, cashFlowAmt is not computed from
     * incomeAmt or any other field here, so whoever fills the object must keep them in agreement.
     */
    private double assetAmt; // 자산 합계
    private double cardAmt; // 결제사 거래금액
    private String cardName; // 카드사명
    private String cardNo; // 카드번호
    private double cashAmt; // 계좌(타입) 보유금액
    private double cashFlowAmt; // 순현금흐름
    private String catCode; // 용도코드
    private String catName; // 용도명
    private double incomeAmt; // 수입거래금액
    /**
     * itemNo is a String here, whereas AccountReport holds itemNo as a long and CalculateItem as
     * an int.
     */
    private String itemNo; // 용도 세부 구분용 코드
    private String itemType; // 자산상세구분
    /**
     * itemYmd and registTime are free-form strings. No date format is parsed or enforced.
     */
    private String itemYmd;
    /**
     * Each code is stored separately from its name (catCode and catName, lcatCode and lcatName,
     * scatCode and scatName). Setting a code does not update the matching name.
     */
    private String lcatCode; // 대분류코드
    private String lcatName; // 대분류명
    private String registTime;
    private String scatCode; // 소분류코드
    private String scatName; // 소분류명
    /**
     * All tag names sit in one string, not a list. Any splitting into separate tags happens
     * outside this class.
     */
    private String tagNames; // 태그명 목록
    private String useDesc; // 사용설명
    private String usePlace; // 사용처

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountType() {
        return accountType;
    }

    public double getAssetAmt() {
        return assetAmt;
    }

    public double getCardAmt() {
        return cardAmt;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public double getCashAmt() {
        return cashAmt;
    }

    public double getCashFlowAmt() {
        return cashFlowAmt;
    }

    public String getCatCode() {
        return catCode;
    }

    public String getCatName() {
        return catName;
    }

    public double getIncomeAmt() {
        return incomeAmt;
    }

    public String getItemNo() {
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

    public String getRegistTime() {
        return registTime;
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

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAssetAmt(double assetAmt) {
        this.assetAmt = assetAmt;
    }

    public void setCardAmt(double cardAmt) {
        this.cardAmt = cardAmt;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCashAmt(double cashAmt) {
        this.cashAmt = cashAmt;
    }

    public void setCashFlowAmt(double cashFlowAmt) {
        this.cashFlowAmt = cashFlowAmt;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setIncomeAmt(double incomeAmt) {
        this.incomeAmt = incomeAmt;
    }

    public void setItemNo(String itemNo) {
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

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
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

}
