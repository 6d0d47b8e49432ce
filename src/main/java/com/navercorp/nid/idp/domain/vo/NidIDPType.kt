/*
 * Enumerates the identity providers with their display names and maps a string back to one of the
 * constants.
 */
package com.navercorp.nid.idp.domain.vo

import androidx.annotation.Keep

@Keep
enum class NidIDPType(val idpName: String) {
    NONE("None"), FACEBOOK("Facebook"), LINE("LINE"), GOOGLE("Google");

    companion object {
        @Keep
        fun from(idpName: String?): NidIDPType {
            if (idpName == null) return NONE
            for (type in values()) {
                // Matches the constant's name exactly, not idpName, so "GOOGLE" gives GOOGLE and
                // anything unmatched gives NONE.
                if (idpName == type.name) {
                    return type
                }
            }
            return NONE
        }
    }
}
