/*
 * Models an API call's outcome as a sealed result: a Success holding a non-null body, an
 * HTTP-level Failure, or a thrown Exception.
 */
package com.navercorp.nid.base.network.response

import androidx.annotation.Keep

@Keep
internal sealed interface NidApiResult<out T> {
    @Keep
    class Failure<T>(
        val statusCode: Int,
        val message: String?,
        val errorBody: String?,
    ) : NidApiResult<T>

    @Keep
    class Success<T : Any>(val data: T) : NidApiResult<T>

    @Keep
    class Exception<T>(
        val e: Throwable,
    ) : NidApiResult<T>
}
