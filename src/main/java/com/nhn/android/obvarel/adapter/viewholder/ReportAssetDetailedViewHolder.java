/*
 * Caches the views of one asset-change detail row: background, date, weekday, description, amount,
 * category and balance. Getters search the row by id until a lookup succeeds and then keep the
 * result, so an adapter can call them on every bind. Its background, amount, weekday, description
 * and date ids are the same ones SearchResultViewHolder searches.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class ReportAssetDetailedViewHolder {

    /**
     * Row root that every getter depends on; only the View constructor assigns it.
     */
    private View itemView;

    public ReportAssetDetailedViewHolder() {

    }

    public ReportAssetDetailedViewHolder(View v) {
        this.itemView = v;
    }

    private View bgrView;
    private TextView itemYmd;	// 자산변동 상세 일자
    private TextView itemDayOfTheWeek;	// 자산변동 상세 요일
    private TextView itemDesc;	// 자산변동 상세 적요
    private TextView itemAmt;	// 자산변동 상세 금액
    private TextView catName;	// 자산변동 상세 카테고리
    private TextView asset;	// 자산변동 상세 잔고

    public TextView getAsset() {
        // A null check, not a separate flag, decides whether to search, so an id that is not found
        // is searched again on each call.
        if(asset == null) {
            asset = (TextView) itemView.findViewById(R.id.tv_item_asset);
        }
        return asset;
    }

    public View getBgrView() {
        if(bgrView == null) {
            bgrView = itemView.findViewById(R.id.ll_result_item_background);
        }
        return bgrView;
    }

    public TextView getCatName() {
        if(catName == null) {
            catName = (TextView) itemView.findViewById(R.id.tv_item_category);
        }
        return catName;
    }

    public TextView getItemAmt() {
        if(itemAmt == null) {
            itemAmt = (TextView) itemView.findViewById(R.id.tv_item_amt);
        }
        return itemAmt;
    }

    public TextView getItemDayOfTheWeek() {
        if(itemDayOfTheWeek == null) {
            itemDayOfTheWeek = (TextView) itemView.findViewById(R.id.tv_item_day_of_week);
        }
        return itemDayOfTheWeek;
    }

    public TextView getItemDesc() {
        if(itemDesc == null) {
            itemDesc = (TextView) itemView.findViewById(R.id.tv_item_desc);
        }
        return itemDesc;
    }

    public TextView getItemYmd() {
        if(itemYmd == null) {
            itemYmd = (TextView) itemView.findViewById(R.id.tv_item_ymd);
        }
        return itemYmd;
    }
}
