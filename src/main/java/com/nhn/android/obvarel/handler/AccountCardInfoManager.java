/*
 * Keeps static, process-wide caches of the accounts and cards fetched through MbookApi. It also
 * keeps filtered lists of entries in "USE" status, and of in-use accounts whose asset group code
 * ends with "AGC01". The two synchronized update methods rebuild every list for their kind.
 * Getters call them lazily when a cache is null or empty, and setters call them after each
 * MbookApi write. The in-use account and card lists also get one type-3 entry plus type-2 fillers,
 * so their length is a multiple of three.
 */
package com.nhn.android.obvarel.handler;

import android.util.SparseArray;

import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.CardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.exception.WrappedException;
import org.apache.commons.lang3.StringUtils;

/**
 * 계좌정보와 카드정보를 관리하는 모델 클래스.
 * List 및 Map 형태의 데이터를 관리한다. 
 */
public class AccountCardInfoManager {
	private static final String CASH_USE_STATUS = "USE";
	public static List<AccountInfo> enableAccountInfoList;
	public static List<AccountInfo> enableCashAccountInfoList;
	public static List<CardInfo> enableCardInfoList;
	public static List<AccountInfo> accountInfoList;
	public static List<CardInfo> cardInfoList;
	/**
	 * Totals come from the unfiltered lists, so stopped entries count too; they drive the
	 * isAbleToAddNew* limits.
	 */
	public static int totalAccountCount;
	public static int totalCardCount;
	private static final int ACCOUNTS_PER_ROW = 3;

	public static void clearInfo() {
		totalCardCount = 0;
		totalAccountCount = 0;
		cardInfoList = null;
		enableCardInfoList = null;
		accountInfoList = null;
		enableAccountInfoList = null;
		enableCashAccountInfoList = null;
	}

	/**
	 * Function : 계좌정보 업데이트.(List화되어 있을 경우)
	 */
	public synchronized static void updateAccountInfoList() {
		//accountInfoList에는 모든 계좌가 포함되고, enableAccountInfoList에는 사용중인 계좌만 포함. 
		
		List<AccountInfo> modifiedEnableAccountInfoList = new ArrayList<AccountInfo>();
		List<AccountInfo> modifiedEnableCashAccountInfoList = new ArrayList<AccountInfo>();
		List<AccountInfo> account_list = null;
		// A failed fetch is treated as an empty account list rather than propagated, so the caches
		// are still rebuilt.
		try {
			account_list = MbookApi.getAccountInfoList();
		}
		catch(WrappedException e) {
			account_list = new ArrayList<AccountInfo>();
		}
		for (AccountInfo aInfo : account_list) {
			if (StringUtils.equals(aInfo.getUseStatus(), CASH_USE_STATUS)) {
				modifiedEnableAccountInfoList.add(aInfo);
				
				// 현금계좌(자산그룹코드 : 현금자산)
				if (StringUtils.endsWithIgnoreCase(aInfo.getAssetGroupCode(), "AGC01")){
					modifiedEnableCashAccountInfoList.add(aInfo);
				}
			}
		}
		// One AccountInfo(3) entry is always appended after the in-use accounts, even when there
		// are none.
		modifiedEnableAccountInfoList.add(new AccountInfo(3) );
		
		// 계좌목록추가버튼으로 꽉 못채워진부분은 빈종류의 정보로 꽉채움.
		int insufficientCount = (ACCOUNTS_PER_ROW - modifiedEnableAccountInfoList.size()
				% ACCOUNTS_PER_ROW)
				% ACCOUNTS_PER_ROW;

		// Pads to whole rows of three. For example, 4 in-use accounts plus the appended entry give
		// size 5, so (3 - 5 % 3) % 3 = 1 and one AccountInfo(2) brings it to 6; a size of 6 gives
		// (3 - 0) % 3 = 0.
		for (int i = 0; i < insufficientCount; i++) {
			modifiedEnableAccountInfoList.add(new AccountInfo(2));
		}
		
		totalAccountCount = account_list.size();
		accountInfoList = account_list;
		enableCashAccountInfoList = modifiedEnableCashAccountInfoList;
		enableAccountInfoList = modifiedEnableAccountInfoList;
		
	}

