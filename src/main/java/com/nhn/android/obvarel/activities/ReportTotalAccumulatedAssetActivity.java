/*
 * Shows one month's accumulated asset totals per subcategory, with a grand total and the date
 * range of that month. handleOnResume works out the month in selectYm from the launching intent or
 * the current month, fills the date labels, and starts LoadAccumulatedAssetTask. That task fetches
 * the list off the UI thread and hands it to showAssetList, which fills the total and the list.
 * selectYm is shared state: the task, the month buttons and every outgoing intent read it. Tapping
 * a row opens the detail screen for that subcategory and month.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.TotalAccumulatedAssetAdapter;
import com.nhn.android.obvarel.handler.AssetStatusRowBuilder;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.ScatAmt;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.DateUtil;

import analytics.ObvarelTracker;

import api.exception.WrappedException;

import app.databinding.ReportTotalAccumulatedAssetBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class ReportTotalAccumulatedAssetActivity extends MBookBaseActivity implements
								View.OnClickListener  {
	
	/**
	 * Inflated in handleOnCreate; initView reads its views, so it must exist before initView runs.
	 */
	ReportTotalAccumulatedAssetBinding binding;

	private static final String  FORMAT_YM = "yyyyMM";
	private static final String  FORMAT_DOT_MD = "MM.dd";
	private static final String  FORMAT_DOT_YM = "yyyy.MM";
	private static final String  FORMAT_YMD = "yyyyMMdd";
    
    /**
     * Read once in handleOnCreate, so a changed decimal preference takes effect only when the
     * activity is created again.
     */
    boolean decimalEnabled = false; 
    
    TextView selectYmText;
    TextView periodText;
	/**
	 * Month in yyyyMM form. It is reset and re-resolved on every resume, so it always reflects the
	 * current intent.
	 */
	String    selectYm   = "";
    ListView assetListView;
    TextView totalAmtText;
    
    TotalAccumulatedAssetAdapter adapter;
    /**
     * Holds only the most recent load. Older tasks are cancelled before a new one is stored.
     */
    LoadAccumulatedAssetTask loadTask;


	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Stores the new intent so that handleOnResume, which runs after this, reads the new
        // selectYm extra instead of the old one.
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

        // Asks the pending load to cancel when the screen stops, and drops the reference so the
        // next resume starts a fresh task.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }


	private void initView() {
      //상단부
        //기준연월텍스트
        selectYmText = binding.txtSelectYm;
        
        //기간텍스트
        periodText = binding.txtSelectPeriod;
        

        totalAmtText = binding.txtTotalAccumulatedAmtSum;
        assetListView = binding.totalAccumulatedAssetList;
	}


    /**
     * Opens this same screen for the month shifted by offset (-1 from prevBtn, 1 from nextBtn).
     * The new month travels as the selectYm extra, and handleOnResume reads it there.
     */
    private void moveMonth(int offset) {
        selectYm = DateUtil.addMonth(selectYm, offset);

        Intent intent = new Intent(this, ReportTotalAccumulatedAssetActivity.class);
        intent.putExtra("selectYm", selectYm);
        startActivity(intent);
	}
	
	private void updateDateLabels() {
		// Guard for an empty month. It falls back to the current month, which is computed with the
		// user's month start day.
		if(StringUtils.isEmpty(selectYm)){
			selectYm = DateUtil.getThisYm(DateUtil.currentDateFormat(FORMAT_YMD), MbookPreferences.getInstance(this).getMonthStartDay());
		}
		selectYmText.setText(DateUtil.convertDateFormat(selectYm, FORMAT_YM, FORMAT_DOT_YM));
		// The month's range depends on the month start day preference. Element 0 is taken as the
		// start date and element 1 as the end date, both yyyyMMdd.
		List<String>  range = DateUtil.getRangeOfMonthByMonthStartDay( MbookPreferences.getInstance(this).getMonthStartDay(), selectYm);
		// Each end is reformatted from yyyyMMdd to MM.dd, so a range 20240315 to 20240414 reads
		// "03.15 ~ 04.14".
		String rangeStr = DateUtil.convertDateFormat(range.get(0), FORMAT_YMD, FORMAT_DOT_MD)  + " ~ " + DateUtil.convertDateFormat(range.get(1), FORMAT_YMD, FORMAT_DOT_MD);
		periodText.setText( rangeStr );
	}


	private void showAssetList(List<ScatAmt> list) {
    	// 상단 합계금액
    	double sum = AssetStatusRowBuilder.getTotalAccumulatedAssetAmtSum(list);
    	totalAmtText.setText( AmountFormatter.convertDoubleAmtToStr(decimalEnabled, sum) );

        // A new adapter is built on each load, replacing the previous one rather than updating it.
        adapter = new TotalAccumulatedAssetAdapter(this.context, list);
        this.assetListView.setAdapter(adapter);
        this.assetListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
   			@Override
   			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
   				// This list has no header view, so position maps directly to the adapter index.
   				if (position >= 0 && position < adapter.getCount()) {
   					ScatAmt scatAmt = adapter.getItem(position);
   					Intent intent = new Intent(context, ReportTotalAssetDetailedStatusListActivity.class);
   					// scatName, scatCode and selectYm are the extras the detail screen reads in
   					// its handleOnResume.
   					intent.putExtra("scatName", scatAmt.getScatName());
   					intent.putExtra("scatCode", scatAmt.getScatCode());
   					Log.d("소분류", scatAmt.getScatName() + ":" + scatAmt.getScatCode());
   					intent.putExtra("selectYm", selectYm);

   					ObvarelTracker.getInstance().requestNClick("stt*a.detail", position, 0);
   					startActivity(intent);
   				}
				}
			});
	}

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Each report button forwards selectYm so the destination opens on
        // the same month.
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
        case R.id.btnReportOutgoLcat:
            ObvarelTracker.getInstance().requestNClick("stt.expense", 0, 0);
            
            Intent outgolintent = new Intent(this, ReportOutgoLcatActivity.class);
            outgolintent.putExtra("selectYm", selectYm);
            
            startActivity(outgolintent);
            break;
        case R.id.btnReportIncomeLcat:
            ObvarelTracker.getInstance().requestNClick("stt.income", 0, 0);
            
            Intent incomelintent = new Intent(this, ReportIncomeLcatActivity.class);
            incomelintent.putExtra("selectYm", selectYm);
            
            startActivity(incomelintent);
            break;
        case R.id.btnReportCardCash:
            ObvarelTracker.getInstance().requestNClick("stt.payment", 0, 0);

            Intent cardCashIntent = new Intent(this, ReportAccountListActivity.class);
            cardCashIntent.putExtra("selectYm", selectYm);
            
            startActivity(cardCashIntent);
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
    	binding = ReportTotalAccumulatedAssetBinding.inflate(getLayoutInflater()); // Inflate the binding
        setContentView(binding.getRoot());   	
    	
        this.decimalEnabled =  MbookPreferences.getInstance(context).isDecimalEnable();

        this.initView();
    }

    @Override
    protected void handleOnResume() {    
    	// Runs on every resume, including after onNewIntent, so the month is always taken from the
    	// latest intent.
    	Bundle extraBundle = this.getIntent().getExtras();
    	// Cleared first so that, when the extras are missing, the fallback below picks the current
    	// month instead of keeping a stale value.
    	selectYm = "";
    	if (extraBundle != null) {
    		selectYm = extraBundle.getString("selectYm", "");
    	}
    	if(StringUtils.isEmpty(selectYm)){
			selectYm = DateUtil.getThisYm(DateUtil.currentDateFormat(FORMAT_YMD), MbookPreferences.getInstance(this).getMonthStartDay());
		}
    	updateDateLabels();
        //월누계자산 정보를 가져온다.
        if (loadTask != null) {
        	loadTask.cancel(true);
        }
        loadTask = new LoadAccumulatedAssetTask(); 
        loadTask.execute();
	}
    
    /**
     * Runs the API call in doInBackground and passes the result to onPostExecute under the key
     * "totalAccumulatedAssetList". Both methods must use the same key.
     */
    private class LoadAccumulatedAssetTask extends BackgroundTask<Void, Void, Map<String,Object>> {

        @Override
        protected void onCancelled() {
        }

        @Override
        protected Map<String, Object> doInBackground(Void... aparm) {
            Map<String,Object> resultData = new HashMap<String,Object>();
            try {
            	// Reads the outer selectYm when the task runs, not when it is created.
            	List<ScatAmt> list = MbookApi.getReportTotalAccumulatedAssetList(selectYm);
                // A null result becomes an empty list, so onPostExecute always receives a list.
                resultData.put("totalAccumulatedAssetList", (list == null) ? new ArrayList<ScatAmt>() : list);
                
            } catch (WrappedException e) {
                // Only WrappedException is caught. It is logged and turned into an empty list, so
                // a failed fetch shows a zero total instead of crashing.
                AppLogger.get().w(ExceptionUtils.getMessage(e), e);

                resultData.put("totalAccumulatedAssetList", new ArrayList<ScatAmt>());
            }

            return resultData;
        }

        @Override
        protected void onPostExecute(Map<String,Object> result) {
            List<ScatAmt> list = (List<ScatAmt>)result.get("totalAccumulatedAssetList");
            showAssetList(list);
        }
    }

}
