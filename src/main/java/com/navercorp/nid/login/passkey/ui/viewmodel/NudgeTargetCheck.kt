/*
 * Runs the view model's after-login passkey eligibility check and hands its nudge-target flag to
 * the onResult callback.
 */
package com.navercorp.nid.login.passkey.ui.viewmodel

internal class NudgeTargetCheck(
    private val viewModel: PasskeyViewModel,
    private val onResult: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        val eligibility = viewModel.getPasskeyEligibilityUseCase.afterLogin()
        onResult(eligibility.isPasskeyNudgeTarget)
    }
}
