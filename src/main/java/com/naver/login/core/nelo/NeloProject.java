/*
 * Two constants naming projects in the nelo package: FIDO and NAVER_LOGIN.
 */
package com.naver.login.core.nelo;

public enum NeloProject {
    FIDO,
    NAVER_LOGIN
}
