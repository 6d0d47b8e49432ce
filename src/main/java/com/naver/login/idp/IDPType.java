/*
 * Identity providers keyed by the lowercase name in snsName, which toString also returns;
 * fromSnsName maps null or any unmatched name to NONE.
 */
package com.naver.login.idp;

public enum IDPType {
    FACEBOOK("facebook"), LINE("line"), NONE("none");
    
    public String snsName;

    private IDPType(String str) {
        this.snsName = str;
    }

    public static IDPType fromSnsName(String str) {
        if (str != null) {
            for (IDPType iDPType : values()) {
                if (str.equals(iDPType.snsName)) {
                    return iDPType;
                }
            }
        }
        return NONE;
    }

    @Override
    public final String toString() {
        return this.snsName;
    }
}
