/*
 * Enumerates four modal view kinds with no extra data; getEntries returns a read-only list of
 * them, built once, in declaration order.
 */
package com.navercorp.nid.login.domain.vo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NidModalViewType {
    LOGIN,
    SIMPLE,
    OTN,
    FIND_ID;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NidModalViewType> getEntries() {
        return $ENTRIES;
    }
}
