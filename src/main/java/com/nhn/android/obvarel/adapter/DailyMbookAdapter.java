/*
 * Drives a mixed list built from DateRow headers, MbookItemRow entries, DailyAmtSumRow totals and
 * MoreViewRow rows. getItemViewType maps each element to one of eight view types. getView inflates
 * the layout for that type from MonthlySmryRowLayout.LAYOUT. Holders are attached and rows bound
 * only for types 0, 2 and 3. Row shading counts positions from the nearest preceding DateRow
 * instead of from the top of the list. setItem and setRowItemList change the data without
 * notifying, so the caller has to call notifyDataSetChanged afterwards.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.contants.MonthlySmryRowLayout;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.DailyAmtSumViewHolder;
import com.nhn.android.obvarel.adapter.viewholder.IncomeOutgoViewHolder;
import com.nhn.android.obvarel.adapter.viewholder.ItemYmdViewHolder;
import com.nhn.android.obvarel.handler.MbookItemHandler;
import com.nhn.android.obvarel.model.DailyAmtSumRow;
import com.nhn.android.obvarel.model.DateRow;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.MoreViewRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.CategoryUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DailyMbookAdapter extends BaseAdapter {

	private static final String transparentBgColor = "#00000000"; // 투명
	private static final String selectedBgColor = "#33d5d2be";
	private static final String incomeColor = "#27688C"; // 파랑
	private static final String outgoColor = "#f04146"; // 빨강

	private static final String outgoTypeCode = "outgo";

	// members
	private Context context;
	/**
	 * Fixed at construction. Changing the decimal preference later has no effect on this adapter.
	 */
	private boolean decimalEnabled;
	private List<RowItem> items;
	private LayoutInflater inflater;

	/**
	 * Decides, for each outgo row, whether the cash amount or the card amount is shown.
	 */
	private MbookItemHandler cashAmtChecker;

	// constructor
	public DailyMbookAdapter(Context context, boolean decimalEnabled, List<RowItem> rowItems) {
		// A null rowItems is replaced by an empty list.
		this.context = context;
		this.decimalEnabled = decimalEnabled;
		this.items = rowItems;
		if (items == null) {
			this.items = new ArrayList<RowItem>();
		}
		this.cashAmtChecker = new MbookItemHandler();
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The element at position must be an MbookItemRow, otherwise the cast throws. rowLayoutType 1
	 * maps to view type 1, and any other value maps to 2.
	 */
	private int getMbookItemViewType(int position) {
		MbookItemRow item = (MbookItemRow) items.get(position);
		if (item.getRowLayoutType() == 1) {
			return 1;
		} else {
			return 2;
		}
	}

	/**
	 * MoreViewRow layout types 0, 1 and 2 map to view types 4, 5 and 6. Any other value maps to 7.
	 */
	private int getMoreViewType(int position) {
		MoreViewRow item = (MoreViewRow) items.get(position);
		switch (item.getRowLayoutType()) {
		case 0:
			return 4;
		case 1:
			return 5;
		case 2:
			return 6;
		}
		return 7;
	}

	/**
	 * Walks back from position to the nearest DateRow and shades rows at an odd distance from it.
	 * For example, with a DateRow at 3, position 4 (distance 1) is shaded and position 5 (distance
	 * 2) is not. If no DateRow is found, prevIndex is clamped to 0 and the distance is the
	 * position itself. Each call scans backward, so its cost grows with the distance to the
	 * header.
	 */
	private boolean isAlternateRow(int position) {
		int prevIndex = position;

		for (;;) {
			if (prevIndex < 0) {
				prevIndex = 0;
				break;
			}
			RowItem prevItem = items.get(prevIndex);
			if (prevItem instanceof DateRow) {
				break;
			}
			prevIndex--;
		}

		int ra = position - prevIndex;
		return (ra % 2 == 1);
	}

	private boolean isOutgoType(String itemType) {
		// StringUtils.equals accepts null, so a null item type counts as income.
		if (StringUtils.equals(itemType, outgoTypeCode)) {
			return true;
		} else {
			return false;
		}
	}

	private void bindSumRow(int position, View view, DailyAmtSumRow item) {
		DailyAmtSumViewHolder holder = (DailyAmtSumViewHolder) view.getTag();

		String rowBgrColor = transparentBgColor;
		if (isAlternateRow(position)) {
			rowBgrColor = selectedBgColor;
		}

		holder.getBgrView().setBackgroundColor(Color.parseColor(rowBgrColor));
		// This replaces the plain colour set on the previous line with a LayerDrawable. The
		// drawable puts list_transparent_selector over a ColorDrawable of the shading colour.
		holder.getBgrView().setBackgroundDrawable(new LayerDrawable(new Drawable[] { new ColorDrawable(Color.parseColor(rowBgrColor)), context.getResources().getDrawable(R.drawable.list_transparent_selector) }));

		double incomeSum = item.getIncomeTotAmt();
		double outgoSum = item.getOutgoTotAmt();

		holder.getIncomeTotAmtTextView().setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled, incomeSum));
		holder.getOutgoTotAmtTextView().setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled, outgoSum));
	}

	private void bindDateRow(View view, DateRow item) {
		ItemYmdViewHolder holder = (ItemYmdViewHolder) view.getTag();
		holder.getItemYmdTextView().setText(item.getItemMdw());
	}

	private void bindItemRow(int position, View view, MbookItemRow item) {
		IncomeOutgoViewHolder holder = (IncomeOutgoViewHolder) view.getTag();

		// 카드아이콘 기본값: gone
		holder.getCardIconImageView().setVisibility(View.GONE);

		String rowBgrColor = transparentBgColor;
		if (isAlternateRow(position)) {
			rowBgrColor = selectedBgColor;
		}

		int lcatIconId;
		if (this.isOutgoType(item.getItemType())) {
			lcatIconId = CategoryUtils.getOutgoLcatLargeIcon(item.getLcatCode());
		} else {
			lcatIconId = CategoryUtils.getIncomeLcatLargeIcon(item.getLcatCode());
		}
		holder.getBgrView().setBackgroundColor(Color.parseColor(rowBgrColor));

		holder.getLcatIconImageView().setImageResource(lcatIconId);

		holder.getScatNameTextView().setText(item.getScatName());

		if (!StringUtils.isEmpty(item.getUseDesc())) {
			holder.getUseDescTextView().setText(item.getUseDesc());
		} else {
			holder.getUseDescTextView().setText(item.getUsePlace());
		}

		double amt;
		String amtColor;

		// For outgo rows, isCashAmtType decides from the cash amount, card amount, account number
		// and card number. Cash rows show cashAmt. Card rows show cardAmt and make the card icon
		// visible. Income rows show incomeAmt in incomeColor.
		if (this.isOutgoType(item.getItemType())) {

			if (cashAmtChecker.isCashAmtType(item.getCashAmt(), item.getCardAmt(), item.getAccountNo(), item.getCardNo())) {
				amt = item.getCashAmt();
			}
			// 카드내역인 경우
			else {
				holder.getCardIconImageView().setVisibility(View.VISIBLE);
				amt = item.getCardAmt();
			}
			amtColor = outgoColor;
		} else {
			amt = item.getIncomeAmt();
			amtColor = incomeColor;
		}
		holder.getOutgoAmtTextView().setTextColor(Color.parseColor(amtColor));
		holder.getOutgoAmtTextView().setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled, amt));
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Counts only MbookItemRow elements whose rowLayoutType is 0. Rows of any other layout type,
	 * and rows of other classes, are skipped.
	 */
	public int getDailyMbookItemCount() {
		int count = 0;
		for (RowItem item : items) {
			if (item instanceof MbookItemRow) {
				MbookItemRow mItem = (MbookItemRow) item;
				if (mItem.getRowLayoutType() == 0) {
					count++;
				}
			}
		}
		return count;
	}

	public RowItem getItem(int position) {
		return items.get(position);
	}

	/**
	 * Must cover every value getItemViewType returns (0 to 7), because ListView expects each type
	 * to be below this count.
	 */
	@Override
	public int getViewTypeCount() {
		return 8;
	}

	@Override
	public int getItemViewType(int position) {
		// DateRow: 0
		// getMbookItemViewType: 1, 2
		// DailyAmtSumRow: 3
		// getMoreViewType: 4, 5, 6, 7

		int type = 0; // default: ItemYmdViewHolder(DateRow)
		// Every element must be one of the four row classes. Any other RowItem keeps type 0 and
		// would then be cast to DateRow in getView.
		RowItem item = items.get(position);
		if (item instanceof DateRow) {
			// DateRow keeps type 0
		} else {
			if (item instanceof MbookItemRow) {
				type = this.getMbookItemViewType(position);
			} else if (item instanceof DailyAmtSumRow) {
				type = 3;
			} else if (item instanceof MoreViewRow) {
				type = this.getMoreViewType(position);
			}
		}
		return type;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {

		RowItem item = items.get(position);
		int type = getItemViewType(position);
		if (view == null) {
			// The layout is looked up by view type, so MonthlySmryRowLayout.LAYOUT needs an entry for each
			// type 0 to 7.
			view = inflater.inflate(MonthlySmryRowLayout.LAYOUT[type], null);

			// Holders are created only for types 0, 2 and 3. Views of types 1 and 4–7 are inflated
			// with no tag and are not bound below.
			if (type == 0) {
				ItemYmdViewHolder holder = new ItemYmdViewHolder(view);
				view.setTag(holder);
			} else if (type == 2) {
				IncomeOutgoViewHolder holder = new IncomeOutgoViewHolder(view);
				view.setTag(holder);
			} else if (type == 3) {
				DailyAmtSumViewHolder holder = new DailyAmtSumViewHolder(view);
				view.setTag(holder);
			}
		}
		// Binding runs on every call. ListView passes back only recycled views of the same type,
		// so the holder cast in each bind method matches.
		if (type == 0) {
			this.bindDateRow(view, (DateRow) item);
		} else if (type == 2) {
			this.bindItemRow(position, view, (MbookItemRow) item);
		} else if (type == 3) {
			this.bindSumRow(position, view, (DailyAmtSumRow) item);
		}

		return view;
	}

	/**
	 * Replaces the element in place without changing the size and without notifying.
	 */
	public void setItem(int position, RowItem item) {
		this.items.set(position, item);
	}

	/**
	 * A null list becomes empty. This method does not call notifyDataSetChanged.
	 */
	public void setRowItemList(List<RowItem> rowItems) {
		if (rowItems == null) {
			this.items = new ArrayList<RowItem>();
		} else {
			this.items = rowItems;
		}
	}

}
