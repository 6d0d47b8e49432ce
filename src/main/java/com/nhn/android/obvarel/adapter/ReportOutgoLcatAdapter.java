/*
 * Backs a ListView of expense large-category totals mixed with placeholder rows. EmptyRow entries
 * use the empty layout and every other entry uses the outgo category row layout, with two view
 * types declared so each kind is recycled separately. Category rows are cast to CatAmtAnalyze and
 * show an expense icon, name, total amount and percentage on a background striped by position.
 * setCatAmtAnalyzeList replaces the list and redraws.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.ReportLcatViewHolder;
import com.nhn.android.obvarel.handler.PreferenceHandler;
import com.nhn.android.obvarel.model.CatAmtAnalyze;
import com.nhn.android.obvarel.model.EmptyRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.AmtValueUtil;
import com.nhn.android.obvarel.util.CatUtil;

import java.util.List;

public class ReportOutgoLcatAdapter extends BaseAdapter {
    private final static String TRANSPARENT_COLOR = "#00000000";
    private final static String STRIPE_COLOR = "#33d5d2be";

    private final static int LCAT_VIEW_TYPE_COUNT = 2;
    private final static int EMPTY_VIEW_TYPE = 0;
    private final static int ROW_VIEW_TYPE = 1;
    /**
     * Indexed by view type: 0 is the empty layout and 1 is the outgo category row.
     */
    private final static int[] ROW_LAYOUT_IDS = new int[] {
            R.layout.report_empty,
            R.layout.report_outgo_lcat_row,
    };

    private AppCompatActivity activity;
    private LayoutInflater inflater;
    private List<RowItem> rowItems;

    public ReportOutgoLcatAdapter(AppCompatActivity activity,
                                  List<RowItem> catAmtAnalyze) {
        this.activity = activity;
        this.rowItems = catAmtAnalyze;
        this.inflater = activity.getLayoutInflater();
    }

    private boolean isEvenPosition(int position) {
        return (position % 2 == 0);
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
        // Everything that is not an EmptyRow is bound as a CatAmtAnalyze category row.
        return (rowItems.get(position) instanceof EmptyRow) ? EMPTY_VIEW_TYPE : ROW_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return LCAT_VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);

        if (convertView == null) {
            convertView = inflater.inflate(ROW_LAYOUT_IDS[viewType], null);
            // The empty layout also receives a ReportLcatViewHolder tag, which is never read for
            // empty rows.
            convertView.setTag(new ReportLcatViewHolder(convertView));
        }

        if (viewType != EMPTY_VIEW_TYPE) {
            ReportLcatViewHolder holder = (ReportLcatViewHolder) convertView.getTag();
            // Alternation is based on absolute position, so empty rows count toward the stripe
            // pattern.
            String stripeColor = isEvenPosition(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
            holder.getBgrView().setBackgroundColor(Color.parseColor(stripeColor));

            String catCode = ((CatAmtAnalyze) rowItems.get(position)).getCatCode();
            // The expense icon is chosen by the first three characters of the category code, which
            // therefore needs at least three characters.
            holder.getLcatIcon().setImageResource(CatUtil.getOutgoLcatLargeIcon(catCode.substring(0, 3)));
            holder.getLcatName().setText(((CatAmtAnalyze) rowItems.get(position)).getCatName());

            String amtString = AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(activity).isDecimalEnable(), ((CatAmtAnalyze) rowItems.get(position)).getCatTotAmt());
            holder.getLcatAmt().setText(amtString);

            // The percentage text is String.valueOf of the rate plus "%"; for example, 40.0 is
            // shown as "40.0%".
            String amtRate = String.valueOf(((CatAmtAnalyze) rowItems.get(position)).getCatAmtRate()) + "%";
            holder.getLcatRate().setText(amtRate);
        }

        return convertView;
    }

    /**
     * Replaces the row list reference and redraws every visible row.
     */
    public void setCatAmtAnalyzeList(List<RowItem> catAmtAnalyze) {
        this.rowItems = catAmtAnalyze;
        this.notifyDataSetChanged();
    }
}
