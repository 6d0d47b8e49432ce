/*
 * Carries the inherited code and message plus one AnnualSmryWithItems object and a total count,
 * both stored and returned as given.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.AnnualSmryWithItems;

public class AnnualSmryWithItemsJsonResult extends BaseJsonResult {

    /**
     * Kept apart from result and 0 until set.
     */
    private int totCnt;
    private AnnualSmryWithItems result;

    public AnnualSmryWithItems getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(AnnualSmryWithItems result) {
        this.result = result;
    }

    public void setTotCnt(int totCnt) {
        this.totCnt = totCnt;
    }

}
