/*
 * Gives lazily cached access to a daily row's date, day-of-week, amount, category name,
 * description and background views. Each view is found through findViewById on the first
 * successful call and kept for later binds. It matches DailyItemNoCategoryViewHolder except for
 * the extra category getter.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class DailyItemViewHolder{
    private View itemView ;

    private TextView ymdView ;
    private TextView dayOfWeekView ;
    private TextView amtView ;
    private TextView catNameView ;
    private TextView descView ;

    private View bgrView ;

    /**
     * Leaves itemView null, so getters need an instance made with the View constructor.
     */
    public DailyItemViewHolder(){
    }

    public DailyItemViewHolder(View itemView){
        this.itemView = itemView ;
    }

    public View getBgrView(){
        if(bgrView == null) bgrView = itemView.findViewById(R.id.report_item_background) ;        
        return bgrView;
    }


    public TextView getItemAmt() {
        if(amtView == null) amtView = (TextView) itemView.findViewById(R.id.txtItemAmt);        
        return amtView;
    }


    public TextView getItemCatName() {
        // Resolves the txtItemCat id and caches it like the other getters; a missing view stays
        // null and is searched for again on the next call.
        if(catNameView == null) catNameView = (TextView) itemView.findViewById(R.id.txtItemCat);        
        return catNameView;
    }



    public TextView getItemDayOfWeek() {
        if(dayOfWeekView == null) dayOfWeekView = (TextView) itemView.findViewById(R.id.txtItemDayOfWeek);        
        return dayOfWeekView;
    }



    public TextView getItemDesc() {
        if(descView == null) descView = (TextView) itemView.findViewById(R.id.txtItemDesc);        
        return descView;
    }



    public TextView getItemYmd() {
        if(ymdView == null) ymdView = (TextView) itemView.findViewById(R.id.txtItemYmd);        
        return ymdView;
    }


}
