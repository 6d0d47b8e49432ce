/*
 * Adds one ExchangeItem to the inherited code and message; getResult returns null until setResult
 * is called.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.ExchangeItem;

public class ExchangeItemJsonResult extends BaseJsonResult {

    private ExchangeItem result;

    public ExchangeItem getResult() {
        return result;
    }

    public void setResult(ExchangeItem result) {
        this.result = result;
    }

}
