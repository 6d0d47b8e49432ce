/*
 * Declares a class with no fields or methods of its own.
 */
package com.naver.login.core.nelo;

public class NidNeloManager {
}
