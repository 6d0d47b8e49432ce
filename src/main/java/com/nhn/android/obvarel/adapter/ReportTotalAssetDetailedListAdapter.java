/*
 * Binds AssetDetail entries to single-layout list rows whose background alternates by position
 * parity. Each row shows a description, category, asset balance, a month/day date with an
 * upper-case English weekday, and an amount. The value and colour of that amount depend on the
 * item type and on whether scatCode is empty. The holder created on first inflation is kept in the
 * view's tag and reused for recycled rows, and setAssetDetailStatusList swaps the data and
 * triggers a rebind.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.ReportAssetDetailedViewHolder;
import com.nhn.android.obvarel.handler.PreferenceHandler;
import com.nhn.android.obvarel.model.AssetDetail;
import com.nhn.android.obvarel.util.AmtValueUtil;
import com.nhn.android.obvarel.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReportTotalAssetDetailedListAdapter extends BaseAdapter {
	private static final String TRANSPARENT_COLOR = "#00000000";
	private static final String STRIPE_COLOR = "#33d5d2be";

	private static final String BLUE_COLOR = "#27688C";
	private static final String RED_COLOR = "#CE4145";

	private Context context;
	private List<AssetDetail> assetDetails;
	/**
	 * An empty string selects the whole-list colour rules in getView; the constructor overwrites
	 * this default with its argument.
	 */
	private String scatCode = "";

	public ReportTotalAssetDetailedListAdapter(Context context, List<AssetDetail> assetDetailStatusList, String scatCode) {
		this.context = context;
		this.scatCode = scatCode;

		// A null list becomes an empty one so getCount returns 0; the setter does no such
		// substitution.
		if (assetDetailStatusList != null)
			this.assetDetails = assetDetailStatusList;
		else
			assetDetails = new ArrayList<>();
	}

	/**
	 * Even positions get the transparent background and odd positions the stripe colour.
	 */
	private boolean isEvenRow(int position) {
		return (position % 2 == 0);
	}

	@Override
	public int getCount() {
		return assetDetails.size();
	}

	@Override
	public AssetDetail getItem(int position) {
		return assetDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AssetDetail detail = getItem(position);
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.report_asset_detail_list_row, null);
			convertView.setTag(new ReportAssetDetailedViewHolder(convertView));
		}

		String bgColor = isEvenRow(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
		ReportAssetDetailedViewHolder holder = (ReportAssetDetailedViewHolder) convertView.getTag();
		holder.getBgrView().setBackgroundColor(Color.parseColor(bgColor));
		holder.getItemDesc().setText(detail.getUseDesc());

		// 항목(수입/지출) 금액 표기
		double cashOutgoAmt = detail.getCashAmt();
		double cardOutgoAmt = detail.getCardAmt();
		double incomeAmt = detail.getIncomeAmt();

		// The amount defaults to the cash amount in blue; the branches below may swap in another
		// amount and switch to red.
		double itemAmt = cashOutgoAmt;
		String fontColorString = BLUE_COLOR;
		// 1. 전체보기
		if ("outgo".equals(detail.getItemType())) {
			// With no scatCode, an outgo shows its cash amount, in red unless it is negative.
			if (scatCode.equals("")) {
				if (!(cashOutgoAmt < 0)) {
					fontColorString = RED_COLOR;
				}

			} else {
				// With a scatCode, the card amount replaces a zero cash amount and red marks a
				// negative result. Example: cash 0 and card -5000 show -5000 in red.
				if (cashOutgoAmt == 0) {
					itemAmt = cardOutgoAmt;
				}
				if (itemAmt < 0) {
					fontColorString = RED_COLOR;
				}
			}

		} else {
			// Any item type other than "outgo" shows the income amount. Without a scatCode it is
			// red when negative; with one it is red when zero or positive.
			itemAmt = incomeAmt;
			// 2. 순수입 보기
			if (scatCode.equals("")) {
				if (itemAmt < 0) {
					fontColorString = RED_COLOR;
				}

			} else {
				// 3. 소분류 보기
				if (!(itemAmt < 0)) {
					fontColorString = RED_COLOR;
				}

			}
		}
		holder.getItemAmt().setText(String.valueOf(AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(context).isDecimalEnable(), itemAmt)));
		holder.getAsset().setText(String.valueOf(AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(context).isDecimalEnable(), detail.getAssetAmt())));
		holder.getCatName().setText(detail.getCatName());

		// 일자, 요일 출력
		String itemYmd = detail.getItemYmd();
		// Expects itemYmd to hold at least six characters: the text at index 4–5 and from index 6
		// onward each pass through convertCompactMonthOrDay and are joined as month/day.
		String dayOfTheWeek = DateUtil.convertCompactMonthOrDay(itemYmd.substring(4, 6)) + "/" + DateUtil.convertCompactMonthOrDay(itemYmd.substring(6));
		holder.getItemYmd().setText(dayOfTheWeek);
		// The weekday is requested in English and upper-cased for display.
		dayOfTheWeek = DateUtil.getDayOfWeekShortName(itemYmd, Locale.ENGLISH);
		holder.getItemDayOfTheWeek().setText(dayOfTheWeek.toUpperCase());

		// The colour is set on every bind, so a recycled view never keeps the previous row's
		// colour.
		holder.getItemAmt().setTextColor(Color.parseColor(fontColorString));

		return convertView;
	}

	public void setAssetDetailStatusList(List<AssetDetail> assetDetailStatusList) {
		this.assetDetails = assetDetailStatusList;

		notifyDataSetChanged();
	}
}
