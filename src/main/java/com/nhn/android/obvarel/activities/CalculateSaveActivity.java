/*
 * Shows a preview of a month's settlement and saves it. It takes the month, the comma-separated
 * card number list and the remainder flag passed in by CalculateReviewActivity. Each onResume
 * fetches the preview items for those values and builds rows: a remainder header when the flag
 * holds "true", a "카드대금" header before the first "card" item, and a row layout type chosen by the
 * item date. Saving sends the same three values to the server, then opens the monthly summary at
 * the first date of the period derived from the stored month start day.
 */
package com.nhn.android.obvarel.activities;

import android.os.Bundle;
import android.view.View;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.CalculateItemAdapter;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.model.CalculateItem;
import com.nhn.android.obvarel.model.HeaderRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.DateUtil;

import app.databinding.CalculateSaveBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CalculateSaveActivity extends MBookBaseActivity implements View.OnClickListener {
	
	private Bundle extras;
	private CalculateSaveBinding layout;

	private String yearMonth = "";
	/**
	 * Date of the previously added item while rows are built. It starts empty and is cleared in
	 * onPause, so the first row of each rebuild counts as a new date.
	 */
	private String lastItemYmd = "";
	private String cardNoList = "";
	private String hadRemainder = "";
	
	CalculateItemAdapter adapter;
	List<RowItem> rowItems = new ArrayList<RowItem>();
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_monthly_smry_page:
			ObvarelTracker.getInstance().requestNClick("scd.home", 0, 0);
			goHomeActivity();
			break;
		case R.id.save_calucate:
			try {
				ObvarelTracker.getInstance().requestNClick("mvc.save", 0, 0);
				// If this call throws, the error is handled and the break skips the navigation
				// below.
				MbookApi.setCalculate(yearMonth, cardNoList, hadRemainder);
			} catch (WrappedException e) {
				processRemoteDataHandlingException(e);
				break;
			}
			// The int month start day is turned into a string and parsed back. The first entry of
			// the range DateUtil returns for that day and yearMonth becomes the start date for the
			// summary screen.
			String selectedYmd = String.valueOf(MbookPreferences.getInstance(this).getMonthStartDay());
			List<String> ymdList = DateUtil.getRangeOfMonthByMonthStartDay(Integer.parseInt(selectedYmd), yearMonth);
			
			selectedYmd = ymdList.get(0);
			goMonthlySmryActivity(selectedYmd);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = CalculateSaveBinding.inflate(getLayoutInflater());
		setContentView(layout.getRoot());
		
		extras = this.getIntent().getExtras();
		yearMonth = extras.getString("selectYm");
		cardNoList = extras.getString("myCardNoList");
		hadRemainder = extras.getString("isHadRemainder");
	
		adapter = new CalculateItemAdapter(this, null);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		lastItemYmd = "";
	}
	
	@Override
	public void onResume() {
		super.onResume();
		try {
			List<CalculateItem> calculateItems = MbookApi.getCalculateReview(yearMonth, cardNoList, hadRemainder);
			rowItems.clear();
			
			// "전월 이월 잔액"이 있으면 Header 추가.
			if (StringUtils.contains(hadRemainder, "true")) {
				rowItems.add(new HeaderRow("전월 이월 잔액"));
			}
			
			boolean isAddHeader = true;
			for (CalculateItem item : calculateItems) {
				// The card header goes in once, just before the first item of type "card". Any
				// earlier items stay under the remainder header.
				if (StringUtils.equals(item.getItemType(), "card")) {
					if (isAddHeader) {
						// "카드대금" 레이블을 rowItems에 추가.
						rowItems.add(new HeaderRow("카드대금"));
						isAddHeader = false;
					}
				}
				
				// 날짜 부분과 나머지 부분에 대한 별도 레이아웃 설정
				if (!StringUtils.equalsIgnoreCase(lastItemYmd, item.getItemYmd())) {
					item.setRowLayoutType(1);
					lastItemYmd = item.getItemYmd();
				} else {
					item.setRowLayoutType(0);
				}
				
				rowItems.add(item);
			}
			
			adapter.setCalculateItemList(rowItems);
			layout.listCalculate.setAdapter(adapter);
		} catch (WrappedException e) {
			processRemoteDataHandlingException(e);
		}
	}
}
