/*
 * Wraps a list of AssetStatus and a total count alongside the inherited code and message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.AssetStatus;

import java.util.List;

public class ReportAssetStatusListJsonResult extends BaseJsonResult {

    /**
     * Set separately from result, so it can differ from the list size; 0 until set.
     */
    private int totCnt;
    private List<AssetStatus> result;

    public List<AssetStatus> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<AssetStatus> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
