/*
 * Lists the individual income and outgo items behind one subcategory (scatCode) for one month
 * (selectYm). The list has a header holding the subcategory name and a footer label.
 * handleOnResume reads scatName, selectYm and scatCode from the intent, sets up the date labels
 * and an initially empty adapter, and starts LoadAssetDetailTask. That task fills the adapter and
 * switches between the empty layer and the footer label. Tapping an item converts it into an
 * MbookItemRow and opens the matching write screen in modify mode.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.AssetDetailAdapter;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AssetDetail;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.DateUtil;

import analytics.ObvarelTracker;

import api.exception.WrappedException;

import app.databinding.ReportAssetDetailListBinding;
import app.databinding.ReportAssetDetailListFooterBinding;
import app.databinding.ReportAssetDetailListHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class ReportTotalAssetDetailedStatusListActivity extends MBookBaseActivity   {

    private static final String FORMAT_YM = "yyyyMM";
    private static final String FORMAT_DOT_MD = "MM.dd";
    private static final String FORMAT_DOT_YM = "yyyy.MM";
    private static final String FORMAT_YMD = "yyyyMMdd";

    ReportAssetDetailListBinding binding;
    /**
     * The header sits at list position 0, which shifts every item position by one in the click
     * handler.
     */
    private ReportAssetDetailListHeaderBinding headerBinding;
    /**
     * Holds the asset label, which stays hidden until a load returns at least one item.
     */
    private ReportAssetDetailListFooterBinding footerBinding;

    ListView listView;

    TextView selectYmText;
    TextView periodText;
    String   scatName = "";
    /**
     * Never null: it starts as "" and is only assigned from getString with a "" default or from
     * DateUtil.
     */
    String   selectYm     = "";
    String   scatCode     = "";

    AssetDetailAdapter adapter;
    LoadAssetDetailTask  loadTask;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that handleOnResume, which follows, reads its extras.
        setIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.handleOnCreate();
    }

    @Override
    public void onResume() {
        super.onResume();

        this.handleOnResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void showAssetLabel() {
        footerBinding.layoutAssetLabel.setVisibility(View.VISIBLE);

    }

    /**
     * Reopens this screen one month over. It carries scatName and scatCode as well, so the same
     * subcategory stays selected.
     */
    private void moveMonth(int offset) {
        selectYm = DateUtil.addMonth(selectYm, offset);

        Intent intent = new Intent(this, ReportTotalAssetDetailedStatusListActivity.class);
        intent.putExtra("scatName", scatName);
        intent.putExtra("selectYm", selectYm);
        intent.putExtra("scatCode", scatCode);
        startActivity(intent);
    }

    private void updateDateLabels() {
        // Checks for the empty string only. This is enough because selectYm is never null here.
        if(selectYm.equalsIgnoreCase("")){
            selectYm = DateUtil.getThisYm(DateUtil.currentDateFormat(FORMAT_YMD), MbookPreferences.getInstance(this).getMonthStartDay());
        }
        selectYmText.setText(DateUtil.convertDateFormat(selectYm, FORMAT_YM, FORMAT_DOT_YM));
        // Element 0 is the start date and element 1 the end date (yyyyMMdd), based on the month
        // start day preference. Both are shown as MM.dd.
        List<String>  range = DateUtil.getRangeOfMonthByMonthStartDay( MbookPreferences.getInstance(this).getMonthStartDay(), selectYm);
        String rangeStr = DateUtil.convertDateFormat(range.get(0), FORMAT_YMD, FORMAT_DOT_MD)  + " ~ " + DateUtil.convertDateFormat(range.get(1), FORMAT_YMD, FORMAT_DOT_MD);
        periodText.setText( rangeStr );



    }

    /**
     * Dispatches by view id. prevBtn and nextBtn shift the month through moveMonth, and the other
     * ids go to the shared navigation screens.
     */
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.go_home_btn:
            ObvarelTracker.getInstance().requestNClick("stt.home", 0, 0);
            goHomeActivity();
            break;
        case R.id.go_monthly_smry_page:
            goMonthlySmryActivity();
            break;
        case R.id.go_annual_summry_page:
            goAnnualSmryActivity();
            break;
        case R.id.go_config_page:
            goSettingActivity();
            break;
        case R.id.goWritePageBtn:
            ObvarelTracker.getInstance().requestNClick("stt.wrt", 0, 0);
            goWriteOutgoItemActivity();
            break;
        case R.id.prevBtn:
            moveMonth(-1);
            break;
        case R.id.nextBtn:
            moveMonth(1);
            break;
        }
    }

    @Override
    protected void handleOnCreate() {
    	binding = ReportAssetDetailListBinding.inflate(getLayoutInflater());
    	headerBinding = ReportAssetDetailListHeaderBinding.inflate(getLayoutInflater());
    	footerBinding = ReportAssetDetailListFooterBinding.inflate(getLayoutInflater());
    	setContentView(binding.getRoot());
    	// The header and footer are attached here, once, before handleOnResume sets an adapter.
    	// They therefore take the first and last list positions.
    	this.listView = binding.curDailySmryList;
    	this.listView.addHeaderView(headerBinding.getRoot());
    	this.listView.addFooterView(footerBinding.getRoot());

        this.selectYmText = binding.txtSelectYm;
        this.periodText = binding.txtSelectPeriod;
    }

    @Override
    protected void handleOnResume() {
    	Bundle extraBundle = this.getIntent().getExtras();

    	// Only selectYm is cleared. When there are no extras, scatName and scatCode keep their
    	// previous values.
    	selectYm = "";

    	if (extraBundle != null) {
    		scatName = extraBundle.getString("scatName", "");;
    		selectYm = extraBundle.getString("selectYm", "");;
    		scatCode = extraBundle.getString("scatCode", "");;
    	}

        if(StringUtils.isBlank(selectYm)){
            selectYm = DateUtil.getThisYm(DateUtil.currentDateFormat(FORMAT_YMD), MbookPreferences.getInstance(this).getMonthStartDay());
        }
        updateDateLabels();

        // Starts with no data. LoadAssetDetailTask supplies the list later through
        // setAssetDetailStatusList. scatCode is passed so the adapter knows the subcategory.
        adapter = new AssetDetailAdapter(this.context, null, scatCode);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips the header (position 0) and the footer (position getCount()+1). With 3
                // items, positions 1 to 3 map to adapter items 0 to 2.
                if(position <= 0 || position > adapter.getCount())
                    return;

                //항목 수정화면으로 이동 (헤더 한 줄을 제외한 위치)
                AssetDetail assetDetail = 	adapter.getItem(position-1);

                String catCode = assetDetail.getCatCode();

                // catCode must have at least six characters. The first three are the large
                // category code and the next three the subcategory code, so "101203" splits into
                // "101" and "203".
                String lcatCodeStr = catCode.substring(0,3);
                String scatCodeStr = catCode.substring(3,6);

                String accountNoStr = assetDetail.getAccountNo();
                // A missing account number becomes "0" so that parseInt succeeds. itemNo and
                // cardNo are parsed without this fallback and must already be numeric.
                if (accountNoStr == null || accountNoStr.isEmpty())
                    accountNoStr = "0";

                //수정화면에 넘기는 정보를 MbookItemRow 객체에 담는다.
                MbookItemRow mbookItem = new MbookItemRow(Long.parseLong(assetDetail.getItemNo()), assetDetail.getItemType(), assetDetail.getItemYmd(),
                                assetDetail.getUseDesc(), assetDetail.getUsePlace(), assetDetail.getIncomeAmt(),
                                assetDetail.getCashAmt(), assetDetail.getCardAmt(), Integer.parseInt(accountNoStr), Integer.parseInt(assetDetail.getCardNo()),
                                0, 0, 0,
                                lcatCodeStr, assetDetail.getLcatName(), scatCodeStr, assetDetail.getScatName(), assetDetail.getTagNames(), 0);

                Intent intent;
                // Only "outgo" opens the outgo editor. Any other item type opens the income
                // editor.
                if (assetDetail.getItemType().equals("outgo")) {
                    intent = new Intent(context, WriteOutgoItemActivity.class);
                }
                else {
                    intent = new Intent(context, WriteIncomeItemActivity.class);
                }
                // Both editors receive modify mode plus the item to edit under "mbookItem".
                intent.putExtra("writeMode", "modify");
                intent.putExtra("mbookItem", mbookItem);

                startActivity(intent);
            }
        });

        // The header title is the subcategory name taken from the intent.
        String titleStr = scatName;
        headerBinding.txtAccountName.setText(titleStr);

        // Cancels a load still running from an earlier resume before starting one for the current
        // month and subcategory.
        if (loadTask != null) {
        	loadTask.cancel(true);
        }
        loadTask = new LoadAssetDetailTask();
        loadTask.execute();
	}

    private class LoadAssetDetailTask extends BackgroundTask<Void, Void, Map<String,Object>> {

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected Map<String, Object> doInBackground(Void... aparm) {
            Map<String,Object> resultData = new HashMap<String,Object>();
            try {
                // Reads the outer selectYm and scatCode when the task runs.
                List<AssetDetail> assetDetailList = MbookApi.getReportTotalAssetDetailedList(selectYm, scatCode);
                // A null result is stored as an empty list, so the empty check below still works.
                resultData.put("AssetDetailList", (assetDetailList == null) ? new ArrayList<AssetDetail>() : assetDetailList);

            } catch (WrappedException e) {
                // On a WrappedException the failure is logged and an empty list is stored, so the
                // screen shows its empty state.
                AppLogger.get().w(ExceptionUtils.getMessage(e), e);

                resultData.put("AssetDetailList", new ArrayList<AssetDetail>());
            }

            return resultData;
        }

        @Override
        protected void onPostExecute(Map<String,Object> result) {
            List<AssetDetail> assetDetailList = (List<AssetDetail>)result.get("AssetDetailList");
            adapter.setAssetDetailStatusList(assetDetailList);

            // With no items the empty layer is shown. Otherwise that layer is hidden and the
            // footer label is shown.
            if (assetDetailList == null || assetDetailList.size() == 0) {
            	binding.layerEmptyAsset.setVisibility(View.VISIBLE);
            }
            else {
            	binding.layerEmptyAsset.setVisibility(View.GONE);
            	showAssetLabel();
            }
        }
    }
}
