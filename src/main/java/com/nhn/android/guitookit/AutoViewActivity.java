package com.nhn.android.guitookit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nhn.android.baseapi.ActivityStateController;
import com.nhn.android.baseapi.ActivityStateListener;
import com.nhn.android.log.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AutoViewActivity extends Activity {
	public boolean mAutoView = true;
	
	ActivityStateController mStateController = null;
	
	/**
	 * host 객체의 메소드 중 ViewInject 가 붙은 것의 tag 를 로그로 남긴다.
	 * 
	 * @param host
	 *            검사할 host 객체
	 */
	private static void logAnnotatedMethods(Object host) {
		if (!(host instanceof Activity)) {
			return;
		}
		
		final Method[] methods = host.getClass().getDeclaredMethods();
		for (final Method method : methods) {
			final ViewInject viewInject = method.getAnnotation(ViewInject.class);
			if (viewInject != null) {
				Logger.i("Inject", viewInject.tag());
			}
		}
	}
	
	/**
	 * Layout 내부의 Id 를 검색하여 연결 변수에 설정한다.
	 *
	 * @param host
	 *            연결 변수를 정의한 host 객체
	 */
	private static void injectViews(Object host) {
		if (!(host instanceof Activity)) {
			return;
		}
		Activity activity = (Activity) host;
		
		// getDeclaredFields lists only fields of the runtime class itself, so annotated fields in
		// superclasses are never bound.
		final Field[] fields = activity.getClass().getDeclaredFields();
		
		for (final Field field : fields) {
			final ViewInject viewInject = field.getAnnotation(ViewInject.class);
			if (viewInject != null) {
				int viewId = viewInject.id();

				if (viewInject.id() == 0) { // id 가 없으면 필드 이름으로 찾는다.
					// An id of 0 means the field name is used as the id resource name.
					// getIdentifier returns 0 when there is no such id, and the field is then
					// skipped.
					viewId = activity.getResources().getIdentifier(field.getName(), "id", activity.getPackageName());
				}
				
				if (viewId != 0) {
					final View view = activity.findViewById(viewId);
					
					if (view != null) {
						// Only an exact class match is assigned. A field typed as a supertype of
						// the view stays unset but is still logged.
						if (view.getClass() == field.getType()) {
							try {
								field.setAccessible(true);
								field.set(host, view);
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							}
						}
						
						Logger.i("Inject", field.getName() + "," + viewId + "," + view);
					}
				}
			}
		}
	}
	
	/**
	 * Creates the controller on first use and returns whatever add reports.
	 */
	public boolean addStatControl(ActivityStateListener state) {
        if (mStateController == null) {
            mStateController = new ActivityStateController();
        }
        return mStateController.add(state);
    }
	
	public void removeStateControl(ActivityStateListener listener) {
		if (mStateController == null) {
			return;
		}
		mStateController.remove(listener);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}


	/**
	 * 선언된 필드에 Layout 의 뷰를 연결한다.
	 */
	public void setViewMaps() {
		// Call after setContentView, since findViewById searches the layout already set.
		injectViews(this);
	}

	
	@Override
	public void setContentView(View view) {
		super.setContentView(view);
	}
	
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
	}
	
	/**
	 * Layout 에 명시된 뷰 객체 생성 요청
	 * 
	 * @param context
	 *            Context
	 * @param id
	 *            Layout ID
	 * @return View 객체
	 */
	public View onCreateView(Context context, int id) {
		return null;
	}
}
