/*
 * Calls the data source's no-argument fetchRegistrationRequestJson and returns its
 * RegistrationRequestJson as is.
 */
package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson

internal suspend fun NidPasskeyRemoteDataSource.fetchRegistrationRequestJsonContinuation(): RegistrationRequestJson =
    fetchRegistrationRequestJson()
