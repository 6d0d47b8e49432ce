/*
 * Wraps a list of AccountReport and a total count alongside the inherited code and message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.AccountReport;

import java.util.List;

public class ReportAccountListJsonResult extends BaseJsonResult {

    /**
     * Independent of the list; callers must not assume it equals result.size().
     */
    private int totCnt;
    private List<AccountReport> result;

    public List<AccountReport> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<AccountReport> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
