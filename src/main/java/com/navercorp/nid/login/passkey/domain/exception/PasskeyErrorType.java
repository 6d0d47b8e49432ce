/*
 * Enumerates passkey failure kinds, each pairing a fixed integer code with an English message.
 */
package com.navercorp.nid.login.passkey.domain.exception;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PasskeyErrorType {
    UNKNOWN(0, "Unknown error occurred."),
    PASSKEY_CREATION_FAILED(1, "Passkey creation failed."),
    PASSKEY_AUTHENTICATION_FAILED(2, "Passkey authentication failed."),
    PASSKEY_SESSION_EXPIRED(3, "Passkey session is expired."),
    PASSKEY_NETWORK_ERROR_WHEN_AUTHENTICATION(
        4, "Network error when authentication."),
    CANCELLATION(5, "User intentionally cancels an operation.");

    /**
     * Built once at class initialisation from values(), so getEntries returns the same read-only
     * list on each call instead of a fresh array.
     */
    private static final EnumEntries<PasskeyErrorType> entries = EnumEntriesKt.enumEntries(values());

    /** 오류의 특정한 값 */
    private final int code;
    @NotNull
    private final String message;

    PasskeyErrorType(int code, @NotNull String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns the stored code, not ordinal(). The two coincide today (0 to 5 in declaration
     * order), but reordering the constants leaves the codes unchanged.
     */
    public final int getCode() {
        return code;
    }

    @NotNull
    public final String getMessage() {
        return message;
    }

    @NotNull
    public static EnumEntries<PasskeyErrorType> getEntries() {
        return entries;
    }
}
