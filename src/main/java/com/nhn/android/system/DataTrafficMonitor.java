/*
 * Polls the mobile received-byte counter once a minute on a Handler and shows a Toast warning when
 * the average over the last three samples reaches one megabyte. start creates the Handler and
 * schedules pollTask, which samples via showTraffic and reschedules itself until stop clears the
 * handler. The byte baseline, sample ring, last sample time and context are static, so every
 * instance shares them.
 */
package com.nhn.android.system;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import com.nhn.android.log.Logger;

public class DataTrafficMonitor {
	final static long ONE_MEGABYTE = 1024 * 1024;
	
	/**
	 * Ring of the last three per-interval receive deltas, overwritten in turn via sampleIndex; it
	 * starts at zero, so early averages are diluted.
	 */
	static long[] rxDiffSamples = {0, 0, 0};
	static int sampleIndex = 0;
	
	final static String LOG_TAG = "TRAFFIC";

	final static int POST_INTERVAL_MS = 1000 * 60;
	static Context context = null;
	
	Handler handler = null;
	
	static long lastRxBytes = 0; 
	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.FROYO)
	public DataTrafficMonitor() {
		// Baseline, so the first sample counts bytes received since construction.
		lastRxBytes = TrafficStats.getMobileRxBytes(); 
	}
	
	@TargetApi(Build.VERSION_CODES.FROYO)
	@SuppressLint("NewApi")
	static public void showTraffic() {
		long rx = TrafficStats.getMobileRxBytes();
		lastSampleTime = System.currentTimeMillis();
		if( rx == TrafficStats.UNSUPPORTED )
			return;
		
        long diff = rx - lastRxBytes;
        // One capped sample with two zeros averages about 349,528 bytes, below the threshold, so
        // only sustained traffic triggers the warning.
        rxDiffSamples[sampleIndex] = (diff > ONE_MEGABYTE) ? ONE_MEGABYTE + 10 : diff ;	// 10 bytes diff to be more than one megabyte for sure when the traffic is sudden increased
        sampleIndex = (sampleIndex + 1) % rxDiffSamples.length;
        
        lastRxBytes = rx;
        
        long rxDiffSum = 0;
        for(long delta : rxDiffSamples) {
        	rxDiffSum += delta;
        }
        long rxDiffAvg = rxDiffSum / rxDiffSamples.length;
        
        Logger.d(LOG_TAG, String.format("Rx-%d avg-%d diff-%d", rx, rxDiffAvg, diff));
        if( rxDiffAvg >= ONE_MEGABYTE) {
        	if( context != null ) {
        		Toast.makeText(context, "경고: 과도한 무선 데이터(3G/LTE)를 사용하고 계십니다. 무한 요금제가 아니면 과도한 요금이 나올 수 있으므로 롹인 부탁드립니다.", Toast.LENGTH_SHORT).show();
        	}
        }
	}
	
    public void init(Context context) {
    	this.context = context;
    }

    static long lastSampleTime = 0;

	Runnable pollTask = new Runnable() {
		@Override
		public void run() {
			// A null handler means stop ran, which ends the self-rescheduling loop.
			if( handler != null ) {
				showTraffic();
				post();
			}
		}
	};
	
	public void post() {
		if( handler != null ) {
			handler.postDelayed(pollTask, POST_INTERVAL_MS);
		}
	}
	
	public void pause() {
	}

	public void resume() {
		// resume되었을 때 2분 이상 idle이면 다시 시작해주기위함
		long elapsedSinceLastSample = System.currentTimeMillis() - lastSampleTime;
		// Two minutes is twice the poll interval, so a gap this long means polling stalled;
		// pending callbacks are removed first so only one pollTask chain remains.
		if( elapsedSinceLastSample >= 2*60*1000 ) {
			if( handler != null ) {
				handler.removeCallbacks(pollTask);
			}
			post();
		}
	}

	public void start() {
		// The Handler binds to the calling thread's Looper, so start must run on a thread that has
		// one.
		handler = new Handler();
		
		lastSampleTime = System.currentTimeMillis();
		post();
	}

	public void stop() {
		if( handler != null ) {
			handler.removeCallbacks(pollTask);
			handler = null;
		}
	}
}
