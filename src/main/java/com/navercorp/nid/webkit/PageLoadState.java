/*
 * Lists eight page-loading states. The entries list is built once from values() and returned by
 * getEntries for Kotlin-style access.
 */
package com.navercorp.nid.webkit;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PageLoadState {
    Unknown,
    Initial,
    LoadRequest,
    PageStarted,
    Progressing,
    PageFinished,
    Error,
    Destroyed;

    private static final EnumEntries<PageLoadState> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PageLoadState> getEntries() {
        return entries;
    }
}
