/*
 * Holds one CatBudgetOutgoAmtWithBudgetCount object, not a list, together with a total count and
 * the inherited code and message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.CatBudgetOutgoAmtWithBudgetCount;

public class CatBudgetOutgoAmtWithBudgetCountJsonResult extends BaseJsonResult {

    /**
     * Defaults to 0 and is unrelated to result unless a caller sets it so.
     */
    private int totCnt;
    private CatBudgetOutgoAmtWithBudgetCount result;

    public CatBudgetOutgoAmtWithBudgetCount getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(CatBudgetOutgoAmtWithBudgetCount result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
