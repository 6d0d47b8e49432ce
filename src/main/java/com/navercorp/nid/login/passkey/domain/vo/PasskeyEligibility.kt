package com.navercorp.nid.login.passkey.domain.vo

/**
 * Passkey eligibility check result for a user.
 */
data class PasskeyEligibility(
    /** Whether the user is a passkey nudge target. */
    val isPasskeyNudgeTarget: Boolean,
)
