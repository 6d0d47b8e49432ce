/*
 * Carries a list of CatAmtAnalyze and a total count with the inherited code and message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.CatAmtAnalyze;

import java.util.List;

public class ReportLcatListJsonResult extends BaseJsonResult {

    /**
     * Independent of result and 0 until setTotCnt is called.
     */
    private int totCnt;
    private List<CatAmtAnalyze> result;

    public List<CatAmtAnalyze> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<CatAmtAnalyze> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
