package com.nhn.android.obvarel.contants;

import com.nhn.android.obvarel.R;

/**
 * LAYOUT is indexed by the TYPE_ constants 0 to 7, so its entry order must follow them.
 */
public class MonthlySmryRowLayout
{
    /**
     * 리스트 뷰 타입 리스트 :<br/>
     * - {@link #TYPE_ITEM_YMD} : (0) 일자<br/>
     * - {@link #TYPE_MBOOK_ITEM_EMPTY_ROW} : (1)오늘자로 가계부가 없는경우<br/>
     * - {@link #TYPE_MBOOK_ITEM_ROW} : (2)날짜에 대한 가계부가 하나라도 등록되어 있는경우<br/>
     * - {@link #TYPE_AMT_SUM_ROW} : (3)금액합계<br/>
     * - {@link #TYPE_MORE_VIEW} : (4)더보기<br/>
     * - {@link #TYPE_MORE_VIEW_HIDDEN} : (5)더보기 접기<br/>
     * - {@link #TYPE_LOADING_LIST} : (6)로딩<br/>
     * - {@link #TYPE_MOVE_TOP} : (7)Move Top<br/>
     */
    /* 리스트의 뷰 타입을 정의한 배열. */
    public static final int[] LAYOUT = { R.layout.monthly_smry_b_2, R.layout.monthly_smry_b_1, R.layout.monthly_smry_a, R.layout.monthly_smry_c, 
        R.layout.monthly_smry_b_3, R.layout.monthly_smry_b_4, 2131492986, 2131492989};

    public static final int TYPE_ITEM_YMD        = 0; /* 리스트 상단의 일자 표기를 위한 뷰 타입 */
    public static final int TYPE_MBOOK_ITEM_EMPTY_ROW   = 1; /* 가계부를 한건도 작성하지 않은 일자의 경우의 뷰 타입 */
    public static final int TYPE_MBOOK_ITEM_ROW = 2; /* 가계부를 작성한 일자의 경우의 뷰 타입 */
    public static final int TYPE_AMT_SUM_ROW    = 3; /* 일별 금액 합계 row. */
    public static final int TYPE_MORE_VIEW    = 4; /* 일별 더보기 row. */
    public static final int TYPE_MORE_VIEW_HIDDEN    = 5; /* 일별 더보기 접기 row. */
    
    	/* 로딩중 표시를 위한 로딩 row. */
    public static final int TYPE_LOADING_LIST    = 6; 
    public static final int TYPE_MOVE_TOP = 7; /* MOVE TOP Row */
    /**
     * Equals LAYOUT.length (8) and is one more than the highest TYPE_ value.
     */
    public static final int TYPE_MAX_COUNT = 8;
    
    /* 더보기 / 더보기 접기 / 로딩 / Move Top 행을 구분하는 값. */
    public static final int MORE_VIEW = 0;
    /**
     * These markers, starting at MORE_VIEW = 0, are numbered apart from the TYPE_ view types
     * (TYPE_MORE_VIEW is 4); don't use one set as the other.
     */
    public static final int MORE_VIEW_HIDDEN = 1;
    public static final int LOADING_LIST = 2;
    public static final int MOVE_TOP = 3;
    
    /* 당일 저장된 가계부 아이템이 있음을 나타내는 상태값. */
    public static final int MBOOK_ITME_EXIST    = 0;
    /* 당일 저장된 가계부 아이템이 없음을 나타내는 상태값. */
    public static final int TODAY_IS_EMPTY    = 1;    
    
}
