/*
 * Feeds a ListView with a report breakdown made of header rows (LcatRow), item rows (MbookItemRow)
 * and empty rows. Each RowItem maps to one of three view types, is inflated from the matching
 * LAYOUT_IDS entry, and is recycled through a holder kept in the view's tag. Header rows show the
 * icon chosen by lcatCode, plus a name and a total. Item rows show a day, a description and the
 * cash-plus-card amount, with backgrounds that alternate counting from the nearest header above.
 * setMobileItemList swaps the whole list and triggers a rebind.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.ReportScatHeaderHolder;
import com.nhn.android.obvarel.adapter.viewholder.ReportScatViewHolder;
import com.nhn.android.obvarel.handler.PreferenceHandler;
import com.nhn.android.obvarel.model.EmptyRow;
import com.nhn.android.obvarel.model.LcatRow;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.AmtValueUtil;
import com.nhn.android.obvarel.util.BigDecimalUtil;
import com.nhn.android.obvarel.util.CatUtil;
import com.nhn.android.obvarel.util.DateUtil;

import java.util.List;

/**
 * @description : 통계화면 상세 리스트 화면 어댑터
 */
public class ReportOutgoScatAdapter extends BaseAdapter {

	/**
	 * Fully transparent ARGB colour for item rows at an odd distance from their header;
	 * STRIPE_COLOR is used at even distances.
	 */
	private static final String TRANSPARENT_COLOR = "#00000000";
	private static final String STRIPE_COLOR = "#33d5d2be";

	/**
	 * These values double as indexes into LAYOUT_IDS, so their order must match that array and
	 * VIEW_TYPE_COUNT must equal its length.
	 */
	private static final int TYPE_EMPTY = 0;
	private static final int TYPE_HEADER = 1;
	private static final int TYPE_ROW = 2;
	private static final int VIEW_TYPE_COUNT = 3;

	private static final int[] LAYOUT_IDS = {
			R.layout.report_empty,
			R.layout.report_outgo_scat_header,
			R.layout.report_outgo_scat_row
	};

	private AppCompatActivity activity;
	private LayoutInflater inflater;
	private List<RowItem> rowItems;
	/**
	 * Fixed for the adapter's lifetime, so every header row gets the same icon whatever its
	 * LcatRow holds.
	 */
	private String lcatCode;

	public ReportOutgoScatAdapter(AppCompatActivity activity, String lcatCode, List<RowItem> items) {
		this.activity = activity;
		this.lcatCode = lcatCode;
		this.rowItems = items;
		this.inflater = activity.getLayoutInflater();
	}

	/**
	 * Scans back from position to the nearest LcatRow and returns true when the distance is odd;
	 * with no header above, the distance is counted from index 0. Example: a header at 3 gives
	 * true for 4 and false for 5. Each call can cost up to position+1 lookups.
	 */
	private boolean isStripedRow(int position) {
		int headerIndex = 0;
		for (int i = position; i >= 0; i--) {
			if (rowItems.get(i) instanceof LcatRow) {
				headerIndex = i;
				break;
			}
		}
		return (position - headerIndex) % 2 == 1;
	}

	@Override
	public int getCount() {
		return rowItems.size();
	}

	@Override
	public Object getItem(int position) {
		return rowItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		RowItem item = rowItems.get(position);
		// Items of any other RowItem subtype fall through to TYPE_EMPTY and are drawn with the
		// empty layout.
		int viewType = TYPE_EMPTY;
		if (item instanceof EmptyRow) {
			viewType = TYPE_EMPTY;
		} else if (item instanceof LcatRow) {
			viewType = TYPE_HEADER;
		} else if (item instanceof MbookItemRow) {
			viewType = TYPE_ROW;
		}
		return viewType;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		if (convertView == null) {
			// Inflated with a null parent, so the row XML root's layout parameters are ignored.
			// Empty rows also get a ReportScatViewHolder tag, but nothing below binds them.
			convertView = inflater.inflate(LAYOUT_IDS[viewType], null);
			if (viewType == TYPE_HEADER) {
				convertView.setTag(new ReportScatHeaderHolder(convertView));
			} else {
				convertView.setTag(new ReportScatViewHolder(convertView));
			}
		}

		if (viewType == TYPE_HEADER) {
			ReportScatHeaderHolder holder = (ReportScatHeaderHolder) convertView.getTag();
			//대분류 아이콘
			holder.getScatImage().setBackgroundResource(CatUtil.getOutgoChartIcon(lcatCode));
			holder.getScatName().setText(((LcatRow) rowItems.get(position)).getLcatName());

			//대분류별 금액
			String lcatAmt = AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(activity).isDecimalEnable(), ((LcatRow) rowItems.get(position)).getLcatAmt());
			holder.getScatAmt().setText(lcatAmt);

		} else if (viewType == TYPE_ROW) {

			ReportScatViewHolder holder = (ReportScatViewHolder) convertView.getTag();

			// 짝수열, 홀수열 구별 - 대분류  안에서 시작 Row에대한 짝수열 홀수열 판단하여 반환
			String bgColor = isStripedRow(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
			holder.getBgrView().setBackgroundColor(Color.parseColor(bgColor));

			//로우타입별로 항목 출력 (로우타입 1인 경우에만 일자와 요일 출력)
			int rowType = ((MbookItemRow) rowItems.get(position)).getRowLayoutType();
			// Only layout type 1 with a non-empty date shows day and weekday. substring(6) keeps
			// characters from index 6 onward, so a non-empty value needs at least six characters;
			// for an eight-character value this is its last two.
			if (((MbookItemRow) rowItems.get(position)).getItemYmd().length() > 0 && rowType == 1) {
				holder.getItemYmd().setText(((MbookItemRow) rowItems.get(position)).getItemYmd().substring(6));
				holder.getItemDayOfWeek().setText(DateUtil.getDayOfWeekShortName(((MbookItemRow) rowItems.get(position)).getItemYmd()) + "요일");
			} else {
				// Cleared explicitly because a recycled view may still show another row's date.
				holder.getItemYmd().setText("");
				holder.getItemDayOfWeek().setText("");
			}

			// 사용 설명 표기 (없을 경우 사용처 표기)
			String useDesc = ((MbookItemRow) rowItems.get(position)).getUseDesc();
			// Falls back to the use place when the description is empty; getUseDesc must not
			// return null here.
			if (useDesc.length() == 0) {
				useDesc = ((MbookItemRow) rowItems.get(position)).getUsePlace();
			}
			holder.getItemDesc().setText(useDesc);

			//항목 금액 표기 : 현금+신용
			double amt = BigDecimalUtil.addDoubleValues(new Double[]{((MbookItemRow) rowItems.get(position)).getCashAmt(), ((MbookItemRow) rowItems.get(position)).getCardAmt()});
			String amtStr = AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(activity).isDecimalEnable(), amt);
			holder.getItemAmt().setText(amtStr);
		}
		return convertView;
	}

	/**
	 * Replaces the list reference and asks the list to rebind; lcatCode, and so the header icon,
	 * stays unchanged.
	 */
	public void setMobileItemList(List<RowItem> items) {
		this.rowItems = items;

		notifyDataSetChanged();
	}
}
