/*
 * Backs the annual summary list with one row per month from MonthlySumItemRow. Each row shows the
 * month as a number and as a three-letter English name, formatted income, outgo and balance, and a
 * face icon chosen from income against outgo. Rows alternate between a transparent and a striped
 * background. A newly inflated row gets a touch listener that feeds the shared GestureDetector.
 * Every bind also installs a fresh click listener that carries the month start day, the row and
 * its position.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.MonthlySumItemRowViewHolder;
import com.nhn.android.obvarel.listener.AnnualSmryOnTouchListener;
import com.nhn.android.obvarel.listener.MonthlySumItemRowOnClickListener;
import com.nhn.android.obvarel.model.MonthlySumItemRow;
import com.nhn.android.obvarel.util.AmtValueUtil;
import com.nhn.android.obvarel.util.SmryViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 연간요약 화면 표시용 어댑터
 */
public class AnnualSmryAdapter extends BaseAdapter {
	
	/**
	 * Both colors are #AARRGGBB strings for Color.parseColor. The first has zero alpha; the stripe
	 * has alpha 0x33.
	 */
	private static final String TRANSPARENT_COLOR = "#00000000";
	private static final String STRIPE_COLOR = "#33d5d2be";

	private Context context;
	private LayoutInflater layoutInflater;
	private GestureDetector gestureDetector;
	/**
	 * This is not used for display; it is only handed to each row's click listener.
	 */
	private int monthStartDay;
	/**
	 * This chooses the amount formatting that AmtValueUtil.convertDoubleAmtToStr applies to all
	 * three amounts.
	 */
	private boolean decimalEnable;
	private List<MonthlySumItemRow> rows;
	
	public AnnualSmryAdapter(Context context, GestureDetector gestureDetector,
			int monthStartDay, boolean decimalEnable,
			List<MonthlySumItemRow> rows) {

		this.context = context;
		this.gestureDetector = gestureDetector;
		this.monthStartDay = monthStartDay;
		this.decimalEnable = decimalEnable;
		this.rows = rows;

		// A null list becomes an empty one, so getCount returns 0 instead of throwing.
		if (this.rows == null) {
			this.rows = new ArrayList<MonthlySumItemRow>();
		}

		this.layoutInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return this.rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Unlike the constructor, this neither replaces null nor calls notifyDataSetChanged, so
	 * callers must pass a list and refresh the view themselves.
	 */
	public void setMonthlySumItemRowList(List<MonthlySumItemRow> items) {
		this.rows = items;
	}

	/**
	 * Exact matches "01" through "11" map to their names. Anything else, including "12", null or a
	 * one-digit "7", falls through to "DEC".
	 */
	private String toAlphabetMonth(String numericMonth) {
		return (StringUtils.equals(numericMonth, "01")) ? "JAN"
				: (StringUtils.equals(numericMonth, "02")) ? "FEB"
						: (StringUtils.equals(numericMonth, "03")) ? "MAR"
								: (StringUtils.equals(numericMonth, "04")) ? "APR"
										: (StringUtils.equals(numericMonth, "05")) ? "MAY"
												: (StringUtils.equals(
														numericMonth, "06")) ? "JUN"
														: (StringUtils
																.equals(numericMonth,
																		"07")) ? "JUL"
																: (StringUtils
																		.equals(numericMonth,
																				"08")) ? "AUG"
																		: (StringUtils
																				.equals(numericMonth,
																						"09")) ? "SEP"
																				: (StringUtils
																						.equals(numericMonth,
																								"10")) ? "OCT"
																						: (StringUtils
																								.equals(numericMonth,
																										"11")) ? "NOV"
																								: "DEC";
	}

	/**
	 * Positions are 0-based, so the first row counts as even.
	 */
	private boolean isEvenPosition(int position) {
		return (position % 2 == 0) ? true : false;
	}

	private void bindRow(int position, View view,
			MonthlySumItemRow monthlySumItemRow) {

		MonthlySumItemRowViewHolder vh = (MonthlySumItemRowViewHolder) view
				.getTag();

		// The color is set on every bind, because a recycled view may still carry the previous
		// row's stripe; positions 1, 3 and 5 are striped, while 0, 2 and 4 are not.
		String bgrColor = TRANSPARENT_COLOR;

		// 홀수번째 아이템마다 배경색칠
		if (!isEvenPosition(position)) {
			bgrColor = STRIPE_COLOR;
		}

		vh.getBgrView().setBackgroundColor(Color.parseColor(bgrColor));

		// For a yyyyMM value, characters 4 and 5 hold the month; a value ending in "07" shows "07"
		// and "JUL".
		String numericMonth = StringUtils.substring(
				monthlySumItemRow.getSelectYm(), 4, 6);
		String alphabetMonth = this.toAlphabetMonth(numericMonth);

		vh.getNumericMonthTextView().setText(numericMonth);
		vh.getAlphabetMonthTextView().setText(alphabetMonth);
		vh.getIncomeAmtTextView().setText(
				AmtValueUtil.convertDoubleAmtToStr(decimalEnable,
						monthlySumItemRow.getIncomeTotAmt()));
		vh.getOutgoAmtTextView().setText(
				AmtValueUtil.convertDoubleAmtToStr(decimalEnable,
						monthlySumItemRow.getOutgoTotAmt()));
		vh.getBalanceAmtTextView().setText(
				AmtValueUtil.convertDoubleAmtToStr(decimalEnable,
						monthlySumItemRow.getBalance()));

		// SmryViewUtil compares income with outgo to pick the drawable resource id for the face.
		int faceIcon = SmryViewUtil.getFaceIcon(context,
				monthlySumItemRow.getIncomeTotAmt(),
				monthlySumItemRow.getOutgoTotAmt());
		vh.getFaceIconImageView().setImageResource(faceIcon);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		MonthlySumItemRow monthlySumItemRow = rows.get(position);

		if (view == null) {
			// The row is inflated without a parent, so it gets no layout parameters from the list.
			view = this.layoutInflater.inflate(R.layout.annual_smry_row, null);
			view.setTag(new MonthlySumItemRowViewHolder(view));
			// The touch listener does not depend on the row, so it is attached only once per
			// inflated view.
			view.setOnTouchListener(new AnnualSmryOnTouchListener(
					this.gestureDetector));
		}

		// 월별 합계 항목 선택시 이벤트 설정
		view.setOnClickListener(new MonthlySumItemRowOnClickListener(context,
				monthStartDay, monthlySumItemRow, position));

		// 해당 아이템 화면 표시
		this.bindRow(position, view, monthlySumItemRow);

		return view;

	}

}
