package com.navercorp.nid.network.http;

import androidx.annotation.Keep;

/**
 * 서버에서 받은 response 의 body 를 파싱한 결과에 대한 callback
 */
@Deprecated @Keep public interface IBaseCallback<T> {
    void onComplete(T data);

    /**
     * Receives an error code string in place of the parsed data.
     */
    void onError(String errorCode);
}
