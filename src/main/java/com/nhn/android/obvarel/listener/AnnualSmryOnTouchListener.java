/*
 * Forwards each touch on a view to the supplied GestureDetector, and reports the event as handled
 * only when the detector handled it.
 */
package com.nhn.android.obvarel.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class AnnualSmryOnTouchListener implements View.OnTouchListener {
	private GestureDetector gestureDetector;

	public AnnualSmryOnTouchListener() { }
	
	public AnnualSmryOnTouchListener(GestureDetector cd) {
		this.gestureDetector = cd;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// onTouch event가 발생하면 gestureDetector에게 전달한다.
        if (gestureDetector.onTouchEvent(event)) {
                // Returning true tells Android the touch was consumed here.
                return true;
        }
        return false;
	}

}
