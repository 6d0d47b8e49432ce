/*
 * Carries a list of Scat entries and a total count next to the inherited code and message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.Scat;

import java.util.List;

public class CatListJsonResult extends BaseJsonResult {

    /**
     * Stays 0 until setTotCnt runs, whatever the list holds.
     */
    private int totCnt;
    private List<Scat> result;

    public List<Scat> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<Scat> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
