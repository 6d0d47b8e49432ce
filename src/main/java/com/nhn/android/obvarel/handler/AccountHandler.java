/*
 * Keeps process-wide caches of the user's accounts and cards, fetched through
 * MbookApiGatewayHandler, and derives "in use" lists padded for a three-column grid. Getters
 * refill the caches lazily when a list is null or empty, and every instance reads and writes the
 * same static fields. Writes go to the gateway first and then trigger a full reload. Limit checks
 * compare the raw totals, which count every fetched item whether in use or not.
 */
package com.nhn.android.obvarel.handler;

import android.util.SparseArray;

import com.nhn.android.obvarel.exception.RemoteDataHandlingException;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.CardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AccountHandler {
	final public static int ACCOUNT_MAX_LIMIT_COUNT = 100;
	final public static int CARD_MAX_LIMIT_COUNT = 20;
	
	/**
	 * Static and shared by all instances; the update methods assign them through this, so every
	 * handler sees the same data until clearInfo resets it.
	 */
	public static List<AccountInfo> accountInfoList;
	public static List<CardInfo> cardInfoList;
	
	public static List<AccountInfo> enableAccountInfoList;
	public static List<CardInfo> enableCardInfoList;
	public static List<AccountInfo> enableCashAccountInfoList;
	public static int totalAccountCount;
	public static int totalCardCount;
	
	private static final String USE_STATUS = "USE";
	private static final int LAYOUT_COLUMN_COUNT = 3;
	
	public static void clearInfo() {
		totalAccountCount = 0;
		totalCardCount = 0;
		
		accountInfoList = null;
		cardInfoList = null;
		enableAccountInfoList = null;
		enableCardInfoList = null;
		enableCashAccountInfoList = null;
	}
	
	public List<AccountInfo> getAccountInfoList() {
		if ( accountInfoList == null || accountInfoList.size() == 0 ) {
			updateAccountInfoList();
		}
		
		return accountInfoList;
	}
	
	public List<CardInfo> getCardInfoList() {
		if ( cardInfoList == null || cardInfoList.size() == 0 ) {
			updateCardInfoList();
		}
		
		return cardInfoList;
	}	

	public SparseArray<AccountInfo> getCashAccountArray() {
		SparseArray<AccountInfo> cashAccounts = new SparseArray<AccountInfo>();

		// The used list holds the padding entries added in updateAccountInfoList, so nulls are
		// skipped and the group code filter drops anything that is not a cash account.
		for (AccountInfo info : getUsedAccountInfoList()) {
			if (info == null) {
				continue;
			}

			if (StringUtils.endsWithIgnoreCase(info.getAssetGroupCode(), "AGC01")) {
				// Keyed by account number; a later account with the same number replaces the
				// earlier one.
				cashAccounts.append(info.getMyAccountNo(), info);
			}
		}

		return cashAccounts;
	}
	
	public Map<String, AccountInfo> getTransferAccountMapByCatCode(List<AccountInfo> accountList) {
		Map<String, AccountInfo> accountInfoMap = new HashMap<String, AccountInfo>();
		
		// Only accounts with status USE are kept, and when two share an outgo category code the
		// last one in the list wins.
		for ( AccountInfo info : accountList ) {
			if ( info != null && StringUtils.equals(info.getUseStatus(), USE_STATUS) ) {
				accountInfoMap.put(info.getOutgoCatCode(), info);
			}
		}
		
		return accountInfoMap;
	}
	
	public List<AccountInfo> getUsedAccountInfoList() {
		// After any reload this list holds at least the added button entry, so it is refetched
		// only once the cache has been cleared.
		if ( enableAccountInfoList == null || enableAccountInfoList.size() == 0 ) {
			updateAccountInfoList();
		}
		
		return enableAccountInfoList;
	}
	
	public List<CardInfo> getUsedCardInfoList() {
		if ( enableCardInfoList == null || enableCardInfoList.size() == 0 ) {
			updateCardInfoList();
		}
		
		return enableCardInfoList;
	}	
	
	public List<AccountInfo> getUsedCashAccountInfoList() {
		// The cash list can legitimately be empty, in which case every call hits the gateway
		// again.
		if ( enableCashAccountInfoList == null || enableCashAccountInfoList.size() == 0 ) {
			updateAccountInfoList();
		}
		
		return enableCashAccountInfoList;
	}
	
	public boolean isAbleToAddNewAccount() {
		// Both totals are 0 until a list has been loaded, so these return true before the first
		// fetch.
		if ( totalAccountCount < ACCOUNT_MAX_LIMIT_COUNT ) {
			return true;
		}
		
		return false;
	}
	
	public boolean isAbleToAddNewCard() {
		if ( totalCardCount < CARD_MAX_LIMIT_COUNT ) {
			return true;
		}
		
		return false;
	}
	
	public void setAccountInfo(String reqType, AccountInfo accountInfo) throws RemoteDataHandlingException {
		// If the gateway call throws, the reload is skipped and the cached lists keep their old
		// contents.
		MbookApiGatewayHandler.setAccountInfo(reqType, accountInfo);		
		updateAccountInfoList();		
	}
	
	public void setCardInfo(String reqType, CardInfo cardInfo) throws RemoteDataHandlingException {
		MbookApiGatewayHandler.setCardInfo(reqType, cardInfo);
		updateCardInfoList();
	}
	
	public void updateAccountInfoList() {		
		try {
			this.accountInfoList = MbookApiGatewayHandler.getAccountInfoList();
		} catch (RemoteDataHandlingException e) {
			this.accountInfoList = new ArrayList<AccountInfo>();
		}
		
		totalAccountCount = this.accountInfoList.size();
		
		this.enableCashAccountInfoList = new ArrayList<AccountInfo>();
		this.enableAccountInfoList = new ArrayList<AccountInfo>();
		
		for ( AccountInfo info : this.accountInfoList ) {
			if ( StringUtils.equals(info.getUseStatus(), USE_STATUS) ) {
				
				this.enableAccountInfoList.add(info);
				
				if ( StringUtils.endsWithIgnoreCase(info.getAssetGroupCode(), "AGC01" )) {
					this.enableCashAccountInfoList.add(info);
				}				
			}			
		}
		
		//버튼 추가 
		this.enableAccountInfoList.add(new AccountInfo(3));
		// Pads the list to a multiple of three, for example four used accounts plus the button
		// makes 5, and (3 - 5 % 3) % 3 = 1 filler entry gives 6; at 6 items the result is (3 - 0)
		// % 3 = 0.
		int leftSpaceCount = (LAYOUT_COLUMN_COUNT - this.enableAccountInfoList.size() % LAYOUT_COLUMN_COUNT) % LAYOUT_COLUMN_COUNT;

		for ( int index = 0; index < leftSpaceCount; index++ ) {
			this.enableAccountInfoList.add(new AccountInfo(2));
		}
	}
	
	public void updateCardInfoList() {
		
		try {
			this.cardInfoList = MbookApiGatewayHandler.getCardInfoList();
		} catch (RemoteDataHandlingException e) {
			this.cardInfoList = new ArrayList<CardInfo>();
		}
		
		totalCardCount = this.cardInfoList.size();
		
		this.enableCardInfoList = new ArrayList<CardInfo>();		
		
		for ( CardInfo info : this.cardInfoList ) {
			if ( StringUtils.equals(info.getUseStatus(), USE_STATUS) ) {
				this.enableCardInfoList.add(info);
			}
		}

		//버튼 추가 
		this.enableCardInfoList.add(new CardInfo(3));
		// Same padding rule as for accounts, for example two used cards plus the button is 3, so
		// no filler is added.
		int leftSpaceCount = (LAYOUT_COLUMN_COUNT - this.enableCardInfoList.size() % LAYOUT_COLUMN_COUNT) % LAYOUT_COLUMN_COUNT;
		
		for ( int index = 0; index < leftSpaceCount; index++ ) {
			this.enableCardInfoList.add(new CardInfo(2));
		}
	}
}