	/**
	 * Function : 카드정보 업데이트(List화되어 있을 경우)
	 */
	public synchronized static void updateCardInfoList() {
		List<CardInfo> card_list=null;
		try {
		card_list = MbookApi.getCardInfoList();
		}catch(WrappedException e){
			card_list = new ArrayList<CardInfo>();
		}
		totalCardCount = card_list.size();
		cardInfoList = card_list;

		enableCardInfoList = new ArrayList<CardInfo>();

		for (CardInfo cInfo : cardInfoList) {
			if (StringUtils.equals(cInfo.getUseStatus(), CASH_USE_STATUS)) {
				enableCardInfoList.add(cInfo);
			}
		}
		enableCardInfoList.add(new CardInfo(3));

		int insufficientCount = (ACCOUNTS_PER_ROW - enableCardInfoList.size()
				% ACCOUNTS_PER_ROW)
				% ACCOUNTS_PER_ROW;
		
		for (int i = 0; i < insufficientCount; i++) {
			enableCardInfoList.add(new CardInfo(2));
		}

	}

	public List<AccountInfo> getAccountInfoList() {
		// Refetches when nothing is cached, including a cached empty list, so an empty account
		// list causes an MbookApi fetch on every call.
		if(accountInfoList == null || accountInfoList.isEmpty())
		updateAccountInfoList();
		return AccountCardInfoManager.accountInfoList;
	}

	public List<CardInfo> getCardInfoList() {
		if(cardInfoList == null || cardInfoList.size() == 0 )
		updateCardInfoList();
		return AccountCardInfoManager.cardInfoList;
	}

	/**
	 * Keys each in-use account whose asset group code ends with "AGC01" by getMyAccountNo();
	 * append replaces the earlier entry when two accounts share a number.
	 */
	public SparseArray<AccountInfo> getCashAccountArray() {
		SparseArray<AccountInfo> array = new SparseArray<AccountInfo>();
		for (AccountInfo info : getUsedAccountInfoList()) {
			if (info == null || !StringUtils.endsWithIgnoreCase(info.getAssetGroupCode(), "AGC01") )
				continue;
			array.append(info.getMyAccountNo(), info);
		}
		return array;
	}

	/**
	 * Maps each "USE" account in the caller's list by outgo category code; when codes repeat, the
	 * later account wins.
	 */
	public Map<String, AccountInfo> getTransferAccountMapByCatCode(List<AccountInfo> accountInfoList) {
		Map<String, AccountInfo> accountMap = new HashMap<String, AccountInfo>();
		
		for (AccountInfo info : accountInfoList) {
			if (info == null || !StringUtils.equals(info.getUseStatus(), "USE"))
				continue;
			
			accountMap.put(info.getOutgoCatCode(), info);
			
		}
		return accountMap;
	}

	/**
	 * 사용중인 계좌정보만을 반환.
	 */
	public List<AccountInfo> getUsedAccountInfoList() {
		
		// After an update this list holds at least the AccountInfo(3) entry, so it refetches only
		// while the cache is null.
		if((enableAccountInfoList == null) || (enableAccountInfoList.isEmpty())) {
			updateAccountInfoList();
		}
		return enableAccountInfoList;
	}

	public List<CardInfo> getUsedCardInfoList() {
		if(enableCardInfoList == null || enableCardInfoList.size() == 0 )
		updateCardInfoList();
		return enableCardInfoList;
	}

	/**
	 * Function : 사용중인 현금계좌 목록을 반환한다.
	 */
	public List<AccountInfo> getUsedCashAccountInfoList() {
		// This list can legitimately be empty, and then every call triggers a full account update.
		if(enableCashAccountInfoList == null || enableCashAccountInfoList.isEmpty()) {
			updateAccountInfoList();
		}
		return enableCashAccountInfoList;
	}

	public boolean isAbleToAddNewAccount() {
		return totalAccountCount < 500;
	}

	/**
	 * 새로운 카드를 추가할수 있는지 여부 반환. (한계상한보다 적은 경우 true)
	 */
	public boolean isAbleToAddNewCard() {
		return totalCardCount < 100;
	}

	public void setAccountInfo(String passwd, AccountInfo accountInfo) 
	throws WrappedException
	{
		// The cache is refreshed only if the write returns normally; a WrappedException leaves the
		// old lists in place.
		MbookApi.setAccountInfo(passwd, accountInfo);
		updateAccountInfoList();
	}

	public void setCardInfo(String passwd, CardInfo cardInfo)
	throws WrappedException
	{
		MbookApi.setCardInfo(passwd, cardInfo);
		updateCardInfoList();

	}

}
