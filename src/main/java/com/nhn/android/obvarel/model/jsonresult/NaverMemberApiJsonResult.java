/*
 * Holds an id, a message and two Y/N-style flags; unlike the other result classes here it does not
 * extend BaseJsonResult, so it has no code or msg.
 */
package com.nhn.android.obvarel.model.jsonresult;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.StringUtils;

public class NaverMemberApiJsonResult {

    private String id;

    @JsonProperty("agree_yn")
    private String agreeYn;

    @JsonProperty("child_yn")
    private String childYn;

    private String message;

    public String getAgreeYn() {
        return agreeYn;
    }

    public String getChildYn() {
        return childYn;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    /**
     * True only when agreeYn is exactly "N" and childYn exactly "Y"; StringUtils.equals is
     * null-safe and case-sensitive, so agreeYn null or "n" with childYn "Y" gives false.
     */
    public boolean isNeedParentsAgree() {
        return StringUtils.equals(agreeYn, "N") && StringUtils.equals(childYn, "Y");
    }

    public void setAgreeYn(String agreeYn) {
        this.agreeYn = agreeYn;
    }

    public void setChildYn(String childYn) {
        this.childYn = childYn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
