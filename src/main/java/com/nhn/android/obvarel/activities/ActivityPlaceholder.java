/*
 * Declares an empty final class with no members.
 */
package com.nhn.android.obvarel.activities;

public final class ActivityPlaceholder {
}
