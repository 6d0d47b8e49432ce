/*
 * Carries a list of DailyItems and a total count next to the inherited code and message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.DailyItems;

import java.util.List;

public class DailyItemsJsonResult extends BaseJsonResult {

    /**
     * Not tied to the list length; 0 by default.
     */
    private int totCnt;
    private List<DailyItems> result;

    public List<DailyItems> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<DailyItems> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
