/*
 * Carries one MonthlySmryWithItems object and a total count with the inherited code and message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.MonthlySmryWithItems;

public class MonthlySmryWithItemsJsonResult extends BaseJsonResult {

    /**
     * Separate from result; stays 0 if never set.
     */
    private int totCnt;
    private MonthlySmryWithItems result;

    public MonthlySmryWithItems getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(MonthlySmryWithItems result) {
        this.result = result;
    }

    public void setTotCnt(int totCnt) {
        this.totCnt = totCnt;
    }

}
