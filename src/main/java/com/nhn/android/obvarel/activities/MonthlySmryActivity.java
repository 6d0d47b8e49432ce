/*
 * Shows one month of income and outgo entries as a paged list under a summary graph header, plus a
 * summary popup and per-item menus. On resume, when MbookApplication reports changed data,
 * resetForMonth derives the month range from the intent's itemYmd, and DataLoadTask fetches the
 * first page and summary off the UI thread before handing the map to applySmryData. Scrolling to a
 * bottom row of layout type 1 starts PageLoadThread, which fetches the next page and posts back
 * through pagingHandler so the adapter is refreshed on the handler's thread. MonthlySmryFlipper
 * holds the state these steps share: month, date range, page number, row list, total count,
 * adapter and graph. Changing month by button or horizontal fling launches a new instance of this
 * activity with the new month's start date in itemYmd.
 */
package com.nhn.android.obvarel.activities;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.navercorp.ntracker.ntrackersdk.NTracker;
import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.DailyMbookAdapter;
import com.nhn.android.obvarel.handler.AccountCardInfoManager;
import com.nhn.android.obvarel.handler.FrequentlyUsedItemHandler;
import com.nhn.android.obvarel.handler.ItemListBuilder;
import com.nhn.android.obvarel.handler.MbookItemHandler;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.handler.ReadyMoneyAccountDao;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.DateRow;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.MonthlySmryFlipper;
import com.nhn.android.obvarel.model.MoreViewRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.model.SmryGraph;
import com.nhn.android.obvarel.notice.NoticeManager;
import com.nhn.android.obvarel.util.ActivityUtils;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.BalanceGraphUtil;
import com.nhn.android.obvarel.util.DateUtil;
import com.nhn.android.obvarel.util.DecimalCalculator;
import com.nhn.android.obvarel.worker.SendUnsavedMsgWorker;
import com.nhn.android.obvarel.worker.TemporarilySavedItemControlWorker;

