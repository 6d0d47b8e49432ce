package com.navercorp.nid.login.exception

/**
 * The login SDK was used in a way it does not allow (e.g. before it was initialized).
 */
class NidLoginException(message: String) : RuntimeException(message)
