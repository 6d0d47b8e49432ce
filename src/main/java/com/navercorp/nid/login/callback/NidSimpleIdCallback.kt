package com.navercorp.nid.login.callback

/**
 * What the simple-login list does with a saved id: log in with it, or delete it.
 */
interface NidSimpleIdCallback {
    fun login(id: String)

    fun delete(id: String, isFromLastLogin: Boolean)
}
