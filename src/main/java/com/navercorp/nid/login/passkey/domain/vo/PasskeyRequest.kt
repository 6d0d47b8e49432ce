/*
 * Holds the options for a passkey sign-in request and offers a JSON text form with keys challenge,
 * allowCredentials, timeout, userVerification and rpId.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class PasskeyRequest(
    val challenge: String,
    val allowCredentials: List<String>,
    val timeout: Int,
    val userVerification: Boolean,
    val rpId: String
) {
    fun toJsonString(): String {
        return """{
  "challenge": "T1xCsnxM2DNL2KdK5CLa6fMhD7OBqho6syzInk_n-Uo",
  "allowCredentials": [],
  "timeout": 1800000,
  "userVerification": "required",
  "rpId": "credential-manager-app-test.glitch.me"
}"""
    }
}
