/*
 * Shows one month's card and cash report: a header with the selected month and its date range, a
 * chart page in a WebView, and a list of per-account report rows followed by a footer of
 * management buttons. handleOnCreate inflates the two bindings, wires views through initViews and
 * registers this activity as click listener. Each resume re-reads the month from the intent,
 * reloads the chart and refetches the list. Month navigation opens a fresh instance of this screen
 * carrying the new month, and taps on rows or buttons open other report or settings screens for
 * that month.
 */
package com.nhn.android.obvarel.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.ReportAccountFooterBinding;
import app.databinding.ReportAccountListBinding;

import com.nhn.android.obvarel.contants.ChartUrl;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.AccountListAdapter2;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AccountReport;
import com.nhn.android.obvarel.util.DateUtil;

import analytics.ObvarelTracker;

import api.exception.WrappedException;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReportAccountListActivity extends MBookBaseActivity  implements View.OnClickListener {

    WebView reportWebView;
    ViewGroup listFooter;
    ListView accountListView;
    LinearLayout manageAccountLayout;   // 헤더의 현금 관리 버튼
    LinearLayout manageCardLayout;      // 헤더의 카드 관리 버튼

    /**
     * Same view object as manageAccountLayout under a second name; handleOnResume toggles its
     * visibility through this reference.
     */
    View manageAccountButton;
    LinearLayout footerManageAccountLayout;   // 푸터의 현금 관리 버튼
    LinearLayout footerManageCardLayout;      // 푸터의 카드 관리 버튼

    RelativeLayout emptyLayout;

    AccountListAdapter2 accountListAdapter;
    /**
     * Latest list fetched for selectYm; the row click listener reads this field, so it sees the
     * most recent fetch rather than the list the adapter was first built with.
     */
    List<AccountReport> accountReportList;

    TextView ymLabel;
    TextView periodLabel;

    View chartLoadingLayer;
    View chartErrorLayer;

    ReportAccountListBinding binding;
    ReportAccountFooterBinding footerBinding;

    LayoutInflater inflater;

    /**
     * Month as yyyyMM; empty means not yet chosen, and updateDateLabels or handleOnResume then
     * fills in the current month for the user's month start day.
     */
    String selectYm = "";

    private static final String FORMAT_YM = "yyyyMM";
    private static final String FORMAT_YMD = "yyyyMMdd";
    private static final String FORMAT_YM_DOT = "yyyy.MM";
    private static final String FORMAT_MD_DOT = "MM.dd";

    /**
     * Binds view fields from both bindings and configures the chart WebView; binding and
     * footerBinding must be inflated first, and click listeners can only be set after this runs
     * because the fields are null until then.
     */
    private void initViews() {
        ymLabel = binding.txtSelectYm;
        periodLabel = binding.txtSelectPeriod;

        // Runs while selectYm is still empty, so the labels first show the current month;
        // handleOnResume rewrites them for the intent's month.
        updateDateLabels();

        listFooter = footerBinding.getRoot();

        // Header and footer buttons come from separate layouts but share the ivManageAccount and
        // ivManageCard ids, so one onClick case serves both.
        manageAccountButton = manageAccountLayout = binding.ivManageAccount;
        manageCardLayout = binding.ivManageCard;
        footerManageAccountLayout = footerBinding.ivManageAccount;
        footerManageCardLayout = footerBinding.ivManageCard;

        chartLoadingLayer = binding.layerChartLoading;
        chartErrorLayer = binding.layerChartError;

        reportWebView = binding.wvReportChart;
        WebSettings webSettings = reportWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        reportWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A minimal initial scale with wide viewport and overview mode makes the chart page fit
        // the view width.
        reportWebView.setInitialScale(1);
        // WebView timers are process-wide and may have been paused by another screen's onPause, so
        // they are resumed here as well as in onResume.
        reportWebView.resumeTimers();

        reportWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                chartLoadingLayer.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load resets both layers, so an earlier error does not stay over a
                // successful reload.
                chartLoadingLayer.setVisibility(View.VISIBLE);
                chartErrorLayer.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of subresources such as images or scripts are ignored; only a failed
                // main page swaps the spinner for the error layer.
                if (!request.isForMainFrame()) {
                    return;
                }
                chartLoadingLayer.setVisibility(View.GONE);
                chartErrorLayer.setVisibility(View.VISIBLE);
            }
        });

        emptyLayout = binding.layerReportAccountEmpty;

    }

    /**
     * Adds diff months to selectYm, e.g. -1 from the previous button, and opens a new instance of
     * this screen with the result as its selectYm extra; this instance is not finished here.
     */
    private void moveMonth(int diff) {
        selectYm = DateUtil.addMonth(selectYm, diff);
        Intent intent = new Intent(ReportAccountListActivity.this, ReportAccountListActivity.class);
        intent.putExtra("selectYm", selectYm);
        startActivity(intent);
    }

    /**
     * Falls back to the current month when selectYm is empty, then derives the range from the
     * user's month start day: the first two list entries are start and end in yyyyMMdd, shown as
     * MM.dd ~ MM.dd.
     */
    private void updateDateLabels() {
        if(selectYm.equalsIgnoreCase("")) {
            selectYm = DateUtil.getThisYm(DateUtil.currentDateFormat(FORMAT_YMD), MbookPreferences.getInstance(this).getMonthStartDay());
        }
        ymLabel.setText(DateUtil.convertDateFormat(selectYm, FORMAT_YM, FORMAT_YM_DOT));

        List<String> periodList = DateUtil.getRangeOfMonthByMonthStartDay(MbookPreferences.getInstance(this).getMonthStartDay(), selectYm);
        String startDate = DateUtil.convertDateFormat(periodList.get(0), FORMAT_YMD, FORMAT_MD_DOT);
        String endDate = DateUtil.convertDateFormat(periodList.get(1), FORMAT_YMD, FORMAT_MD_DOT);
        String period = startDate + " ~ " + endDate;
        periodLabel.setText(period);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOnCreate();
    }


    @Override
    protected void handleOnCreate() {
        // The footer is inflated on its own, with no parent, because handleOnResume later attaches
        // it to the list through addFooterView.
        binding = ReportAccountListBinding.inflate(getLayoutInflater());
        footerBinding = ReportAccountFooterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        initViews();

        manageAccountLayout.setOnClickListener(this);
        manageCardLayout.setOnClickListener(this);
        footerManageAccountLayout.setOnClickListener(this);
        footerManageCardLayout.setOnClickListener(this);

        emptyLayout.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        // The WebView is null once onDestroy has run; timers are resumed because onPause pauses
        // them for the whole process.
        if (reportWebView != null) {
            reportWebView.onResume();
            reportWebView.resumeTimers();
        }
        handleOnResume();
    }


    @Override
    protected void handleOnResume() {
        // The intent is read on every resume, so after onNewIntent replaces it the next resume
        // shows the new month.
        Bundle extras = getIntent().getExtras();
        // Reset first so a month from an earlier intent is not reused when the current one has no
        // extra.
        selectYm = "";
        if (extras != null) {
            selectYm = extras.getString("selectYm", "");
        }

        if (StringUtils.isBlank(selectYm)) {
            selectYm = DateUtil.getThisYm(DateUtil.currentDateFormat(FORMAT_YMD), MbookPreferences.getInstance(this).getMonthStartDay());
        }
        updateDateLabels();

        // The cash management buttons in header and footer are shown only when account use is
        // enabled in preferences.
        if(!MbookPreferences.getInstance(this).isAccountEnable()) {
            manageAccountButton.setVisibility(View.GONE);
            footerManageAccountLayout.setVisibility(View.GONE);
        } else {
            manageAccountButton.setVisibility(View.VISIBLE);
            footerManageAccountLayout.setVisibility(View.VISIBLE);
        }

        reportWebView.loadUrl(ChartUrl.REPORT_ACCOUNT_RATE + selectYm);

        try {
            // Fetches synchronously on the calling thread; on failure the base class handles the
            // error and the list keeps what it showed before, while the chart load above has
            // already started.
            accountReportList = MbookApi.getReportAccountList(selectYm);
        } catch (WrappedException e) {
            processRemoteDataHandlingException(e);
            return;
        }
        // An existing adapter is still given the empty list so rows from the previous month
        // disappear behind the empty layer.
        if (accountReportList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            if (accountListAdapter != null) {
                accountListAdapter.setAccountReportList(accountReportList);
            }
        } else {
            emptyLayout.setVisibility(View.GONE);

            // The list is set up lazily on the first non-empty result; while every fetch has been
            // empty, list view and adapter stay null.
            if (accountListView == null) {
                accountListView = binding.lstAccountList;
                accountListAdapter = new AccountListAdapter2(this, accountReportList);

                // The footer is added before setAdapter, which ListView requires on older platform
                // versions.
                accountListView.addFooterView(listFooter);
                accountListView.setAdapter(accountListAdapter);
                accountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // the footer row has no report behind it
                        if(accountReportList.size() == position) {
                            return ;
                        }
                        // Row positions match list indexes because no header views are added, so
                        // with three reports positions 0 to 2 open details and 3 is the footer.
                        ObvarelTracker.getInstance().requestNClick("stt*p.kind", 0, 0);
                        Intent intent = new Intent(context, ReportAccountDetailActivity.class);
                        intent.putExtra("selectYm", selectYm);
                        // The report object itself travels as an intent extra, so it must be
                        // storable in one.
                        intent.putExtra("accountReport", accountReportList.get(position));
                        startActivity(intent);

                    }
                });

            } else {
                accountListAdapter.setAccountReportList(accountReportList);
            }
        }

    }


    /**
     * Dispatches clicks by view id; the report buttons pass selectYm so the next screen opens on
     * the same month.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.goWritePageBtn:
                ObvarelTracker.getInstance().requestNClick("stt.wrt", 0, 0);
                goWriteOutgoItemActivity();
                break;

            case R.id.go_home_btn:
                ObvarelTracker.getInstance().requestNClick("stt.home", 0, 0);
                goHomeActivity();
                break;

            case R.id.go_config_page:
                goSettingActivity();
                break;

            case R.id.go_monthly_smry_page: // 월별집계
                goMonthlySmryActivity();
                break;

            case R.id.go_annual_summry_page: // 연간집계
                goAnnualSmryActivity();
                break;

            case R.id.ivManageAccount:
                ObvarelTracker.getInstance().requestNClick("stt*p.cash", 0, 0);

                intent = new Intent(ReportAccountListActivity.this, ConfigAccountListActivity.class);
                startActivity(intent);
                break;

            case R.id.ivManageCard:
                ObvarelTracker.getInstance().requestNClick("stt*p.card", 0, 0);

                intent = new Intent(ReportAccountListActivity.this, ConfigCardListActivity.class);
                startActivity(intent);
                break;

            case R.id.prevBtn:
                moveMonth(-1);
                break;

            case R.id.nextBtn:
                moveMonth(1);
                break;

            case R.id.btnReportAssetStatus:
                ObvarelTracker.getInstance().requestNClick("stt.assets", 0, 0);
                // With account use enabled the asset brief list opens; otherwise the accumulated
                // total asset screen is shown.
                if(MbookPreferences.getInstance(context).isAccountEnable()) {
                    intent = new Intent(this, ReportAssetBriefStatusListActivity.class);
                } else {
                    intent = new Intent(this, ReportTotalAccumulatedAssetActivity.class);
                }
                intent.putExtra("selectYm", selectYm);
                startActivity(intent);
                break;

            case R.id.btnReportIncomeLcat:
                ObvarelTracker.getInstance().requestNClick("stt.income", 0, 0);
                intent = new Intent(this, ReportIncomeLcatActivity.class);
                intent.putExtra("selectYm", selectYm);
                startActivity(intent);
                break;

            case R.id.btnReportOutgoLcat:
                ObvarelTracker.getInstance().requestNClick("stt.expense", 0, 0);
                intent = new Intent(this, ReportOutgoLcatActivity.class);
                intent.putExtra("selectYm", selectYm);
                startActivity(intent);
                break;

            case R.id.layerReportAccountEmpty:
                intent = new Intent(context, WriteOutgoItemActivity.class);
                intent.putExtra("writeMode", "create");
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed and cleared so the null checks in onResume and onPause skip it afterwards.
        if (reportWebView != null) {
            reportWebView.destroy();
            reportWebView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (reportWebView != null) {
            reportWebView.onPause();
            // pauseTimers stops JavaScript timers for every WebView in the process, not only this
            // one; onResume and initViews resume them.
            reportWebView.pauseTimers();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so handleOnResume, on the following resume, reads its selectYm
        // extra.
        setIntent(intent);
    }

}
