/*
 * Carries a list of MbookItemRow and a total count with the inherited code and message, the same
 * shape as ReportScatListJsonResult.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.MbookItemRow;

import java.util.List;

public class ReportAccountItemListJsonResult extends BaseJsonResult {

    /**
     * Not computed from result; 0 by default.
     */
    private int totCnt;
    private List<MbookItemRow> result;

    public List<MbookItemRow> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<MbookItemRow> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
