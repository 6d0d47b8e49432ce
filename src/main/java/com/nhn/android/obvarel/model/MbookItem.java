/*
 * Holds one entry: its number, type, date, description, place, category code, amount and amount
 * type, card or account number, tags, a waste flag, card installment fields and currency exchange
 * fields. Boxed fields without initialisers start null, while the installment and exchange fields
 * start at "N", 0 and "KRW". The single-letter constants and the two item-type ints name string
 * and int values; nothing in this class checks the fields against them.
 */
package com.nhn.android.obvarel.model;

public class MbookItem {
	/**
	 * Request-type codes; cardInstallmentReqType and exchangeReqType both default to "N", the same
	 * string as NOTHING_CHANGE.
	 */
	public static final String NOTHING_CHANGE = "N";
	public static final String CREATE_ITEM = "C";
	public static final String UPDATE_ITEM = "U";
	public static final String DELETE_ITEM = "D";
	/**
	 * itemType is a boxed Integer and may be null, unlike these int codes.
	 */
	public static final int ITEM_TYPE_OUTGO = 0;
	public static final int ITEM_TYPE_INCOME = 1;
	/**
	 * Primitive long, so it reads 0 until setItemNo runs.
	 */
	private long itemNo;
	private Integer itemType;
	private String itemYmd;
	private String useDesc;
	private String usePlace;
	private String catCode;
	private String amtType;
	private Double amt;
	private Integer cardNo;
	private String tagNames;
	private Integer cardInstallmentNo = 0;
	private String cardInstallmentReqType = "N";
	private Integer cardInstallmentPeriod = 0;
	private Integer accountNo;
	private Boolean isWaste;
	private String exchangeReqType = "N";
	private int exchangeItemNo = 0;
	/**
	 * Currency defaults to "KRW" with a zero original amount and exchangeItemNo 0.
	 */
	private String currencyCode = "KRW";
	private double exchangeOriginAmt = 0.0D;
	/**
	 * Primitive int, so 0 until set.
	 */
	private int temporarilySavedItemNo;

	public Integer getAccountNo() {
		return this.accountNo;
	}

	public Double getAmt() {
		return this.amt;
	}

	public String getAmtType() {
		return this.amtType;
	}

	public Integer getCardInstallmentNo() {
		return this.cardInstallmentNo;
	}

	public Integer getCardInstallmentPeriod() {
		return this.cardInstallmentPeriod;
	}

	public String getCardInstallmentReqType() {
		return this.cardInstallmentReqType;
	}

	public Integer getCardNo() {
		return this.cardNo;
	}

	public String getCatCode() {
		return this.catCode;
	}

	public String getCurrencyCode() {
		return this.currencyCode;
	}

	public int getExchangeItemNo() {
		return this.exchangeItemNo;
	}

	public double getExchangeOriginAmt() {
		return this.exchangeOriginAmt;
	}

	public String getExchangeReqType() {
		return this.exchangeReqType;
	}

	public Boolean getIsWaste() {
		return this.isWaste;
	}

	public long getItemNo() {
		return this.itemNo;
	}

	public Integer getItemType() {
		return this.itemType;
	}

	public String getItemYmd() {
		return this.itemYmd;
	}

	public String getTagNames() {
		return this.tagNames;
	}

	public int getTemporarilySavedItemNo() {
		return this.temporarilySavedItemNo;
	}

	public String getUseDesc() {
		return this.useDesc;
	}

	public String getUsePlace() {
		return this.usePlace;
	}

	public void setAccountNo(Integer paramInteger) {
		this.accountNo = paramInteger;
	}

	public void setAmt(Double paramDouble) {
		this.amt = paramDouble;
	}

	public void setAmtType(String paramString) {
		this.amtType = paramString;
	}

	public void setCardInstallmentNo(Integer paramInteger) {
		this.cardInstallmentNo = paramInteger;
	}

	public void setCardInstallmentPeriod(Integer paramInteger) {
		this.cardInstallmentPeriod = paramInteger;
	}

	public void setCardInstallmentReqType(String paramString) {
		this.cardInstallmentReqType = paramString;
	}

	public void setCardNo(Integer paramInteger) {
		this.cardNo = paramInteger;
	}

	public void setCatCode(String paramString) {
		this.catCode = paramString;
	}

	public void setCurrencyCode(String paramString) {
		this.currencyCode = paramString;
	}

	public void setExchangeItemNo(int paramInt) {
		this.exchangeItemNo = paramInt;
	}

	public void setExchangeOriginAmt(double paramDouble) {
		this.exchangeOriginAmt = paramDouble;
	}

	public void setExchangeReqType(String paramString) {
		this.exchangeReqType = paramString;
	}

	public void setIsWaste(Boolean paramBoolean) {
		this.isWaste = paramBoolean;
	}

	public void setItemNo(long paramLong) {
		this.itemNo = paramLong;
	}

	public void setItemType(Integer paramInteger) {
		this.itemType = paramInteger;
	}

	public void setItemYmd(String paramString) {
		this.itemYmd = paramString;
	}

	public void setTagNames(String paramString) {
		this.tagNames = paramString;
	}

	public void setTemporarilySavedItemNo(int paramInt) {
		this.temporarilySavedItemNo = paramInt;
	}

	public void setUseDesc(String paramString) {
		this.useDesc = paramString;
	}

	public void setUsePlace(String paramString) {
		this.usePlace = paramString;
	}

	/**
	 * Maps a numeric flag onto the Boolean field: 0 gives false and every other value, e.g. 1, 2
	 * or -1, gives true. It overloads setIsWaste(Boolean); a null literal or a Boolean argument
	 * picks that one instead.
	 */
	public void setIsWaste(int isWasteInt) {
		if (isWasteInt == 0) {
			this.isWaste = false;
		} else {
			this.isWaste = true;
		}
	}
}
