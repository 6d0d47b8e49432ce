/*
 * Caches the amount, icon and name views of one sub-category row, resolving each through
 * findViewById on the first getter call.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class SubCategoryAmountViewHolder{
    private View itemView ;
    private TextView nameView ;
    private ImageView iconView ;
    private TextView amtView ;

    public SubCategoryAmountViewHolder(){
    }

    public SubCategoryAmountViewHolder(View itemView){
        this.itemView = itemView ;   
    }
    public TextView getScatAmt() {
        if(amtView == null) amtView = (TextView) itemView.findViewById(R.id.txtScatAmt);        
        return amtView;
    }

    public ImageView getScatImage() {
        // Looks up ivLcatIcon, the same id CategoryAmountViewHolder uses for its icon, so the
        // sub-category layout must define that id for this to return a view.
        if(iconView == null) iconView = (ImageView) itemView.findViewById(R.id.ivLcatIcon);        
        return iconView;
    }

    public TextView getScatName() {
        if(nameView == null) nameView = (TextView) itemView.findViewById(R.id.txtScatName);        
        return nameView;
    }

}
