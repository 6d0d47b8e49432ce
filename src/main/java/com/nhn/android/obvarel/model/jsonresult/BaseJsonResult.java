/*
 * Holds the code and message shared by the other result classes here, apart from
 * NaverMemberApiJsonResult; subclasses add a result field and sometimes a total count.
 */
package com.nhn.android.obvarel.model.jsonresult;

public class BaseJsonResult {

    /**
     * Defaults to 0, and msg defaults to null, when never set.
     */
    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(final int code) {
        this.code = code;
    }

    public void setMsg(final String msg) {
        this.msg = msg;
    }

}
