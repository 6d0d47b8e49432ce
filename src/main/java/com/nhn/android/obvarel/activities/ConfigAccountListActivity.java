/*
 * Lists the user's bank accounts, or explains why the list is empty. When the account feature
 * preference is on, each resume fetches the list and toggles an empty-state panel. The list view,
 * its header and its click handler are wired on the first such resume; later resumes only hand the
 * new list to the adapter. When the feature is off, an empty-state panel with a disabled message
 * is shown instead. The add button enables the feature after confirmation, reloads when no list
 * was fetched, blocks at 500 accounts, or opens ConfigAccountWriteActivity in create mode, while a
 * row tap opens it in modify mode.
 */
package com.nhn.android.obvarel.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.AccountConfigAdapter;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.model.AccountInfo;

import app.databinding.ConfigAccountHeaderBinding;
import app.databinding.ConfigAccountListBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.List;

public class ConfigAccountListActivity extends MBookBaseActivity implements View.OnClickListener {
	
	private ConfigAccountListBinding layout;
	private ConfigAccountHeaderBinding headerLayout;
	private RelativeLayout emptyLayout;

	private TextView emptyTitleText;
	private TextView emptyDescText;
	private Button accountButton;
	private ListView accountListView;
	private AccountConfigAdapter accountAdapter;
	
	/**
	 * Holds the last fetched list; it stays null until a fetch succeeds. The add handler treats
	 * null as a failed fetch, and row taps index into whatever list is current at tap time.
	 */
	private List<AccountInfo> accountInfoList;
	
	@Override
	public void handleOnCreate() {
		layout = ConfigAccountListBinding.inflate(getLayoutInflater());
		headerLayout = ConfigAccountHeaderBinding.inflate(getLayoutInflater());
		setContentView(layout.getRoot());
	
		emptyLayout = layout.layerEmptyAccountList;
		emptyTitleText = layout.txtAccountTitleTop1;
		emptyDescText = layout.txtAccountTitleTop2;
		accountButton = layout.btnAccount;
	}
	
	@Override
	public void handleOnResume() {
		try {
			if (MbookPreferences.getInstance(context).isAccountEnable()) {
				accountInfoList = MbookApi.getAccountInfoList();
				if (accountInfoList.size() == 0) {
					emptyLayout.setVisibility(View.VISIBLE);
					emptyTitleText.setText("등록된 통장(현금계좌)이 없습니다.");
					emptyDescText.setText("새 통장을 추가해 통장자산 관리를 시작해 보세요.");
				} else {
					emptyLayout.setVisibility(View.INVISIBLE);
				}
			
				// A null list view means the setup has not run yet. This way the header view and
				// the listener are attached once, not on every resume.
				if (accountListView == null) {
					accountListView = layout.lstAccountList;
					accountAdapter = new AccountConfigAdapter(this, accountInfoList);
					
					accountListView.addHeaderView(headerLayout.getRoot());
					accountListView.setAdapter(accountAdapter);
					accountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// Position 0 is the header view, so data rows are offset by one. For
							// example, position 3 maps to accountInfoList.get(2).
							if (position > 0) {
								ObvarelTracker.getInstance().requestNClick("sac.list", position, 0);
								
								Intent intent = new Intent(context, ConfigAccountWriteActivity.class);
								intent.putExtra("writeMode", "modify");
								intent.putExtra("accountInfo", (Parcelable) accountInfoList.get(position - 1));
								startActivity(intent);
							}
						}
					});
				} else {
					// On later resumes, the already-bound adapter gets the new list.
					accountAdapter.setAccountInfoList(accountInfoList);
				}
			} else {
				// With the feature off, only the button image and the empty panel change; the list
				// view is not set up.
				accountButton.setBackgroundResource(R.drawable.gnb_menu_10);
				emptyLayout.setVisibility(View.VISIBLE);
				emptyTitleText.setText("현재 통장관리 기능을 사용하고 있지 않습니다.");
				emptyDescText.setText("통장관리 기능을 사용해 자산 관리를 시작해 보세요.");
			}
		} catch (WrappedException e) {
			processRemoteDataHandlingException(e);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_monthly_smry_page:
			ObvarelTracker.getInstance().requestNClick("sac.home", 0, 0);
			goHomeActivity();
			break;
		case R.id.add_account:
			if (MbookPreferences.getInstance(context).isAccountEnable() == false) {
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
				alertBuilder.setTitle("설정변경");
				alertBuilder.setMessage("통장(현금계좌) 관리 기능을 사용하시겠습니까?");
				alertBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// reload runs whether or not enabling the preference threw.
							MbookPreferences.getInstance(context).setAccountEnable(true);
						} catch (WrappedException e) {
							processRemoteDataHandlingException(e);
						}
						reload();
					}
				});
				alertBuilder.setNegativeButton("취소", null);
				AlertDialog alertDialog = alertBuilder.create();
				showDialogIfActive(alertDialog);
			} else {
				// 통신 오류로 accountInfoList를 받지 못해 null일 경우
				if (accountInfoList == null) {
					Toast.makeText(context, "통신 문제로 추가되지 않습니다.", Toast.LENGTH_LONG).show();
					reload();
				} else if (accountInfoList.size() >= 500) {
					AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
					alertBuilder.setTitle("통장(현금계좌) 추가");
					alertBuilder.setMessage("최대 500개까지 추가할 수 있습니다.");
					alertBuilder.setPositiveButton("확인", null);
					showDialogIfActive(alertBuilder.create());
				} else {
					ObvarelTracker.getInstance().requestNClick("sac.add", 0, 0);
					Intent intent = new Intent(this, ConfigAccountWriteActivity.class);
					intent.putExtra("writeMode", "create");
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleOnCreate();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		// Account data is loaded before super.onResume runs.
		handleOnResume();
		super.onResume();
	}
}
