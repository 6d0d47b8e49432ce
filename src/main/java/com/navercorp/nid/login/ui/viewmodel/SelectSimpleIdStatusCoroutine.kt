/*
 * Fetches the status for an ID. A non-empty result goes to the account status use case and
 * triggers a view update.
 */
package com.navercorp.nid.login.ui.viewmodel

@Suppress("FunctionNaming", "FunctionName")
internal suspend fun selectSimpleIdStatusCoroutine(
    viewModel: NidSelectSimpleIdActivityViewModel,
    id: String
) {
    val jsonArray = viewModel.idStatusUseCase.invoke(id)
    if (jsonArray.isEmpty()) return
    viewModel.accountStatusUseCase.invoke(jsonArray)
    viewModel.updateViewState.value = true
}
