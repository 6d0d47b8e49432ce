/*
 * A RowItem that carries no data and adds no members of its own.
 */
package com.nhn.android.obvarel.model;

public class EmptyRow implements RowItem {
}
