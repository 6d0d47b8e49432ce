/*
 * Caches the views of one search result row: background, card icon, amount, weekday, description
 * and date. Each getter runs findViewById on the row only while its field is null, so a view that
 * is found is searched once per holder, while a missing one is searched on every call. An adapter
 * is expected to create the holder with the row view and call the getters when binding.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class SearchResultViewHolder {

    private View itemView;

    public SearchResultViewHolder() {

    }

    public SearchResultViewHolder(View v) {
        this.itemView = v;
    }

    private View bgrView;
    private ImageView ivCardIcon;
    private TextView tvItemAmt;
    private TextView tvItemDayOfWeek;
    private TextView tvItemDesc;
    private TextView tvItemYmd;

    public View getBgrView() {
        if(bgrView == null) {
            bgrView = itemView.findViewById(R.id.ll_result_item_background);
        }
        return bgrView;
    }

    public ImageView getIvCardIcon() {
        if(ivCardIcon == null) {
            // Casts to ImageView, so the iv_card_icon view in the row layout must be one, or the
            // call throws ClassCastException.
            ivCardIcon = (ImageView) itemView.findViewById(R.id.iv_card_icon);
        }
        return ivCardIcon;
    }

    public TextView getTvItemAmt() {
        if(tvItemAmt == null) {
            tvItemAmt = (TextView) itemView.findViewById(R.id.tv_item_amt);
        }
        return tvItemAmt;
    }

    public TextView getTvItemDayOfWeek() {
        if(tvItemDayOfWeek == null) {
            tvItemDayOfWeek = (TextView) itemView.findViewById(R.id.tv_item_day_of_week);
        }
        return tvItemDayOfWeek;
    }

    public TextView getTvItemDesc() {
        if(tvItemDesc == null) {
            tvItemDesc = (TextView) itemView.findViewById(R.id.tv_item_desc);
        }
        return tvItemDesc;
    }

    public TextView getTvItemYmd() {
        if(tvItemYmd == null) {
            tvItemYmd = (TextView) itemView.findViewById(R.id.tv_item_ymd);
        }
        return tvItemYmd;
    }
}
