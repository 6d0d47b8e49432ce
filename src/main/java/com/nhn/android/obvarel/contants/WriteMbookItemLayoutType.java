package com.nhn.android.obvarel.contants;

import com.nhn.android.obvarel.R;

/**
 * Each layout array lines up with its type constants: ACCOUNT_LAYOUT has 4 entries for types 0 to
 * 3 (ACCOUNT_TYPE_MAX_COUNT), SCAT_LAYOUT has 5 for types 0 to 4 (SCAT_TYPE_MAX_COUNT). Add a
 * type, its layout and the count together.
 */
public class WriteMbookItemLayoutType {

	// ============================대분류에 대한 레이아웃 타입 값 선언==============================================//
	public static final int LCAT_LAYOUT_TYPE = 0;

	/**
	 * The large-category list uses only types 0 and 1.
	 */
	public static final int LCAT_SELECTED_LAYOUT_TYPE = 1;

	// ============================결제수단에 대한 레이아웃 타입 값 선언==============================================//
	/* 결제수단의 리스트 레이아웃 resId 배열. */
	public static final int[] ACCOUNT_LAYOUT = {
			R.layout.write_mbook_account_selected_cell_type_1,
			R.layout.write_mbook_account_selected_cell_type_2,
			R.layout.write_mbook_account_selected_cell_type_empty,
			R.layout.write_mbook_account_selected_cell_type_add_btn };

	/** 결제수단 이름 값 타입. */
	public static final int ACCOUNT_NAME_CELL_LAYOUT_TYPE = 0;

	/** 선택된 결제수단 값 타입 */
	public static final int ACCOUNT_SELECTED_CELL_LAYOUT_TYPE = 1;

	/** 결제수단이 없음을 나타내는 값 타입. */
	public static final int ACCOUNT_EMPTY_CELL_LAYOUT_TYPE = 2;

	/** 결제수단 추가 버튼 값 타입. */
	public static final int ACCOUNT_ADD_BTN_LAYOUT_TYPE = 3;

	/**
	 * Card cell types reuse the account values 0 to 3, so ACCOUNT_TYPE_MAX_COUNT covers them too.
	 */
	public static final int CARD_NAME_CELL_LAYOUT_TYPE = 0;

	public static final int CARD_SELECTED_CELL_LAYOUT_TYPE = 1;

	public static final int CARD_EMPTY_CELL_LAYOUT_TYPE = 2;

	public static final int CARD_ADD_BTN_LAYOUT_TYPE = 3;

	/* 타입 카운트. */
	public static final int ACCOUNT_TYPE_MAX_COUNT = 4;

	// ============================소분류에 대한 레이아웃 타입 값 선언==============================================//

	/**
	 * {@link WriteMbookItemLayoutType}.SCAT_LAYOUT <br/>
	 * {@link WriteMbookItemLayoutType}.SCAT_NAME_CELL_LAYOUT_TYPE <br/>
	 * {@link WriteMbookItemLayoutType}.SCAT_SELECTED_CELL_LAYOUT_TYPE <br/>
	 * {@link WriteMbookItemLayoutType}.SCAT_EMPTY_CELL_LAYOUT_TYPE <br/>
	 * {@link WriteMbookItemLayoutType}.SCAT_ADD_BTN_LAYOUT_TYPE <br/>
	 */
	/* 소분류의 리스트 레이아웃 resId 배열. */
	public static final int[] SCAT_LAYOUT = {
			R.layout.write_mbook_subject_selected_cell_type_1,
			R.layout.write_mbook_subject_default_cell_type_1,
			R.layout.write_mbook_subject_selected_cell_type_2,
			R.layout.write_mbook_subject_selected_cell_type_empty,
			R.layout.write_mbook_subject_selected_cell_type_add_btn };

	/** 설정한 고정 카테고리 값 타입. */
	public static final int SCAT_NAME_CELL_LAYOUT_TYPE = 0;

	/** 설정한 고정 카테고리 가 선택되었음을 나타내는 비활성화 버튼 값 타입. */
	public static final int SCAT_NAME_DISABLE_CELL_LAYOUT_TYPE = 1;

	/** 최근입력값에 대한 카테고리 값 타입 */
	public static final int SCAT_SELECTED_CELL_LAYOUT_TYPE = 2;

	/** 카테고리가 없음을 나타내는 값 타입. */
	public static final int SCAT_EMPTY_CELL_LAYOUT_TYPE = 3;

	/** 카테고리 추가 버튼 값 타입. */
	public static final int SCAT_ADD_BTN_LAYOUT_TYPE = 4;

	/* 타입 카운트. */
	public static final int SCAT_TYPE_MAX_COUNT = 5;

	// ============================소분류에 대한 레이아웃 타입 값 선언==============================================//
}
