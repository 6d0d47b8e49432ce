/*
 * Binds the views of the report_outgo layout to typed, final fields so callers can reach them
 * without their own lookups. Callers either use an inflate overload, which builds the view tree
 * and passes its root to bind, or call bind on a tree they already have. bind finds each required
 * view in a fixed order and hands all of them to the private constructor. Any view that cannot be
 * found stops binding with a NullPointerException that names that view's resource.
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
 * Each instance holds one inflated report_outgo tree, and its fields stay fixed once built. To get
 * a new set of views, call inflate or bind again.
 */
public final class ReportOutgoBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, returned by getRoot. It is kept private, while the child
   * views below are public.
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
  public final RelativeLayout repOutHeader;

  @NonNull
  public final LinearLayout repOutMenus;

  @NonNull
  public final RelativeLayout repOutText;

  @NonNull
  public final RelativeLayout reportTitle;

  @NonNull
  public final TextView txtSelectPeriod;

  @NonNull
  public final TextView txtSelectYm;

  /**
   * This is not a raw View but the binding of an included layout. Its own views are reached
   * through this object instead of through fields on this class.
   */
  @NonNull
  public final ReportWebviewPortraitBinding webviewHeader;

  /**
   * Private, so that every instance comes from bind, which has already checked that each argument
   * is non-null. The constructor only stores the references and does no lookups.
   */
  private ReportOutgoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnReportAssetStatus, @NonNull RelativeLayout btnReportCardCash,
      @NonNull RelativeLayout btnReportIncomeLcat, @NonNull RelativeLayout btnReportOutgoLcat,
      @NonNull RelativeLayout btnShowTrend, @NonNull Button goAnnualSummryPage,
      @NonNull Button goConfigPage, @NonNull RelativeLayout goHomeBtn,
      @NonNull Button goMonthlySmryPage, @NonNull Button goStatisticsPage,
      @NonNull Button goWritePageBtn, @NonNull RelativeLayout layerEmpty,
      @NonNull RelativeLayout layerOutgoCatList, @NonNull ListView lstCatList,
      @NonNull ImageView newNoticeIcon, @NonNull ImageView nextBtn, @NonNull ImageView prevBtn,
      @NonNull RelativeLayout repOutHeader, @NonNull LinearLayout repOutMenus,
      @NonNull RelativeLayout repOutText, @NonNull RelativeLayout reportTitle,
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
    this.repOutHeader = repOutHeader;
    this.repOutMenus = repOutMenus;
    this.repOutText = repOutText;
    this.reportTitle = reportTitle;
    this.txtSelectPeriod = txtSelectPeriod;
    this.txtSelectYm = txtSelectYm;
    this.webviewHeader = webviewHeader;
  }

  /**
   * Returns the same RelativeLayout on every call. It is the view a caller adds to the screen or
   * passes to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree by passing a null parent and false, so the caller must attach getRoot
   * itself.
   */
  @NonNull
  public static ReportOutgoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. When attachToParent is true, parent must
   * be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ReportOutgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when parent is given. Passing parent still
    // lets the inflater use it for the root's layout params. Attaching happens separately below,
    // so that root is the inflated layout itself.
    View root = inflater.inflate(R.layout.report_outgo, parent, false);
    // With attachToParent false, the root stays detached and the caller decides where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws even though the root may already be
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from report_outgo, whether it came from inflate or from an
   * inflater outside this class. rootView must itself be a RelativeLayout, since it is cast to one
   * when the binding is built.
   */
  @NonNull
  public static ReportOutgoBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the resource being searched for. When a lookup fails, id
    // still holds the value that failed, and the error message below reads it.
    int id;
    // A labeled block stands in for a chain of nested ifs. Every failed lookup breaks out of it to
    // the shared error path after the block. Only the last statement inside the block returns
    // normally.
    missingId: {
      id = R.id.btnReportAssetStatus;
      RelativeLayout btnReportAssetStatus = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first missing view. For example, if btnReportAssetStatus is found but
      // btnReportCardCash is not, the error names btnReportCardCash, and views later in the list
      // are never checked.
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

      id = R.id.rep_out_header;
      RelativeLayout repOutHeader = ViewBindings.findChildViewById(rootView, id);
      if (repOutHeader == null) {
        break missingId;
      }

      id = R.id.rep_out_menus;
      LinearLayout repOutMenus = ViewBindings.findChildViewById(rootView, id);
      if (repOutMenus == null) {
        break missingId;
      }

      id = R.id.rep_out_text;
      RelativeLayout repOutText = ViewBindings.findChildViewById(rootView, id);
      if (repOutText == null) {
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
      // The included layout is first found as a plain View, then turned into its own binding. Its
      // type here is the include's root, not a specific widget class.
      View webviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (webviewHeader == null) {
        break missingId;
      }
      // The included tree is bound only after its root has been found, so a missing include fails
      // above with this id instead of inside the nested bind.
      ReportWebviewPortraitBinding binding_webviewHeader = ReportWebviewPortraitBinding.bind(webviewHeader);

      // The arguments must follow the constructor's parameter order exactly. Many of them share
      // the type RelativeLayout or Button, so a swap between two of the same type would still
      // compile and quietly bind the wrong view.
      return new ReportOutgoBinding((RelativeLayout) rootView, btnReportAssetStatus,
          btnReportCardCash, btnReportIncomeLcat, btnReportOutgoLcat, btnShowTrend,
          goAnnualSummryPage, goConfigPage, goHomeBtn, goMonthlySmryPage, goStatisticsPage,
          goWritePageBtn, layerEmpty, layerOutgoCatList, lstCatList, newNoticeIcon, nextBtn,
          prevBtn, repOutHeader, repOutMenus, repOutText, reportTitle, txtSelectPeriod, txtSelectYm,
          binding_webviewHeader);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into the
    // resource's full name, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException because each field is declared
    // non-null. The message joins a fixed prefix with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
