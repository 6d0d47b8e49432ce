/*
 * Forwards each touch event to a GestureDetector and reports the event as consumed only when the
 * detector handles it. The detector has to be set through the one-argument constructor before any
 * touch arrives.
 */
package ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener {
    private GestureDetector gestureDetector;

    public GestureTouchListener() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false lets the view's other touch handling run for gestures the detector
        // ignores.
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        return false;
    }

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
