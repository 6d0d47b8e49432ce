/*
 * Base fragment activity that keeps process-wide activity counters and a short history of resumed
 * activity names, and forwards lifecycle, activity-result and back-key events to an optional
 * ActivityStateController. Create, resume, pause, stop and destroy callbacks report to
 * AppLifecycle, with pause and destroy reports posted to the decor view so they run after the
 * current callback returns. While ReportManager is in report mode, the volume and menu keys end
 * the report, capture the screen or send logs. After state is saved, a reflective call marks the
 * framework fragment state as not saved.
 */
package com.nhn.android.baseapi;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.nhn.android.guitookit.ViewInflater;
import com.nhn.android.log.Logger;
import com.nhn.android.system.AppLifecycle;
import com.nhn.android.system.PermissionDispatcher;
import com.nhn.android.system.ReportManager;
import com.nhn.android.system.WebViewFeatures;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Stack;

public class CommonBaseFragmentActivity extends FragmentActivity {
	/** 현재 생성되어 있는 activity 의 개수 */
	static protected int mCreatedActivityCount = 0;

	/**
	 * Names of recently resumed activities, newest on top, capped at 12 entries by
	 * pushToResumedList.
	 */
	public static final Stack<String> sResumedStack = new Stack<String>();

	/**
	 * Raised in onResume and lowered in onPause, so it counts activities currently between resume
	 * and pause.
	 */
	public static int mRunningActivityCount = 0;

	/**
	 * True from onSaveInstanceState until the next onResume or onRestoreInstanceState.
	 */
	protected boolean mStateSaved = false;

	protected boolean mIsInitialized = false;

	// ActivityState 컨트롤러
	protected ActivityStateController mStateController = null;


	/**
	 * decorView 를 기준으로 뷰 맵을 inflate 한다.
	 */
	public View inflateViewMaps(int resId) {
		return ViewInflater.inflateViewMaps(this, (ViewGroup)getWindow().getDecorView(), resId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (mStateController != null) {
			mStateController.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Resume 된 Activity 의 이름을 스택에 기록한다.
	 * 스택의 맨 위와 같은 이름이면 다시 넣지 않는다.
	 */
	@TargetApi(9)
	public static void pushToResumedList(final String lastClass) {
		if (lastClass != null) {
			// Consecutive resumes of the same class add one entry: with [A, B], pushing B leaves
			// it unchanged, while pushing A gives [A, B, A].
			if (sResumedStack.isEmpty() || !lastClass.equals(sResumedStack.peek())) {
				sResumedStack.push(lastClass);
				// 12개를 넘으면 먼저 올려진 것 삭제
				if (sResumedStack.size() > 12) {
					// Index 0 is the bottom of the Stack, so the oldest name is dropped and the
					// size returns to 12.
					sResumedStack.remove(0);
				}
			}
		}
	}

    public void addToStateController(ActivityStateListener state) {
        // The controller is created lazily, so every use elsewhere checks it for null.
        if (mStateController == null) {
            mStateController = new ActivityStateController();
        }
        mStateController.add(state);
    }

	public ActivityStateController getStateController() {
		return mStateController;
	}

	private void noteFragmentStateNotSaved() {
        try {
			Class _cls = getClass();
			// Walks up the superclass chain until the class whose simple name is "Activity", then
			// reads that class's declared mFragments field and invokes noteStateNotSaved on it.
			// Any failure, including not finding such a class, is logged and ignored.
			do {
				_cls = _cls.getSuperclass();
			} while (!"Activity".equals(_cls.getSimpleName()));

			Field clf = _cls.getDeclaredField("mFragments");
			clf.setAccessible(true);

			Object cobj = clf.get(this);
			Method method = cobj.getClass().getDeclaredMethod("noteStateNotSaved");
			method.invoke(cobj);
			Logger.d("DLOutState", "Successful call for noteStateNotSaved!!!");

        } catch (Exception e) {
        	Logger.e("DLOutState", "Exception on worka FM.noteStateNotSaved", e);
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCreatedActivityCount++;
		AppLifecycle.start(this, mCreatedActivityCount, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (mStateController != null) {
			mStateController.onDestroy();
		}
		mCreatedActivityCount--;
		// Posting runs AppLifecycle.destroy after this callback finishes, and it receives the
		// already decremented count.
		getWindow().getDecorView().post(mDestroyRunnable);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

			// S/C용 리포트를 종료한다
			if (ReportManager.mIsReportMode) {
				ReportManager.finish(getApplicationContext());
			}

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

			// 화면 캡쳐 모드
			if (ReportManager.mIsReportMode) {
				try {
					if (ReportManager.captureScreenToFile(getWindow().getDecorView())) {
						Toast.makeText(getApplicationContext(), "Screen shot just saved ...", Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {e.printStackTrace();}
			}

		} else if (keyCode == KeyEvent.KEYCODE_MENU) {

			// S/C용 로그를 리포팅한다.
			if (ReportManager.mIsReportMode) {
				Toast.makeText(getApplicationContext(), "C/S Reporting...", Toast.LENGTH_SHORT).show();
				ReportManager.reportLog(getApplicationContext());
			}

		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * onKeyUp 중에 exception 이 발생해도 앱이 종료되지 않도록 처리한다.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The controller is told about the back key before subclasses decide whether to consume
		// it, so listeners see it even when it is intercepted.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mStateController != null){
				mStateController.onBackKeyPressed();
			}
			if (shouldInterceptBackKey()) {
				return true;
			}
		}

		// ------------------------
		// 여기서 부터 일반적 처리
		try {
			return super.onKeyUp(keyCode, event);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only when the superclass throws; the event is reported as handled.
		return true;
	}

	/**
	 * 백 키 처리
	 * @return boolean 백키를 가로채려면 true
	 */
	protected boolean shouldInterceptBackKey() {
		return false;
	}

	@Override
	protected void onPause() {
		mRunningActivityCount--;
		// 네이버 웹뷰나 라이프사이클 콜백을 쓰지 않는 경우 onPause 에서 일시정지를 알린다.
		if (!WebViewFeatures.isNaverWebView() && !WebViewFeatures.useLifeCycleCallbacks()) {
			getWindow().getDecorView().post(mPauseRunnable);
		}
		super.onPause();

		if (mStateController != null) {
			mStateController.onPause();
		}
	}

	protected void onAsyncPause() {

	}

	final Runnable mPauseRunnable = new Runnable() {
		@Override
		public void run() {
			AppLifecycle.pause(getApplicationContext());
			onAsyncPause();
		}
	};

	final Runnable mDestroyRunnable = new Runnable() {
		@Override
		public void run() {
			AppLifecycle.destroy(getApplicationContext(), mCreatedActivityCount);
		}
	};

	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mStateSaved = false;
	}

	@Override
	protected void onResume() {
		mStateSaved = false;
		pushToResumedList(this.getClass().getSimpleName());
		mRunningActivityCount++;
		super.onResume();

		if (mStateController != null){
			mStateController.onResume();
		}

		AppLifecycle.resume(getApplicationContext());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mStateSaved = true;
		// Runs after the superclass has saved state, so the fragment state is marked not saved
		// after saving completes.
		noteFragmentStateNotSaved();
	}

	@Override
	protected void onStop() {
		super.onStop();

		if (WebViewFeatures.isNaverWebView() || WebViewFeatures.useLifeCycleCallbacks()) {
			getWindow().getDecorView().post(mPauseRunnable);
		}
	}
}
