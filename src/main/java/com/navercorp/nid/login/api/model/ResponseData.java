package com.navercorp.nid.login.api.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The raw answer of a sign-in request: its body and the cookies it set.
 */
public class ResponseData {
    public String mContent = "";
    public List<String> mCookieList = new ArrayList<>();

    /**
     * Keeps the body and collects the Set-Cookie values of the headers.
     */
    public void setContent(String content, Map<String, List<String>> headers) {
        mContent = content == null ? "" : content;
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                mCookieList.addAll(header.getValue());
            }
        }
    }
}
