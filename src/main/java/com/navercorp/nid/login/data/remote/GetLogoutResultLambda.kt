package com.navercorp.nid.login.data.remote

/**
 * Suspend call that asks the login API for the logout result with the given parameters.
 */
internal class GetLogoutResultLambda(
    private val dataSource: NaverLoginRemoteDataSource,
    private val params: Map<String, String>,
) : suspend () -> Any? {
    /**
     * Each invocation sends a fresh request with the same params map.
     */
    override suspend fun invoke(): Any? =
        dataSource.api.getLogoutResult(headers = params)
}
