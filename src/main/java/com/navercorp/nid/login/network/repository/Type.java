/*
 * Pairs each response format with a version string from getVersion: XML gives "2.6" and JSON gives
 * "2.7"; getEntries lists them in that order.
 */
package com.navercorp.nid.login.network.repository;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Type {
    XML("2.6"),
    JSON("2.7");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String version;

    Type(String version) {
        this.version = version;
    }

    @NotNull
    public final String getVersion() {
        return version;
    }

    @NotNull
    public static EnumEntries<Type> getEntries() {
        return $ENTRIES;
    }
}
