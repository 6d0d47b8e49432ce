/*
 * Lists AssetDetail entries as rows showing a short month/day date, an English weekday, the
 * description, the category, the cash amount and the asset amount. getView inflates a row only
 * when no recycled view is given and keeps a ResultItemViewHolder in its tag. Each bind recolours
 * the background by position parity and the amount text by item type. The constructor turns a null
 * list into an empty one so that getCount returns 0.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.ResultItemViewHolder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AssetDetail;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AssetDetailAdapter2 extends BaseAdapter {
    private static final String transparentColor = "#00000000";
    private static final String selectedColor = "#33d5d2be";
    private static final String incomeColor = "#27688C";
    private static final String outgoColor = "#CE4145";

    private Context context;
    private List<AssetDetail> items;

    /**
     * A null list becomes an empty ArrayList, so the adapter starts with zero rows instead of
     * failing in getCount.
     */
    public AssetDetailAdapter2(Context aContext, List<AssetDetail> itemStatusList) {
        this.context = aContext;
        if (itemStatusList != null) {
            this.items = itemStatusList;
        } else {
            this.items = new ArrayList<AssetDetail>();
        }
    }

    // row
    private boolean isEvenRow(int position) {
        return (position % 2 == 0);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AssetDetail getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssetDetail item = getItem(position);
        if (convertView == null) {
            // Inflation and holder creation happen only for new views. Recycled views keep their
            // holder in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.report_asset_detail_list_row, null);

            ResultItemViewHolder holder = new ResultItemViewHolder(convertView);
            convertView.setTag(holder);
        }

        String rowBgrColor = transparentColor;
        if (isEvenRow(position)) {

        } else {
            rowBgrColor = selectedColor;
        }

        ResultItemViewHolder holder = (ResultItemViewHolder) convertView.getTag();
        holder.getBgrView().setBackgroundColor(Color.parseColor(rowBgrColor));

        holder.getItemDesc().setText(item.getUseDesc());

        // The amount column shows only cashAmt. Like the asset amount below, it is formatted
        // according to the decimal preference, which is read on every bind.
        String itemAmt = String.valueOf(AmountFormatter.convertDoubleAmtToStr(
                MbookPreferences.getInstance(context).isDecimalEnable(), item.getCashAmt()));
        holder.getItemAmt().setText(itemAmt);

        String asset = String.valueOf(AmountFormatter.convertDoubleAmtToStr(
                MbookPreferences.getInstance(context).isDecimalEnable(), item.getAssetAmt()));
        holder.getAsset().setText(asset);

        holder.getCatName().setText(item.getCatName());

        // itemYmd must be at least 6 characters long. Characters 4–5 are the month part and
        // characters from 6 on are the day part. Each part goes through convertCompactMonthOrDay,
        // and the two are joined with "/".
        String sDate = item.getItemYmd();
        String sDateBrief = DateUtil.convertCompactMonthOrDay(sDate.substring(4, 6)) + "/"
                + DateUtil.convertCompactMonthOrDay(sDate.substring(6));

        holder.getItemYmd().setText(sDateBrief);
        // The weekday short name is taken in English and upper-cased.
        holder.getItemDayOfTheWeek().setText(DateUtil.getDayOfWeekShortName(sDate, Locale.ENGLISH).toUpperCase());

        // Only an exact "outgo" type gets outgoColor; every other type, null included, gets
        // incomeColor. The colour is set on every bind so that a recycled row does not keep the
        // previous colour.
        String amtColor = incomeColor;
        if ("outgo".equals(item.getItemType())) {
            amtColor = outgoColor;
        } 
        holder.getItemAmt().setTextColor(Color.parseColor(amtColor));

        return convertView;
    }

    /**
     * Unlike the constructor, this method does not replace null, so detailItemList must be
     * non-null.
     */
    public void setAssetDetailStatusList(List<AssetDetail> detailItemList) {
        this.items = detailItemList;
        this.notifyDataSetChanged();
    }
}
