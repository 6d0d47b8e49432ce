/*
 * Backs a grouped ListView of income items within one large category. Header rows (LcatRow) show
 * the category icon, name and total; item rows (MbookItemRow) show an optional day and weekday, a
 * description and the income amount; EmptyRow entries render as blank placeholders. Each of the
 * three view types has its own layout, and getViewTypeCount returns 3 so recycled views match
 * their type. Item-row striping restarts after each header through isAlternateRowInGroup, and
 * setMobileItemList replaces the rows and redraws.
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
import com.nhn.android.obvarel.util.CatUtil;
import com.nhn.android.obvarel.util.DateUtil;

import java.util.List;

public class ReportIncomeScatAdapter extends BaseAdapter {
    private final static String TRANSPARENT_COLOR = "#00000000";
    private final static String STRIPE_COLOR = "#33d5d2be";

    private final static int VIEW_TYPE_COUNT = 3;
    private final static int EMPTY_VIEW_TYPE = 0;
    private final static int LCAT_VIEW_TYPE = 1;
    private final static int ITEM_VIEW_TYPE = 2;
    /**
     * Indexed by view type: 0 is empty, 1 is the header and 2 is the item row.
     */
    private final static int[] ROW_LAYOUT_IDS = new int[] {
            R.layout.report_empty,
            R.layout.report_income_scat_header,
            R.layout.report_income_scat_row,
    };

    private AppCompatActivity activity;
    private LayoutInflater inflater;

    /**
     * A single category code used for every header's icon, so all headers in this adapter show the
     * same image.
     */
    private String lcatCode;
    private List<RowItem> rowItems;

    public ReportIncomeScatAdapter(AppCompatActivity activity,
                                   String lcatCode,
                                   List<RowItem> scatItemList) {
        this.activity = activity;
        this.lcatCode = lcatCode;
        this.rowItems = scatItemList;
        this.inflater = activity.getLayoutInflater();
    }

    // Stripes rows by their distance from the nearest preceding header row
    private boolean isAlternateRowInGroup(int offset) {
        // Stays 0 when no header precedes the offset, so striping then counts from the top of the
        // list.
        int lcatPos = 0;
        for (int i = offset; i >= 0; i--) {
            if (rowItems.get(i) instanceof LcatRow) {
                lcatPos = i;
                break;
            }
        }
        // Example: with a header at 3, the item at 4 gives 1 (true, so transparent) and the item
        // at 5 gives 2 (false, so striped); the first item under each header is therefore
        // transparent.
        return ((offset - lcatPos) % 2 == 1);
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
        RowItem rowItem = rowItems.get(position);
        // Any other RowItem subtype falls back to the empty type.
        int viewType = EMPTY_VIEW_TYPE;
        if (rowItem instanceof EmptyRow) {
            viewType = EMPTY_VIEW_TYPE;
        } else if (rowItem instanceof LcatRow) {
            viewType = LCAT_VIEW_TYPE;
        } else if (rowItem instanceof MbookItemRow) {
            viewType = ITEM_VIEW_TYPE;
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
            convertView = inflater.inflate(ROW_LAYOUT_IDS[viewType], null);

            // Header views get a header holder; the empty and item layouts both get the item
            // holder, which only item rows read.
            if (viewType == LCAT_VIEW_TYPE) {
                convertView.setTag(new ReportScatHeaderHolder(convertView));
            } else {
                convertView.setTag(new ReportScatViewHolder(convertView));
            }
        }

        if (viewType == LCAT_VIEW_TYPE) {
            ReportScatHeaderHolder holder = (ReportScatHeaderHolder) convertView.getTag();
            // The header icon comes from the adapter's lcatCode, not from the row's own data.
            holder.getScatImage().setBackgroundResource(CatUtil.getIncomeChartIcon(lcatCode));
            holder.getScatName().setText(((LcatRow) rowItems.get(position)).getLcatName());
            String lcatAmtStr = AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(activity).isDecimalEnable(), ((LcatRow) rowItems.get(position)).getLcatAmt());
            holder.getScatAmt().setText(lcatAmtStr);
        } else if (viewType == ITEM_VIEW_TYPE){
            ReportScatViewHolder holder = (ReportScatViewHolder) convertView.getTag();
            String stripeColor = isAlternateRowInGroup(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
            holder.getBgrView().setBackgroundColor(Color.parseColor(stripeColor));

            int rowLayoutType = ((MbookItemRow) rowItems.get(position)).getRowLayoutType();
            // The day and weekday are shown only when the date is non-empty and the row layout
            // type is 1. Otherwise both fields are cleared, which also removes text left on a
            // recycled view. substring(6) takes the day digits of a yyyyMMdd value.
            if (((MbookItemRow) rowItems.get(position)).getItemYmd().length() > 0 && rowLayoutType == 1) {
                holder.getItemYmd().setText(((MbookItemRow) rowItems.get(position)).getItemYmd().substring(6));
                holder.getItemDayOfWeek().setText(DateUtil.getDayOfWeekShortName(((MbookItemRow) rowItems.get(position)).getItemYmd()) + "요일");
            } else {
                holder.getItemYmd().setText("");
                holder.getItemDayOfWeek().setText("");
            }

            holder.getItemDesc().setText(((MbookItemRow) rowItems.get(position)).getUseDesc());

            // The income amount is formatted using the decimal-enable preference.
            String itemAmt = AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(activity).isDecimalEnable(), ((MbookItemRow) rowItems.get(position)).getIncomeAmt());
            holder.getItemAmt().setText(itemAmt);
        }

        return convertView;
    }

    public void setMobileItemList(List<RowItem> scatItemList) {
        this.rowItems = scatItemList;
        this.notifyDataSetChanged();
    }
}
