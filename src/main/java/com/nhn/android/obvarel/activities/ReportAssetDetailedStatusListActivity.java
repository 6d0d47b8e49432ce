/*
 * Shows one account's asset changes for a selected month and lets the user open a listed entry for
 * editing. On create it reads the account and month from the launching intent and attaches a
 * header, footer and adapter to the list. On each resume it re-reads the current intent, falls
 * back to the current month when no month is given, refreshes the title and period labels, and
 * starts a background load. The load task fetches rows for the month, asset group and account,
 * hands them to the adapter, and toggles the empty-state layer and footer labels. Moving to the
 * previous or next month starts this same screen again with the shifted month and the same account
 * extras.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.AssetDetailAdapter2;
import com.nhn.android.obvarel.handler.AssetStatusFacade;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AssetDetail;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.DateUtil;

import analytics.ObvarelTracker;

import app.databinding.ReportAssetDetailListBinding;
import app.databinding.ReportAssetDetailListFooterBinding;
import app.databinding.ReportAssetDetailListHeaderBinding;

import api.exception.WrappedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * 자산 변동액
 *
 */
public class ReportAssetDetailedStatusListActivity extends MBookBaseActivity {
    /**
     * The yyyyMM month key is the form carried in intents and passed to DateUtil, while the dotted
     * formats are used only for the labels on screen.
     */
    private static final String YM_FORMAT = "yyyyMM";
    private static final String YMD_FORMAT = "yyyyMMdd";
    private static final String YM_DOT_FORMAT = "yyyy.MM";
    private static final String MD_DOT_FORMAT = "MM.dd";
    /**
     * Rows with this category code are not opened for editing here; tapping one shows a notice
     * dialog instead.
     */
    private static final String START_AMOUNT_CAT_CODE = "103002";

    /**
     * These are the group codes whose footer wording updateAssetLabels replaces; any other code
     * leaves the footer texts as inflated.
     */
    private static final String ASSET_GROUP_LOAN = "AGC04";
    private static final String ASSET_GROUP_DEBT = "AGC05";


    /**
     * The header and footer are inflated separately and added to the list, so list positions are
     * shifted by one for the header.
     */
    private ReportAssetDetailListBinding mainBinding;
    private ReportAssetDetailListHeaderBinding headerBinding;
    private ReportAssetDetailListFooterBinding footerBinding;

    ListView listView;
    AssetDetailAdapter2 assetDetailAdapter;
    /**
     * Kept so that a resume can cancel a load still in progress before starting a new one.
     */
    LoadAssetDetailTask loadTask;

    TextView selectYmText;
    TextView selectPeriodText;

    /*
     * 화면 상태 변수
     */
    String accountName = "";
    /**
     * Month key in yyyyMM form; an empty value means no month was given and is replaced by the
     * current month.
     */
    String selectYm = "";
    String assetGroupCode = "";
    int accountNo = 0;
    boolean firstCashAccount;
    /**
     * Holds the extras seen at creation only; handleOnResume reads getIntent() again instead, so
     * an intent set through onNewIntent takes effect there.
     */
    Bundle extras;

    /**
     * 이전달, 다음달에 대한 처리를 한다. 해당 계좌 정보와 달을 받아와서 다시 해당 달로 변경하여 간다. 그려질 달도 같이 변경
     * 해준다.
     */
    private void moveMonth(int symbol) {
        // The symbol is the month offset, -1 from the previous button and 1 from the next button,
        // and the shifted month is carried in the new intent rather than reloaded on this
        // instance.
        selectYm = DateUtil.addMonth(selectYm, symbol);
        Intent monthlySmryIntent = new Intent(this,
                ReportAssetDetailedStatusListActivity.class);
        // All five extras are passed so that the next screen shows the same account, group and
        // cash-account note for the shifted month.
        monthlySmryIntent.putExtra("accountName", accountName);
        monthlySmryIntent.putExtra("isFirstCashAccount", firstCashAccount);
        monthlySmryIntent.putExtra("selectYm", selectYm);
        monthlySmryIntent.putExtra("assetGroupCode", assetGroupCode);
        monthlySmryIntent.putExtra("accountNo", accountNo);

        startActivity(monthlySmryIntent);
    }

    private void updateAssetLabels() {
        footerBinding.layoutAssetLabel.setVisibility(View.VISIBLE);
        TextView tvAssetIncrease = footerBinding.tvAssetIncrease;
        TextView tvAssetDecrease = footerBinding.tvAssetDecrease;

        // For loan and debt groups the increase slot is given decrease wording and the decrease
        // slot increase wording; no other group code changes these texts.
        if (assetGroupCode.equals(ASSET_GROUP_LOAN)) {
            tvAssetIncrease.setText("대출금감소");
            tvAssetDecrease.setText("대출금증가");
        }
        else if (assetGroupCode.equals(ASSET_GROUP_DEBT)) {
            tvAssetIncrease.setText("부채감소");
            tvAssetDecrease.setText("부채증가");
        }

        // The first-cash-account note is shown or hidden on every call, so it follows the current
        // flag even though the footer view is inflated only once.
        View layoutFirstCashAccount = footerBinding.layoutFirstCashAccount;
        if (firstCashAccount) {
            layoutFirstCashAccount.setVisibility(View.VISIBLE);
        }
        else {
            layoutFirstCashAccount.setVisibility(View.GONE);
        }
    }

