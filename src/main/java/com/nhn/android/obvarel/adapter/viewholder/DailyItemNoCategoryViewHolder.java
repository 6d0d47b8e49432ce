/*
 * Lazily finds and caches the date, day-of-week, amount, description and background views of a
 * daily row that has no category field. Each getter calls findViewById until the view is found and
 * reuses the result afterwards.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class DailyItemNoCategoryViewHolder {
    private View itemView ;

    private TextView ymdView ;
    private TextView dayOfWeekView ;
    private TextView amtView ;

    private TextView descView ;

    private View bgrView ;
    /**
     * No view is attached here; calling a getter on this instance dereferences a null itemView.
     */
    public DailyItemNoCategoryViewHolder(){
    }

    public DailyItemNoCategoryViewHolder(View itemView){
        this.itemView = itemView ;
    }

    public View getBgrView(){
        if(bgrView == null) bgrView = itemView.findViewById(R.id.report_item_background) ;        
        return bgrView;
    }


    public TextView getItemAmt() {
        // Uses the same view ids as the matching getters in DailyItemViewHolder.
        if(amtView == null) amtView = (TextView) itemView.findViewById(R.id.txtItemAmt);        
        return amtView;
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
