/*
 * Carries a list of FixedItem and a total count with the inherited code and message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.FixedItem;

import java.util.List;

public class FixedItemListJsonResult extends BaseJsonResult {

    /**
     * Set separately from result and 0 until then.
     */
    private int totCnt;
    private List<FixedItem> result;

    public List<FixedItem> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<FixedItem> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
