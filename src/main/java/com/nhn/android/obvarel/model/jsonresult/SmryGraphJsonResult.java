/*
 * Adds a single SmryGraph to the inherited code and message, null until setResult is called.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.SmryGraph;

public class SmryGraphJsonResult extends BaseJsonResult {

    private SmryGraph result;

    public SmryGraph getResult() {
        return result;
    }

    public void setResult(SmryGraph result) {
        this.result = result;
    }

}
