/*
 * Log kinds, each carrying the short code buildUrl sends as the t parameter.
 */
package com.nhncorp.nstatlog.ace;

public enum LogType {
    SITE("st"), EVENT("ev"), TIMING("tm"), CAMPAIGN("cp"), ECOMMERCE("ec"), EXCEPTION("ex"), NCLICK("nclicks");

    private String value;

    private LogType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
