/*
 * Caches the background, amount, icon, name and rate children of one category-amount row,
 * resolving each from itemView with findViewById on first request and reusing it on later calls.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class CategoryAmountViewHolder{
    private View itemView ;
    private TextView nameView ;
    private ImageView iconView ;
    private TextView rateView ;
    private TextView amtView ;
    private View  bgrView ;

    /**
     * Creates a holder with no itemView; any getter would then fail on the null view, so rows need
     * the View constructor.
     */
    public CategoryAmountViewHolder() {
    }

    public CategoryAmountViewHolder(View itemView) {
        this.itemView = itemView ;
    }

    public View getBgrView(){
        // Returns a plain View because the background is only looked up, never cast.
        if(bgrView == null) bgrView = itemView.findViewById(R.id.report_item_background) ;
        return bgrView ;
    }

    public TextView getLcatAmt(){
        if(amtView == null) amtView = (TextView) itemView.findViewById(R.id.txtLcatAmt);        
        return amtView ;

    }

    public ImageView getLcatIcon(){
        if(iconView == null) iconView = (ImageView) itemView.findViewById(R.id.ivLcatIcon);        
        return iconView ;

    }

    public TextView getLcatName(){
        if(nameView == null) nameView = (TextView) itemView.findViewById(R.id.txtLcatName);        
        return nameView ;
    }

    public TextView getLcatRate(){
        if(rateView == null)  rateView = (TextView) itemView.findViewById(R.id.txtLcatRate);        
        return rateView ;
    }

}
