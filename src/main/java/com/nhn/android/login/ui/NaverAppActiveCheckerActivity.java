/*
 * Reports pause and resume to a class found by name through reflection, calling its method of the
 * same name with this activity as the Context. If the class or method is not found or the call
 * fails, the exception is swallowed.
 */
package com.nhn.android.login.ui;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Method;

/**
 *  해당 Activity는 연동 어플리케이션과 연관된 앱만 상속하세요.
 *
 */
public class NaverAppActiveCheckerActivity extends Activity {

	public static final int ZERO = 0;
	
	public final Runnable mPauseCheckRunnable = new Runnable() {
		@Override
		public void run() {
			callAppActiveChecker("pause");
		}
	};
	
	public final void callAppActiveChecker(String methodName) {
		try {
			Class<?> appActiveCheckerClass = Class.forName("com.nhn.android.system.AppActiveChecker");
			Method appActiveCheckerMethod = appActiveCheckerClass.getMethod(methodName, new Class[] { Context.class });
			if (appActiveCheckerMethod != null) {
				// The Class object is passed as the receiver, which works only for a static
				// method.
				appActiveCheckerMethod.invoke(appActiveCheckerClass, new Object[] { this });
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Posting to the decor view runs the pause report later on the UI thread, after onPause
		// has returned.
		getWindow().getDecorView().post(mPauseCheckRunnable);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		callAppActiveChecker("resume");		
	}

}