    /**
     * 현재 선택된 날(달)로 타이틀의 상태를 변경해준다. 월의 시작일을 가져와서 해당 월의 기간을
     * 판단하여 화면의 상태를 변경해준다.
     */
    private void updateSelectedPeriod() {

        // When the month is empty, the current date is mapped to its budgeting month using the
        // month start day from preferences.
        if (selectYm.equalsIgnoreCase("")) {
            selectYm = DateUtil.getThisYm(DateUtil.currentDateFormat(YMD_FORMAT),
                    MbookPreferences.getInstance(this).getMonthStartDay());
        }

        // The title turns the yyyyMM key into its dotted yyyy.MM form.
        selectYmText.setText(DateUtil.convertDateFormat(selectYm, YM_FORMAT, YM_DOT_FORMAT));

        // The result is read as two yyyyMMdd bounds, the start at index 0 and the end at index 1,
        // derived from the month start day. Each bound is shown as MM.dd and the two are joined by
        // " ~ ".
        List<String> mothRange = DateUtil
                .getRangeOfMonthByMonthStartDay(MbookPreferences.getInstance(this).getMonthStartDay(), selectYm);
        String hiddenDayText = DateUtil.convertDateFormat(mothRange.get(0), YMD_FORMAT,
                MD_DOT_FORMAT)
                + " ~ "
                + DateUtil.convertDateFormat(mothRange.get(1), YMD_FORMAT,
                MD_DOT_FORMAT);
        selectPeriodText.setText(hiddenDayText);
    }

    @Override
    protected void handleOnCreate() {

        mainBinding = ReportAssetDetailListBinding.inflate(getLayoutInflater());
        headerBinding = ReportAssetDetailListHeaderBinding.inflate(getLayoutInflater());
        footerBinding = ReportAssetDetailListFooterBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());

        extras = getIntent().getExtras();
        accountName = extras.getString("accountName");
        firstCashAccount = extras.getBoolean("isFirstCashAccount");
        selectYm = extras.getString("selectYm");
        assetGroupCode = extras.getString("assetGroupCode");
        accountNo = extras.getInt("accountNo");

        // The adapter starts with no data; rows arrive later from
        // LoadAssetDetailTask.onPostExecute.
        assetDetailAdapter = new AssetDetailAdapter2(context, null);

        listView = mainBinding.curDailySmryList;
        // The header and footer are added before setAdapter, which is the order ListView requires
        // on older platform versions.
        listView.addHeaderView(headerBinding.getRoot());
        listView.addFooterView(footerBinding.getRoot());
        listView.setAdapter(assetDetailAdapter);

