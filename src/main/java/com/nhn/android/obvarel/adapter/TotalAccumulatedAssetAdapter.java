/*
 * Lists accumulated totals per subcategory with a single row layout, bound through a
 * TotalAccumulatedAssetViewHolder in the view's tag. Each row shows the subcategory name and its
 * total. The total is formatted per the decimal setting read from MbookPreferences on each bind,
 * and the row backgrounds alternate.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.TotalAccumulatedAssetViewHolder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.ScatAmt;
import com.nhn.android.obvarel.util.AmountFormatter;

import java.util.List;

/**
 * 누적 자산 합계 표시를 위한 list view 용 어댑터 클래스.
 */
public class TotalAccumulatedAssetAdapter extends BaseAdapter {

    private static final String EVEN_ROW_COLOR = "#33d5d2be";
    private static final String CLEAR_COLOR = "#00000000";

    private Context context;
    private List<ScatAmt> items;
    private LayoutInflater inflater;

    public TotalAccumulatedAssetAdapter(Context context, List<ScatAmt> items) {
        this.context = context;
        this.items = items;
        // The context must be an AppCompatActivity, or the cast throws ClassCastException.
        inflater = ((AppCompatActivity) context).getLayoutInflater();
    }

    private boolean isEvenRow(int position) {
        return 0 == position % 2;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ScatAmt getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.report_total_accumulated_asset_list_row, null);
            convertView.setTag(new TotalAccumulatedAssetViewHolder(convertView));
        }

        TotalAccumulatedAssetViewHolder totalAccumulatedAssetViewHolder = (TotalAccumulatedAssetViewHolder) convertView.getTag();
        // Here even positions get the stripe colour and odd positions stay clear, the reverse of
        // ConfigCardAdapter and FrequentlyUsedItemAdapter.
        String rowColor = isEvenRow(position) ? EVEN_ROW_COLOR : CLEAR_COLOR;
        totalAccumulatedAssetViewHolder.getTotalAccumulatedAssetRowView().setBackgroundColor(Color.parseColor(rowColor));
        totalAccumulatedAssetViewHolder.getTotalAccumulatedAssetNameTextView().setText(getItem(position).getScatName());
        String itemAmt = AmountFormatter.convertDoubleAmtToStr(MbookPreferences.getInstance(context).isDecimalEnable(),getItem(position).getScatTotAmt());
        totalAccumulatedAssetViewHolder.getTotalAccumulatedAssetAmtTextView().setText(itemAmt);

        return convertView;
    }
}
