/*
 * Adds one MbookItemRow to the inherited code and message; ReportAccountItemListJsonResult and
 * ReportScatListJsonResult hold lists of the same row type.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.MbookItemRow;

public class MbookItemJsonResult extends BaseJsonResult {

    private MbookItemRow result;

    public MbookItemRow getResult() {
        return result;
    }

    public void setResult(MbookItemRow result) {
        this.result = result;
    }

}
