/*
 * Feeds an income category report list from RowItem entries. CatAmtAnalyze rows show a
 * large-category icon, name, formatted total and percentage, and EmptyRow entries show a
 * placeholder layout with no data bound. getItemViewType returns 0 or 1, and that index picks both
 * the layout in ROW_LAYOUTS and whether getView fills any fields. setCatAmtAnalyzeList replaces
 * the rows and redraws.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.CategoryAmountViewHolder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.CatAmtAnalyze;
import com.nhn.android.obvarel.model.EmptyRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.CategoryUtils;

import java.util.List;

public class IncomeCategoryAdapter extends BaseAdapter {
	private AppCompatActivity activity;
	private LayoutInflater inflater;
	
	private List<RowItem> rowList;
	/**
	 * Indexed by view type, so its order must match VIEW_TYPE_EMPTY and VIEW_TYPE_ROW.
	 */
	private static final int[] ROW_LAYOUTS = { R.layout.report_empty, R.layout.report_income_lcat_row };
	private static final String TRANSPARENT_COLOR = "#00000000";
	private static final String STRIPE_COLOR = "#33d5d2be";
	
	private static final int VIEW_TYPE_EMPTY = 0;
	private static final int VIEW_TYPE_ROW = 1;
	private static final int VIEW_TYPE_COUNT = 2;
	
	public IncomeCategoryAdapter(AppCompatActivity activity, List<RowItem> rowList) {
		super();
		this.activity = activity;
		this.rowList = rowList;
		this.inflater = activity.getLayoutInflater();
	}
	
	private boolean isEvenRow(int position) {
		return (position % 2 == 0);
	}

	@Override
	public int getCount() {
		return rowList.size();
	}

	@Override
	public Object getItem(int position) {
		return rowList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// Any entry that is not an EmptyRow is treated as a data row, and getView later casts it
		// to CatAmtAnalyze.
		if (rowList.get(position) instanceof EmptyRow) {
			return VIEW_TYPE_EMPTY;
		} else {
			return VIEW_TYPE_ROW;
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		
		// Because two view types are reported, ListView only passes back a recycled view of the
		// same type, so the layout and holder match viewType.
		if (convertView == null) {
			convertView = inflater.inflate(ROW_LAYOUTS[viewType], null);
			convertView.setTag(new CategoryAmountViewHolder(convertView));
		}
		
		if (viewType != VIEW_TYPE_EMPTY) {
			CategoryAmountViewHolder viewHolder = (CategoryAmountViewHolder) convertView.getTag();
			// Positions 0, 1 and 2 get transparent, stripe and transparent. The empty rows count
			// toward this parity.
			String bgrColor = isEvenRow(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
			viewHolder.getBgrView().setBackgroundColor(Color.parseColor(bgrColor));
			// The first three characters of the category code choose the icon. A shorter code
			// makes substring throw StringIndexOutOfBoundsException.
			viewHolder.getLcatIcon().setImageResource(
					CategoryUtils.getIncomeLcatLargeIcon(((CatAmtAnalyze) rowList.get(position)).getCatCode().substring(0, 3)));
			viewHolder.getLcatName().setText(((CatAmtAnalyze) rowList.get(position)).getCatName());
			// The decimal preference is read on each bind, so a changed setting shows on the next
			// redraw.
			String amountStr = AmountFormatter.convertDoubleAmtToStr(
					MbookPreferences.getInstance(activity).isDecimalEnable(),
					((CatAmtAnalyze) rowList.get(position)).getCatTotAmt()); 
			viewHolder.getLcatAmt().setText(amountStr);
			// Shows the rate's String.valueOf form followed by a percent sign.
			String rateStr = String.valueOf(((CatAmtAnalyze) rowList.get(position)).getCatAmtRate()) + "%";
			viewHolder.getLcatRate().setText(rateStr);
		}
		
		return convertView;
	}

	public void setCatAmtAnalyzeList(List<RowItem> rowList) {
		this.rowList = rowList;
		notifyDataSetChanged();
	}

}
