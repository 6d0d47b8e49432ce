/*
 * Manages income subcategories on a screen that shows a horizontal list of main categories and a
 * grid of the chosen one's subcategories. onCreate binds the views, then setupLists loads
 * categories from CategoryHandler, selects the first main category and wires the item clicks.
 * Tapping a subcategory marks it and swaps which edit button is visible, and the modify and delete
 * buttons open dialogs that call the handler. After each handler change, reloadIncomeCategories
 * fetches the lists again and reapplies the current choices by code. Selection lives both in
 * selectedLcat/selectedScat and in layout-type values on the model objects, with 1 marking the
 * chosen main category and 2 the chosen subcategory.
 */
package com.nhn.android.obvarel.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.ScatListAdapter;
import com.nhn.android.obvarel.adapter.LcatAdapter;
import com.nhn.android.obvarel.handler.CategoryHandler;
import com.nhn.android.obvarel.model.Lcat;
import com.nhn.android.obvarel.model.Scat;
import com.nhn.android.obvarel.view.HorizontalListView;
import com.nhn.android.obvarel.view.WhitespaceFilter;

import app.databinding.ConfigCatBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class ConfigIncomeCatActivity extends MBookBaseActivity implements View.OnClickListener {
	private View homeButton; // 홈 버튼
	private View accountConfigButton; // 가계부 설정 버튼
	private View enabledButton; // 서브카테고리의 수정/삭제 기능이 활성화됨
	private View disabledButton; // 서브카테고리의 수정/삭제 기능이 비활성화됨

	private View deleteButton; // 삭제 버튼
	private View modifyButton; // 수정 버튼

	private HorizontalListView lcatListView;
	private GridView scatGridView;

	private static final String LINE_BREAK = "\r\n";

	private static final int MAX_NAME_LENGTH = 10;
	private static final boolean ENABLE_SELECTION = true;

	private static final String DEFAULT_CAT_CODE = "999999";
	private ConfigCatBinding binding;
	private LcatAdapter lcatAdapter;
	private ScatListAdapter scatAdapter;
	private CategoryHandler incomeCatHandler;

	/**
	 * selectedLcat starts as the first main category. selectedScat starts as a placeholder Scat
	 * carrying DEFAULT_CAT_CODE and goes back to one when the add item is tapped.
	 */
	private Lcat selectedLcat;
	private Scat selectedScat;

	/**
	 * Resets every main category in the adapter to layout type 0. It does nothing before
	 * setupLists has created the adapter.
	 */
	private void clearLcatSelection() {
		if (lcatAdapter == null) {
			return;
		}

		List<Lcat> lcatList = lcatAdapter.getLcatList();
		for (Lcat lcat : lcatList) {
			lcat.setLayoutType(0);
		}
	}

	/**
	 * Unmarks the first subcategory with layout type 2 and stops there, so it relies on at most
	 * one being marked. Items with other types, such as the add item at 4, are left as they are.
	 */
	private void clearScatSelection(List<Scat> scatList) {
		for (Scat scat : scatList) {
			// 선택된 소분류를 기본 상태로 되돌림
			if (scat.getLayoutType() == 2) {
				scat.setLayoutType(0);
				break;
			}
		}
	}

	private void initViews() {
		// 홈 버튼 설정
		homeButton = binding.goMonthlySmryPage;
		// 상단 타이틀 설정
		binding.title.setText("수입분류 관리");
		lcatListView = binding.lcatList;

		scatGridView = binding.scatGrid;
		accountConfigButton = binding.goAccountConfig;
		enabledButton = binding.enabledBtn;
		disabledButton = binding.disabledBtn;
		deleteButton = binding.deleteScat;
		modifyButton = binding.modifyScat;
		// Only these four buttons get this activity as their click listener here; this class only
		// switches enabledButton and disabledButton between VISIBLE and GONE.
		homeButton.setOnClickListener(this);
		accountConfigButton.setOnClickListener(this);

		deleteButton.setOnClickListener(this);
		modifyButton.setOnClickListener(this);
	}

	private void showDeleteScatDialog() {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		alertBuilder.setTitle("소분류 삭제");
		alertBuilder.setMessage("소분류를 삭제할 경우 해당 소분류로 등록된 내역은 '기타' 분류로 변경됩니다.\r\n\r\n삭제하시겠습니까?");
		alertBuilder.setCancelable(false);
		alertBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				try {
					// After the delete, the lists are fetched again. If the deleted code is gone
					// from the new list, no subcategory is marked and selectedScat keeps the old
					// object. The buttons then return to the disabled state.
					incomeCatHandler.deleteIncomeScat(selectedScat.getCatCode());
					reloadIncomeCategories();
					enabledButton.setVisibility(View.GONE);
					disabledButton.setVisibility(View.VISIBLE);

				} catch (WrappedException we) {
					// Delete failures are logged and reported, and the list is left as it was.
					com.naver.nelo.sdk.android.AppLogger.get().w(ExceptionUtils.getMessage(we), we);
					processRemoteDataHandlingException(we);
				}
			}
		});
		alertBuilder.setNegativeButton("취소", null);
		showDialogIfActive(alertBuilder.create());
	}

	private void showScatEditDialog(final String mode) {
		final EditText input = new EditText(this.context);

		// Typing stops at 15 characters and WhitespaceFilter also applies. The confirm handler
		// separately rejects names longer than MAX_NAME_LENGTH (10), so 11 to 15 characters can be
		// typed but bring up the length alert.
		InputFilter[] filterArray = new InputFilter[] { new InputFilter.LengthFilter(15), new WhitespaceFilter() };
		input.setFilters(filterArray);
		input.setSingleLine(true);
		input.setMaxLines(1);

		String title = null;
		// Mode "U" fills in the current subcategory name with the cursor at its end. Any other
		// mode, such as the "C" passed by the add flow, starts empty.
		if (StringUtils.equals(mode, "U")) {
			input.setText(selectedScat.getCatName());
			input.setSelection(input.getText().length());
			title = "소분류 수정";
		} else {
			title = "소분류 추가";
		}

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		alertBuilder.setTitle(title);
		alertBuilder.setView(input);
		alertBuilder.setCancelable(false);
		alertBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// 현재 소분류 중 같은 이름이 있으면 추가 안됨
				String chkName = input.getText().toString();
				boolean isDuplicateName = false;
				// The duplicate check compares the raw input with each shown subcategory name
				// exactly and case-sensitively.
				List<Scat> scatList = scatAdapter.getScatList();

				for (Scat scat : scatList) {
					if (StringUtils.equals(scat.getCatName(), chkName.toString())) {
						isDuplicateName = true;
						break;
					}
				}

				// Checks run in this order: blank (whitespace-only counts as blank), longer than
				// MAX_NAME_LENGTH, then duplicate. Only the first failure is reported. The edit
				// dialog has already closed, because AlertDialog buttons dismiss it, so the user
				// must open it again.
				if (StringUtils.isBlank(chkName)) {
					AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
					aBuilder.setMessage("분류명을 입력하세요.");
					aBuilder.setCancelable(false);
					aBuilder.setPositiveButton("확인", null);

					showDialogIfActive(aBuilder.create());
				} else if (input.length() > MAX_NAME_LENGTH) {
					AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
					aBuilder.setMessage("분류명은 " + MAX_NAME_LENGTH + "자까지" + LINE_BREAK + "입력 가능합니다.");
					aBuilder.setCancelable(false);
					aBuilder.setPositiveButton("확인", null);

					showDialogIfActive(aBuilder.create());
				} else if (isDuplicateName) {
					AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
					aBuilder.setMessage("이미 존재하는 분류명입니다.");
					aBuilder.setCancelable(false);
					aBuilder.setPositiveButton("확인", null);

					showDialogIfActive(aBuilder.create());
				} else {
					String lcatCode = null;
					String scatName = null;

					// The saved name is the main category name, then '>', then the input. The
					// parent code is the first three characters of the main category code. For
					// example, code "101000", name "Salary" and input "Bonus" give lcatCode "101"
					// and "Salary>Bonus". Without a usable main category, the fallback "999" and
					// "미분류" are used and the input is ignored.
					if (selectedLcat != null && selectedLcat.getCatCode() != null && selectedLcat.getLcatName() != null) {
						lcatCode = StringUtils.substring(selectedLcat.getCatCode(), 0, 3);
						scatName = new StringBuilder(selectedLcat.getLcatName()).append(">").append(chkName).toString();
					} else {
						lcatCode = "999";
						scatName = "미분류";
					}

					try {
						// 수정
						if (StringUtils.equals(mode, "U")) {
							if (selectedScat == null || selectedScat.getCatCode() == null) {
								selectedScat = new Scat(DEFAULT_CAT_CODE);
							}
							// Modify sends only the subcategory code and the new name; lcatCode is
							// used only by the add call.
							incomeCatHandler.modifyIncomeScat(selectedScat.getCatCode(), scatName);

						} else {
							// 추가
							incomeCatHandler.addIncomeScat(lcatCode, scatName);
						}
						// If either handler call fails, the reload is skipped and the error goes
						// to processRemoteDataHandlingException.
						reloadIncomeCategories();
					} catch (WrappedException we) {
						processRemoteDataHandlingException(we);
					}
				}
			}
		});
		alertBuilder.setNegativeButton("취소", null);
		Dialog dlg = alertBuilder.create();
		// Asks for the soft keyboard to open when the dialog shows. getWindow is available because
		// create() has already built the dialog.
		dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		showDialogIfActive(dlg);
	}

	/**
	 * Fetches all income categories and rebuilds the selection by code. The main category matching
	 * selectedLcat gets type 1, and its subcategories and count are copied into selectedLcat. Then
	 * the subcategory matching selectedScat gets type 2 and becomes selectedScat. If no main
	 * category matches, the grid gets an empty list. Both adapters are refreshed at the end.
	 */
	private void reloadIncomeCategories() throws WrappedException {
		List<Lcat> lcatList = incomeCatHandler.getIncomeCatList();
		List<Scat> scatList = new ArrayList<>();

		if (selectedLcat != null) {
			// 소분류 갱신
			for (Lcat lcat : lcatList) {
				if (lcat == null) {
					continue;
				}
				if (StringUtils.equals(lcat.getCatCode(), selectedLcat.getCatCode())) {
					lcat.setLayoutType(1);
					scatList = lcat.getScatList();
					selectedLcat.setScatList(scatList);
					// showAddScatDialog reads this count to decide whether another subcategory may
					// be added, so it is copied here.
					selectedLcat.setTotalSCatCount(lcat.getTotalSCatCount());
					break;
				}
			}
		}

		// 선택된 소분류 정보 갱신
		if (selectedScat != null) {
			for (Scat scat : scatList) {
				if (scat == null) {
					continue;
				}

				if (StringUtils.equals(scat.getCatCode(), selectedScat.getCatCode())) {
					scat.setLayoutType(2);
					selectedScat = scat;
					break;
				}
			}
		}

		lcatAdapter.setLcatList(lcatList);
		lcatAdapter.notifyDataSetChanged();

		scatAdapter.setScatList(scatList);
		scatAdapter.notifyDataSetChanged();
	}

	/**
	 * Requires a non-null selectedLcat. Marks it as the only chosen main category and shows its
	 * subcategories with any type-2 mark cleared. selectedScat itself is not reset here.
	 */
	private void refreshScatList() {
		// 선택된 대분류 업데이트
		clearLcatSelection();
		selectedLcat.setLayoutType(1);
		lcatAdapter.notifyDataSetChanged();

		// 소분류 목록 업데이트
		List<Scat> scatList = selectedLcat.getScatList();
		clearScatSelection(scatList);

		scatAdapter.setScatList(scatList);
		scatAdapter.notifyDataSetChanged();
	}

	private void showAddScatDialog() {
		// The handler decides from the count held in selectedLcat. When it refuses, an alert
		// stating the 15-item limit appears instead of the edit dialog.
		if (incomeCatHandler.isAbleToAddScat(selectedLcat.getTotalSCatCount())) {
			showScatEditDialog("C");

		} else {
			// 카테고리를 추가할 수 없음
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
			alertBuilder.setTitle("소분류 추가");
			alertBuilder.setMessage("소분류는 최대 15개까지 추가할 수 있습니다.");
			alertBuilder.setCancelable(false);
			alertBuilder.setPositiveButton("확인", null);

			showDialogIfActive(alertBuilder.create());
		}
	}

	private void setupLists() throws WrappedException {
		List<Lcat> lcatList = incomeCatHandler.getIncomeCatList();
		// Requires the handler to return at least one main category, since get(0) throws on an
		// empty list.
		selectedLcat = lcatList.get(0);
		selectedScat = new Scat(DEFAULT_CAT_CODE);

		// 대분류 아답터
		lcatAdapter = new LcatAdapter(context, !ENABLE_SELECTION, lcatList);
		lcatListView.setAdapter(lcatAdapter);
		lcatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				// Switching main category clears any subcategory mark and shows the disabled
				// button, but selectedScat keeps its previous value.
				selectedLcat = lcatAdapter.getItem(pos);
				refreshScatList();
				enabledButton.setVisibility(View.GONE);
				disabledButton.setVisibility(View.VISIBLE);
			}
		});

		scatAdapter = new ScatListAdapter(context, selectedLcat.getScatList(), ENABLE_SELECTION);
		scatGridView.setAdapter(scatAdapter);
		scatGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
				Scat scat = scatAdapter.getItem(pos);
				// Type 0 is an unmarked subcategory, so tapping one already marked (type 2)
				// changes nothing. Only user-defined subcategories bring up the enabled edit
				// buttons.
				if (scat.getLayoutType() == 0) {
					selectedScat = scat;
					clearScatSelection(scatAdapter.getScatList());
					scat.setLayoutType(2);
					// 사용자정의 카테고리 인 경우
					if (scat.getIsUserCat()) {
						enabledButton.setVisibility(View.VISIBLE);
						disabledButton.setVisibility(View.GONE);
					} else {
						enabledButton.setVisibility(View.GONE);
						disabledButton.setVisibility(View.VISIBLE);
					}

				} else if (scat.getLayoutType() == 4) {
					// 소분류 추가 항목
					ObvarelTracker.getInstance().requestNClick("sct.addinc", 0, 0);
					// The add dialog opens first. The grid mark and selectedScat are then reset to
					// the placeholder, and the disabled button is shown.
					showAddScatDialog();
					clearScatSelection(scatAdapter.getScatList());
					selectedScat = new Scat(DEFAULT_CAT_CODE);
					enabledButton.setVisibility(View.GONE);
					disabledButton.setVisibility(View.VISIBLE);
				}
				scatAdapter.notifyDataSetChanged();
			}
		});

		refreshScatList();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Consumes the menu key so that it has no effect on this screen.
		if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ConfigCatBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		incomeCatHandler = new CategoryHandler();

		initViews();
		try {
			setupLists();
		} catch (WrappedException we) {
			processRemoteDataHandlingException(we);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View view) {
		Intent intent;

		// The home and account buttons log a click event before navigating. Modify and delete act
		// on selectedScat as last set by the grid or by a reload.
		switch (view.getId()) {
		case R.id.go_monthly_smry_page:
			ObvarelTracker.getInstance().requestNClick("sct.home", 0, 0);
			goHomeActivity();
			break;

		case R.id.go_account_config:
			ObvarelTracker.getInstance().requestNClick("sct.account", 0, 0);
			intent = new Intent(context, ConfigAccountListActivity.class);
			context.startActivity(intent);
			break;

		case R.id.modify_scat:
			showScatEditDialog("U");
			break;

		case R.id.delete_scat:
			showDeleteScatDialog();
			break;

		default:
			break;
		}
	}
}
