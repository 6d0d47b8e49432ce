/*
 * Search response, extending BaseJsonResult, that holds income and outgo entry lists with a count
 * for each.
 */
package com.nhn.android.obvarel.model;

import com.nhn.android.obvarel.model.jsonresult.BaseJsonResult;

import java.util.List;

public class SearchResult extends BaseJsonResult {
	/**
	 * The counts start at 0 and the lists at null; each count is set separately and is never taken
	 * from its list's size, so a reader must not assume a count equals the size of its list.
	 */
	private int incomeSearchResultCnt = 0;
	private List<MbookItemRow> searchIncomeItemList;
	private int outgoSearchResultCnt = 0;
	private List<MbookItemRow> searchOutgoItemList;

	public int getIncomeSearchResultCnt() {
		return incomeSearchResultCnt;
	}

	public int getOutgoSearchResultCnt() {
		return outgoSearchResultCnt;
	}

	public List<MbookItemRow> getSearchIncomeItemList() {
		return searchIncomeItemList;
	}

	public List<MbookItemRow> getSearchOutgoItemList() {
		return searchOutgoItemList;
	}

	public void setIncomeSearchResultCnt(int incomeSearchResultCnt) {
		this.incomeSearchResultCnt = incomeSearchResultCnt;
	}

	public void setOutgoSearchResultCnt(int outgoSearchResultCnt) {
		this.outgoSearchResultCnt = outgoSearchResultCnt;
	}

	public void setSearchIncomeItemList(List<MbookItemRow> searchIncomeItemList) {
		this.searchIncomeItemList = searchIncomeItemList;
	}

	public void setSearchOutgoItemList(List<MbookItemRow> searchOutgoItemList) {
		this.searchOutgoItemList = searchOutgoItemList;
	}
}
