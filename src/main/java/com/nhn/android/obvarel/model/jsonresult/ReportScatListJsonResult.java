/*
 * Holds a list of MbookItemRow and a total count, matching ReportAccountItemListJsonResult field
 * for field.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.MbookItemRow;

import java.util.List;

public class ReportScatListJsonResult extends BaseJsonResult {

    /**
     * Not derived from the list; defaults to 0.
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
