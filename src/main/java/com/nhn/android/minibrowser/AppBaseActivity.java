/*
 * Keeps AppActiveChecker informed of the activity lifecycle for every subclass. A static count of
 * live instances goes up in onCreate and down in onDestroy. Pause and resume are forwarded only
 * when SystemInfo.useLifeCycleCallbacks() is false. The pause and destroy notices are posted to
 * the decor view as Runnables, so they run after the current lifecycle callback has returned.
 */
package com.nhn.android.minibrowser;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.nhn.android.system.AppActiveChecker;
import com.nhn.android.system.SystemInfo;

/**
 * AppActiveChecker에 대한 라이프사이클을 자동 적용한다.
 */
public class AppBaseActivity extends FragmentActivity {
    
    /**
     * Shared by all subclass instances. destroyTask reads it when it runs, so
     * AppActiveChecker.destroy gets the count at that moment, not the value from onDestroy.
     */
    public static int activeCount = 0;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        activeCount++;
        AppActiveChecker.start(this, activeCount, true);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        activeCount--;
        
        View decorView = getWindow().getDecorView();
        // Posted rather than called directly, so the notice runs once super.onDestroy() and the
        // decrement have finished.
        decorView.post(destroyTask);
    }

    @Override
    public void onPause() {
        
        if (!SystemInfo.useLifeCycleCallbacks()) {
            View decorView = getWindow().getDecorView();
            decorView.post(pauseTask);
        }
        
        super.onPause();
    }
    
    @Override
    public void onResume() {
        
        if (!SystemInfo.useLifeCycleCallbacks()) {
            AppActiveChecker.resume(this);
        }
        
        super.onResume();
    }
    
    public final Runnable pauseTask = new Runnable() {
        @Override
        public void run() {
            Context context = getApplicationContext();
            AppActiveChecker.pause(context);
        }
    };
    
    public final Runnable destroyTask = new Runnable() {
        @Override
        public void run() {
            Context context = getApplicationContext();
            AppActiveChecker.destroy(context, activeCount);
        }
    };
    
}
