/*
 * Shows transactions grouped under header rows, using two view types. HeaderRow items use a header
 * layout that shows only a title. All other items are cast to CalculateItem and bound through a
 * ReportItemViewHolder kept in the view's tag. Item rows are striped by their distance from the
 * nearest header above them, so the striping restarts in each group. Amounts follow the decimal
 * setting from MbookPreferences and are coloured by item type.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.ReportItemViewHolder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.CalculateItem;
import com.nhn.android.obvarel.model.HeaderRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 거래 내역 표시를 위한 list view 용 어댑터 클래스.
 */
public class CalculateItemAdapter extends BaseAdapter {

    private static final String STRIPE_COLOR = "#33d5d2be";
    private static final String CLEAR_COLOR = "#00000000";
    private static final String INCOME_COLOR = "#27688C";
    private static final String EXPENSE_COLOR = "#f04146";

    private final static int VIEW_TYPE_HEADER = 0;
    private final static int VIEW_TYPE_ITEM = 1;
    private final static int VIEW_TYPE_COUNT = 2;

    private final static int[] LAYOUTS = {
            R.layout.calculate_header_row,
            R.layout.calculate_save_item_row,
    };

    private AppCompatActivity activity;
    private List<RowItem> items;
    private LayoutInflater inflater;

    public CalculateItemAdapter(AppCompatActivity activity, List<RowItem> items) {
        this.activity = activity;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
        inflater = activity.getLayoutInflater();
    }

    /**
     * Walks back from position to the nearest HeaderRow; when there is none, the loop ends at -1
     * and the pivot is reset to 0. Rows at an odd distance from the pivot are striped. With a
     * header at 3, position 4 is striped, 5 is not and 6 is. With no header, position 1 is striped
     * and position 0 is not. The cost grows with the distance to the header.
     */
    private boolean isStripedRow(int position) {
        int pivotPosition;
        for (pivotPosition = position; pivotPosition >= 0; --pivotPosition) {
            if (items.get(pivotPosition) instanceof HeaderRow) {
                break;
            }
        }
        if (pivotPosition < 0) {
            pivotPosition = 0;
        }
        return 1 == (position - pivotPosition) % 2;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RowItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        RowItem item = items.get(position);
        return item instanceof HeaderRow ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowItem item = items.get(position);
        int rowType = getItemViewType(position);

        if (convertView == null) {
            // Only item views get a holder; header views are read with findViewById. The item
            // branch therefore relies on a recycled view being of the same type.
            convertView = inflater.inflate(LAYOUTS[rowType], null);
            if (rowType == VIEW_TYPE_ITEM) {
                convertView.setTag(new ReportItemViewHolder(convertView));
            }
        }

        // Computed for headers too, but used only for item rows.
        String rowColor = isStripedRow(position) ? STRIPE_COLOR : CLEAR_COLOR;
        if (item instanceof HeaderRow) {
            TextView labelHeaderTitle = (TextView) convertView.findViewById(R.id.label_header_title);
            HeaderRow headerRow = (HeaderRow) item;
            labelHeaderTitle.setText(headerRow.getTitle());
        } else {
            ReportItemViewHolder reportItemViewHolder = (ReportItemViewHolder) convertView.getTag();
            reportItemViewHolder.getBgrView().setBackgroundColor(Color.parseColor(rowColor));
            CalculateItem calculateItemRow = (CalculateItem) item;
            // Only rows with layout type 1 show the date. It is parsed from a yyyyMMdd value and
            // shown as the day of month, then the upper-cased English month abbreviation joined by
            // a dot to the Korean weekday.
            if (calculateItemRow.getRowLayoutType() == 1) {
                String itemYmd = DateUtil.convertDateFormat(calculateItemRow.getItemYmd(), "yyyyMMdd", "dd");
                reportItemViewHolder.getItemYmd().setText(itemYmd);
                String dayOfMonth = DateUtil.convertDateFormat(calculateItemRow.getItemYmd(), "yyyyMMdd", "MMM", Locale.ENGLISH);
                String strDayOfWeek = DateUtil.convertDateFormat(calculateItemRow.getItemYmd(), "yyyyMMdd", "E", Locale.KOREAN);
                reportItemViewHolder.getItemDayOfWeek().setText(StringUtils.upperCase(dayOfMonth) + "." + strDayOfWeek + "");
            } else {
                // Other rows blank the date fields so a recycled view does not keep the previous
                // row's date.
                reportItemViewHolder.getItemYmd().setText("");
                reportItemViewHolder.getItemDayOfWeek().setText("");
            }
            reportItemViewHolder.getItemDesc().setText(calculateItemRow.getItemDesc());
            reportItemViewHolder.getItemDescSub().setText(calculateItemRow.getItemSubDesc());
            String itemAmt = AmountFormatter.convertDoubleAmtToStr(MbookPreferences.getInstance(activity).isDecimalEnable(), calculateItemRow.getItemAmt());
            // Only item type "card" gets the expense colour; any other value, null included, gets
            // the income colour.
            String colorStr = StringUtils.equals(calculateItemRow.getItemType(), "card") ? EXPENSE_COLOR : INCOME_COLOR;
            reportItemViewHolder.getItemAmt().setTextColor(Color.parseColor(colorStr));
            reportItemViewHolder.getItemAmt().setText(itemAmt);
        }

        return convertView;
    }

    /**
     * Stores the list as given, without the constructor's null substitution, and triggers a
     * redraw.
     */
    public void setCalculateItemList(List<RowItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
