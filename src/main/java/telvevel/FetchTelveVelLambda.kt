/*
 * Builds a client page id from the login SDK's service code, URL-encodes it as EUC_KR and asks the
 * holder's repository to fetch with it. Any throwable from the fetch is reported to NidNelo rather
 * than propagated.
 */
package telvevel

import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.nelo.NidNelo
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope

internal class FetchTelveVelLambda(private val holder: TelveVelHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pageId = String.format("client://%s.android", NaverLoginSdk.serviceCode)
        // Falls back to the unencoded id if encoding throws.
        val encoded = runCatching { URLEncoder.encode(pageId, "EUC_KR") }.getOrDefault(pageId)
        try {
            holder.repository.fetchTelveVel(encoded)
        } catch (e: Throwable) {
            NidNelo.error("GetTelveVel", "fromJava()", Exception(e))
        }
    }
}