        headerBinding.txtAccountName.setText(accountName);
    }

    @Override
    protected void handleOnResume() {
        BaseBundle intentExtras = getIntent().getExtras();
        // The month is cleared first so that a missing extra, or an intent with no extras, falls
        // back to the current month below rather than keeping the month shown before.
        selectYm = "";

        if (intentExtras != null) {
            accountName = intentExtras.getString("accountName", "");
            firstCashAccount = intentExtras.getBoolean("isFirstCashAccount", false);
            selectYm = intentExtras.getString("selectYm", "");
            assetGroupCode = intentExtras.getString("assetGroupCode", "");
            accountNo = intentExtras.getInt("accountNo", 0);
        }

        // isBlank also treats a value made only of whitespace as missing, unlike the equality test
        // in updateSelectedPeriod.
        if (StringUtils.isBlank(selectYm)) {
            selectYm = DateUtil.getThisYm(DateUtil.currentDateFormat(YMD_FORMAT),
                    MbookPreferences.getInstance(this).getMonthStartDay());
        }

        headerBinding.txtAccountName.setText(accountName);
        // These view references are bound on each resume before updateSelectedPeriod writes to
        // them.
        selectYmText = mainBinding.txtSelectYm;
        selectPeriodText = mainBinding.txtSelectPeriod;
        updateSelectedPeriod();

        // A load still running from an earlier resume is cancelled so that only the task started
        // now is tracked in loadTask.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadAssetDetailTask();
        loadTask.execute();


        // The listener is set again on every resume and replaces the previous one.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header and position count+1 is the footer, so both are ignored
                // and a row's index is its position minus one. For example, with 3 rows, positions
                // 1 to 3 map to indices 0 to 2.
                if (position <= 0 || position > assetDetailAdapter.getCount()) {
                    return;
                }

                int index = position - 1;
                AssetDetail assetDetail = assetDetailAdapter.getItem(index);
                String catCode = assetDetail.getCatCode();
                // Starting-amount rows are not edited from this list, so a notice that cannot be
                // cancelled is shown and no editor opens.
                if (StringUtils.equals(catCode, START_AMOUNT_CAT_CODE)) {
                    AlertDialog.Builder bd = new AlertDialog.Builder(context);
                    bd.setTitle("안내");
                    bd.setMessage("시작금액은 설정 > 통장(현금계좌) 관리 메뉴에서 수정하실 수 있습니다.");
                    bd.setCancelable(false);
                    bd.setPositiveButton("확인", null);
                    showDialogIfActive(bd.create());
                    return;
                }
                // itemNo, accountNo and cardNo are parsed from strings, so they must hold numeric
                // text, or the parse throws NumberFormatException. The other numeric arguments are
                // passed as fixed zeros.
                MbookItemRow mbookItem = new MbookItemRow(
                        Long.parseLong(assetDetail.getItemNo()),
                        assetDetail.getItemType(),
                        assetDetail.getItemYmd(),
                        assetDetail.getUseDesc(),
                        assetDetail.getUsePlace(),
                        assetDetail.getIncomeAmt(),
                        assetDetail.getCashAmt(),
                        assetDetail.getCardAmt(),
                        Integer.parseInt(assetDetail.getAccountNo()),
                        Integer.parseInt(assetDetail.getCardNo()),
                        0,
                        0,
                        0,
                        assetDetail.getLcatCode(),
                        assetDetail.getLcatName(),
                        assetDetail.getScatCode(),
                        assetDetail.getScatName(),
                        assetDetail.getTagNames(),
                        0
                );

                Intent intent;
                // Only "outgo" opens the outgo editor. Any other item type opens the income
                // editor.
                if (assetDetail.getItemType().equals("outgo")) {
                    intent = new Intent(context, WriteOutgoItemActivity.class);
                } else {
                    intent = new Intent(context, WriteIncomeItemActivity.class);
                }
                // The editor is opened in modify mode, with the row passed as the mbookItem extra.
                intent.putExtra("writeMode", "modify");
                intent.putExtra("mbookItem", mbookItem);
                startActivity(intent);
            }
        });
    }

    public void onClick(View view) {
        // Clicks are dispatched by view id, and any id not listed falls through to default and
        // does nothing. The previous and next buttons shift the month by one in either direction.
        switch (view.getId()) {
            case R.id.goWritePageBtn: {
                // Only the write and home actions send a tracking event before navigating.
                ObvarelTracker.getInstance().requestNClick("stt.wrt", 0, 0);
                goWriteOutgoItemActivity();
                break;
            }
            case R.id.prevBtn: {
                moveMonth(-1);
                break;
            }
            case R.id.nextBtn: {
                moveMonth(1);
                break;
            }
            case R.id.go_home_btn: {
                ObvarelTracker.getInstance().requestNClick("stt.home", 0, 0);
                goHomeActivity();
                break;
            }
            case R.id.go_config_page: {
                goSettingActivity();
                break;
            }
            case R.id.go_monthly_smry_page: {
                goMonthlySmryActivity();
                break;
            }
            case R.id.go_annual_summry_page: {
                goAnnualSmryActivity();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOnCreate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the following onResume read the new month and account
        // extras when this instance is reused.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        handleOnResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 선택된 달의 자산 변동 내역을 백그라운드에서 조회하여 리스트에 그려준다.
     *
     */
    private class LoadAssetDetailTask
            extends
            BackgroundTask<Void, Void, Map<String, Object>> {

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected Map<String, Object> doInBackground(Void... params) {

            Map<String, Object> resultMap = new HashMap<String, Object>();

            try {
                // The query uses the selectYm, assetGroupCode and accountNo fields as they stand
                // when the task runs.
                List<AssetDetail> dataRowList = AssetStatusFacade.getAssetStatusRowList(selectYm, assetGroupCode, accountNo);

                // A null result and a WrappedException both produce an empty list, so the map
                // always holds a non-null list under this key.
                if (dataRowList == null) {
                    dataRowList = new ArrayList<AssetDetail>();
                }

                resultMap.put("AssetDetailList", dataRowList);

            } catch (WrappedException e) {
                AppLogger.get().w(ExceptionUtils.getMessage(e), e);
                resultMap.put("AssetDetailList", new ArrayList<AssetDetail>());
            }
            return resultMap;
        }

        @Override
        protected void onPostExecute(Map<String, Object> resultMap) {

            List<AssetDetail> rowList = (List<AssetDetail>) resultMap.get("AssetDetailList");
            View layerEmptyBudget = mainBinding.layerEmptyAsset;
            // The adapter is updated even when the list is empty, which clears rows left from a
            // previous load.
            assetDetailAdapter.setAssetDetailStatusList(rowList);

            if (rowList == null || rowList.size() == 0) {
                layerEmptyBudget.setVisibility(View.VISIBLE);
            } else {
                layerEmptyBudget.setVisibility(View.GONE);

                // The footer labels are refreshed only when rows exist; with no rows the empty
                // layer is shown and the labels keep their earlier state.
                updateAssetLabels();
            }

        }

    }
}
