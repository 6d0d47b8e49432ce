/*
 * Adds a single MbookUser to the inherited code and message; the reference is null until setResult
 * is called.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.MbookUser;

public class MbookUserJsonResult extends BaseJsonResult {

    private MbookUser result;

    public MbookUser getResult() {
        return result;
    }

    public void setResult(MbookUser result) {
        this.result = result;
    }

}
