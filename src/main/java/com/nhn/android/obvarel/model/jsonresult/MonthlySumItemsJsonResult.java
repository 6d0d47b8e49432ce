/*
 * Wraps a list of MonthlySumItemRow and a total count together with the inherited code and
 * message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.MonthlySumItemRow;

import java.util.List;

public class MonthlySumItemsJsonResult extends BaseJsonResult {

    /**
     * Set on its own, so it need not equal the list size.
     */
    private int totCnt;
    private List<MonthlySumItemRow> result;

    public List<MonthlySumItemRow> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<MonthlySumItemRow> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
