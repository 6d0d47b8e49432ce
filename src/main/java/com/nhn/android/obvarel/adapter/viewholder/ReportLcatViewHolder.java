/*
 * Caches the views of one large-category row in a report: background, amount, icon, name and rate.
 * Each getter looks up its child by id on first use and returns the saved field afterward, so all
 * of them depend on the row View given to the constructor.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class ReportLcatViewHolder {

    private View itemView;

    public ReportLcatViewHolder() {

    }

    public ReportLcatViewHolder(View v) {
        this.itemView = v;
    }

    private View bgrView;
    private TextView lcatAmt;	// 대분류 금액
    private ImageView lcatIcon;	// 대분류 아이콘
    private TextView lcatName;	// 대분류 이름
    private TextView lcatRate;	// 대분류 비율

    public View getBgrView() {
        if(bgrView == null) {
            // report_item_background is the same id that the account and small-category report
            // holders search.
            bgrView = itemView.findViewById(R.id.report_item_background);
        }
        return bgrView;
    }

    // 대분류 금액 셋팅
    public TextView getLcatAmt() {
        if(lcatAmt == null) {
            lcatAmt = (TextView) itemView.findViewById(R.id.txtLcatAmt);
        }
        return lcatAmt;
    }

    // 대분류 아이콘 셋팅
    public ImageView getLcatIcon() {
        if(lcatIcon == null) {
            // ivLcatIcon is also the id that ReportScatHeaderHolder searches for its image.
            lcatIcon = (ImageView) itemView.findViewById(R.id.ivLcatIcon);
        }
        return lcatIcon;
    }

    // 대분류 이름 셋팅
    public TextView getLcatName() {
        if(lcatName == null) {
            lcatName = (TextView) itemView.findViewById(R.id.txtLcatName);
        }
        return lcatName;
    }

    // 대분류 비율 셋팅
    public TextView getLcatRate() {
        if(lcatRate == null) {
            lcatRate = (TextView) itemView.findViewById(R.id.txtLcatRate);
        }
        return lcatRate;
    }
}
