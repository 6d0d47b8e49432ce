/*
 * Adapts a cookie-manager object passed at construction to INidCookieManager through reflection.
 * Supported calls become invoke with a method name; the rest throw UnsupportedOperationException.
 * invoke looks up the method on a class loaded by name and calls it on the wrapped object. It
 * returns null when that object is null or when the lookup or call fails. setCookie flushes after
 * every write.
 */
package com.naver.login.core.cookie;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.naver.login.core.cookie.interfaces.INidCookieManager;
import com.naver.login.core.util.SafetyStackTracer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@Deprecated
@Keep
public class XwhaleCookieManager implements INidCookieManager{

    private final String TAG = XwhaleCookieManager.class.getSimpleName();

    private Object xWhaleCookieManager;

    public XwhaleCookieManager(Object xWhaleCookieManager) {
        this.xWhaleCookieManager = xWhaleCookieManager;
    }

    @Deprecated
    @Override
    public boolean acceptCookie() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public boolean acceptThirdPartyCookies(WebView webview) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public boolean allowFileSchemeCookies() {
        return (boolean)invoke("allowFileSchemeCookies");
    }

    @Override
    public void flush() {
        invoke("flushCookieStore");
    }

    @Override
    public String getCookie(String uri) {
        String cookie = (String)invoke("getCookie",uri);
        // A null result, including one from a failed reflective call, becomes an empty string.
        return cookie == null ? "" : cookie;
    }

    @Override
    @Deprecated
    public boolean hasCookies() {
        throw new UnsupportedOperationException();
    }

    public Object invoke(String methodName, Object ...params) {

        if(xWhaleCookieManager == null) {
            return null;
        }

        Object retObj = null;

        // Parameter types come from each argument's runtime class, with Boolean mapped to
        // primitive boolean so boolean-taking methods match, so every argument must be non-null.
        // With no arguments the varargs array is empty and a no-argument method is looked up.
        Class[] paramTypes = null;

        try {
            if(params != null) {
                paramTypes = new Class[params.length];

                for (int i = 0; i < params.length; i++) {
                    Class tmp = params[i].getClass();

                    String name = tmp.getName();

                    if (tmp.equals(Boolean.class)) {
                        paramTypes[i] = Boolean.TYPE;
                    } else {
                        paramTypes[i] = Class.forName(name);
                    }
                }
            }

            // getDeclaredMethod needs the exact signature declared on that class, so inherited
            // methods are not found. Reflection errors are traced and leave retObj null.
            Class xWhaleCookieManagerClass = Class.forName("com.naver.xwhale.CookieManager");

            Method m = xWhaleCookieManagerClass.getDeclaredMethod(methodName, paramTypes);

            retObj = m.invoke(xWhaleCookieManager, params);

        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            SafetyStackTracer.traceException(e);
        }

        return retObj;
    }

    @Override
    @Deprecated
    public void removeAllCookie() {
        invoke("removeAllCookie");
    }

    @Override
    @Deprecated
    public void removeAllCookies(@Nullable ValueCallback<Boolean> callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public void removeExpiredCookie() {
        invoke("removeExpiredCookie");
    }

    @Override
    public void removeSessionCookie() {
        invoke("removeSessionCookies");
    }

    @Override
    @Deprecated
    public void removeSessionCookies(@Nullable ValueCallback<Boolean> callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAcceptCookie(boolean accept) {
        invoke("setAcceptCookie",accept);
    }

    @Override
    @Deprecated
    public void setAcceptFileSchemeCookies(boolean accept) {
        invoke("setAcceptFileSchemeCookie",accept);
    }

    @Override
    @Deprecated
    public void setAcceptThirdPartyCookies(WebView webview, boolean accept) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCookie(String url,String value) {
        // The url argument is not passed on. The call always targets URI_HTTPS_NID_NAVER and
        // appends path=/ and domain=URI_NAVER to the value.
        invoke("setCookie",NidCookieManager.URI_HTTPS_NID_NAVER , value + ";path=/;domain=" + NidCookieManager.URI_NAVER);
        flush();
    }

    @Override
    @Deprecated
    public void setCookie(String url, String value, @Nullable ValueCallback<Boolean> callback) {
        throw new UnsupportedOperationException();
    }
}
