/*
 * Wraps a suspending Retrofit call and turns every outcome except coroutine cancellation into a
 * NidApiResult instead of letting it throw. The block runs once. A response with a successful
 * status and a non-null body becomes Success, and any other response becomes Failure with its
 * status code. Thrown errors are logged through NidNelo and sorted: HTTP and socket errors become
 * Failure, while parse errors, host-lookup errors and anything else become Exception.
 */
@file:JvmName("NidApiResultKt")

package com.navercorp.nid.base.network.response

import androidx.annotation.Keep
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.nelo.NidNelo
import com.squareup.moshi.JsonDataException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONException
import retrofit2.HttpException
import retrofit2.Response

@Keep
internal suspend fun <T : Any> handleApi(block: suspend () -> Response<T>): NidApiResult<T> {
    return try {
        val response = block()
        val body = response.body()

        // A successful response with no body, such as a 204, still goes to the Failure branch with
        // code 204.
        if (response.isSuccessful && body != null) {
            NidApiResult.Success(body)
        } else {
            NidApiResult.Failure(response.code(), response.message(), response.errorBody()?.string())
        }
    } catch (httpEx: HttpException) {
        val tag = "NidApiResult"
        NidNelo.error(tag, "handleApi() - catch HttpException", httpEx)
        NidApiResult.Failure(httpEx.code(), httpEx.message(), null)
    } catch (e: SocketTimeoutException) {
        val tag = "NidApiResult"
        NidNelo.error(tag, "handleApi() - catch SocketTimeoutException", e)
        // -1 marks a failure that has no HTTP status, which keeps it apart from real response
        // codes.
        NidApiResult.Failure(-1, "SocketTimeoutException", null)
    } catch (e: SocketException) {
        val tag = "NidApiResult"
        NidNelo.error(tag, "handleApi() - catch SocketException", e)
        NidApiResult.Failure(-1, "SocketException", null)
    } catch (e: JSONException) {
        val tag = "NidApiResult"
        NidNelo.error(tag, "handleApi() - catch JSONException", e)
        NidApiResult.Exception(e)
    } catch (e: JsonDataException) {
        val tag = "NidApiResult"
        NidNelo.error(tag, "handleApi() - catch JsonDataException", e)
        NidLog.d(tag, "handleApi() | ${e.printStackTrace()}")
        NidApiResult.Exception(e)
    } catch (e: UnknownHostException) {
        val tag = "NidApiResult"
        NidNelo.error(tag, "handleApi() - catch UnknownHostException", e)
        NidLog.d(tag, "handleApi() | ${e.printStackTrace()}")
        NidApiResult.Exception(e)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the calling coroutine still stops, rather than seeing
        // cancellation as an Exception result.
        if (e is CancellationException) throw e
        val tag = "NidApiResult"
        NidNelo.error(tag, "handleApi() - catch Exception", Exception(e))
        NidApiResult.Exception(e)
    }
}
