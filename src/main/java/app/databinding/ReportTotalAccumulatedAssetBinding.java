/*
 * Holds typed references to the 21 child views of a report screen whose root is a RelativeLayout:
 * the report menu buttons, the navigation buttons, the previous and next arrows, a ListView and
 * the three text views for the selected period and the accumulated sum. Both inflate paths end in
 * bind. bind checks every required child in a fixed order and either returns a binding with all
 * fields set or throws naming the first id it could not find. The constructor is private, so a
 * binding can exist only after all lookups have succeeded.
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

public final class ReportTotalAccumulatedAssetBinding implements ViewBinding {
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
  public final ListView totalAccumulatedAssetList;

  @NonNull
  public final TextView txtSelectPeriod;

  @NonNull
  public final TextView txtSelectYm;

  @NonNull
  public final TextView txtTotalAccumulatedAmtSum;

  /**
   * Private, so bind is the only caller; this is what lets every public field be declared final
   * and non-null.
   */
  private ReportTotalAccumulatedAssetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnReportAssetStatus, @NonNull RelativeLayout btnReportCardCash,
      @NonNull RelativeLayout btnReportIncomeLcat, @NonNull RelativeLayout btnReportOutgoLcat,
      @NonNull Button goAnnualSummryPage, @NonNull Button goConfigPage,
      @NonNull RelativeLayout goHomeBtn, @NonNull Button goMonthlySmryPage,
      @NonNull Button goStatisticsPage, @NonNull Button goWritePageBtn,
      @NonNull ImageView newNoticeIcon, @NonNull ImageView nextBtn, @NonNull ImageView prevBtn,
      @NonNull RelativeLayout repAccountHeader, @NonNull LinearLayout repAccountMenus,
      @NonNull RelativeLayout repInText, @NonNull RelativeLayout reportTitle,
      @NonNull ListView totalAccumulatedAssetList, @NonNull TextView txtSelectPeriod,
      @NonNull TextView txtSelectYm, @NonNull TextView txtTotalAccumulatedAmtSum) {
    this.rootView = rootView;
    this.btnReportAssetStatus = btnReportAssetStatus;
    this.btnReportCardCash = btnReportCardCash;
    this.btnReportIncomeLcat = btnReportIncomeLcat;
    this.btnReportOutgoLcat = btnReportOutgoLcat;
    this.goAnnualSummryPage = goAnnualSummryPage;
    this.goConfigPage = goConfigPage;
    this.goHomeBtn = goHomeBtn;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.goStatisticsPage = goStatisticsPage;
    this.goWritePageBtn = goWritePageBtn;
    this.newNoticeIcon = newNoticeIcon;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.repAccountHeader = repAccountHeader;
    this.repAccountMenus = repAccountMenus;
    this.repInText = repInText;
    this.reportTitle = reportTitle;
    this.totalAccumulatedAssetList = totalAccumulatedAssetList;
    this.txtSelectPeriod = txtSelectPeriod;
    this.txtSelectYm = txtSelectYm;
    this.txtTotalAccumulatedAmtSum = txtTotalAccumulatedAmtSum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportTotalAccumulatedAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without layout params from any
    // container; use the three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportTotalAccumulatedAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is used only to build the root's layout
    // params. Attaching is done separately below, which keeps the same root view available to bind
    // in both cases.
    View root = inflater.inflate(R.layout.report_total_accumulated_asset, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportTotalAccumulatedAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block. Any null lookup breaks out past the return, to the error path after the
    // block. At that point id still holds the failing lookup's id.
    missingId: {
      // Lookup order decides which id is reported. For example, if both prevBtn and txtSelectYm
      // are absent, the exception names prevBtn, because its lookup runs earlier and stops the
      // rest.
      id = R.id.btnReportAssetStatus;
      // The helper returns null when no matching view is found under the root. A view with the
      // right id but a different class fails the implicit cast at this assignment with
      // ClassCastException instead.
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

      // Snake-case ids map to camel-case field names, so go_annual_summry_page becomes
      // goAnnualSummryPage. Renaming an id in the layout renames the field too.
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

      // The list is only looked up here; filling it with rows is left to whoever holds the
      // binding.
      id = R.id.totalAccumulatedAssetList;
      ListView totalAccumulatedAssetList = ViewBindings.findChildViewById(rootView, id);
      if (totalAccumulatedAssetList == null) {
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

      id = R.id.txtTotalAccumulatedAmtSum;
      TextView txtTotalAccumulatedAmtSum = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAccumulatedAmtSum == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null views. The root cast requires the
      // layout's top view to be a RelativeLayout.
      return new ReportTotalAccumulatedAssetBinding((RelativeLayout) rootView,
          btnReportAssetStatus, btnReportCardCash, btnReportIncomeLcat, btnReportOutgoLcat,
          goAnnualSummryPage, goConfigPage, goHomeBtn, goMonthlySmryPage, goStatisticsPage,
          goWritePageBtn, newNoticeIcon, nextBtn, prevBtn, repAccountHeader, repAccountMenus,
          repInText, reportTitle, totalAccumulatedAssetList, txtSelectPeriod, txtSelectYm,
          txtTotalAccumulatedAmtSum);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
