/*
 * Maps three theme choices to int codes read by getMode: DEFAULT is -100, LIGHT is 1 and DARK is
 * 2. @Keep stops code shrinking from removing or renaming the enum.
 */
package com.navercorp.nid.login.domain.vo;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum NidThemeMode {
    DEFAULT(-100),
    LIGHT(1),
    DARK(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int mode;

    NidThemeMode(int mode) {
        this.mode = mode;
    }

    public final int getMode() {
        return mode;
    }

    @NotNull
    public static EnumEntries<NidThemeMode> getEntries() {
        return $ENTRIES;
    }
}
