/*
 * Caches the views of one account row in a report list: amount, transaction count, icon, name,
 * rate and background. Each getter finds its child in the row by id the first time and returns the
 * saved field after that; if the id is absent, the field stays null and the lookup repeats on the
 * next call.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class ReportAccountViewHolder {

    /**
     * Row root searched by all six getters; only the View constructor sets it.
     */
    private View itemView;

    public ReportAccountViewHolder() {

    }

    public ReportAccountViewHolder(View v) {
        this.itemView = v;
    }

    private View bgrView;
    private TextView accountAmt;	// 항목 금액
    private TextView accountCnt;	// 항목 거래수
    private ImageView accountIcon;	// 항목 아이콘
    private TextView accountName;	// 항목 이름
    private TextView accountRate;	// 항목 비율

    // 항목 금액 셋팅
    public TextView getAccountAmt() {
        if(accountAmt == null) {
            accountAmt = (TextView) itemView.findViewById(R.id.txtAccountAmt);
        }
        return accountAmt;
    }

    // 항목 거래수 셋팅
    public TextView getAccountCnt() {
        if(accountCnt == null) {
            accountCnt = (TextView) itemView.findViewById(R.id.txtAccountCnt);
        }
        return accountCnt;
    }

    // 항목 아이콘 셋팅
    public ImageView getAccountIcon() {
        // The cast assumes the layout's ivAccountIcon is an ImageView; any other view type makes
        // the cast throw ClassCastException.
        if(accountIcon == null) {
            accountIcon = (ImageView) itemView.findViewById(R.id.ivAccountIcon);
        }
        return accountIcon;
    }

    // 항목 이름 셋팅
    public TextView getAccountName() {
        if(accountName == null) {
            accountName = (TextView) itemView.findViewById(R.id.txtAccountName);
        }
        return accountName;
    }

    // 항목 비율 셋팅
    public TextView getAccountRate() {
        if(accountRate == null) {
            accountRate = (TextView) itemView.findViewById(R.id.txtAccountRate);
        }
        return accountRate;
    }

    // bgr
    public View getBgrView() {
        if(bgrView == null) {
            bgrView = itemView.findViewById(R.id.report_item_background);
        }
        return bgrView;
    }
}
