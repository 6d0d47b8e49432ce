/*
 * Lists five modes, each tied to a fixed lowercase string that getValue returns unchanged.
 * getEntries hands back a read-only list of the constants in declaration order, built once when
 * the class loads.
 */
package com.navercorp.nid.login.domain.usecase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum XAUTH_MODE {
    REQUEST_AUTH_CHECK_XAUTH("req_ac_xauth"),
    CHECK_AUTH_CHECK_XAUTH("check_ac_xauth"),
    REQUEST_XAUTH("req_xauth"),
    REQUEST_IDP_XAUTH("req_sns_xauth"),
    REQUEST_PASSKEY_AUTH_CHECK_XAUTH("req_pk_ac_xauth"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    XAUTH_MODE(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<XAUTH_MODE> getEntries() {
        return $ENTRIES;
    }
}
