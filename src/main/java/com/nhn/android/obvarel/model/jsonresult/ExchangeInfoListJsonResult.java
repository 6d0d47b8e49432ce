/*
 * Wraps a list of ExchangeInfo and a total count with the inherited code and message.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.nhn.android.obvarel.model.ExchangeInfo;

import java.util.List;

public class ExchangeInfoListJsonResult extends BaseJsonResult {

    /**
     * Independent of result; a caller reading it must not assume it matches the list size.
     */
    private int totCnt;
    private List<ExchangeInfo> result;

    public List<ExchangeInfo> getResult() {
        return result;
    }

    public int getTotCnt() {
        return totCnt;
    }

    public void setResult(List<ExchangeInfo> result) {
        this.result = result;
    }

    public void setTotCnt(final int totCnt) {
        this.totCnt = totCnt;
    }

}
