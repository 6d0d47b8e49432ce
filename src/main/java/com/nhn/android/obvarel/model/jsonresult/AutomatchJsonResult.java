/*
 * Adds a single Automatch result to the inherited code and message; it stays null until setResult
 * is called.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.Automatch;

public class AutomatchJsonResult extends BaseJsonResult {

    private Automatch result;

    public Automatch getResult() {
        return result;
    }

    public void setResult(Automatch result) {
        this.result = result;
    }

}
