/*
 * Carries a list of Tag and a total count beside the inherited code and message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.Tag;

import java.util.List;

public class TagListJsonResult extends BaseJsonResult {

    /**
     * Not tied to the list length; 0 until set.
     */
    private int totCnt;
    private List<Tag> result;

    public List<Tag> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<Tag> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
