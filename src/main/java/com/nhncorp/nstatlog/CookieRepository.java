package com.nhncorp.nstatlog;

/**
 * Where an AceClient reads and writes the cookies of its server.
 */
public interface CookieRepository {

    /** The Cookie header value ("a=1; b=2"); empty when there is none. */
    String getCookie();

    void setCookie(String cookie);
}
