/*
 * Adds one SearchResult object to the inherited code and message; the reference is stored and
 * returned unchanged.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.SearchResult;

public class SearchResultJsonResult extends BaseJsonResult {

    private SearchResult result;

    public SearchResult getResult() {
        return result;
    }

    public void setResult(SearchResult result) {
        this.result = result;
    }

}
