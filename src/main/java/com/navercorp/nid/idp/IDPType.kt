package com.navercorp.nid.idp

/**
 * The social login providers; a provider's name is its [toString].
 */
enum class IDPType {
    FACEBOOK, LINE, GOOGLE, NONE;

    companion object {
        /** The provider of this name (any case), or NONE. */
        @JvmStatic
        fun fromString(name: String?): IDPType = values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: NONE
    }
}
