/*
 * Adds a list of CardInfo and a total count to the inherited code and message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.CardInfo;

import java.util.List;

public class CardListJsonResult extends BaseJsonResult {

    /**
     * Independent of the list's size; 0 until set.
     */
    private int totCnt;
    private List<CardInfo> result;

    public List<CardInfo> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<CardInfo> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
