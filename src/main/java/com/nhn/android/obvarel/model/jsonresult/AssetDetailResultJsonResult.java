/*
 * Adds a list of AssetDetail to the inherited code and message; the list reference is stored and
 * returned unchanged, and is null until set.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.AssetDetail;

import java.util.List;

public class AssetDetailResultJsonResult extends BaseJsonResult {

    private List<AssetDetail> result;

    public List<AssetDetail> getResult() {
        return result;
    }

    public void setResult(List<AssetDetail> result) {
        this.result = result;
    }

}
