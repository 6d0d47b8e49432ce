/*
 * Caches the child views of one result-list row, namely date, day of week, amount, asset,
 * description, category and background, looking each up with findViewById the first time its
 * getter runs. Unlike the daily holders it uses the tv_item_* ids and ll_result_item_background,
 * so it expects a layout that defines those ids.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

/**
 * 장부 리스트형 아이템 뷰홀더
 */
public class ResultItemViewHolder {

    private View itemView;

    private TextView ymdView ;
    private TextView dayOfWeekView ;
    private TextView amtView ;
    private TextView assetView ;
    private TextView descView ;
    private TextView catNameView ;

    private View bgrView ;

    /**
     * Creates a holder without a view; itemView stays null and any getter would fail.
     */
    public ResultItemViewHolder(){
    }

    public ResultItemViewHolder(View itemView){
        this.itemView = itemView ;
    }
    
    public TextView getAsset() {
        // A null result is not cached, so the lookup is repeated until the view is found.
        if(assetView == null)  assetView = (TextView) itemView.findViewById(R.id.tv_item_asset);        
        return assetView;
    }
    public View getBgrView() {
        if(bgrView == null) bgrView =  itemView.findViewById(R.id.ll_result_item_background);        
        return bgrView;
    }

    public TextView getCatName() {
        if(catNameView == null) catNameView = (TextView) itemView.findViewById(R.id.tv_item_category);
        return catNameView;
    }
    public TextView getItemAmt() {
        if(amtView == null) amtView = (TextView) itemView.findViewById(R.id.tv_item_amt);
        return amtView;
    }

    public TextView getItemDayOfTheWeek() {
        if(dayOfWeekView == null) dayOfWeekView = (TextView) itemView.findViewById(R.id.tv_item_day_of_week);
        return dayOfWeekView;
    }
    public TextView getItemDesc() {
        if(descView == null) descView = (TextView) itemView.findViewById(R.id.tv_item_desc);
        return descView;
    }

    public TextView getItemYmd() {
        if(ymdView == null) ymdView =  (TextView) itemView.findViewById(R.id.tv_item_ymd);
        return ymdView;
    }



}
