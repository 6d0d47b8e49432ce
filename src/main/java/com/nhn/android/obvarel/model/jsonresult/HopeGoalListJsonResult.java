/*
 * Carries a list of HopeGoal and a total count; the single-goal form is HopeGoalJsonResult.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.HopeGoal;

import java.util.List;

public class HopeGoalListJsonResult extends BaseJsonResult {

    /**
     * Not derived from the list; defaults to 0.
     */
    private int totCnt;
    private List<HopeGoal> result;

    public List<HopeGoal> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<HopeGoal> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
