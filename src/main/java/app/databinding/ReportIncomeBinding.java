/*
 * Wraps the report_income layout in an object whose public final fields reference its required
 * child views, including one included sub-layout exposed as its own binding. inflate builds the
 * tree from the layout resource and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each id in a fixed order, stops at the first one that is
 * absent and throws naming it. Otherwise it binds the nested header and builds the object in a
 * single constructor call, so no field is ever null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, through the private constructor; all references are fixed once
 * built.
 */
public final class ReportIncomeBinding implements ViewBinding {
  /**
   * The top-level view handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final RelativeLayout layerEmpty;

  @NonNull
  public final RelativeLayout layerOutgoCatList;

  @NonNull
  public final ListView lstCatList;

  @NonNull
  public final ImageView newNoticeIcon;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView prevBtn;

  @NonNull
  public final RelativeLayout repInHeader;

  @NonNull
  public final LinearLayout repInMenus;

  @NonNull
  public final RelativeLayout repInText;

  @NonNull
  public final RelativeLayout reportTitle;

  @NonNull
  public final TextView txtSelectPeriod;

  @NonNull
  public final TextView txtSelectYm;

  /**
   * Typed as the nested binding rather than a View; bind derives it from the view found under
   * webview_header.
   */
  @NonNull
  public final ReportWebviewPortraitBinding webviewHeader;

  /**
   * Only assigns; every argument has already been null-checked in bind, and webviewHeader arrives
   * already bound.
   */
  private ReportIncomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnReportAssetStatus, @NonNull RelativeLayout btnReportCardCash,
      @NonNull RelativeLayout btnReportIncomeLcat, @NonNull RelativeLayout btnReportOutgoLcat,
      @NonNull RelativeLayout btnShowTrend, @NonNull Button goAnnualSummryPage,
      @NonNull Button goConfigPage, @NonNull RelativeLayout goHomeBtn,
      @NonNull Button goMonthlySmryPage, @NonNull Button goStatisticsPage,
      @NonNull Button goWritePageBtn, @NonNull RelativeLayout layerEmpty,
      @NonNull RelativeLayout layerOutgoCatList, @NonNull ListView lstCatList,
      @NonNull ImageView newNoticeIcon, @NonNull ImageView nextBtn, @NonNull ImageView prevBtn,
      @NonNull RelativeLayout repInHeader, @NonNull LinearLayout repInMenus,
      @NonNull RelativeLayout repInText, @NonNull RelativeLayout reportTitle,
      @NonNull TextView txtSelectPeriod, @NonNull TextView txtSelectYm,
      @NonNull ReportWebviewPortraitBinding webviewHeader) {
    this.rootView = rootView;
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
    this.layerEmpty = layerEmpty;
    this.layerOutgoCatList = layerOutgoCatList;
    this.lstCatList = lstCatList;
    this.newNoticeIcon = newNoticeIcon;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.repInHeader = repInHeader;
    this.repInMenus = repInMenus;
    this.repInText = repInText;
    this.reportTitle = reportTitle;
    this.txtSelectPeriod = txtSelectPeriod;
    this.txtSelectYm = txtSelectYm;
    this.webviewHeader = webviewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes are not turned into
    // LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ReportIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root LayoutParams from parent while leaving it
    // detached, so root is the layout's own root and not parent.
    View root = inflater.inflate(R.layout.report_income, parent, false);
    // The view is added only after inflation, and bind below runs whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout inflated here still goes through the full id check, so a resource that lacks any
    // required id fails at this call.
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout with every listed id beneath it, including
   * webview_header.
   */
  @NonNull
  public static ReportIncomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that the first missing view can be reported by name.
    int id;
    // Failed lookups break out of this block to the throw below, with id naming the one that
    // failed. Example: if webview_header is the only absent id, all earlier lookups succeed, id is
    // R.id.webview_header when the break fires, the message names it, and the nested bind is never
    // called.
    missingId: {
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
      // The account-list binding also binds this id, there as a RelativeLayout; each binding's
      // declared type must match its own layout's XML, or the implicit cast fails with
      // ClassCastException.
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

      id = R.id.layer_empty;
      RelativeLayout layerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layerEmpty == null) {
        break missingId;
      }

      id = R.id.layerOutgoCatList;
      RelativeLayout layerOutgoCatList = ViewBindings.findChildViewById(rootView, id);
      if (layerOutgoCatList == null) {
        break missingId;
      }

      id = R.id.lstCatList;
      ListView lstCatList = ViewBindings.findChildViewById(rootView, id);
      if (lstCatList == null) {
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

      id = R.id.rep_in_header;
      RelativeLayout repInHeader = ViewBindings.findChildViewById(rootView, id);
      if (repInHeader == null) {
        break missingId;
      }

      id = R.id.rep_in_menus;
      LinearLayout repInMenus = ViewBindings.findChildViewById(rootView, id);
      if (repInMenus == null) {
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

      id = R.id.webview_header;
      // Fetched as a plain View because only its presence is checked here; typed access to its
      // contents goes through the nested binding.
      View webviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (webviewHeader == null) {
        break missingId;
      }
      // Runs only once the id was found and before the outer object exists; any exception from the
      // nested bind propagates, so no ReportIncomeBinding is returned. The separate local name
      // lets the found View and its binding coexist.
      ReportWebviewPortraitBinding binding_webviewHeader = ReportWebviewPortraitBinding.bind(webviewHeader);

      // The rootView cast fails with ClassCastException if the bound tree's root is not a
      // RelativeLayout.
      return new ReportIncomeBinding((RelativeLayout) rootView, btnReportAssetStatus,
          btnReportCardCash, btnReportIncomeLcat, btnReportOutgoLcat, btnShowTrend,
          goAnnualSummryPage, goConfigPage, goHomeBtn, goMonthlySmryPage, goStatisticsPage,
          goWritePageBtn, layerEmpty, layerOutgoCatList, lstCatList, newNoticeIcon, nextBtn,
          prevBtn, repInHeader, repInMenus, repInText, reportTitle, txtSelectPeriod, txtSelectYm,
          binding_webviewHeader);
    }
    // Converts the failed numeric id into its package:type/name resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping the @NonNull contract of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
