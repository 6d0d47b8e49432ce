/*
 * Adds a boolean result to the inherited code and message; it is false until setResult(true) is
 * called.
 */
package com.nhn.android.obvarel.model.jsonresult;

public class ProcessJsonResult extends BaseJsonResult {

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

}
