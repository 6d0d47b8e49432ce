/*
 * Lets the user manage spending categories: a horizontal list of large categories (Lcat) sits
 * above a grid of their small categories (Scat), and dialogs add, rename or delete user-defined
 * small categories. onCreate inflates the binding, creates the two handlers, wires the views, then
 * loadCategories fetches the list and attaches the item listeners. The fields selectedLcat and
 * selectedScat are shared by the listeners, the dialogs and refreshCategoryLists, and each item's
 * layout type marks what is highlighted. After every add, rename or delete, refreshCategoryLists
 * fetches the list again and marks the same selection. The enabled and disabled button panes swap
 * so that rename and delete are offered only for a user category.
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
import com.nhn.android.obvarel.handler.AccountCardInfoManager;
import com.nhn.android.obvarel.handler.CategoryHandler;
import com.nhn.android.obvarel.model.AccountInfo;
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

public class ConfigOutgoCatActivity extends MBookBaseActivity implements View.OnClickListener {

	/**
	 * The transfer and card-payment codes decide which extra grid is shown for the selected large
	 * category. UNCLASSIFIED_CAT_CODE fills selectedScat when no small category is picked, so
	 * later getCatCode calls never hit null.
	 */
	private static final String CARD_PAYMENT_CAT_CODE = "011000";
	private static final String TRANSFER_CAT_CODE = "013000";
	private static final String UNCLASSIFIED_CAT_CODE = "999999";
	private static final String LINE_BREAK = "\r\n";
	/**
	 * Checked when the dialog's OK is pressed. The input filter allows up to 15 characters, so
	 * longer names can be typed and are then rejected with a message.
	 */
	private static final int MAX_CAT_NAME_LENGTH = 10;
	private static final boolean FLAG_ENABLED = true;
	
	private View goMonthlySmryPageView;
	private View goAccountConfigView;
	private View goCardConfigView;
	private View transferScatGridView;
	private View cardPaymentScatGridView;
	private HorizontalListView lcatListView;
	private GridView scatGridView;
	private View enabledBtnView;
	private View disabledBtnView;
	private View modifyScatView;
	private View deleteScatView;
	
	private CategoryHandler outgoCatHandler;
	private AccountCardInfoManager accountInfoHandler;
	/**
	 * Filled once in loadCategories and reused by refreshCategoryLists, so a refresh asks for
	 * categories with the same account set.
	 */
	private List<AccountInfo> usedAccountInfoList;
	private Lcat selectedLcat;
	private Scat selectedScat;
	private ConfigCatBinding binding;

	private LcatAdapter lcatAdapter;
	private ScatListAdapter scatAdapter;
	
	private void tryAddScat() {
		// The handler decides against the selected large category's current count;
		// refreshCategoryLists keeps that count up to date after each change.
		if (outgoCatHandler.isAbleToAddScat(selectedLcat.getTotalSCatCount())) {
			// "C" picks add mode; showScatInputDialog treats any flag other than "U" as an add.
			showScatInputDialog("C");
		} else {
			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("소분류 추가");
			builder.setMessage("소분류는 최대 15개까지 추가할 수 있습니다.");
			builder.setCancelable(false);
			builder.setPositiveButton("확인", null);
			showDialogIfActive(builder.create());
		}
	}

	private void openAccountConfig() {
		final Intent intent = new Intent(context, ConfigAccountListActivity.class);
		context.startActivity(intent);
	}
	
	private void openCardConfig() {
		final Intent intent = new Intent(context, ConfigCardListActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * The first large category becomes the selection, so the handler must return a non-empty list.
	 * Any handler failure propagates to onCreate.
	 */
	private void loadCategories() throws WrappedException {
		usedAccountInfoList = accountInfoHandler.getUsedAccountInfoList();
		
		List<Lcat> outgoCatList = outgoCatHandler.getOutgoCatListWithAssetGroupName(usedAccountInfoList);
		
		selectedLcat = outgoCatList.get(0);
		selectedScat = new Scat(UNCLASSIFIED_CAT_CODE); 
		
		// There is no else branch here, so when the first category is neither transfer nor card
		// payment, both grids keep the visibility set in the layout.
		if (StringUtils.equals(selectedLcat.getCatCode(), TRANSFER_CAT_CODE)) {
			transferScatGridView.setVisibility(View.VISIBLE);
			cardPaymentScatGridView.setVisibility(View.GONE);
		} else if (StringUtils.equals(selectedLcat.getCatCode(), CARD_PAYMENT_CAT_CODE)) {
			transferScatGridView.setVisibility(View.GONE);
			cardPaymentScatGridView.setVisibility(View.VISIBLE);
		}
		lcatAdapter = new LcatAdapter(context, FLAG_ENABLED, outgoCatList);
		lcatListView.setAdapter(lcatAdapter);
		lcatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// arg2 is the tapped position in the adapter.
				selectedLcat = lcatAdapter.getItem(arg2);

                if (StringUtils.equals(selectedLcat.getCatCode(), TRANSFER_CAT_CODE)) {
                    transferScatGridView.setVisibility(View.VISIBLE);
                    cardPaymentScatGridView.setVisibility(View.GONE);
                } else if (StringUtils.equals(selectedLcat.getCatCode(), CARD_PAYMENT_CAT_CODE)) {
                    transferScatGridView.setVisibility(View.GONE);
                    cardPaymentScatGridView.setVisibility(View.VISIBLE);
                } else {
                    transferScatGridView.setVisibility(View.GONE);
                    cardPaymentScatGridView.setVisibility(View.GONE);
                }

				showSelectedLcatScats();
				
				// Changing the large category drops any small-category selection, so rename and
				// delete are hidden.
				enabledBtnView.setVisibility(View.GONE);
				disabledBtnView.setVisibility(View.VISIBLE);
			}
		});
		
		// The small-category adapter must exist before showSelectedLcatScats below, which writes
		// into it.
		scatAdapter = new ScatListAdapter(context, selectedLcat.getScatList(), FLAG_ENABLED);
		scatGridView.setAdapter(scatAdapter);
		scatGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Scat selectedItem = scatAdapter.getItem(arg2);
				
				// 0: normal cell, 2: selected cell, 4: add cell
				if (selectedItem.getLayoutType() == 0) {
					selectedScat = selectedItem;
					// The old highlight is cleared before the new one is set, which keeps at most
					// one cell in type 2.
					clearScatSelection(scatAdapter.getScatList());
					selectedItem.setLayoutType(2);

					// Only user-created categories can be renamed or deleted, so built-in ones
					// keep the disabled pane.
					if (selectedItem.getIsUserCat()) {
						enabledBtnView.setVisibility(View.VISIBLE);
						disabledBtnView.setVisibility(View.GONE);
					} else {
                        enabledBtnView.setVisibility(View.GONE);
                        disabledBtnView.setVisibility(View.VISIBLE);
					}
				} else if (selectedItem.getLayoutType() == 4) {
					ObvarelTracker.getInstance().requestNClick("sct.addexp", 0, 0);
					// The input dialog opens, or the limit message shows, while the selection
					// resets to the placeholder so rename and delete cannot act on an old pick.
					tryAddScat();
					clearScatSelection(scatAdapter.getScatList());
					selectedScat = new Scat(UNCLASSIFIED_CAT_CODE);
					
					enabledBtnView.setVisibility(View.GONE);
					disabledBtnView.setVisibility(View.VISIBLE);
				}
				scatAdapter.notifyDataSetChanged();
			}
		});

		showSelectedLcatScats();
	}
	
	private void clearLcatSelection() {
		// Returns quietly while no large-category adapter has been created yet.
		if (lcatAdapter == null) return;
		
		for (Lcat item : lcatAdapter.getLcatList()) {
			item.setLayoutType(0);
		}
	}
	
	/**
	 * Stops at the first selected cell because the click handler never leaves more than one in
	 * type 2.
	 */
	private void clearScatSelection(final List<Scat> scatList) {
		for (Scat item : scatList) {
			if (item.getLayoutType() == 2) {
				item.setLayoutType(0);
				break;
			}
		}
	}
	
	private void bindViews() {
		goMonthlySmryPageView = binding.goMonthlySmryPage;
		binding.title.setText("지출분류 관리");
		lcatListView = binding.lcatList;
		scatGridView = binding.scatGrid;
		transferScatGridView = binding.transferScatGrid;
		cardPaymentScatGridView = binding.cardPaymentScatGrid;
		goCardConfigView = binding.goCardConfig;
		goAccountConfigView = binding.goAccountConfig;
		enabledBtnView = binding.enabledBtn;
		disabledBtnView = binding.disabledBtn;
		deleteScatView = binding.deleteScat;
		modifyScatView = binding.modifyScat;

		// All five views route to this activity's onClick, which switches on the view id.
		goMonthlySmryPageView.setOnClickListener(this);
		goCardConfigView.setOnClickListener(this);
		goAccountConfigView.setOnClickListener(this);
		deleteScatView.setOnClickListener(this);
		modifyScatView.setOnClickListener(this);
	}
	
	private void showDeleteScatDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("소분류 삭제");
		builder.setMessage("소분류를 삭제할 경우 해당 소분류로 등록된 내역은 '기타' 분류로 변경됩니다." + LINE_BREAK + LINE_BREAK + "삭제하시겠습니까?");
		builder.setCancelable(false);
		builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					// Deletes by the code of the highlighted cell. The refreshed list no longer
					// holds that code, so no cell is marked again, and the buttons go back to
					// disabled.
					outgoCatHandler.deleteOutgoScat(selectedScat.getCatCode());
					refreshCategoryLists();
					enabledBtnView.setVisibility(View.GONE);
					disabledBtnView.setVisibility(View.VISIBLE);
				} catch (WrappedException e) {
					processRemoteDataHandlingException(e);
				}
			}
		});
		
		builder.setNegativeButton("취소", null);
		showDialogIfActive(builder.create());
	}
	
	private void showScatInputDialog(final String modifyFlag) {
		final EditText catNameEdtTxt = new EditText(context);
		// The length filter stops typing at 15 characters, and WhitespaceFilter is applied to the
		// input as well.
		catNameEdtTxt.setFilters(new InputFilter[] { 
				new InputFilter.LengthFilter(15),
				new WhitespaceFilter()
			});
		catNameEdtTxt.setSingleLine(true);
		catNameEdtTxt.setMaxLines(1);

		String title = "";
		if (StringUtils.equals(modifyFlag, "U")) {
			catNameEdtTxt.setText(selectedScat.getCatName());
			// In rename mode the current name is prefilled and the cursor is placed at its end.
			catNameEdtTxt.setSelection(catNameEdtTxt.getText().length());
			title = "소분류 수정";
		} else {
			title = "소분류 추가";
		}
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setView(catNameEdtTxt);
		builder.setCancelable(false);
		builder.setPositiveButton("확인",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String catName = catNameEdtTxt.getText().toString();
						// 분류명 중복체크
						boolean isDuplicated = false;
						// The duplicate check compares exact names against the small categories
						// now shown in the grid for the selected large category.
						for (Scat item : scatAdapter.getScatList()) {
							if (StringUtils.equals(item.getCatName(), catName.toString())) {
								isDuplicated = true;
								break;
							}
						}

						// The checks run in this order: blank, then too long, then duplicate. Each
						// shows its own message and returns without saving; the input dialog has
						// already closed.
						if (StringUtils.isBlank(catName)) {
							AlertDialog.Builder builder = new AlertDialog.Builder(context);
							builder.setMessage("분류명을 입력하세요.");
							builder.setCancelable(false);
							builder.setPositiveButton("확인", null);
							showDialogIfActive(builder.create());
							return;
						} else if (catNameEdtTxt.length() > MAX_CAT_NAME_LENGTH) {
							AlertDialog.Builder builder = new AlertDialog.Builder(context);
							builder.setMessage("분류명은 10자까지" + LINE_BREAK + "입력 가능합니다.");
							builder.setCancelable(false);
							builder.setPositiveButton("확인", null);
							showDialogIfActive(builder.create());
							return;
						} else if (isDuplicated == true) {
							AlertDialog.Builder builder = new AlertDialog.Builder(context);
							builder.setMessage("이미 존재하는 분류명입니다.");
							builder.setCancelable(false);
							builder.setPositiveButton("확인", null);
							showDialogIfActive(builder.create());
							return;
						}

						// These defaults are used only when selectedLcat or its code or name is
						// null.
						String lCatCode = "999";
						String sCatName = "미분류";
						if (selectedLcat != null && 
								selectedLcat.getCatCode() != null && 
								selectedLcat.getLcatName() != null) {
							// The large-category prefix is the first three characters of its code,
							// for example "013000" gives "013". The stored name is the
							// large-category name, then ">", then the input, so names "A" and "B"
							// give "A>B".
							lCatCode = StringUtils.substring(selectedLcat.getCatCode(), 0, 3);
							sCatName = new StringBuilder(selectedLcat.getLcatName()).append(">").append(catName).toString();
						}

						try {
							if (StringUtils.equals(modifyFlag, "U")) {
								// Falls back to the placeholder code so the rename call never
								// receives a null code.
								if (selectedScat == null || selectedScat.getCatCode() == null)
									selectedScat = new Scat(UNCLASSIFIED_CAT_CODE);

								outgoCatHandler.modifyOutgoScat(selectedScat.getCatCode(), sCatName);
							} else {
								outgoCatHandler.addOutgoScat(lCatCode, sCatName);
							}
							
							// The refresh runs only when the handler call did not throw.
							refreshCategoryLists();
						} catch (WrappedException e) {
							processRemoteDataHandlingException(e);
						}
					}
				});
		builder.setNegativeButton("취소", null);
		final Dialog dialog = builder.create();
		// Asks for the soft keyboard to be visible when the dialog opens.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		showDialogIfActive(dialog);
	}

	/**
	 * Fetches again with the cached account list and finds the large category whose code matches
	 * the selection. It marks that category selected (type 1) and copies its small-category list
	 * and count into selectedLcat. When no code matches, the grid gets the empty list built here.
	 */
	private void refreshCategoryLists() throws WrappedException {
		List<Lcat> outgoCatList = outgoCatHandler.getOutgoCatListWithAssetGroupName(usedAccountInfoList);
		List<Scat> scatList = new ArrayList<Scat>(); // null point Exception 방지
		for (Lcat item : outgoCatList) {
			if (StringUtils.equals(item.getCatCode(), selectedLcat.getCatCode())) {
				item.setLayoutType(1);
				scatList = item.getScatList();
				selectedLcat.setScatList(scatList);
				selectedLcat.setTotalSCatCount(item.getTotalSCatCount());
				break;
			}
		}

		for (Scat scat : scatList) {
			// Marks the previous small category again by code, so a renamed one stays highlighted
			// because its code is unchanged.
			if (StringUtils.equals(scat.getCatCode(), selectedScat.getCatCode())) {
				scat.setLayoutType(2);
				selectedScat = scat;
				break;
			}
		}

		// Both adapters get the new lists before redrawing.
		lcatAdapter.setLcatList(outgoCatList);
		lcatAdapter.notifyDataSetChanged();

		scatAdapter.setScatList(scatList);
		scatAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Highlights the current large category, clears any small-category highlight, and shows that
	 * category's small categories in the grid.
	 */
	private void showSelectedLcatScats() {
		clearLcatSelection();
		selectedLcat.setLayoutType(1);
		lcatAdapter.notifyDataSetChanged();
		
		List<Scat> catList = selectedLcat.getScatList();
		clearScatSelection(catList);
		scatAdapter.setScatList(catList);
		scatAdapter.notifyDataSetChanged();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		final int keyCode = event.getKeyCode(); 
		// The menu key is consumed here, so it never reaches the default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) { 
			// nop
			return true; 
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.go_monthly_smry_page:
			ObvarelTracker.getInstance()
					.requestNClick("sct.home", 0, 0);
			goHomeActivity();
			break;
		case R.id.go_card_config:
			ObvarelTracker.getInstance()
					.requestNClick("sct.card", 0, 0);
			openCardConfig();
			break;
		case R.id.go_account_config:
			ObvarelTracker.getInstance()
					.requestNClick("sct.account", 0, 0);
			openAccountConfig();
			break;
		case R.id.delete_scat:
			showDeleteScatDialog();
			break;
		case R.id.modify_scat:
			// "U" opens the dialog in rename mode for selectedScat.
			showScatInputDialog("U");
			break;
		}
	}

	// ==== 이하 override 메서드 ======================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ConfigCatBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		accountInfoHandler = new AccountCardInfoManager();
		outgoCatHandler = new CategoryHandler();

		// The views must be bound before loadCategories, which sets their adapters and visibility.
		bindViews();

		try {
			loadCategories();
		} catch (WrappedException e) {
			processRemoteDataHandlingException(e);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
