/*
 * Keystore manager whose constructor requests the "AndroidKeyStore" provider. A KeyStoreException
 * is passed to SafetyStackTracer instead of being thrown, so construction does not fail for that
 * reason.
 */
package com.naver.login.core.keystore;

import com.naver.login.core.util.SafetyStackTracer;

import java.security.KeyStore;
import java.security.KeyStoreException;

public class NidKeyStoreManager extends KeyStoreManagerBase {
    public NidKeyStoreManager() {
        try {
            KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            SafetyStackTracer.traceException(e);
        }
    }
}