import app.databinding.MonthlySmryBinding;
import app.databinding.MonthlySmryEditMbookItemDialogBinding;
import app.databinding.SmryCurGraphMonthBinding;
import app.databinding.SmryPopupBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class MonthlySmryActivity extends MBookBaseActivity {
	private MonthlySmryBinding layout;
	/**
	 * Inflated separately from the main layout and added once as the list's header view, so list
	 * positions are shifted by one against row indexes.
	 */
	private SmryCurGraphMonthBinding graphLayout;
	private SmryPopupBinding popupLayout;

	/**
	 * Builds row lists for the month: the first page with the summary on load, and later pages on
	 * scroll.
	 */
	private ItemListBuilder monthlySmryHandler;
	private MbookItemHandler itemHandler;
	private FrequentlyUsedItemHandler frequentItemHandler;

	/**
	 * Per-screen month state that both the UI thread and PageLoadThread read and replace.
	 */
	private MonthlySmryFlipper flipper;

	/**
	 * Kept so onStop and onBackPressed can cancel a load in progress.
	 */
	private DataLoadTask dataLoadTask;

	private static final String DATE_FORMAT_YM = "yyyyMM";
	private static final String DATE_FORMAT_YMD = "yyyyMMdd";
	private static final String DATE_FORMAT_YM_DOT = "yyyy.MM";
	private static final String DATE_FORMAT_MD_DOT = "MM.dd";
	private static final String INCLUDE_CARD_TEXT_ON = "카드대금포함";
	private static final String INCLUDE_CARD_TEXT_OFF = "카드대금미포함";
	private static final String ITEM_TYPE_OUTGO = "outgo";
	/**
	 * Compared against the concatenation of a row's large and small category codes; matching rows
	 * show an info dialog instead of opening an editor.
	 */
	private static final String START_BALANCE_CODE = "103002";
	/**
	 * Scroll paging is considered only when the month's total item count exceeds this value.
	 */
	private static final int PAGE_SIZE = 30;
	private static final int LOAD_MORE_OFFSET = 2;
	/**
	 * Swipe thresholds used by SwipeGestureListener, in pixels for distances and pixels per second
	 * for velocity.
	 */
	private static final int SWIPE_MIN_DISTANCE = 150;
	private static final int SWIPE_MAX_VERTICAL = 100;
	private static final int SWIPE_MIN_VELOCITY = 100;

	private PopupWindow smryPopup;
	private GestureDetector gestureDetector;

	/**
	 * Refreshed from preferences on each resume; 1 is only the value before the first resume.
	 */
	private int monthStartDay = 1;

	private boolean decimalEnabled = false;

	private Dialog menuDialog;

	/**
	 * Set as a side effect of the swipe checks and read and cleared by consumeSwipeOffset, so a
	 * tap on the empty page right after a fling does not open the writer.
	 */
	private float touchDeltaY;
	private float touchDeltaX;
	private boolean loadingMore = false;
	private long lastBackPressMillis = 0;
	/**
	 * Static, so the flag is shared by every instance of this activity; a fling sets it and the
	 * next touch the gesture detector does not consume clears it.
	 */
	private static boolean suppressLongPress = false;
	/**
	 * Static and shared across instances; true from the first back press until exitResetHandler
	 * clears it 2000 ms later or a second press consumes it.
	 */
	private static boolean exitPending = false;
	/**
	 * Handles only message what 2, which scheduleExitReset posts with a delay.
	 */
	private static Handler exitResetHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 2)
				exitPending = false;
		}
	};

	private OnTouchListener listTouchListener =
			(v, event) -> onListTouch(v, event);

	/**
	 * Lets the gesture detector see list and empty-page touches first; returning false for
	 * unconsumed events keeps normal list scrolling and clicks working.
	 */
	private boolean onListTouch(View v, MotionEvent event) {
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		suppressLongPress = false;
		return false;
	}


	/**
	 * Builds a new adapter over the flipper's current row list and wires click, long-click and
	 * scroll handling. Pass true only once, at creation, since each call with true adds another
	 * header view.
	 */
	private void setupSmryList(boolean addHeader) {
		if (addHeader) {
			flipper.getSmryListView().addHeaderView(graphLayout.getRoot());
		}

		List<RowItem> smryRowItemList = flipper.getSmryRowItemList();

		DailyMbookAdapter adapter = new DailyMbookAdapter(this, decimalEnabled, smryRowItemList);
		flipper.setAdapter(adapter);

		flipper.getSmryListView().setAdapter(adapter);

		flipper.getSmryListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Because of the header, list position i maps to row index i - 1.
				if (flipper == null || flipper.getSmryRowItemList() == null) return;

				int itemSize = flipper.getSmryRowItemList().size();
				// Position 0 is the graph header, which opens the summary popup.
				if (i == 0) {
					ObvarelTracker.getInstance().requestNClick("mnv.sum", 0, 0);
					smryPopup.showAtLocation(layout.monthlySmryMain, Gravity.CENTER, 0, 0);
					return;
				} else if (i == itemSize) {
					MoreViewRow moreViewRowLast = (MoreViewRow) flipper.getSmryRowItemList().get(i - 1);
					if (moreViewRowLast.getRowLayoutType() == 3) {
						flipper.getSmryListView().setSelectionFromTop(0, 0);
					}
					return;
				}
				RowItem rowItem = flipper.getSmryRowItemList().get(i - 1);
				onRowItemClick(rowItem, i);
			}

		});

		flipper.getSmryListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Position 0 is the header, and suppressLongPress blocks a long press that follows
				// a fling.
				if (!suppressLongPress && i > 0) {
					try {
						RowItem rowItem = flipper.getSmryRowItemList().get(i - 1);

						if (!(rowItem instanceof MbookItemRow)) return true;

						MbookItemRow clickItemRow = (MbookItemRow)rowItem;

						// Only rows of layout type 0 get the long-press menu; start-balance rows
						// get an info dialog instead.
						if (clickItemRow.getRowLayoutType() == 0) {
							if ((StringUtils.equals(clickItemRow.getLcatCode() + clickItemRow.getScatCode(), START_BALANCE_CODE))) {
								AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MonthlySmryActivity.this);
								alertBuilder.setTitle("안내");
								alertBuilder.setMessage("시작금액은 설정 > 통장(현금계좌) 관리 메뉴에서 수정하실 수 있습니다.");
								alertBuilder.setCancelable(false);
								alertBuilder.setPositiveButton("확인", null);
								showDialogIfActive(alertBuilder.create());
							} else {
								showItemMenu(clickItemRow);
							}
						}
					} catch (NullPointerException ex) {
						AppLogger.get().e(ExceptionUtils.getMessage(ex), ex);
					}
				}

				return true;
			}
		});

		flipper.getSmryListView().setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The scroll is at the end when first visible plus visible count equals the total
				// count, header included.
				int currentLastVisibleItem = firstVisibleItem + visibleItemCount;
				int totalCount = flipper.getItemTotCnt();

				if (!loadingMore && totalCount > PAGE_SIZE && totalItemCount > 0 &&
						currentLastVisibleItem == totalItemCount) {
					// With a header, 30 entry rows and a trailing more row, totalItemCount is 32,
					// so index 32 - 2 = 30 is the more row at list position 31. Only a layout type
					// 1 row starts loading; swapping it for a type 2 row stops repeated scroll
					// events from starting another load before loadingMore is set.
					MoreViewRow moreViewRow = (MoreViewRow) flipper.getSmryRowItemList().get(currentLastVisibleItem - 2);

					if (moreViewRow.getRowLayoutType() == 1) {

						DailyMbookAdapter adapter = flipper.getAdapter();
						// In the same case (totalItemCount 32), LOAD_MORE_OFFSET makes this
						// adapter slot 30, the row checked above.
						adapter.setItem(currentLastVisibleItem - LOAD_MORE_OFFSET, new MoreViewRow(2));
						flipper.getAdapter().notifyDataSetChanged();
						new PageLoadThread(monthStartDay).start();
					}
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {
				// Every change of scroll state redraws the graph with the balance shown.
				updateGraph(true);
			}
		});

	}

	/**
	 * Fills the popup from the flipper's SmryGraph and does nothing until a graph exists. The cash
	 * line depends on the account preference: summed from account data when enabled, taken from
	 * the graph otherwise.
	 */
	private void updateSummaryPopup() {
		SmryGraph smryGraph = flipper.getSmryGraph();
		if (smryGraph == null) return;

		popupLayout.smryPopupFaceIcon.setImageResource(
			BalanceGraphUtil.getPopupFaceIcon(
				context, smryGraph.getIncomeTotAmt(), smryGraph.getOutgoTotAmt(), true));

		popupLayout.smryPopupIncomeWithoutRemainder.setText(
			AmountFormatter.convertDoubleAmtToStr(decimalEnabled, smryGraph.getIncomeTotAmtWithoutRemainder()));
		popupLayout.smryPopupRemainder.setText(
			AmountFormatter.convertDoubleAmtToStr(decimalEnabled, smryGraph.getRemainderTotAmt()));
		popupLayout.smryPopupOutgoCash.setText(
			AmountFormatter.convertDoubleAmtToStr(decimalEnabled, smryGraph.getOutgoCashTotAmt()));
		popupLayout.smryPopupCardPayment.setText(
			"(" + AmountFormatter.convertDoubleAmtToStr(decimalEnabled, smryGraph.getCardPaymentTotAmt())
				+ ")");
		popupLayout.smryPopupOutgoCard.setText(
			AmountFormatter.convertDoubleAmtToStr(decimalEnabled, smryGraph.getOutgoCardTotAmt()));
		popupLayout.balance.setText(
			AmountFormatter.convertDoubleAmtToStr(decimalEnabled, smryGraph.getBalance()));
		if (MbookPreferences.getInstance(this).isIncludeCardPayment()) {
			popupLayout.isIncludeCardPayment.setText(INCLUDE_CARD_TEXT_ON);
		} else {
			popupLayout.isIncludeCardPayment.setText(INCLUDE_CARD_TEXT_OFF);
		}

		if (MbookPreferences.getInstance(this).isAccountEnable()) {
			popupLayout.titleCashableAssetAmt.setText("오늘의 현금잔액 ▶");

			// 현재 마이머니 금액Map 획득
			new AccountCardInfoManager().updateAccountInfoList();
			SparseArray<AccountInfo> cashAccountArray = new AccountCardInfoManager().getCashAccountArray();

			// 현금자산을 구성하는 마이머니 계좌 정보 획득
			ReadyMoneyAccountDao rmAccountDao = new ReadyMoneyAccountDao(context);
			Set<Integer> accountNoList
					= rmAccountDao.getReadyMoneyAccountNoList(MbookApplication.getNaverId());

			// 값 계산.
			double cashableAmount = 0.0;
			// Only account numbers found in the cash account array count; e.g. numbers {1, 2, 5}
			// with 1 at 1000 and 2 at 250.5 and no entry for 5 give 1250.5.
			for (Integer accountNo : accountNoList) {
				AccountInfo accountInfo = cashAccountArray.get(accountNo);
				if (accountInfo != null) {
					cashableAmount = DecimalCalculator.addDoubleValues(
							cashableAmount, accountInfo.getAssetStatusAmt());
				}
			}
			popupLayout.cashableAssetAmt.setText(
					AmountFormatter.convertDoubleAmtToStr(decimalEnabled, cashableAmount));
			popupLayout.notiForCashableAssetAmt.setVisibility(View.VISIBLE);
		} else {
			popupLayout.titleCashableAssetAmt.setText("총누적자산 중 현금잔액 ▶");
			popupLayout.notiForCashableAssetAmt.setVisibility(View.GONE);
			popupLayout.cashableAssetAmt.setText(
					AmountFormatter.convertDoubleAmtToStr(decimalEnabled, smryGraph.getCashableAssetAmt()));
		}
	}

	/**
	 * Attaching the list touch listener lets swipes on the empty page change month too.
	 */
	private void showEmptyPage() {
		layout.curEmptyPage.setVisibility(View.VISIBLE);
		layout.curEmptyPage.setOnTouchListener(listTouchListener);
	}

	private void showMaxItemsDialog() {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		alertBuilder.setTitle("자주쓰는 내역 추가");
		alertBuilder.setMessage("최대 30개까지 추가할 수 있습니다.");
		alertBuilder.setCancelable(false);
		alertBuilder.setPositiveButton("확인", null);
		showDialogIfActive(alertBuilder.create());
	}

	/**
	 * Starts a new instance for the following month, passing the first element of the date range
	 * DateUtil returns for that month and the current month start day.
	 */
	private void goNextMonth() {
		String nextSmryYm = DateUtil.addMonth(flipper.getSmryYm(), 1);
		List<String> ranges =
			DateUtil.getRangeOfMonthByMonthStartDay(monthStartDay, nextSmryYm);
		Intent nextIntent = new Intent(this, MonthlySmryActivity.class);
		nextIntent.putExtra("itemYmd", ranges.get(0));
		startActivity(nextIntent);
	}

	/**
	 * Same as goNextMonth, one month back.
	 */
	private void goPrevMonth() {
		String prevSmryYm = DateUtil.addMonth(flipper.getSmryYm(), -1);
		List<String> ranges =
			DateUtil.getRangeOfMonthByMonthStartDay(monthStartDay, prevSmryYm);
		Intent prevIntent = new Intent(this, MonthlySmryActivity.class);
		prevIntent.putExtra("itemYmd", ranges.get(0));
		startActivity(prevIntent);
	}

	/**
	 * Classifies a fling as a month change: horizontal travel over 150, vertical drift at most 100
	 * and horizontal speed over 100.
	 */
	class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
		/**
		 * e.g. a fling from x 400, y 300 to x 200, y 350 at speed 500 gives deltaX 200 and deltaY
		 * 50, a left swipe, which goes to the next month.
		 */
		private boolean isSwipeLeft(MotionEvent e1, MotionEvent e2, float velocityX) {
			touchDeltaX = e1.getX() - e2.getX();
			touchDeltaY = Math.abs(e1.getY() - e2.getY());
			return touchDeltaY <= SWIPE_MAX_VERTICAL && touchDeltaX > SWIPE_MIN_DISTANCE &&
				Math.abs(velocityX) > SWIPE_MIN_VELOCITY;
		}

		private boolean isSwipeRight(MotionEvent e1, MotionEvent e2, float velocityX) {
			touchDeltaX = e2.getX() - e1.getX();
			touchDeltaY = Math.abs(e1.getY() - e2.getY());
			return touchDeltaY <= SWIPE_MAX_VERTICAL && touchDeltaX > SWIPE_MIN_DISTANCE &&
				Math.abs(velocityX) > SWIPE_MIN_VELOCITY;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (e1 == null || e2 == null) {
				return false;
			}
			// The right-swipe check runs first; when it fails, isSwipeLeft overwrites the stored
			// deltas.
			if (isSwipeRight(e1, e2, velocityX)) {
				ObvarelTracker.getInstance().requestNClick("mnv.flpr", 0, 0);
				goPrevMonth();
			} else if (isSwipeLeft(e1, e2, velocityX)) {
				ObvarelTracker.getInstance().requestNClick("mnv.flne", 0, 0);
				goNextMonth();
			} else {
				return false;
			}
			// A fling that changed month also blocks the long press that the same gesture could
			// trigger.
			suppressLongPress = true;
			return true;
		}
	}


	private void scheduleExitReset() {
		exitResetHandler.sendEmptyMessageDelayed(2, 2000L);
	}

	/**
	 * Points the adapter at the flipper's current row list, which PageLoadThread may have
	 * replaced; pageNo is not read.
	 */
	private void refreshAdapter(int pageNo) {
		flipper.getAdapter().setRowItemList(flipper.getSmryRowItemList());
		flipper.getAdapter().notifyDataSetChanged();
	}

	/**
	 * Fetches the next page on a worker thread and reports back through pagingHandler, which
	 * clears loadingMore.
	 */
	class PageLoadThread extends Thread {
		private int startDay;

		public PageLoadThread(int startDay) {
			this.startDay = startDay;
		}

		public void run() {
			loadingMore = true;

			try {
				// The page number is advanced before the fetch, and the current row list is passed
				// so the builder can return the combined list.
				int nextPage = flipper.getPageNo() + 1;
				flipper.setPageNo(nextPage);

				Map<String, Object> dailyMbookItemMap = monthlySmryHandler.getDailyMbookItemList(startDay, flipper.getSmryStartYmd(),
					flipper.getSmryEndYmd(), flipper.getSmryRowItemList(), flipper.getPageNo());

				List<RowItem> rowItemList = (List) dailyMbookItemMap.get("rowItemList");
				flipper.setSmryRowItemList(rowItemList);

				// A missing total count becomes 0, which keeps onScroll from starting more loads.
				if (dailyMbookItemMap.get("itemTotCnt") != null) {
					flipper.setItemTotCnt((Integer) dailyMbookItemMap.get("itemTotCnt"));
				} else {
					flipper.setItemTotCnt(0);
				}

				Message msg = Message.obtain(pagingHandler, 3, 0, 0);
				pagingHandler.sendMessage(msg);
			} catch (WrappedException ex) {
				processRemoteDataHandlingException(ex);
			} catch (Exception e) {
				AppLogger.get().e(ExceptionUtils.getMessage(e), e);
			}
		}
	}

	/**
	 * Applies a first-page result; a null or empty map changes nothing. The row list is stored
	 * before setupSmryList so the new adapter is built over it, and the graph is stored before
	 * updateGraph draws it.
	 */
	private void applySmryData(Map<String, Object> smryDataMap) {
		if (smryDataMap == null || smryDataMap.size() == 0)
			return;

		Integer hopeGoalCnt = (Integer)smryDataMap.get("hopeGoalCnt");
		updateHopeGoal(hopeGoalCnt);

		List<RowItem> rowItemList = (List)smryDataMap.get("rowItemList");
		flipper.setSmryRowItemList(rowItemList);

		if (smryDataMap.get("itemTotCnt") != null) {
			flipper.setItemTotCnt((Integer)smryDataMap.get("itemTotCnt"));
		} else {
			flipper.setItemTotCnt(0);
		}

		// A null list leaves the empty page as it was; an empty one shows it.
		if (rowItemList != null) {
			if (rowItemList.size() > 0) {
				hideEmptyPage();
			} else {
				showEmptyPage();
			}
		}

		// false, because the header was added once in handleOnCreate.
		setupSmryList(false);
		updateHeader();

		SmryGraph smryGraph = (SmryGraph) smryDataMap.get("smryGraph");
		flipper.setSmryGraph(smryGraph);
		updateGraph(true);
	}

	/**
	 * Re-binds the header view as the flipper's graph view and runs the graph animation with the
	 * current decimal setting.
	 */
	private void updateGraph(boolean showBalance) {
		final View graphContainer = graphLayout.getRoot();
		flipper.setGraphView(graphContainer);

		BalanceGraphUtil.setGraphAnimation(this,
			decimalEnabled, flipper.getSmryGraph(), flipper.getGraphView(), showBalance);
	}


	/**
	 * Counts above 99 display as "99+" (e.g. 150); 0 or less hides the goal badge.
	 */
	private void updateHopeGoal(int hopeGoalCnt) {
		if (hopeGoalCnt > 0) {
			graphLayout.rlHopeGoal.setVisibility(View.VISIBLE);
			if (hopeGoalCnt > 99) {
				graphLayout.tvHopeGoalCnt.setText("99+");
			} else {
				graphLayout.tvHopeGoalCnt.setText(String.valueOf(hopeGoalCnt));
			}
		} else {
			graphLayout.rlHopeGoal.setVisibility(View.GONE);
		}
	}


	/**
	 * offset is the list position, passed to the click tracker. Rows of layout type 1 open a new
	 * outgo entry for their date; other rows open the outgo or income editor in modify mode,
	 * except start-balance rows, which only show a notice.
	 */
	private void onRowItemClick(RowItem row, int offset) {
		if (row instanceof DateRow) {
			DateRow dateRow = (DateRow) row;
			ObvarelTracker.getInstance().requestNClick("mnv.date", offset, 0);
			goWriteOutgoWithDate(dateRow.getItemYmd());
		}  else if (row instanceof MbookItemRow) {
			MbookItemRow itemRow = (MbookItemRow)row;
			if (itemRow.getRowLayoutType() != 1) {
				ObvarelTracker.getInstance().requestNClick("mnv.list", offset, 0);
				if (StringUtils.equals(itemRow.getItemType(), ITEM_TYPE_OUTGO)) {
					goWriteOutgoItemActivityFromMonthlySmryActivity(itemRow, "modify");
				} else if (StringUtils.equals(itemRow.getLcatCode() + itemRow.getScatCode(), START_BALANCE_CODE)) {
					AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
					alertBuilder.setTitle("안내");
					alertBuilder.setMessage("시작금액은 설정 > 통장(현금계좌) 관리\n메뉴에서 수정하실 수 있습니다.");
					alertBuilder.setCancelable(false);
					alertBuilder.setPositiveButton("확인", null);
					showDialogIfActive(alertBuilder.create());
				} else {
					goWriteIncomeItemActivityFromMonthlySmryActivity(itemRow, "modify");
				}
			} else {
				Log.d("mbook", "오늘의 내역을 입력한 경우");
				ObvarelTracker.getInstance().requestNClick("mnv.text", offset, 0);
				goWriteOutgoWithDate(itemRow.getItemYmd());
			}
		}
	}

	/**
	 * Builds the long-press menu for one row; menuDialog is assigned at the end, before any of
	 * these buttons can be tapped.
	 */
	private void showItemMenu(final MbookItemRow itemRow) {
		MonthlySmryEditMbookItemDialogBinding dialog =
				MonthlySmryEditMbookItemDialogBinding.inflate(getLayoutInflater());

		dialog.removeMbookItem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MonthlySmryActivity.this);
				alertBuilder.setTitle("삭제");
				alertBuilder.setMessage("선택한 내역을 삭제하시겠습니까?");
				alertBuilder.setCancelable(false);

				// Deletes by item number as outgo or income, then calls reload; a failure goes to
				// processRemoteDataHandlingException and the confirm dialog stays open.
				alertBuilder.setPositiveButton("예", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							if (StringUtils.equals(itemRow.getItemType(), ITEM_TYPE_OUTGO)) {
								itemHandler.deleteOutgoItem(itemRow.getItemNo());
							} else {
								itemHandler.deleteIncomeItem(itemRow.getItemNo());
							}

							dialog.dismiss();

							reload();

						} catch (WrappedException ex) {
							processRemoteDataHandlingException(ex);
						}
					}
				});

				alertBuilder.setNegativeButton("아니오", null);
				showDialogIfActive(alertBuilder.create());

				// The menu closes as soon as the confirmation is shown, not after the answer.
				menuDialog.dismiss();
			}
		});

		dialog.modifyMbookItem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtils.equals(itemRow.getItemType(), ITEM_TYPE_OUTGO)) {
					goWriteOutgoItemActivityFromMonthlySmryActivity(itemRow, "modify");
				} else {
					goWriteIncomeItemActivityFromMonthlySmryActivity(itemRow, "modify");
				}

				menuDialog.dismiss();
			}
		});

		dialog.copyMbookItem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtils.equals(itemRow.getItemType(), ITEM_TYPE_OUTGO)) {
					goWriteOutgoItemActivityFromMonthlySmryActivity(itemRow, "copy");
				} else {
					goWriteIncomeItemActivityFromMonthlySmryActivity(itemRow, "copy");
				}

				menuDialog.dismiss();
			}
		});

		dialog.addFrequentUseMbookItem.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The capacity check comes before the insert; when it fails, nothing is inserted
				// and the limit dialog is shown.
				if (frequentItemHandler.isAbleToAddFrequentlyUsedMbookItem(MbookApplication.getNaverId())) {
					frequentItemHandler.insertFrequentlyUsedMbookItem(itemRow, MbookApplication.getNaverId());

					menuDialog.dismiss();

					AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
					alertBuilder.setTitle("자주쓰는 내역으로 추가");
					alertBuilder.setMessage("자주쓰는 내역으로 추가했습니다.");
					alertBuilder.setCancelable(false);
					alertBuilder.setPositiveButton("확인", null);
					showDialogIfActive(alertBuilder.create());

				} else {
					showMaxItemsDialog();
				}
			}
		});

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		alertBuilder.setTitle("선택한 내역을");
		alertBuilder.setView(dialog.getRoot());
		alertBuilder.setInverseBackgroundForced(true);
		menuDialog = alertBuilder.create();
		showDialogIfActive(menuDialog);

	}

	/**
	 * Clears paging state and computes the month from the intent's itemYmd (or today) and the
	 * given start day, storing the month and its start and end dates. The empty page stays visible
	 * until loaded rows hide it.
	 */
	private void resetForMonth(int monthStartDay) {
		flipper.setPageNo(1);
		flipper.setSmryRowItemList(null);
		flipper.setItemTotCnt(0);

		String criteriaYm = DateUtil.getThisYm(getItemYmdFromExtras(), monthStartDay);
		List<String> dateRange =
			DateUtil.getRangeOfMonthByMonthStartDay(monthStartDay, criteriaYm);

		flipper.setSmryYm(criteriaYm);
		flipper.setSmryStartYmd(dateRange.get(0));
		flipper.setSmryEndYmd(dateRange.get(1));

		showEmptyPage();
	}

	/**
	 * Opens the outgo writer in create mode with no date; goWriteOutgoWithDate adds the chosen
	 * date as itemYmd.
	 */
	private void goWriteNewOutgo() {
		Intent writeOutgoIntent = new Intent(this, WriteOutgoItemActivity.class);
		writeOutgoIntent.putExtra("isComeFromMonthlySmryActivity", true);
		writeOutgoIntent.putExtra("writeMode", "create");
		startActivity(writeOutgoIntent);
	}

	private void goWriteOutgoWithDate(String date) {
		Intent writeOutgoIntent = new Intent(this, WriteOutgoItemActivity.class);
		writeOutgoIntent.putExtra("isComeFromMonthlySmryActivity", true);
		writeOutgoIntent.putExtra("writeMode", "create");
		writeOutgoIntent.putExtra("itemYmd", date);
		startActivity(writeOutgoIntent);
	}

	/**
	 * Removing the touch listener keeps the hidden page from taking part in swipe handling.
	 */
	private void hideEmptyPage() {
		layout.curEmptyPage.setVisibility(View.GONE);
		layout.curEmptyPage.setOnTouchListener(null);
	}

	/**
	 * Created during construction, so it is bound to the looper of the thread that constructs the
	 * activity; only message what 3 is handled.
	 */
	private Handler pagingHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 3) {
				int pageNo = msg.arg1;
				refreshAdapter(pageNo);
				loadingMore = false;
			}
		}
	};

	private void bindClickListeners() {
		layout.nextBtn.setOnClickListener(view -> onNextClick(view));
		layout.prevBtn.setOnClickListener(view -> onPrevClick(view));
		layout.goWritePageBtn.setOnClickListener(view -> onWriteClick(view));
		layout.goStatisticsPage.setOnClickListener(view -> onStatisticsClick(view));
		layout.goAnnualSummryPage.setOnClickListener(view -> onAnnualSummaryClick(view));
		layout.goConfigPage.setOnClickListener(view -> onConfigClick(view));
		layout.goSearchButton.setOnClickListener(view -> onSearchClick(view));
		graphLayout.btnHopegoal.setOnClickListener(view -> onHopeGoalClick(view));
		// highlightTouch returns false, so the click listener still runs after the highlight.
		graphLayout.btnHopegoal.setOnTouchListener(MonthlySmryActivity::highlightTouch);
		graphLayout.btnBudget.setOnClickListener(view -> onBudgetClick(view));
		graphLayout.btnBudget.setOnTouchListener(MonthlySmryActivity::highlightTouch);
		graphLayout.btnCalculate.setOnClickListener(view -> onCalculateClick(view));
		graphLayout.btnCalculate.setOnTouchListener(MonthlySmryActivity::highlightTouch);
		layout.curEmptyPage.setOnClickListener(view -> onEmptyPageClick(view));
		layout.closeNotiForTouchFaceIcon.setOnClickListener(view -> onCloseNotiClick(view));
	}

	/**
	 * e.g. month 202403 with range 20240325 to 20240424 shows "2024.03" and "03.25 ~ 04.24"; dates
	 * that fail conversion become empty, and if both do, the period text is blank.
	 */
	private void updateHeader() {
		String smryYmDotted =
			DateUtil.convertDateFormat(flipper.getSmryYm(), DATE_FORMAT_YM, DATE_FORMAT_YM_DOT);
		String smryStartMdDotted =
			DateUtil.convertDateFormat(flipper.getSmryStartYmd(), DATE_FORMAT_YMD, DATE_FORMAT_MD_DOT);

		if (smryStartMdDotted == null) {
			smryStartMdDotted = "";
		}

		String smryEndMdDotted =
			DateUtil.convertDateFormat(flipper.getSmryEndYmd(), DATE_FORMAT_YMD, DATE_FORMAT_MD_DOT);

		if (smryEndMdDotted == null) {
			smryEndMdDotted = "";
		}

		layout.smryYm.setText(smryYmDotted);
		if (smryStartMdDotted.equals("") && smryEndMdDotted.equals("")) {
			layout.smryMdPeriod.setText("");
		} else {
			layout.smryMdPeriod.setText(smryStartMdDotted + " ~ " + smryEndMdDotted);
		}

		// Writes the start date back into the intent so a later resetForMonth reads the same
		// month.
		getIntent().putExtra("itemYmd", flipper.getSmryStartYmd());
	}

	private void setupPopupWindow() {
		WindowManager mWinManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Display display = mWinManager.getDefaultDisplay();

		// Sized to the full display and focusable; the popup's content is the separately inflated
		// popupLayout.
		smryPopup = new PopupWindow(popupLayout.getRoot(), display.getWidth(), display.getHeight(), true);
		smryPopup.setBackgroundDrawable(new BitmapDrawable());

		popupLayout.smryPopupClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				smryPopup.dismiss();
			}
		});

		popupLayout.moveReportAssetStatus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				smryPopup.dismiss();
				Intent intent;
				// The report opened depends on the account preference, and both receive the shown
				// month as selectYm.
				if (MbookPreferences.getInstance(context).isAccountEnable()) {
					ObvarelTracker.getInstance().requestNClick("mnv.cash", 0, 0);
					intent = new Intent(context, ReportCashAccountListActivity.class);
				} else {
					ObvarelTracker.getInstance().requestNClick("mnv.balance", 0, 0);
					intent = new Intent(context, ReportTotalAccumulatedAssetActivity.class);
				}
				intent.putExtra("selectYm", flipper.getSmryYm());
				startActivity(intent);
			}
		});

	}


	// ------------------- [Lifecycle Management] ----------------------------------------------------
	@Override
	public void handleOnCreate() {
		// Graph and popup bindings are inflated before bindClickListeners and setupPopupWindow,
		// which both use them.
		layout = MonthlySmryBinding.inflate(getLayoutInflater());
		setContentView(layout.getRoot());
		graphLayout = SmryCurGraphMonthBinding.inflate(getLayoutInflater());
		popupLayout = SmryPopupBinding.inflate(getLayoutInflater());

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Marks data changed so the first handleOnResume performs the initial load.
		MbookApplication.setDataChanged(true);
		touchDeltaY = 0;
		touchDeltaX = 0;

		monthlySmryHandler = new ItemListBuilder();
		itemHandler = new MbookItemHandler();
		frequentItemHandler = new FrequentlyUsedItemHandler(context);

		flipper = new MonthlySmryFlipper();
		flipper.setSmryListView(layout.curDailySmryList);
		layout.curDailySmryList.setOnTouchListener(listTouchListener);

		// The loading overlay swallows every touch so the list underneath cannot be used mid-load.
		layout.loadingView.setOnTouchListener((v, event) -> alwaysConsumeTouch(v, event));

		gestureDetector = new GestureDetector(new SwipeGestureListener());

		bindClickListeners();
		setupPopupWindow();

		// The header is added here once; later rebuilds pass false.
		setupSmryList(true);

		NTracker.trackEvent(
				new NTracker.ACE.ScreenView(MonthlySmryActivity.class.getSimpleName()));
	}



	@Override
	public void handleOnResume() {
		// A notification launch counts one extra page view only when no page view is pending and
		// no other task is on top.
		boolean createNewSession = isInvokedFromNoti() && (!pageViewPending) && (!isOtherTaskOnTop());

		if (createNewSession) {
			MbookApplication.increaseNclicksPV();
			pageViewPending = false;
		}

		// Preferences are reread on each resume, so settings changed elsewhere apply to the next
		// load.
		monthStartDay = MbookPreferences.getInstance(this).getMonthStartDay();

		decimalEnabled = MbookPreferences.getInstance(this).isDecimalEnable();

		if (MbookPreferences.getInstance(context).isUseMsgAutoSave()) {
			if (MbookPreferences.getInstance(context).isMsgAutoSaveMode()) {
				SendUnsavedMsgWorker.enqueueUniqueWork(context);
			}
		}

		TemporarilySavedItemControlWorker.enqueueUniqueWork(context);

		// A load runs only when data was marked changed; the flag is cleared at once and set again
		// if the load is cancelled.
		if (MbookApplication.isDataChanged()) {
			resetForMonth(monthStartDay);
			// Scrolls to the first row after the graph header.
			flipper.getSmryListView().setSelectionAfterHeaderView();

			dataLoadTask = new DataLoadTask();
			dataLoadTask.execute();
			updateHeader();

			MbookApplication.setDataChanged(false);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		handleOnCreate();

		NoticeManager.getInstance(context).showOrderedDialog(context);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replacing the intent lets getItemYmdFromExtras read the new itemYmd, and setting the
		// flag makes the following resume reload.
		setIntent(intent);

		MbookApplication.setDataChanged(true);
	}

	@Override
	public void onPause() {
		super.onPause();

		// The refresh receiver is registered in onResume and unregistered here, so refresh
		// broadcasts only act while this screen is resumed.
		LocalBroadcastManager.getInstance(getApplicationContext())
			.unregisterReceiver(reloadReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();

		handleOnResume();

		LocalBroadcastManager.getInstance(getApplicationContext())
			.registerReceiver(reloadReceiver, new IntentFilter(MonthlySmryActivity.class.getName() + ":refresh"));
	}

	@Override
	public void onStop() {
		super.onStop();

		// The load is cancelled when the screen stops. A load cut short marks the data changed
		// (onCancelled), so the next resume starts it again.
		if (dataLoadTask != null) {
			dataLoadTask.cancelJob();
			dataLoadTask = null;
		}
	}

	@Override
	public void onBackPressed() {
		// A second press within 2000 ms of the first starts IntroActivity with finishApplication;
		// e.g. presses at 10000 and 11500 ms pass because 11500 <= 12000.
		if (exitPending) {
			exitPending = false;
			long tsLong = Calendar.getInstance().getTimeInMillis();
			if (tsLong <= lastBackPressMillis + 2000L) {
				Intent intent = new Intent(this, IntroActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("finishApplication", true);
				startActivity(intent);
			}
		} else {
			exitPending = true;

			// The first press also cancels a running load, which marks data changed again through
			// onCancelled.
			if (dataLoadTask != null) {
				if (dataLoadTask.isRunning()) {
					dataLoadTask.cancelJob();
				}
			}

			lastBackPressMillis = Calendar.getInstance().getTimeInMillis();

			Toast.makeText(this,
					"\'뒤로\' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
			// After 2000 ms the static flag resets, so a later press starts over with the toast.
			scheduleExitReset();
		}
	}

	@Override
	public void handleNetworkRetryAlertCancel() {
		layout.loadingView.setVisibility(View.GONE);
	}

	private BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			MonthlySmryActivity.this.reload();
		}
	};

	/**
	 * Loads the month's first page and summary. running is volatile because it is written on the
	 * UI thread and read in doInBackground.
	 */
	private class DataLoadTask extends BackgroundTask<Void, Void, Map<String, Object>> {
		private volatile boolean running = true;
		public void cancelJob() {
			running = false;
			this.cancel(true);
		}

		public boolean isRunning() {
			return running;
		}

		/**
		 * Records the cancelled load time, hides the overlay and marks data changed so the next
		 * resume retries.
		 */
		@Override
		protected void onCancelled() {
			ObvarelTracker.getInstance().dataLoadEnd();
			NTracker.trackEvent(
					new NTracker.ACE.Timing(MonthlySmryActivity.class.getSimpleName(),
							DataLoadTask.class.getSimpleName(),
							"AsyncTask DataLoad(Cancel)",
							ObvarelTracker.getInstance().getDataLoadDuration()));

			running = false;
			layout.loadingView.setVisibility(View.GONE);
			MbookApplication.setDataChanged(true);
		}

		@Override
		protected void onPreExecute() {
			// Waits for a network when offline; if still disconnected, shows the retry dialog and
			// clears running so doInBackground returns null.
			networkUtil.registerNetworkCallback();

			if (!networkUtil.isNetworkConnected) {
				waitForNetwork(4);
			}

			if (networkUtil.isNetworkConnected) {
				layout.loadingView.setVisibility(View.VISIBLE);
				running = true;
				ObvarelTracker.getInstance().dataLoadStart();
			} else {
				showNetworkRetryDialog();
				running = false;
			}
		}

		/**
		 * A WrappedException is stored under "exception" instead of thrown, so onPostExecute can
		 * handle it on the UI thread.
		 */
		@Override
		protected Map<String, Object> doInBackground(Void... voids) {
			Map<String, Object> smryDataMap = new HashMap<>();

			if (!running) return null;
			try {
				smryDataMap = monthlySmryHandler.getMonthlySmryWithItem(monthStartDay,
					flipper.getSmryStartYmd(), flipper.getSmryEndYmd(), flipper.getSmryRowItemList(), flipper.getPageNo());
			} catch (WrappedException ex) {
				smryDataMap.put("exception", ex);
			}
			return smryDataMap;
		}

		@Override
		protected void onPostExecute(Map<String, Object> smryDataMap) {
			ObvarelTracker.getInstance().dataLoadEnd();
			NTracker.trackEvent(
					new NTracker.ACE.Timing(MonthlySmryActivity.class.getSimpleName(),
							DataLoadTask.class.getSimpleName(),
							"AsyncTask DataLoad(End)",
							ObvarelTracker.getInstance().getDataLoadDuration()));

			// A null result (load skipped) applies nothing and goes on to the face-icon notice
			// using any graph already stored.
			if (smryDataMap != null) {
				WrappedException ex = (WrappedException)smryDataMap.get("exception");
				if (ex != null) {
					Throwable originalException = ActivityUtils.getOriginException(ex);
					// On a socket timeout, the overlay is hidden and the job is cancelled before
					// the generic handling; other errors go straight to
					// processRemoteDataHandlingException.
					if (originalException instanceof SocketTimeoutException) {
						layout.loadingView.setVisibility(View.GONE);

						cancelJob();
					}

					processRemoteDataHandlingException(ex);
					return;
				}

				layout.loadingView.setVisibility(View.GONE);
				applySmryData(smryDataMap);
				updateSummaryPopup();
			}

			SmryGraph smryGraph = flipper.getSmryGraph();
			if (smryGraph == null) {
				return;
			}

			// The face-icon notice shows only while its preference is on; onCloseNotiClick turns
			// it off.
			if (MbookPreferences.getInstance(context).isShowNoticePopupForTouchFaceIcon()) {
				layout.faceIconInNoti.setImageResource(
					BalanceGraphUtil.getPopupFaceIcon(context,
						smryGraph.getIncomeTotAmt(), smryGraph.getOutgoTotAmt(), false));
				layout.notiForTouchFaceIcon.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Treats a missing activity manager or task list, or a top task that holds other than exactly
	 * one activity, as another task being on top.
	 */
	private boolean isOtherTaskOnTop() {
		ActivityManager activityManager =
			(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null) return true;

		List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(1);
		if (taskInfos == null) return true;

		return (taskInfos.get(0) == null) || (taskInfos.get(0).numActivities != 1);
	}

	/**
	 * Reads the IS_INVOKED_AT_NOTI extra, false when absent.
	 */
	private boolean isInvokedFromNoti() {
		return (getIntent() != null) && (getIntent().getBooleanExtra("IS_INVOKED_AT_NOTI", false));
	}

	/**
	 * Reports whether a swipe check has run since the last reset and clears the deltas, so only
	 * the first click after a fling is skipped.
	 */
	private boolean consumeSwipeOffset() {
		boolean swiped = (touchDeltaY != 0) || (touchDeltaX != 0);

		touchDeltaY = 0;
		touchDeltaX = 0;
		return swiped;
	}

	private static boolean alwaysConsumeTouch(View view, MotionEvent event) {
		return true;
	}

	/**
	 * ACTION_DOWN sets the highlight; every other action, including up and cancel, restores the
	 * transparent background.
	 */
	private static boolean highlightTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.drawable.list_tab);
		} else {
			view.setBackgroundResource(R.drawable.blank_transparent);
		}

		return false;
	}

	// ----------------------------------[Click Event Listeners]-------------------------------------
	private void onHopeGoalClick(View view) {
		ObvarelTracker.getInstance().requestNClick("mnv.wish", 0, 0);
		goHopeGoalActivity(flipper.getSmryYm());
	}

	private void onBudgetClick(View view) {
		ObvarelTracker.getInstance().requestNClick("mnv.bud", 0, 0);
		goReflectBudgetActivity(flipper.getSmryYm());
	}

	private void onCalculateClick(View view) {
		ObvarelTracker.getInstance().requestNClick("mnv.cal", 0, 0);
		goReviewCalculateActivity();
	}

	/**
	 * A click that ends a fling on the empty page is ignored instead of opening the writer.
	 */
	private void onEmptyPageClick(View view) {
		if (!consumeSwipeOffset()) {
			goWriteNewOutgo();
		}
	}

	private void onCloseNotiClick(View view) {
		MbookPreferences.getInstance(context).setHideNoticePopupForTouchFaceIcon();
		layout.notiForTouchFaceIcon.setVisibility(View.GONE);
	}

	private void onNextClick(View view) {
		ObvarelTracker.getInstance().requestNClick("mnv.next", 0, 0);
		goNextMonth();
	}

	private void onPrevClick(View view) {
		ObvarelTracker.getInstance().requestNClick("mnv.prev", 0, 0);
		goPrevMonth();
	}

	private void onWriteClick(View view) {
		ObvarelTracker.getInstance().requestNClick("mnv.wrt", 0, 0);
		goWriteNewOutgo();
	}

	private void onStatisticsClick(View view) {
		goStatisticsActivity();
	}

	private void onAnnualSummaryClick(View view) {
		goAnnualSmryActivity();
	}

	private void onConfigClick(View view) {
		goSettingActivity();
	}

	/**
	 * Reads the month start day from preferences instead of the field and passes the start of the
	 * shown month's range.
	 */
	private void onSearchClick(View view) {
		ObvarelTracker.getInstance().requestNClick("mnv.search", 0, 0);

		String smryYm = flipper.getSmryYm();
		int monthStartDay = MbookPreferences.getInstance(this).getMonthStartDay();
		List<String> startEndYmdList =
			DateUtil.getRangeOfMonthByMonthStartDay(monthStartDay, smryYm);
		goSearchActivity("MonthlySmryActivity", startEndYmdList.get(0));
	}

    // ------------------- [Parameter Access Methods] ------------------------------------------------
	public String getItemYmdFromExtras() {
		final String DATE_FORMAT_YMD = "yyyyMMdd";

		String date = DateUtil.currentDateFormat(DATE_FORMAT_YMD);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			date = StringUtils.defaultIfBlank(extras.getString("itemYmd"),
								DateUtil.currentDateFormat(DATE_FORMAT_YMD));
		}

		return date;
	}

	/**
	 * Opens the calculation review in load mode for the shown month.
	 */
	public void goReviewCalculateActivity() {
		Intent reviewCalculate = new Intent(this, CalculateReviewActivity.class);
		reviewCalculate.putExtra("writeMode", "load");
		reviewCalculate.putExtra("selectYm", flipper.getSmryYm());
		startActivity(reviewCalculate);
	}
}
