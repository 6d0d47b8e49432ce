package nelologininfo

import com.navercorp.nid.nelo.base.LoginInfoService

/**
 * The login id a log goes out with; none before the SDK is initialized.
 */
class NeloLoginInfoSource(private val loginInfoService: LoginInfoService?) {
    fun id(): String? = runCatching { loginInfoService?.id() }.getOrNull()
}
