package com.nhn.android.obvarel.handler;

import api.exception.WrappedException;

/**
 * Both lookups call MbookApi on every request with no caching, and WrappedException reaches the
 * caller.
 */
public class CategoryAutoMatchHandler {

	/**
	 * function : 수입 내역으로 카테고리 코드 자동 매칭.
	 */
	public String getIncomeCatCodeByAutoMatch(String incomeDesc) 
	throws WrappedException
	{
		return MbookApi.getIncomeCatCodeByAutomatch(incomeDesc);		
	}

	/**
	 * Function : 입력했던 키워드 매칭으로 카테고리 추천
	 */
	public String getOutgoCatCodeByAutoMatch(String incomeDescription,
			String usePlaceName) 
	throws WrappedException
	{
		return MbookApi.getOutgoCatCodeByAutomatch(incomeDescription, usePlaceName);
	}

}
