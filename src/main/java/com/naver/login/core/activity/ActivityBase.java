/*
 * Base activity that reports lifecycle to an optional checker class loaded by name. onResume calls
 * its "resume" method at once, and onPause posts a call to "pause".
 */
package com.naver.login.core.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Method;

public class ActivityBase extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Looks up a public method taking a Context on the named class and invokes it with this
     * activity. Any Exception is caught, including one thrown when the class is absent.
     */
    public final void invokeCheckerMethod(String methodName) {
        try {
            Class<?> myClass = Class.forName("com.nhn.android.system.AppActiveChecker");
            Method method = myClass.getMethod(methodName, Context.class);
            if (null != method) {
                method.invoke(myClass, this);
            }
        } catch (Exception e) {
            // the checker class is optional
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Posting to the decor view defers the pause report to a later pass of the main message
        // queue, after onPause has returned.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                invokeCheckerMethod("pause");
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        invokeCheckerMethod("resume");
    }

}
