/*
 * Fixed budget categories, each pairing a six-digit code with a display name. Two static maps are
 * built once when the enum loads, so callers can resolve a category from either its code or its
 * name. Blank input falls back to the unclassified entry.
 */
package com.nhn.android.obvarel.contants;

import java.util.HashMap;
import java.util.Map;

public enum BudgetCatInfo {

	CAT_TOTAL_BUDGET("000000", "예산총액"),
	CAT_FOOD("001000", "식비"),
	CAT_HOUSE_COMMUNICATION("002000", "주거/통신"),
	CAT_HOUSEHOLD_ITEMS("003000", "생활용품"),
	CAT_CLOTHES_BEAUTY("004000", "의복/미용"),
	CAT_HEALTH_CULTURE("005000", "건강/문화"),
	CAT_EDUCATION_CHILDCARE("006000", "교육/육아"),
	CAT_TRANSPORTATION_VEHICLE("007000", "교통/차량"),
	CAT_EVENT_MEMBERFEE("008000", "경조사/회비"),
	CAT_TAX_INTEREST("009000", "세금/이자"),
	CAT_ALLOWANCE_ETC("010000", "용돈/기타"),
	CAT_CARD_PAYMENT("011000", "카드대금"),
	CAT_DEPOSIT_INSURANCE("012000", "저축/보험"),
	CAT_TRANSFER("013000", "이체/대체"),
	CAT_UNCLASSIFIED("999000", "미분류");
	
	private static Map<String, BudgetCatInfo> codeMap = new HashMap<String, BudgetCatInfo>();
	
	private static Map<String, BudgetCatInfo> nameMap = new HashMap<String, BudgetCatInfo>();
	
	private String code = "";
	
	private String catName = "";
	
	static {
		for(BudgetCatInfo catCode : BudgetCatInfo.values()){
			codeMap.put(catCode.getCode(), catCode);
		}
		
		for(BudgetCatInfo catCode : BudgetCatInfo.values()) {
			nameMap.put(catCode.getName(), catCode);
		}
	}
	
	BudgetCatInfo(String strCode, String strName) {
		code = strCode;
		catName = strName;
	}
	
	/**
	 * An empty string is looked up as CAT_UNCLASSIFIED's code instead. Null or any code not listed
	 * throws IllegalArgumentException rather than returning null.
	 */
	public static BudgetCatInfo getCatInfoByCode(String strCode) {
		if("".equals(strCode)) {
			strCode = "999000";
		}
		
		BudgetCatInfo catCode = codeMap.get(strCode);
		if(catCode == null) {
			throw new IllegalArgumentException("cannot find BudgetCatCode for value : " + strCode);
		}
		
		return catCode;
	}
	
	/**
	 * Same rule by display name: "" becomes the unclassified name, and null or an unmatched name
	 * throws.
	 */
	public static BudgetCatInfo getCatInfoByName(String strName) {
		if("".equals(strName)) {
			strName = "미분류";
		}
		
		BudgetCatInfo catCode = nameMap.get(strName);
		if(catCode == null) {
			throw new IllegalArgumentException("cannot find BudgetCatCode for value : " + strName);
		}
		
		return catCode;
	}
	
	public String getCode() {
		return code;
	}
	
	public String getName() {
		return catName;
	}
	
}
