/*
 * Adds a single HopeGoal to the inherited code and message, null until set.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.HopeGoal;

public class HopeGoalJsonResult extends BaseJsonResult {

    private HopeGoal result;

    public HopeGoal getResult() {
        return result;
    }

    public void setResult(HopeGoal result) {
        this.result = result;
    }

}
