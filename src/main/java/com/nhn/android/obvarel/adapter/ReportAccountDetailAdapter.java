/*
 * Shows ledger item rows in one list, using a single layout and view type for every row. getView
 * inflates or reuses a row, reads the item at that position and fills the date, weekday,
 * description, category path and amount, shading every odd row. The decimal setting is read from
 * PreferenceHandler on each bind, and setMbookItemRowList swaps the list and redraws.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.ReportAccountDetailViewHolder;
import com.nhn.android.obvarel.handler.PreferenceHandler;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.util.AmtValueUtil;
import com.nhn.android.obvarel.util.BigDecimalUtil;
import com.nhn.android.obvarel.util.DateUtil;

import java.util.List;

public class ReportAccountDetailAdapter extends BaseAdapter {

	private static final String TRANSPARENT_BG_COLOR = "#00000000";
	private static final String HIGHLIGHT_BG_COLOR = "#33d5d2be";
	/**
	 * With a single type, every reused view carries a ReportAccountDetailViewHolder and layoutIds
	 * is only indexed with 0.
	 */
	private static final int VIEW_TYPE_COUNT = 1;
	private static final int DEFAULT_VIEW_TYPE = 0;
	private static final int[] layoutIds = {R.layout.report_account_detail_row};
	private LayoutInflater layoutInflater;
	private List<MbookItemRow> mbookItemRows;
	private AppCompatActivity activity;

	public ReportAccountDetailAdapter(AppCompatActivity activity, List<MbookItemRow> mbookItemRowList) {
		this.activity = activity;
		// Kept by reference; getCount reads it directly, so it must be non-null.
		this.mbookItemRows = mbookItemRowList;
		this.layoutInflater = activity.getLayoutInflater();
	}

	private boolean isEvenPosition(int position) {
		return position % 2 == 0;
	}

	@Override
	public int getCount() {
		return mbookItemRows.size();
	}

	@Override
	public Object getItem(int position) {
		return mbookItemRows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return DEFAULT_VIEW_TYPE;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);

		if (convertView == null) {
			convertView = layoutInflater.inflate(layoutIds[viewType], null);
			convertView.setTag(new ReportAccountDetailViewHolder(convertView));
		}

		ReportAccountDetailViewHolder holder = (ReportAccountDetailViewHolder) convertView.getTag();
		// Even positions stay transparent and odd positions get the highlight band.
		String bgColor = isEvenPosition(position) ? TRANSPARENT_BG_COLOR : HIGHLIGHT_BG_COLOR;
		String itemYmd = "";
		String dayOfWeek = "";

		holder.getBgrView().setBackgroundColor(Color.parseColor(bgColor));

		int rowLayoutType = mbookItemRows.get(position).getRowLayoutType();
		// Day and weekday appear only on rows of layout type 1 with a non-empty date, and other
		// rows get empty strings, which also clears text left by a reused view. substring(6) keeps
		// the characters from index 6 on, the last two of an eight-character value.
		if (mbookItemRows.get(position).getItemYmd().length() > 0 && rowLayoutType == 1) {
			itemYmd = mbookItemRows.get(position).getItemYmd().substring(6);
			// The weekday short name gets the Korean suffix 요일 appended.
			dayOfWeek = DateUtil.getDayOfWeekShortName(mbookItemRows.get(position).getItemYmd()) + "요일";
		}
		holder.getItemYmd().setText(itemYmd);
		holder.getItemDayOfWeek().setText(dayOfWeek);
		String desc = mbookItemRows.get(position).getUseDesc();
		// Falls back to the place when the description is empty; the description must be non-null
		// for length() to work.
		if (desc.length() == 0) desc = mbookItemRows.get(position).getUsePlace();
		holder.getItemDesc().setText(desc);
		// Shown as the large category name, " > ", then the subcategory name.
		String catName = mbookItemRows.get(position).getLcatName() + " > " + mbookItemRows.get(position).getScatName();
		holder.getItemCatName().setText(catName);
		// The displayed amount is cash plus card, added through BigDecimalUtil rather than by a
		// plain double sum.
		double amt = BigDecimalUtil.addDoubleValues(new Double[] {
				mbookItemRows.get(position).getCashAmt(),
				mbookItemRows.get(position).getCardAmt()});
		// The preference is looked up on every bind, so a changed setting shows at the next
		// redraw.
		String amtStr = AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(activity).isDecimalEnable(), amt);
		holder.getItemAmt().setText(amtStr);

		return convertView;
	}

	/**
	 * Unlike the constructor, this triggers a redraw right away.
	 */
	public void setMbookItemRowList(List<MbookItemRow> mbookItemRowList) {
		this.mbookItemRows = mbookItemRowList;

		notifyDataSetChanged();
	}
}
