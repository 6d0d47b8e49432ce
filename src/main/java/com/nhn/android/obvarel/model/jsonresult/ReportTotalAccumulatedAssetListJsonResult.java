/*
 * Carries a list of ScatAmt and a total count with the inherited code and message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.ScatAmt;

import java.util.List;

public class ReportTotalAccumulatedAssetListJsonResult extends BaseJsonResult {

    /**
     * Set apart from result, so it may not match the list size.
     */
    private int totCnt;
    private List<ScatAmt> result;

    public List<ScatAmt> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<ScatAmt> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
