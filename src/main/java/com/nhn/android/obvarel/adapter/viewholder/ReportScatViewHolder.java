/*
 * Caches the views of one item row under a small category: background, date, weekday, description
 * and amount. Getters look up by id while their field is null and return the stored view
 * afterward, so an adapter can call them on each bind without repeat searches. Its ids match those
 * in ReportAccountDetailViewHolder, except that it has no category view.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class ReportScatViewHolder {

    /**
     * Set only by the View constructor; the getters search this root.
     */
    private View itemView;

    public ReportScatViewHolder() {

    }

    public ReportScatViewHolder(View v) {
        this.itemView = v;
    }

    private View bgrView;
    private TextView itemYmd;	// 항목 일자
    private TextView itemDayOfWeek;	// 항목 요일
    private TextView itemDesc;	// 항목 적요
    private TextView itemAmt;	// 항목 금액

    public View getBgrView() {
        if(bgrView == null) {
            bgrView = itemView.findViewById(R.id.report_item_background);
        }
        return bgrView;
    }

    // 항목 금액 셋팅
    public TextView getItemAmt() {
        if(itemAmt == null) {
            itemAmt = (TextView) itemView.findViewById(R.id.txtItemAmt);
        }
        return itemAmt;
    }

    // 항목 요일 셋팅
    public TextView getItemDayOfWeek() {
        if(itemDayOfWeek == null) {
            itemDayOfWeek = (TextView) itemView.findViewById(R.id.txtItemDayOfWeek);
        }
        return itemDayOfWeek;
    }

    // 항목 적요 셋팅
    public TextView getItemDesc() {
        if(itemDesc == null) {
            itemDesc = (TextView) itemView.findViewById(R.id.txtItemDesc);
        }
        return itemDesc;
    }

    // 항목 일자 셋팅
    public TextView getItemYmd() {
        if(itemYmd == null) {
            itemYmd = (TextView) itemView.findViewById(R.id.txtItemYmd);
        }
        return itemYmd;
    }
}
