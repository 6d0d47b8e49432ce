/*
 * Adds a map from String keys to Boolean values to the inherited code and message; the map
 * reference is stored as given.
 */
package com.nhn.android.obvarel.model.jsonresult;

import java.util.Map;

public class FinancialAgreementOptionalProvisionJsonResult extends BaseJsonResult {

    private Map<String, Boolean> result;

    public Map<String, Boolean> getResult() {
        return result;
    }

    public void setResult(Map<String, Boolean> result) {
        this.result = result;
    }

}
