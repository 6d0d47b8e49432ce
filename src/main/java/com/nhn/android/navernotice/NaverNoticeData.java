package com.nhn.android.navernotice;

/**
 * A notice as the managers hold it: the same thing as NaverNotice, under the name the managers use.
 */
public class NaverNoticeData extends NaverNotice {
}
