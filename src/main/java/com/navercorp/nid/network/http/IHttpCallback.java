package com.navercorp.nid.network.http;

import androidx.annotation.Keep;

/**
 * 서버에서 받은 response 의 result 파라미터에 대한 callback
 */
@Deprecated @Keep public interface IHttpCallback<T> {
    /**
     * Receives failure messages in place of a parsed result.
     */
    void onFailure(String messages);

    void onSuccess(T result);
}
