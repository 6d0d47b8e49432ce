/*
 * Carries the inherited code and message plus a list of AccountInfo and a total count, each stored
 * and returned as given.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.AccountInfo;

import java.util.List;

public class AccountListJsonResult extends BaseJsonResult {

    /**
     * Not derived from the size of result; stays 0 unless setTotCnt is called.
     */
    private int totCnt;
    private List<AccountInfo> result;

    public List<AccountInfo> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<AccountInfo> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
