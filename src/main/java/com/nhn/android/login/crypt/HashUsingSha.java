/*
 * Declares an empty class with no fields or methods.
 */
package com.nhn.android.login.crypt;

public class HashUsingSha {
}
