/*
 * Pairs a total-amount SmryGraph with the MonthlySumItemRow list of an annual summary. Both stay
 * null until set.
 */
package com.nhn.android.obvarel.model;

import java.util.List;

public class AnnualSmryWithItems {
    
    private SmryGraph totAmtSmry;
    public SmryGraph getTotAmtSmry() {
        return totAmtSmry;
    }
    public void setTotAmtSmry(SmryGraph totAmtSmry) {
        this.totAmtSmry = totAmtSmry;
    }
    private List<MonthlySumItemRow> itemList;
    public List<MonthlySumItemRow> getItemList() {
        return itemList;
    }
    public void setItemList(List<MonthlySumItemRow> itemList) {
        this.itemList = itemList;
    }

}
