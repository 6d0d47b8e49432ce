/*
 * Declares an empty class with no fields or methods.
 */
package com.naver.login.idp;

public class LineIdpManager {
}
