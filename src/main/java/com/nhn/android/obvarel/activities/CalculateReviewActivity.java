/*
 * Lets the user pick which items of a selected month to settle: a synthetic "전월 이월 잔액" row with
 * card number -1, plus every non-check card whose use status is "USE". onResume rebuilds the row
 * list each time, adding a HeaderRow before each section and a footer only when a card section
 * exists. headerCount and allSelected keep the select-all button in step with the per-row checks.
 * On save, the selected ids go to CalculateSaveActivity as a comma-separated card list, a
 * "true"/"false" remainder flag and the month string.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.CalculateSelectAdapter;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.model.CardInfo;
import com.nhn.android.obvarel.model.HeaderRow;
import com.nhn.android.obvarel.model.RowItem;

import app.databinding.CalculateReviewBinding;
import app.databinding.CalculateReviewFooterBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CalculateReviewActivity extends MBookBaseActivity implements View.OnClickListener {
	
	private Bundle extras;
	private CalculateReviewBinding reviewLayout;
	private CalculateReviewFooterBinding footerLayout;
	
	ListView listView;
	RelativeLayout selectAllButton;
	CalculateSelectAdapter adapter;
	String selectedYm;
	CardInfo previousMonthCard;
	List<CardInfo> cardInfoList;
	/**
	 * Number of HeaderRow entries in rowItems, 1 or 2. Subtracting it from the adapter count gives
	 * the number of checkable rows. For example, 2 headers, the remainder row and 3 cards make 6
	 * rows, so 4 are checkable.
	 */
	int headerCount = 1;
	/**
	 * Tracks which drawable the select-all button shows: gnb_menu_16 when true, gnb_menu_15 when
	 * false.
	 */
	boolean allSelected = false;
	
	List<RowItem> rowItems = new ArrayList<RowItem>();
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_monthly_smry_page:
			ObvarelTracker.getInstance().requestNClick("scd.home", 0, 0);
			goHomeActivity();
			break;
		case R.id.layer_toggle_selection:
			
			// The flag and the button image flip together, and then adapter.selectAll applies the
			// new state to every row.
			if (allSelected) {
				allSelected = false;
				selectAllButton.setBackgroundResource(R.drawable.gnb_menu_15);
			} else {
				allSelected = true;
				selectAllButton.setBackgroundResource(R.drawable.gnb_menu_16);
			}
			ObvarelTracker.getInstance().requestNClick("mvc.all", 0, 0);
			
			adapter.selectAll(allSelected);
			break;
		case R.id.save_calucate:
			// Saving with nothing checked only shows a dialog and does not leave the screen.
			if (adapter.getSelectedCount() == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("선택된 항목이 없습니다.");
				builder.setCancelable(false);
				builder.setPositiveButton("확인", null);
				showDialogIfActive(builder.create());
			} else {
				
				// The card ids are joined with no leading comma, and -1 becomes a flag instead of
				// an id. For example, selected ids -1, 12 and 15 give "12,15" with the flag true;
				// if only -1 is selected, the list is the empty string.
				StringBuilder cardNoList = new StringBuilder();
				boolean isHadRemainder = false;
				boolean isFirst = true;
				// 선택된 항목중 번호가 '-1'인 '전월 이월 잔액'이 있는 지 확인한다.
				for (int id : adapter.getSelectedIdList()) {
					if (id == -1) {
						isHadRemainder = true;
					} else {
						if (isFirst) {
							cardNoList.append(id);
							isFirst = false;
						} else {
							cardNoList.append("," + id);
						}
					}
				}
				
				ObvarelTracker.getInstance().requestNClick("mvc.calculate", 0, 0);
				Intent intent = new Intent(CalculateReviewActivity.this, CalculateSaveActivity.class);
				intent.putExtra("selectYm", selectedYm);
				intent.putExtra("myCardNoList", cardNoList.toString());
				// The flag is sent as the string "true" or "false", because CalculateSaveActivity
				// reads it with getString and tests it with StringUtils.contains.
				if (isHadRemainder) {
					intent.putExtra("isHadRemainder", "true");
				} else {
					intent.putExtra("isHadRemainder", "false");
				}
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		reviewLayout = CalculateReviewBinding.inflate(getLayoutInflater());
		footerLayout = CalculateReviewFooterBinding.inflate(getLayoutInflater());
		setContentView(reviewLayout.getRoot());
		
		extras = this.getIntent().getExtras();
		selectedYm = extras.getString("selectYm");
		listView = reviewLayout.listCalculate;
		selectAllButton = reviewLayout.btnSelection;
		// The adapter starts with no rows; onResume supplies them.
		adapter = new CalculateSelectAdapter(this, null);
		// 전월 이월 잔액
		previousMonthCard = new CardInfo();
		// The id -1 is what onClick looks for to set the remainder flag.
		previousMonthCard.setMyCardNo(-1);
		previousMonthCard.setCardName("전월 이월 잔액");
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		try {
			// Rows, headerCount and the footer are reset first, so each resume starts from only
			// the remainder section.
			rowItems.clear();
			headerCount = 1;
			listView.removeFooterView(footerLayout.getRoot());
			rowItems.add(new HeaderRow("전월 이월 잔액"));
			rowItems.add(previousMonthCard);
			
			cardInfoList = MbookApi.getCardInfoList();
			boolean isFirst = true;
			for (CardInfo cardInfo : cardInfoList) {
				// 사용중인 카드만 추가
				if (cardInfo.isCheckCard() == false && StringUtils.equalsIgnoreCase(cardInfo.getUseStatus(), "USE")) {
					if (isFirst) {
						rowItems.add(new HeaderRow("카드대금"));
						headerCount = 2;
						
						// This guard keeps the footer from being added twice.
						if (listView.getFooterViewsCount() == 0) {
							listView.addFooterView(footerLayout.getRoot());
						}
						isFirst = false;
					}
					rowItems.add(cardInfo);
				}
			}
			
			adapter.setCardInfoList(rowItems);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ObvarelTracker.getInstance().requestNClick("mvc.check", position, 0);
					
					adapter.toggleChecked(position);
					// When every checkable row is checked, the select-all button switches to its
					// selected state; any unchecked row switches it back.
					if (adapter.getCount() - headerCount == adapter.getSelectedCount()) {
						allSelected = true;
						selectAllButton.setBackgroundResource(R.drawable.gnb_menu_16);
					} else {
						allSelected = false;
						selectAllButton.setBackgroundResource(R.drawable.gnb_menu_15);
					}
				}
			});
		} catch (WrappedException e) {
			// If the card list fetch fails, the base handler is called and the adapter is not set
			// on this pass.
			processRemoteDataHandlingException(e);
		}
	}
}
