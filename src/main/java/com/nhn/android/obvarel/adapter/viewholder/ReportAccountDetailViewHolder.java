/*
 * Caches the child views of one account detail row in a report list: a background view and date,
 * weekday, description, category and amount text views. Each getter searches the row with
 * findViewById only while its field is null and then returns the stored reference, so an adapter
 * binding the same row many times pays for each lookup once.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class ReportAccountDetailViewHolder {

    /**
     * Row root set by the View constructor; the no-argument constructor leaves it null, so the
     * getters then have nothing to search.
     */
    private View itemView;

    public ReportAccountDetailViewHolder() {

    }

    public ReportAccountDetailViewHolder(View v) {
        this.itemView = v;
    }

    private View bgrView;
    private TextView itemYmd;	// 상세 아이템 일자
    private TextView itemDayOfWeek;
    private TextView itemDesc;	// 상세 아이템 적요
    private TextView itemCatName;	// 상세 아이템 카테고리
    private TextView itemAmt;	// 상세 아이템 금액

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

    // 항목 카테고리명 셋팅
    public TextView getItemCatName() {
        if(itemCatName == null) {
            itemCatName = (TextView) itemView.findViewById(R.id.txtItemCat);
        }
        return itemCatName;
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
