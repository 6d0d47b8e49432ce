/*
 * Declares an empty final class with no members.
 */
package com.nhn.android.obvarel.util;

public final class MiscUtils {
}
