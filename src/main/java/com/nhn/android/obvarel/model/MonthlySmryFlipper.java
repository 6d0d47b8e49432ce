/*
 * Groups what one page of a month summary needs: the summary graph data and its view, the list
 * view with its adapter and row list, the page number, a total item count, and the period as
 * start, end and year-month strings. It only stores references that are set from outside; nothing
 * here builds or links them, so callers must keep the adapter, list view and row list consistent
 * with each other.
 */
package com.nhn.android.obvarel.model;

import android.view.View;
import android.widget.ListView;

import com.nhn.android.obvarel.adapter.DailyMbookAdapter;

import java.util.List;

/**
 * 월 요약 Flipper의 항목. 요약그래프, 내역 adapter/rowItemList, page 번호, view
 *
 */
public class MonthlySmryFlipper {

	private DailyMbookAdapter adapter;
	private View graphView;
	private int itemTotCnt;
	private int pageNo;
	private String smryEndYmd;
	private SmryGraph smryGraph;

	private ListView smryListView;
	private List<RowItem> smryRowItemList;
	private String smryStartYmd;
	private String smryYm;

	public DailyMbookAdapter getAdapter() {
		return adapter;
	}

	public View getGraphView() {
		return graphView;
	}

	public int getItemTotCnt() {
		return itemTotCnt;
	}

	public int getPageNo() {
		return pageNo;
	}

	public String getSmryEndYmd() {
		return smryEndYmd;
	}

	public SmryGraph getSmryGraph() {
		return smryGraph;
	}

	public ListView getSmryListView() {
		return smryListView;
	}

	public List<RowItem> getSmryRowItemList() {
		return smryRowItemList;
	}

	public String getSmryStartYmd() {
		return smryStartYmd;
	}

	public String getSmryYm() {
		return smryYm;
	}

	public void setAdapter(DailyMbookAdapter adapter) {
		this.adapter = adapter;
	}

	public void setGraphView(View graphView) {
		this.graphView = graphView;
	}

	public void setItemTotCnt(int itemTotCnt) {
		this.itemTotCnt = itemTotCnt;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	/**
	 * A null end date is stored as an empty string so readers get a non-null value;
	 * setSmryStartYmd does the same, but setSmryYm stores null as is.
	 */
	public void setSmryEndYmd(String smryEndYmd) {
		if (smryEndYmd == null)
			smryEndYmd = "";
		this.smryEndYmd = smryEndYmd;
	}

	public void setSmryGraph(SmryGraph smryGraph) {
		this.smryGraph = smryGraph;
	}

	public void setSmryListView(ListView smryListView) {
		this.smryListView = smryListView;
	}

	public void setSmryRowItemList(List<RowItem> smryRowItemList) {
		this.smryRowItemList = smryRowItemList;
	}

	public void setSmryStartYmd(String smryStartYmd) {
		if (smryStartYmd == null)
			smryStartYmd = "";
		this.smryStartYmd = smryStartYmd;
	}

	public void setSmryYm(String smryYm) {
		this.smryYm = smryYm;
	}
}
