/*
 * Shows saved calculation entries grouped under header rows, with the view type chosen by whether
 * a row is a HeaderRow. Item rows are striped alternately, counting from the nearest header above
 * them. The date columns are filled only for items whose rowLayoutType is 1, and the amount is
 * colored by whether the item type is "card".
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
import com.nhn.android.obvarel.adapter.viewholder.CalculateItemDetailViewHolder;
import com.nhn.android.obvarel.handler.PreferenceHandler;
import com.nhn.android.obvarel.model.CalculateItem;
import com.nhn.android.obvarel.model.HeaderRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.AmtValueUtil;
import com.nhn.android.obvarel.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class CalculateSaveListAdapter extends BaseAdapter {

    private static final String STRIPE_COLOR = "#33d5d2be";
    private static final String TRANSPARENT_COLOR = "#00000000";

    private static final String NORMAL_AMT_COLOR = "#27688C";
    private static final String CARD_AMT_COLOR = "#f04146";

    private LayoutInflater layoutInflater;
    private AppCompatActivity activity;
    private List<RowItem> rows;

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_COUNT = 2;

    /**
     * This array is indexed by VIEW_TYPE_HEADER and VIEW_TYPE_ITEM, so its order must match them.
     */
    private static final int[] rowLayoutIds = new int[] {
            R.layout.calculate_header_row,
            R.layout.calculate_save_item_row
    };

    @Override
    public int getCount() {
        return this.rows.size();
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return (rows.get(position) instanceof HeaderRow) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public RowItem getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public CalculateSaveListAdapter(AppCompatActivity activity, List<RowItem> items) {
        this.activity = activity;

        if (items != null) {
            this.rows = items;
        } else {
            this.rows = new ArrayList<>();
        }
        this.layoutInflater = activity.getLayoutInflater();
    }

    /**
     * Scans upward from the position itself to the nearest header at an index above 0; if none is
     * found, index 0 is used. With a header at 3, position 4 gives 1 (striped) and position 5
     * gives 2 (not striped). A header row itself gives 0.
     */
    private boolean isStripedPosition(int position) {
        int previousHeaderIndex = 0;

        for (int i=position; i>0; i--) {
            if (rows.get(i) instanceof HeaderRow) {
                previousHeaderIndex = i;
                break;
            }
        }
        return (position - previousHeaderIndex) % 2 == 1 ? true : false;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        RowItem item = rows.get(position);
        int viewType = getItemViewType(position);

        if (view == null) {
            // The row is inflated without a parent; only item rows get a holder.
            view = this.layoutInflater.inflate(rowLayoutIds[viewType], null);
            if (viewType == CalculateSaveListAdapter.VIEW_TYPE_ITEM) {
                view.setTag(new CalculateItemDetailViewHolder(view));
            }
        }

        // The color is computed for every row, but it is applied only to item rows.
        String bgrColor = TRANSPARENT_COLOR;

        if (isStripedPosition(position)) {
            bgrColor = STRIPE_COLOR;
        }

        if (item instanceof HeaderRow) {

            ((TextView) view.findViewById(R.id.label_header_title)).setText(((HeaderRow) item).getTitle());

        } else {

            CalculateItemDetailViewHolder vh = (CalculateItemDetailViewHolder) view.getTag();
            vh.getBgrView().setBackgroundColor(Color.parseColor(bgrColor));

            CalculateItem calculateItem = (CalculateItem) item;

            // Rows of any other rowLayoutType have their date text cleared explicitly, because a
            // recycled view may still show an earlier date.
            if (calculateItem.getRowLayoutType() == 1) {

                // This shows the two-digit day of month. Below it, an English "MMM" abbreviation
                // such as "Mar" is uppercased to "MAR", then joined by "." to the Korean short
                // weekday name from pattern "E".
                String ymdDate = DateUtil.convertDateFormat(calculateItem.getItemYmd(), "yyyyMMdd", "dd");
                vh.getItemYmd().setText(ymdDate);

                String monthDate = DateUtil.convertDateFormat(calculateItem.getItemYmd(), "yyyyMMdd", "MMM", Locale.ENGLISH);
                String dayDate = DateUtil.convertDateFormat(calculateItem.getItemYmd(), "yyyyMMdd", "E", Locale.KOREAN);

                vh.getItemDayOfWeek().setText(StringUtils.upperCase(monthDate) + "." + dayDate );

            } else {

                vh.getItemYmd().setText("");
                vh.getItemDayOfWeek().setText("");

            }

            vh.getItemDesc().setText(calculateItem.getItemDesc());
            vh.getItemDescSub().setText(calculateItem.getItemSubDesc());

            String amtStr = AmtValueUtil.convertDoubleAmtToStr(
                    PreferenceHandler.getInstance(this.activity).isDecimalEnable(), calculateItem.getItemAmt());

            // The comparison is exact and case-sensitive, and a null type counts as not equal, so
            // only "card" gets CARD_AMT_COLOR.
            String amtColorStr = (StringUtils.equals(calculateItem.getItemType(), "card")) ? CARD_AMT_COLOR : NORMAL_AMT_COLOR;

            vh.getItemAmt().setTextColor(Color.parseColor(amtColorStr));
            vh.getItemAmt().setText(amtStr);

        }

        return view;

    }

    /**
     * This replaces the rows and redraws at once. There is no null guard here, unlike in the
     * constructor.
     */
    public void setCalculateItemList(List<RowItem> calculateItems) {
        this.rows = calculateItems;
        notifyDataSetChanged();
    }

}
