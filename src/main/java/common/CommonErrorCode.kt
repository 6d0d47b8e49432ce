package common

import android.content.Context
import com.navercorp.nid.login.R

/**
 * Messages of the SDK's common errors, in the app's language.
 */
enum class CommonErrorCode(private val messageResId: Int) {
    NETWORK_STATE_NOT_AVAILABLE(R.string.nid_error_network_not_available);

    fun getValue(context: Context): String = context.getString(messageResId)
}
