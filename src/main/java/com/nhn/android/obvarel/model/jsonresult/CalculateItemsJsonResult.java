/*
 * Carries the inherited code and message with a list of CalculateItem and a total count; the two
 * are set separately, so nothing keeps them consistent.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.CalculateItem;

import java.util.List;

public class CalculateItemsJsonResult extends BaseJsonResult {

    private int totCnt;
    private List<CalculateItem> result;

    public List<CalculateItem> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<CalculateItem> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
