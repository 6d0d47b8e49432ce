package com.nhn.android.navernotice;

/**
 * One notice from the notice server (fields named as in NaverNoticeDefine's JSON keys). Type 1 is
 * a normal notice, 2 an update, 3 and 4 events. Dates are "yyyy-MM-dd".
 */
public class NaverNotice {

    int type;
    String title;
    String body;
    String content;
    String linkURL;
    String provide;
    String updateVersion;
    String expsStartDate;
    String expsEndDate;
    boolean validNotice;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getContent() {
        return content;
    }

    public String getLinkURL() {
        return linkURL;
    }

    public String getProvide() {
        return provide;
    }

    public String getExpsStartDate() {
        return expsStartDate;
    }

    /** Set by the manager from NoticeUtils.isValidNotice; the list shows valid notices only. */
    public boolean getValidNotice() {
        return validNotice;
    }

    public void setValidNotice(boolean validNotice) {
        this.validNotice = validNotice;
    }
}
