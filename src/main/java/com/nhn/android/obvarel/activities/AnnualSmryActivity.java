/*
 * Shows one year's summary as a list of monthly rows, with a balance graph as the list header, and
 * lets the user move to the previous or next year. handleOnCreate inflates the bindings and wires
 * clicks and the swipe detector. handleOnResume then reads the month start day and builds the
 * prev/this/next year list from the intent's itemYmd. It shows an empty adapter and starts
 * AnnualSmryLoadTask, whose result goes through onDataLoaded into the shared AnnualSmryFlipper,
 * the adapter and the graph. Year changes start this activity again with a date in the target
 * year, and a double back press within two seconds routes to IntroActivity to exit.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.navercorp.ntracker.ntrackersdk.NTracker;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.MonthlySumAdapter;
import com.nhn.android.obvarel.handler.ItemListBuilder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AnnualSmryFlipper;
import com.nhn.android.obvarel.model.MonthlySumItemRow;
import com.nhn.android.obvarel.model.SmryGraph;
import com.nhn.android.obvarel.util.ActivityUtils;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.BalanceGraphUtil;
import com.nhn.android.obvarel.util.DateUtil;

import api.exception.WrappedException;
import app.databinding.AnnualSummaryBinding;
import app.databinding.SmryCurGraphYearBinding;
import analytics.ObvarelTracker;
import ui.listeners.GestureTouchListener;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AnnualSmryActivity extends MBookBaseActivity implements
		View.OnClickListener {

	private Button writePageButton;
	private View statisticsPage;
	private View monthlySmryPage;
	private View configPage;
	private View searchButton;

	/**
	 * Source of the background load; its result map is read under the keys "monthlySumItemList"
	 * and "smryGraph", and the load task adds "exception" on failure.
	 */
	private ItemListBuilder smryRepository;

    /**
     * Shared holder for the list view, adapter, rows, displayed year, graph and graph view,
     * written by the loader callbacks and read by the UI helpers.
     */
    private AnnualSmryFlipper smryFlipper;

	/**
	 * A new task is created on every resume; onStop and the first back press cancel it.
	 */
	private AnnualSmryLoadTask loadTask;

	/**
	 * Always three four-digit year strings built by loadYearRange: index 0 is the previous year, 1
	 * is the loaded year and 2 is the next year.
	 */
	List<String> yearList;
	private GestureDetector gestureDetector;

    /**
     * Both values are read from preferences in handleOnResume and passed into every adapter and
     * graph built afterwards.
     */
    private boolean decimalEnabled = false;
    private int monthStartDay = 1;

	/**
	 * Distances left by the last fling check; a nonzero pair means a swipe just happened and lets
	 * consumeSwipe swallow the tap that follows it.
	 */
	private float swipeDeltaX;
	private float swipeDeltaY;

    /**
     * Thresholds for a year-changing fling: a horizontal travel of 200 with a vertical drift of 40
     * and a speed of 500 qualifies, but a vertical drift of 120 does not.
     */
    private static final int SWIPE_MIN_DISTANCE = 150;
    private static final int SWIPE_MAX_OFFSET = 100;
    private static final int SWIPE_MIN_VELOCITY = 100;

    private AnnualSummaryBinding annualSmryBinding;
    private SmryCurGraphYearBinding graphHeaderBinding;
    private RelativeLayout loadingView;

    float touchStartX;
    float touchStartY;

	private ImageView nextButton, prevButton;

    /**
     * Format used for today's date when the intent carries no itemYmd.
     */
    private static final String DATE_FORMAT = "yyyyMMdd";

    /**
     * Every navigation control reports to onClick, which dispatches on the view id.
     */
    private void bindViews() {
        nextButton = annualSmryBinding.nextBtn;
        prevButton = annualSmryBinding.prevBtn;
        writePageButton = annualSmryBinding.goWritePageBtn;
        statisticsPage = annualSmryBinding.goStatisticsPage;
        monthlySmryPage = annualSmryBinding.goMonthlySmryPage;
        configPage = annualSmryBinding.goConfigPage;
        searchButton = annualSmryBinding.goSearchButton;

        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        writePageButton.setOnClickListener(this);
        statisticsPage.setOnClickListener(this);
        monthlySmryPage.setOnClickListener(this);
        configPage.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    private void showSmryYear() {
        annualSmryBinding.annualSmryYear.setText(smryFlipper.getSmryYear());
    }

    /**
     * The graph header is added here before refreshAdapter sets any adapter, because older
     * ListView versions reject addHeaderView after setAdapter; the same detector is later handed
     * to each adapter and to the empty page, so swipes work over all of them.
     */
    private void setupSmryList()  {
        smryFlipper.setSmryListView(annualSmryBinding.curDailySmryList);
        smryFlipper.getSmryListView().addHeaderView(graphHeaderBinding.getRoot());

        gestureDetector = new GestureDetector(new SwipeGestureListener());
        smryFlipper.getSmryListView().setOnTouchListener(
                new GestureTouchListener(gestureDetector));
    }

    /**
     * The pending flag is static, so it is shared by every instance that next/prev navigation
     * stacks up. The press time belongs to this instance only.
     */
    private static boolean backPressPending;
    private long lastBackPressTime = 0;
    /**
     * Message 2 arrives 2000 ms after a first back press and clears the pending flag, so a later
     * press starts over.
     */
    private static Handler exitHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: // 2초 후 종료 대기 상태 해제
                    backPressPending = false;// 급 종료 안하려면 다시 초기화.
                    break;
            }
        }
    };

	/**
	 * Returns true at most once per swipe and zeroes both deltas. A tap on the empty page right
	 * after a fling is therefore skipped, but the next tap goes through.
	 */
	private boolean consumeSwipe() {
		boolean consumed;
		if (swipeDeltaY == 0 && swipeDeltaX == 0) {
			consumed = false;
		} else {
			swipeDeltaY = 0;
			swipeDeltaX = 0;
			consumed = true;
		}
		return consumed;
	}

	/**
	 * Builds a fresh adapter from whatever rows the flipper holds: the empty placeholder on
	 * resume, and the loaded rows after onDataLoaded.
	 */
	private void refreshAdapter() {
		List<MonthlySumItemRow> monthlySumItemRowList = smryFlipper.getMonthlySumItemRowList();

		MonthlySumAdapter adapter = new MonthlySumAdapter(this, gestureDetector,
                monthStartDay, decimalEnabled,
                monthlySumItemRowList);
		smryFlipper.setAdapter(adapter);
		smryFlipper.getSmryListView().setAdapter(adapter);

	}

	/**
	 * Touches are passed to the shared detector so a swipe on the empty page still changes year;
	 * returning false for non-gestures leaves the view's other handling in place.
	 */
	private void showEmptyPage() {
		View emptyPage = annualSmryBinding.curEmptyPage;
		emptyPage.setVisibility(View.VISIBLE);
		emptyPage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)) {
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Uses the year at index 2 and passes the first entry of its range as itemYmd; the new
	 * activity's loadYearRange derives its years from that date.
	 */
	private void goNextYear() {
        List<String> thisYearList = DateUtil.getRangeOfYearByMonthStartDay(
                monthStartDay, yearList.get(2));

		Intent intent = new Intent(this, AnnualSmryActivity.class);
		intent.putExtra("itemYmd", thisYearList.get(0));
		startActivity(intent);
	}

	/**
	 * Mirror of goNextYear using the year at index 0.
	 */
	private void goPrevYear() {
        List<String> thisYearList = DateUtil.getRangeOfYearByMonthStartDay(
                monthStartDay, yearList.get(0));
		Intent intent = new Intent(this, AnnualSmryActivity.class);
		intent.putExtra("itemYmd", thisYearList.get(0));
		startActivity(intent);
	}

	private void scheduleExitReset() {
		exitHandler.sendEmptyMessageDelayed(2, 2 * 1000);
	}

	/**
	 * The running flag carries a decision made in onPreExecute into doInBackground, because
	 * returning early from onPreExecute does not stop the task.
	 */
	private class AnnualSmryLoadTask extends BackgroundTask<Void, Void, Map<String, Object>> {

        private volatile boolean running = true;

        /**
         * Clears the flag first so an in-flight doInBackground check sees it, then interrupts the
         * task.
         */
        public void cancelJob() {
            running = false;
            cancel(true);
        }

        public boolean isRunning() {
            return running;
        }

		@Override
		protected void onCancelled() {
			ObvarelTracker.getInstance().dataLoadEnd();
    				NTracker.trackEvent(new NTracker.ACE.Timing(AnnualSmryActivity.class.getSimpleName(), AnnualSmryLoadTask.class.getSimpleName(),	"AsyncTask DataLoad(Cancel)",
            				ObvarelTracker.getInstance().getDataLoadDuration()));

			running = false;
            loadingView.setVisibility(View.GONE);
		}

		@Override
		protected void onPreExecute() {
			networkUtil.registerNetworkCallback();

            if(!networkUtil.isNetworkConnected) {
                waitForNetwork(4);
            }
            if (!networkUtil.isNetworkConnected) {
                showNetworkRetryDialog();
                running = false;
                return;
            }
            loadingView.setVisibility(View.VISIBLE);
            running = true;
			ObvarelTracker.getInstance().dataLoadStart();
		}

		@Override
		protected Map<String, Object> doInBackground(Void... params) {
			Map<String, Object> resultMap = new HashMap<String, Object>();
			if(!running) return null;

			String itemYear = yearList.get(1);
			try {
				resultMap = smryRepository.getAnnualSmryWithItems(itemYear, monthStartDay);
			} catch (WrappedException e) {
				resultMap.put("exception", e);
			}
			return resultMap;
		}

		@Override
		protected void onPostExecute(Map<String, Object> resultMap) {
            ObvarelTracker.getInstance().dataLoadEnd();
    				NTracker.trackEvent(new NTracker.ACE.Timing(AnnualSmryActivity.class.getSimpleName(), AnnualSmryLoadTask.class.getSimpleName(),	"AsyncTask DataLoad(End)",
            				ObvarelTracker.getInstance().getDataLoadDuration()));

            if (resultMap != null) {
                WrappedException e = (WrappedException) resultMap.get("exception");
                if (e != null) {
                    if (ActivityUtils.getOriginException(e) instanceof SocketTimeoutException) {
                        loadingView.setVisibility(View.GONE);
                        cancelJob();
                    }
                    processRemoteDataHandlingException(e);
                    return;
                }
                loadingView.setVisibility(View.GONE);
                onDataLoaded(resultMap);
            }
        }
    }

    /**
     * A finger moving right goes to the previous year and a finger moving left goes to the next
     * year.
     */
    class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * deltaX is start minus end, so it is positive only for a leftward move: e1.x 400 and e2.x
         * 200 give 200, which exceeds 150.
         */
        private boolean isSwipeLeft(MotionEvent e1, MotionEvent e2, float velocityX) {
            swipeDeltaX = e1.getX() - e2.getX();

            swipeDeltaY = Math.abs(e1.getY() - e2.getY());
            return (swipeDeltaY <= SWIPE_MAX_OFFSET) && (swipeDeltaX > SWIPE_MIN_DISTANCE) && (Math.abs(velocityX) > SWIPE_MIN_VELOCITY);
        }

        private boolean isSwipeRight(MotionEvent e1, MotionEvent e2, float velocityX) {
            swipeDeltaX = e2.getX() - e1.getX();
            swipeDeltaY = Math.abs(e1.getY() - e2.getY());
            return (swipeDeltaY <= SWIPE_MAX_OFFSET) && (swipeDeltaX > SWIPE_MIN_DISTANCE) && (Math.abs(velocityX) > SWIPE_MIN_VELOCITY);
        }


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The detector can report a fling without a down event.
            if (e1 == null || e2 == null) return false;

            // The right check runs first and writes the deltas; a failed right check is
            // overwritten by the left check. Any fling reaching here therefore leaves deltas set,
            // even one that changes nothing.
            if (isSwipeRight(e1, e2, velocityX)) {
                ObvarelTracker.getInstance().requestNClick("yrv.flpr", 0, 0);
                goPrevYear();
                return true;
            } else if (isSwipeLeft(e1, e2, velocityX)) {
                ObvarelTracker.getInstance().requestNClick("yrv.flne", 0, 0);
                goNextYear();
                return true;
            }
            return false;
        }
    }



	@SuppressWarnings({ "unchecked" })
	private void onDataLoaded(Map<String, Object> map) {
		if (map == null || map.size() == 0) return;

		String displayedYear = yearList.get(1);
		List<MonthlySumItemRow> monthlySumItemRowList = (List<MonthlySumItemRow>) map.get("monthlySumItemList");
		
		smryFlipper.setMonthlySumItemRowList(monthlySumItemRowList);
		smryFlipper.setSmryYear(displayedYear);

		if(monthlySumItemRowList!=null) {
			if(monthlySumItemRowList.size()>0) {
				hideEmptyPage();
			} else {
				showEmptyPage();
			}
		}

		refreshAdapter();

		SmryGraph smryGraph = (SmryGraph) map.get("smryGraph");

        smryFlipper.setSmryGraph(smryGraph);
        refreshGraph(true);
	}

    /**
     * Reattaches the header's graph view before each draw; it runs after every load and on every
     * scroll state change.
     */
    private void refreshGraph(boolean animation) {
        smryFlipper.setGraphView(graphHeaderBinding.smryCurGraph);
        BalanceGraphUtil.setGraphAnimation(this, decimalEnabled, smryFlipper.getSmryGraph(), smryFlipper.getGraphView(), animation);
    }

    /**
     * Example: if getThisYm returns a month starting with 2024, stepping back and forward 12
     * months gives the list [2023, 2024, 2025]. The scroll listener is installed again on each
     * resume.
     */
    private void loadYearRange(int monthStartDay) {
		String itemYmd = null;
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			itemYmd = extras.getString("itemYmd");
		} 
		if(itemYmd==null) {
			itemYmd = DateUtil.currentDateFormat(DATE_FORMAT);
		}

		yearList = new ArrayList<String>();

		String yearMonth = DateUtil.getThisYm(itemYmd, monthStartDay);
		String prevYear = StringUtils.substring(DateUtil.addMonth(yearMonth, -12), 0, 4);
		String thisYear = StringUtils.substring(yearMonth, 0, 4);
		String nextYear = StringUtils.substring(DateUtil.addMonth(yearMonth, 12), 0, 4);
		yearList.add(prevYear);
		yearList.add(thisYear);
		yearList.add(nextYear);

		final String displayYear = yearList.get(1);

		// The empty placeholder gives refreshAdapter rows to show before the load finishes.
		List<MonthlySumItemRow> dummyList = new ArrayList<MonthlySumItemRow>();
		smryFlipper.setMonthlySumItemRowList(dummyList);
		smryFlipper.setSmryYear(displayYear);

        smryFlipper.getSmryListView().setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        refreshGraph(true);
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    }
                });
	}

	/**
	 * Removes the touch listener along with the page, so hidden touches no longer reach the
	 * detector.
	 */
	private void hideEmptyPage() {
		View emptyPage = annualSmryBinding.curEmptyPage;
		emptyPage.setVisibility(View.GONE);
		emptyPage.setOnTouchListener(null);
	}
	
	@Override
	protected void handleOnCreate() {
		annualSmryBinding = AnnualSummaryBinding.inflate(getLayoutInflater());
		graphHeaderBinding = SmryCurGraphYearBinding.inflate(getLayoutInflater());
		setContentView(annualSmryBinding.getRoot());

		smryRepository = new ItemListBuilder();
		smryFlipper = new AnnualSmryFlipper();

		bindViews();
        setupSmryList();

        loadingView = annualSmryBinding.annualSumLoadingView;
        loadingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        NTracker.trackEvent(new NTracker.ACE.ScreenView(AnnualSmryActivity.class.getSimpleName()));
    }

	@Override
	protected void handleOnResume() {
        monthStartDay = MbookPreferences.getInstance(this).getMonthStartDay();
		swipeDeltaX=0;
		swipeDeltaY=0;
		loadYearRange(monthStartDay);
		refreshAdapter();
		showSmryYear();
        monthStartDay = MbookPreferences.getInstance(this).getMonthStartDay();
        decimalEnabled = MbookPreferences.getInstance(this).isDecimalEnable();

        this.loadTask = new AnnualSmryLoadTask();
        this.loadTask.execute();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleOnCreate();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		handleOnResume();
	}

	@Override
	public void onBackPressed() {

		if (backPressPending) {
			backPressPending = false;// 급 종료 안하려면 다시 초기화.
			long nextExitStamp = lastBackPressTime + (2 * 1000);
			long curStamp = Calendar.getInstance().getTimeInMillis();
			if (curStamp <= nextExitStamp) {
				Intent index = new Intent(this, IntroActivity.class);
				index.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				index.putExtra("finishApplication", true);
				startActivity(index);
			}
		} else {
			if(loadTask!=null && loadTask.isRunning()) {
				loadTask.cancelJob();
				}
            backPressPending = true;
            lastBackPressTime = Calendar.getInstance().getTimeInMillis();

			Toast.makeText(this, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.",
					Toast.LENGTH_SHORT).show();
			scheduleExitReset();
		}
		return;
	}

	@Override
	public void onStop() {
		super.onStop();
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.goWritePageBtn:
            ObvarelTracker.getInstance().requestNClick("yrv.wrt", 0, 0);
            goWriteOutgoItemActivity();
			break;

		case R.id.go_statistics_page:
			goStatisticsActivity();
			break;

		case R.id.go_monthly_smry_page:
			goMonthlySmryActivity();
			break;

		case R.id.go_config_page:
			goSettingActivity();
			break;

		case R.id.prevBtn:
            ObvarelTracker.getInstance().requestNClick("yrv.prev", 0, 0);
            goPrevYear();
			break;

		case R.id.nextBtn:
            ObvarelTracker.getInstance().requestNClick("yrv.next", 0, 0);
            goNextYear();
			break;

		case R.id.go_search_button:
            ObvarelTracker.getInstance().requestNClick("yrv.search", 0, 0);
            @SuppressWarnings("unchecked")
			List<String> thisYearList = DateUtil.getRangeOfYearByMonthStartDay(
                    MbookPreferences.getInstance(this).getMonthStartDay(),
                    smryFlipper.getSmryYear());
            goSearchActivity("AnnualSmryActivity",
                    thisYearList.get(0));
			break;

		case R.id.cur_empty_page:
			// 스와이프 직후의 터치는 클릭으로 처리하지 않음
			if (!consumeSwipe()) {
				goWriteOutgoItemActivity();
			}
			break;

	
		case R.id.go_annual_summry_page:
			goAnnualSmryActivity();
			break;

		}

	}

	@Override
	public void handleNetworkRetryAlertCancel() {
        loadingView.setVisibility(View.GONE);
    }

}
