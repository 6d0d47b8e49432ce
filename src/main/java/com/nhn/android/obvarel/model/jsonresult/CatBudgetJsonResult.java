/*
 * Wraps a list of CatBudget and a total count alongside the inherited code and message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.CatBudget;

import java.util.List;

public class CatBudgetJsonResult extends BaseJsonResult {

    /**
     * Not computed from result; defaults to 0.
     */
    private int totCnt;
    private List<CatBudget> result;

    public List<CatBudget> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<CatBudget> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
