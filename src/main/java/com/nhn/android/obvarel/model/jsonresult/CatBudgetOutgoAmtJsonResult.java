/*
 * Wraps a list of CatBudgetOutgoAmt plus a total count with the inherited code and message,
 * storing each reference as passed.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.CatBudgetOutgoAmt;

import java.util.List;

public class CatBudgetOutgoAmtJsonResult extends BaseJsonResult {

    /**
     * Set on its own, so it may differ from the list size.
     */
    private int totCnt;
    private List<CatBudgetOutgoAmt> result;

    public List<CatBudgetOutgoAmt> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<CatBudgetOutgoAmt> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
