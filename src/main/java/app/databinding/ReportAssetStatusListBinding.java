/*
 * Holds typed references to the views of one inflated report layout. Either inflate overload turns
 * the layout resource into a view tree and hands its root to bind. bind looks up each of the 24
 * required child views by id and passes them, with the root, to the private constructor. If any
 * lookup fails, bind throws instead of returning a partly filled object, so every public field of
 * a returned instance is non-null. The fields are final and set once; instances hold no other
 * state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

/**
 * getRoot is the only method an instance has, so all other access goes through the public fields.
 */
public final class ReportAssetStatusListBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. It is kept private and reached only through getRoot, and
   * is typed as RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field refers to the child that bind found under the matching id in R.id.
   * Snake-case ids map to camel-case fields, for example go_config_page to goConfigPage.
   */
  @NonNull
  public final ListView assetStatusList;

  @NonNull
  public final RelativeLayout btnReportAssetStatus;

  @NonNull
  public final RelativeLayout btnReportCardCash;

  @NonNull
  public final RelativeLayout btnReportIncomeLcat;

  @NonNull
  public final RelativeLayout btnReportOutgoLcat;

  @NonNull
  public final RelativeLayout btnShowTrend;

  @NonNull
  public final Button goAnnualSummryPage;

  @NonNull
  public final Button goConfigPage;

  @NonNull
  public final RelativeLayout goHomeBtn;

  @NonNull
  public final Button goMonthlySmryPage;

  @NonNull
  public final Button goStatisticsPage;

  @NonNull
  public final Button goWritePageBtn;

  @NonNull
  public final RelativeLayout layerChartError;

  @NonNull
  public final RelativeLayout layerChartLoading;

  @NonNull
  public final ImageView newNoticeIcon;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView prevBtn;

  @NonNull
  public final RelativeLayout repAccountHeader;

  @NonNull
  public final LinearLayout repAccountMenus;

  @NonNull
  public final RelativeLayout repInText;

  @NonNull
  public final RelativeLayout reportTitle;

  @NonNull
  public final TextView txtSelectPeriod;

  @NonNull
  public final TextView txtSelectYm;

  @NonNull
  public final WebView wvReportChart;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The parameter order must match the argument order of the call at the end of
   * bind.
   */
  private ReportAssetStatusListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView assetStatusList, @NonNull RelativeLayout btnReportAssetStatus,
      @NonNull RelativeLayout btnReportCardCash, @NonNull RelativeLayout btnReportIncomeLcat,
      @NonNull RelativeLayout btnReportOutgoLcat, @NonNull RelativeLayout btnShowTrend,
      @NonNull Button goAnnualSummryPage, @NonNull Button goConfigPage,
      @NonNull RelativeLayout goHomeBtn, @NonNull Button goMonthlySmryPage,
      @NonNull Button goStatisticsPage, @NonNull Button goWritePageBtn,
      @NonNull RelativeLayout layerChartError, @NonNull RelativeLayout layerChartLoading,
      @NonNull ImageView newNoticeIcon, @NonNull ImageView nextBtn, @NonNull ImageView prevBtn,
      @NonNull RelativeLayout repAccountHeader, @NonNull LinearLayout repAccountMenus,
      @NonNull RelativeLayout repInText, @NonNull RelativeLayout reportTitle,
      @NonNull TextView txtSelectPeriod, @NonNull TextView txtSelectYm,
      @NonNull WebView wvReportChart) {
    this.rootView = rootView;
    this.assetStatusList = assetStatusList;
    this.btnReportAssetStatus = btnReportAssetStatus;
    this.btnReportCardCash = btnReportCardCash;
    this.btnReportIncomeLcat = btnReportIncomeLcat;
    this.btnReportOutgoLcat = btnReportOutgoLcat;
    this.btnShowTrend = btnShowTrend;
    this.goAnnualSummryPage = goAnnualSummryPage;
    this.goConfigPage = goConfigPage;
    this.goHomeBtn = goHomeBtn;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.goStatisticsPage = goStatisticsPage;
    this.goWritePageBtn = goWritePageBtn;
    this.layerChartError = layerChartError;
    this.layerChartLoading = layerChartLoading;
    this.newNoticeIcon = newNoticeIcon;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.repAccountHeader = repAccountHeader;
    this.repAccountMenus = repAccountMenus;
    this.repInText = repInText;
    this.reportTitle = reportTitle;
    this.txtSelectPeriod = txtSelectPeriod;
    this.txtSelectYm = txtSelectYm;
    this.wvReportChart = wvReportChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was stored at construction.
    return rootView;
  }

  @NonNull
  public static ReportAssetStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout parameters, so the caller
    // must supply them when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAssetStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false, even when the caller asked to attach, and
    // adds the root itself below. The parent is still passed so the root's layout parameters are
    // generated from it.
    View root = inflater.inflate(R.layout.report_asset_status_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a failed lookup throws after the parent already
    // holds the root.
    return bind(root);
  }

  /**
   * bind accepts any view whose tree holds these ids, not only one made by inflate. The root
   * itself must be a RelativeLayout because of the cast in the return statement.
   */
  @NonNull
  public static ReportAssetStatusListBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and stops at the first missing one.
    int id;
    // The labelled block lets every failed lookup leave with a single break and reach the shared
    // error below without calling the constructor. id is assigned before each lookup, so after a
    // break it still holds the id that was not found.
    missingId: {
      // Lookups run in constructor-parameter order, and that order decides which id is reported
      // when several are missing. For example, if both go_config_page and wvReportChart are
      // absent, the loop breaks at go_config_page and only that one is named.
      id = R.id.assetStatusList;
      // findChildViewById returns null when no child has this id. The result is cast to the
      // variable's type on assignment, so a view of another class under this id fails with a
      // ClassCastException rather than a null.
      ListView assetStatusList = ViewBindings.findChildViewById(rootView, id);
      if (assetStatusList == null) {
        break missingId;
      }

      id = R.id.btnReportAssetStatus;
      RelativeLayout btnReportAssetStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnReportAssetStatus == null) {
        break missingId;
      }

      id = R.id.btnReportCardCash;
      RelativeLayout btnReportCardCash = ViewBindings.findChildViewById(rootView, id);
      if (btnReportCardCash == null) {
        break missingId;
      }

      id = R.id.btnReportIncomeLcat;
      RelativeLayout btnReportIncomeLcat = ViewBindings.findChildViewById(rootView, id);
      if (btnReportIncomeLcat == null) {
        break missingId;
      }

      id = R.id.btnReportOutgoLcat;
      RelativeLayout btnReportOutgoLcat = ViewBindings.findChildViewById(rootView, id);
      if (btnReportOutgoLcat == null) {
        break missingId;
      }

      id = R.id.btnShowTrend;
      RelativeLayout btnShowTrend = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTrend == null) {
        break missingId;
      }

      id = R.id.go_annual_summry_page;
      Button goAnnualSummryPage = ViewBindings.findChildViewById(rootView, id);
      if (goAnnualSummryPage == null) {
        break missingId;
      }

      id = R.id.go_config_page;
      Button goConfigPage = ViewBindings.findChildViewById(rootView, id);
      if (goConfigPage == null) {
        break missingId;
      }

      id = R.id.go_home_btn;
      RelativeLayout goHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      Button goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      id = R.id.go_statistics_page;
      Button goStatisticsPage = ViewBindings.findChildViewById(rootView, id);
      if (goStatisticsPage == null) {
        break missingId;
      }

      id = R.id.goWritePageBtn;
      Button goWritePageBtn = ViewBindings.findChildViewById(rootView, id);
      if (goWritePageBtn == null) {
        break missingId;
      }

      id = R.id.layer_chart_error;
      RelativeLayout layerChartError = ViewBindings.findChildViewById(rootView, id);
      if (layerChartError == null) {
        break missingId;
      }

      id = R.id.layer_chart_loading;
      RelativeLayout layerChartLoading = ViewBindings.findChildViewById(rootView, id);
      if (layerChartLoading == null) {
        break missingId;
      }

      id = R.id.new_notice_icon;
      ImageView newNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (newNoticeIcon == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      ImageView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.rep_account_header;
      RelativeLayout repAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (repAccountHeader == null) {
        break missingId;
      }

      id = R.id.rep_account_menus;
      LinearLayout repAccountMenus = ViewBindings.findChildViewById(rootView, id);
      if (repAccountMenus == null) {
        break missingId;
      }

      id = R.id.rep_in_text;
      RelativeLayout repInText = ViewBindings.findChildViewById(rootView, id);
      if (repInText == null) {
        break missingId;
      }

      id = R.id.report_title;
      RelativeLayout reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.txtSelectPeriod;
      TextView txtSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectPeriod == null) {
        break missingId;
      }

      id = R.id.txtSelectYm;
      TextView txtSelectYm = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectYm == null) {
        break missingId;
      }

      // This is the last required view; reaching the return means all 24 lookups found a view.
      id = R.id.wvReportChart;
      WebView wvReportChart = ViewBindings.findChildViewById(rootView, id);
      if (wvReportChart == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout, even after every
      // child was found.
      return new ReportAssetStatusListBinding((RelativeLayout) rootView, assetStatusList,
          btnReportAssetStatus, btnReportCardCash, btnReportIncomeLcat, btnReportOutgoLcat,
          btnShowTrend, goAnnualSummryPage, goConfigPage, goHomeBtn, goMonthlySmryPage,
          goStatisticsPage, goWritePageBtn, layerChartError, layerChartLoading, newNoticeIcon,
          nextBtn, prevBtn, repAccountHeader, repAccountMenus, repInText, reportTitle, txtSelectPeriod,
          txtSelectYm, wvReportChart);
    }
    // Suppose go_config_page is missing. id was set to R.id.go_config_page just before its lookup,
    // the break lands here, and getResourceName turns the integer into the full resource name, in
    // package:id/go_config_page form.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends in this single NullPointerException, whose message carries the
    // readable resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
