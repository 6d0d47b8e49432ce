package com.navercorp.nid.idp

/**
 * What a social login reports to the login screen: the provider's token, or an error code
 * (-1 no data, 0 cancelled, 700 with the provider's message, 701 silent).
 */
interface IDPCallback {
    fun onFailure(errorCode: Int, errorMessage: String?)

    fun onSuccess(idpType: IDPType, accessToken: String?, snsId: String?, snsIdToken: String?)
}
