/*
 * Declares an empty final class with no members or behaviour.
 */
package com.nhn.android.obvarel.message;

public final class MessageHelper {
}
