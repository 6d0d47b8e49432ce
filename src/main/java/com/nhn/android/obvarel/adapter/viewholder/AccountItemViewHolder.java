/*
 * Holds one account row's View and hands out its name, icon, rate, amount, count and background
 * children on demand. Each getter runs findViewById only on its first successful call and then
 * returns the cached reference, so repeated binds of a reused row skip the view-tree search.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class AccountItemViewHolder {
    private View itemView ; 
    private TextView nameView ;
    private ImageView iconView ;
    private TextView rateView ;
    private TextView amtView ;
    private TextView cntView ;
    private View bgrView ;
    /**
     * Leaves itemView null, and every getter dereferences it, so build holders with the View
     * constructor before calling any getter.
     */
    public AccountItemViewHolder(){
    }

    public AccountItemViewHolder(View itemView){
        this.itemView = itemView ; 
    }

    public TextView getAccountAmt() {
        // The cast assumes the element with this id is a TextView; a null lookup is not cached, so
        // it is retried on the next call.
        if( amtView == null) amtView = (TextView) itemView.findViewById(R.id.txtAccountAmt);        
        return amtView;

    }

    public TextView getAccountCnt() {
        if(cntView == null) cntView = (TextView) itemView.findViewById(R.id.txtAccountCnt);        
        return cntView;
    }

    public ImageView getAccountIcon() {
        if(iconView == null) iconView = (ImageView) itemView.findViewById(R.id.ivAccountIcon);        
        return iconView;
    }

    public TextView getAccountName() {
        if(nameView == null) nameView = (TextView) itemView.findViewById(R.id.txtAccountName);        
        return nameView;
    }

    public TextView getAccountRate() {
        if(rateView == null) rateView = (TextView) itemView.findViewById(R.id.txtAccountRate);        
        return rateView;
    }

    public View getBgrView(){
        if(bgrView == null) bgrView = itemView.findViewById(R.id.report_item_background) ;        
        return bgrView ;
    }

}
