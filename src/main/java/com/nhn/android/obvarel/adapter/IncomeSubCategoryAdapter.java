/*
 * Feeds a report list for one income large category, mixing three kinds of RowItem. EmptyRow
 * entries are placeholders. LcatRow headers show the category icon, name and formatted total.
 * MbookItemRow entries show an optional day, a description and a formatted income amount.
 * getItemViewType maps each entry to an index into ROW_LAYOUTS, and getView inflates, tags and
 * binds by that index. Item backgrounds alternate counting from their nearest header, and
 * setMobileItemList swaps the rows and redraws.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.DailyItemNoCategoryViewHolder;
import com.nhn.android.obvarel.adapter.viewholder.SubCategoryAmountViewHolder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.EmptyRow;
import com.nhn.android.obvarel.model.LcatRow;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.CategoryUtils;
import com.nhn.android.obvarel.util.DateUtil;

import java.util.List;

public class IncomeSubCategoryAdapter extends BaseAdapter {
	private AppCompatActivity activity;
	private LayoutInflater inflater;

	/**
	 * Set once in the constructor, so every header row draws the same chart icon from it.
	 */
	private String lcatCode;
	private List<RowItem> rowList;
	private static final int[] ROW_LAYOUTS = { R.layout.report_empty, R.layout.report_income_scat_header, R.layout.report_income_scat_row };
	private static final String TRANSPARENT_COLOR = "#00000000";
	private static final String STRIPE_COLOR = "#33d5d2be";
	
	private static final int VIEW_TYPE_EMPTY = 0;
	private static final int VIEW_TYPE_HEADER = 1;
	private static final int VIEW_TYPE_ITEM = 2;
	private static final int VIEW_TYPE_COUNT = 3;

	public IncomeSubCategoryAdapter(AppCompatActivity activity, String lcatCode, List<RowItem> rowList) {
		super();
		this.activity = activity;
		this.lcatCode = lcatCode;
		this.rowList = rowList;
		this.inflater = activity.getLayoutInflater();
	}
	
	// Row parity is counted from the nearest preceding header row
	private boolean isAlternateRow(int position) {
		// Stays 0 when no LcatRow comes at or before the position, so parity then counts from the
		// list start. With a header at 3, position 4 has difference 1 (true, transparent) and
		// position 5 has difference 2 (false, stripe).
		int headerPosition = 0;
		for (int i = position; i >= 0; i--) {
			if (rowList.get(i) instanceof LcatRow) {
				headerPosition = i;
				break;
			}
		}
		return (position - headerPosition) % 2 == 1;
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
		// Entries of any other RowItem subtype fall through to the empty type and get no data
		// bound.
		int viewType = VIEW_TYPE_EMPTY;
		
		RowItem rowItem = rowList.get(position);
		if (rowItem instanceof EmptyRow) {
			viewType = VIEW_TYPE_EMPTY;
			
		} else if (rowItem instanceof LcatRow) {
			viewType = VIEW_TYPE_HEADER;
		} else if (rowItem instanceof MbookItemRow) {
			viewType = VIEW_TYPE_ITEM;
		}
		
		return viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);

		// Headers get a SubCategoryAmountViewHolder, and empty and item rows both get a
		// DailyItemNoCategoryViewHolder. With three view types reported, ListView reuses a view
		// only for a row of the same type, so the later casts line up.
		if (convertView == null) {
			convertView = inflater.inflate(ROW_LAYOUTS[viewType], null);
			if (viewType == VIEW_TYPE_HEADER) {
				convertView.setTag(new SubCategoryAmountViewHolder(convertView));
			} else {
				convertView.setTag(new DailyItemNoCategoryViewHolder(convertView));
			}
		}

		if (viewType == VIEW_TYPE_HEADER) {
			SubCategoryAmountViewHolder viewHolder = (SubCategoryAmountViewHolder) convertView.getTag();
			viewHolder.getScatImage().setBackgroundResource(CategoryUtils.getIncomeChartIcon(lcatCode));
			viewHolder.getScatName().setText(((LcatRow) rowList.get(position)).getLcatName());
			String scatAmt = AmountFormatter.convertDoubleAmtToStr(
					MbookPreferences.getInstance(activity).isDecimalEnable(),
					((LcatRow) rowList.get(position)).getLcatAmt());
			viewHolder.getScatAmt().setText(scatAmt);

		} else if (viewType == VIEW_TYPE_ITEM) {
			DailyItemNoCategoryViewHolder viewHolder = (DailyItemNoCategoryViewHolder) convertView.getTag();
			String bgrColor = isAlternateRow(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
			viewHolder.getBgrView().setBackgroundColor(Color.parseColor(bgrColor));

			int layoutType = ((MbookItemRow) rowList.get(position)).getRowLayoutType();
			
			// The day is filled only when the date is non-empty and the layout type is 1. Other
			// rows clear both fields so a recycled view shows no stale day.
			if (((MbookItemRow) rowList.get(position)).getItemYmd().length() > 0 && layoutType == 1) {
				// substring(6) drops the first six characters, so an eight-character date keeps
				// its last two. A string shorter than six characters would throw.
				viewHolder.getItemYmd().setText(((MbookItemRow) rowList.get(position)).getItemYmd().substring(6));
				// The full date string goes to DateUtil for a short weekday name, and a fixed
				// suffix is appended.
				viewHolder.getItemDayOfWeek().setText(DateUtil.getDayOfWeekShortName(
								((MbookItemRow) rowList.get(position)).getItemYmd()) + "요일");
			} else {
				viewHolder.getItemYmd().setText("");
				viewHolder.getItemDayOfWeek().setText("");
			}

			viewHolder.getItemDesc().setText(((MbookItemRow) rowList.get(position)).getUseDesc());
			
			String amountStr = AmountFormatter.convertDoubleAmtToStr(
					MbookPreferences.getInstance(activity).isDecimalEnable(),
					((MbookItemRow) rowList.get(position)).getIncomeAmt());
			viewHolder.getItemAmt().setText(amountStr);
		}

		return convertView;
	}

	public void setMobileItemList(List<RowItem> rowList) {
		this.rowList = rowList;
		notifyDataSetChanged();
	}

}
