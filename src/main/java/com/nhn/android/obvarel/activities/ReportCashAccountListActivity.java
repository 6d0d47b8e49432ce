/*
 * Lists the cash accounts in use and lets the user mark which of them are ready-money accounts,
 * then saves that choice for the current user. On each resume it reloads the accounts and marks
 * the ones already saved. The first time there are rows, it also attaches the header, footer,
 * adapter and click listener. Tapping a row toggles its check, a toggle button sets or clears all
 * of them through the adapter, and the select-all indicator is kept in step with the adapter's
 * counts.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.CashAccountAdapter;
import com.nhn.android.obvarel.handler.AccountCardInfoManager;
import com.nhn.android.obvarel.handler.ReadyMoneyAccountDao;
import com.nhn.android.obvarel.model.AccountInfo;

import app.databinding.ReportCashAccountFooterBinding;
import app.databinding.ReportCashAccountHeaderBinding;
import app.databinding.ReportCashAccountListBinding;

import analytics.ObvarelTracker;

import java.util.List;

/**
 * 현금 계좌 리스트를 보여준다.
 *
 */
public class ReportCashAccountListActivity extends MBookBaseActivity implements View.OnClickListener {

    CashAccountAdapter accountListAdapter;

    AccountCardInfoManager accountInfoHandler;
    ReadyMoneyAccountDao readyMoneyAccountHandler;

    RelativeLayout emptyLayer;
    TextView titleTop1Text;
    TextView titleTop2Text;

    Button button;
    ListView accountListView;

    RelativeLayout selectionToggleLayout;
    /**
     * Records whether every row is checked; the toggle button flips it, and updateSelectAllState
     * recomputes it from the adapter.
     */
    boolean allSelected = false;

    List<AccountInfo> accountInfoList;

    ReportCashAccountListBinding mainBinding;
    ReportCashAccountHeaderBinding headerBinding;
    ReportCashAccountFooterBinding footerBinding;

    /**
     * 조회되는 모든 리스트의 체크상태가 선택되었는지 아닌지를 판단하여 해당 전체선택 라벨의 정보를 변경해준다.
     */
    private void updateSelectAllState() {
        // All rows count as selected when the checked count equals the row count. For example, 3
        // rows with 3 checked gives true (gnb_menu_16), and 3 rows with 2 checked gives false
        // (gnb_menu_15).
        if (accountListAdapter.getCount() == accountListAdapter.getSelectedAccountCount()) {
            allSelected = true;
            selectionToggleLayout.setBackgroundResource(R.drawable.gnb_menu_16);
        } else {
            allSelected = false;
            selectionToggleLayout.setBackgroundResource(R.drawable.gnb_menu_15);
        }
    }

    /**
     * 선택된 계좌들 준비자금 계좌에 저장한다.
     */
    private void saveReadyAccounts() {
        // The checked account numbers are stored under the id from MbookApplication.getNaverId(),
        // and then a toast confirms the save before the app returns home.
        readyMoneyAccountHandler.saveReadyMoneyAccountList(MbookApplication.getNaverId(),
                accountListAdapter.getSelectedAccountNoList());
        Toast.makeText(getBaseContext(), "저장이 완료되었습니다.", Toast.LENGTH_SHORT).show();
        goHomeActivity();
    }

    @Override
    protected void handleOnCreate() {

        mainBinding = ReportCashAccountListBinding.inflate(getLayoutInflater());
        headerBinding = ReportCashAccountHeaderBinding.inflate(getLayoutInflater());
        footerBinding = ReportCashAccountFooterBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());

        emptyLayer = mainBinding.layerEmptyAccountList;
        titleTop1Text = mainBinding.txtAccountTitleTop1;
        titleTop2Text = mainBinding.txtAccountTitleTop2;
        selectionToggleLayout = mainBinding.btnSelection;

        accountInfoHandler = new AccountCardInfoManager();
        readyMoneyAccountHandler = new ReadyMoneyAccountDao(this);
        // The adapter begins empty; accounts are set on resume.
        accountListAdapter = new CashAccountAdapter(this, null);

    }

    @Override
    protected void handleOnResume() {
        // The list is reloaded on every resume so that account changes made elsewhere appear on
        // return.
        accountInfoList = accountInfoHandler.getUsedCashAccountInfoList();

        // With no accounts, only the empty layer and the guidance text are shown, and the list
        // view is not set up.
        if (accountInfoList == null || accountInfoList.size() == 0) {
            emptyLayer.setVisibility(View.VISIBLE);
            titleTop1Text.setText("등록된 통장(현금계좌)이 없습니다.");
            titleTop2Text.setText("환경설정에서 > 통장(현금계좌) 관리에서 현금속성 통장을 생성해 주세요.");
        } else {
            emptyLayer.setVisibility(View.INVISIBLE);
            accountListAdapter.setAccountInfoList(accountInfoList);

            // 준비자금 계좌용 데이터를 설정 한다.
            accountListAdapter.setSelectedIdSet(readyMoneyAccountHandler
                    .getReadyMoneyAccountNoList(MbookApplication.getNaverId()));

            // The null check means the header, footer, adapter and listener are attached only
            // once, because each further addHeaderView call would add another header.
            if (accountListView == null) {
                accountListView = mainBinding.lstAccountList;
                accountListView.addHeaderView(headerBinding.getRoot());
                accountListView.addFooterView(footerBinding.getRoot());
                accountListView.setAdapter(accountListAdapter);
                accountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        // ListView reports id -1 for header and footer rows, so only adapter rows
                        // reach toggleChecked, which receives the row's id as the adapter reports
                        // it.
                        if (id != -1) {
                            accountListAdapter.toggleChecked((int) id);
                            updateSelectAllState();
                        }
                    }
                });
            } else {
                accountListAdapter.setAccountInfoList(accountInfoList);
            }

            // The indicator is recomputed after the saved selection is applied so that it matches
            // that selection.
            updateSelectAllState();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_cash_account: {
                saveReadyAccounts();
                break;
            }
            case R.id.go_monthly_smry_page: {
                ObvarelTracker.getInstance().requestNClick("sac.home", 0, 0);
                goHomeActivity();
                break;
            }
            case R.id.layer_toggle_selection: {
                // The flag and indicator are flipped first, and the new state is then passed to
                // selectAllAccount.
                if (allSelected) {
                    allSelected = false;
                    selectionToggleLayout.setBackgroundResource(R.drawable.gnb_menu_15);
                } else {
                    allSelected = true;
                    selectionToggleLayout.setBackgroundResource(R.drawable.gnb_menu_16);
                }
                accountListAdapter.selectAllAccount(allSelected);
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
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        handleOnResume();
    }

}
