/*
 * Carries user-profile fields, mostly nullable strings plus Boolean flags. effectiveId and
 * naverFullId are var, so they can be reassigned after construction.
 */
package com.navercorp.nid.login.domain.vo

/**
 * The deprecated fields have defaults, so callers may omit them. isGroup is a nullable String, not
 * a Boolean like the other is-flags.
 */
data class NidUserInfo(
    val id: String?,
    val idNo: String?,
    val idType: String?,
    val isJunior: Boolean,
    val privateSign: String?,
    val birthday: String?,
    val isAdult: Boolean,
    val confidentialId: String?,
    val isRealName: Boolean,
    val isGroup: String?,
    val isSameLoginEnv: Boolean,
    var effectiveId: String,
    var naverFullId: String,
    @Deprecated("This property is no longer supported.")
    val isNbpTerms: Boolean = false,
    @Deprecated("This property is no longer supported.")
    val me2DayId: String? = null
)
