/*
 * Wraps one inflated report_account_detail layout and holds a typed, non-null reference to each of
 * its thirty-five required child views plus the RelativeLayout root. There are two ways to get an
 * instance. The inflate overloads build the view tree from the layout resource and optionally
 * attach it to a parent. bind is for a tree that already exists, and both inflate paths end there.
 * bind looks up each child by id in a fixed order. If every lookup succeeds, it hands all views to
 * the private constructor, whose final fields let callers read the views without null checks. If
 * any child is absent, no instance is created and a NullPointerException names the first missing
 * id.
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
 * Implementing ViewBinding lets generic code reach the root through getRoot. The constructor is
 * private, so bind is the only place instances are created.
 */
public final class ReportAccountDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same view object that was passed to bind,
   * cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout root;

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
  public final ImageView ivAccountHelp;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivCloseBubble;

  @NonNull
  public final LinearLayout layerAccountList;

  @NonNull
  public final RelativeLayout layerBubbleHelp;

  @NonNull
  public final RelativeLayout layerReportAccountDetailEmpty;

  @NonNull
  public final ListView lstAccountItemList;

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
  public final TextView txtAccountAmt;

  @NonNull
  public final TextView txtAccountCnt;

  @NonNull
  public final TextView txtAccountText;

  @NonNull
  public final TextView txtHelpEx1;

  @NonNull
  public final TextView txtHelpEx2;

  @NonNull
  public final TextView txtHelpTitle1;

  @NonNull
  public final TextView txtHelpTitle2;

  @NonNull
  public final TextView txtSelectPeriod;

  @NonNull
  public final TextView txtSelectYm;

  /**
   * Only stores references; every lookup and null check has already happened in bind. The first
   * six parameters are all RelativeLayout and several Buttons, ImageViews and TextViews also sit
   * side by side. A swapped argument would therefore compile and silently bind the wrong view, so
   * arguments must follow the declared order exactly.
   */
  private ReportAccountDetailBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout btnReportAssetStatus, @NonNull RelativeLayout btnReportCardCash,
      @NonNull RelativeLayout btnReportIncomeLcat, @NonNull RelativeLayout btnReportOutgoLcat,
      @NonNull RelativeLayout btnShowTrend, @NonNull Button goAnnualSummryPage,
      @NonNull Button goConfigPage, @NonNull RelativeLayout goHomeBtn,
      @NonNull Button goMonthlySmryPage, @NonNull Button goStatisticsPage,
      @NonNull Button goWritePageBtn, @NonNull ImageView ivAccountHelp,
      @NonNull ImageView ivAccountIcon, @NonNull ImageView ivCardIcon,
      @NonNull ImageView ivCloseBubble, @NonNull LinearLayout layerAccountList,
      @NonNull RelativeLayout layerBubbleHelp,
      @NonNull RelativeLayout layerReportAccountDetailEmpty, @NonNull ListView lstAccountItemList,
      @NonNull ImageView newNoticeIcon, @NonNull ImageView nextBtn, @NonNull ImageView prevBtn,
      @NonNull RelativeLayout repAccountHeader, @NonNull LinearLayout repAccountMenus,
      @NonNull RelativeLayout repInText, @NonNull RelativeLayout reportTitle,
      @NonNull TextView txtAccountAmt, @NonNull TextView txtAccountCnt,
      @NonNull TextView txtAccountText, @NonNull TextView txtHelpEx1, @NonNull TextView txtHelpEx2,
      @NonNull TextView txtHelpTitle1, @NonNull TextView txtHelpTitle2,
      @NonNull TextView txtSelectPeriod, @NonNull TextView txtSelectYm) {
    this.root = root;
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
    this.ivAccountHelp = ivAccountHelp;
    this.ivAccountIcon = ivAccountIcon;
    this.ivCardIcon = ivCardIcon;
    this.ivCloseBubble = ivCloseBubble;
    this.layerAccountList = layerAccountList;
    this.layerBubbleHelp = layerBubbleHelp;
    this.layerReportAccountDetailEmpty = layerReportAccountDetailEmpty;
    this.lstAccountItemList = lstAccountItemList;
    this.newNoticeIcon = newNoticeIcon;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.repAccountHeader = repAccountHeader;
    this.repAccountMenus = repAccountMenus;
    this.repInText = repInText;
    this.reportTitle = reportTitle;
    this.txtAccountAmt = txtAccountAmt;
    this.txtAccountCnt = txtAccountCnt;
    this.txtAccountText = txtAccountText;
    this.txtHelpEx1 = txtHelpEx1;
    this.txtHelpEx2 = txtHelpEx2;
    this.txtHelpTitle1 = txtHelpTitle1;
    this.txtHelpTitle2 = txtHelpTitle2;
    this.txtSelectPeriod = txtSelectPeriod;
    this.txtSelectYm = txtSelectYm;
  }

  /**
   * No lookup happens here, so repeated calls return the same root view that bind received, typed
   * as RelativeLayout instead of the plain View the interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the result is detached. The
   * caller must add getRoot() to a hierarchy or use it as content.
   */
  @NonNull
  public static ReportAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes from the XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. A null parent with true reaches addView
   * on null and throws a NullPointerException before any binding is made.
   */
  @NonNull
  public static ReportAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so that inflate returns the layout's
    // own root rather than parent. parent still supplies the root's layout params. The attachment
    // is then done by hand just below.
    View root = inflater.inflate(R.layout.report_account_detail, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, using the layout params the inflater
      // generated from parent.
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in the same order as the fields and stops at the
   * first null, so later ids are never examined. rootView must be a RelativeLayout. Otherwise the
   * cast in the final return throws ClassCastException, but only after all thirty-five lookups
   * have succeeded.
   */
  @NonNull
  public static ReportAccountDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit path: every break skips the return and falls through to the
    // error code below, with id still holding the lookup that failed. For example, if
    // go_config_page is absent, the six lookups before it have passed and the message names
    // go_config_page.
    missingId: {
      id = R.id.btnReportAssetStatus;
      // findChildViewById returns the match cast to the local's declared type. A view carrying
      // this id but of a different class throws ClassCastException here rather than taking the
      // break.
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

      id = R.id.ivAccountHelp;
      ImageView ivAccountHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountHelp == null) {
        break missingId;
      }

      id = R.id.ivAccountIcon;
      ImageView ivAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.ivCardIcon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.ivCloseBubble;
      ImageView ivCloseBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBubble == null) {
        break missingId;
      }

      id = R.id.layerAccountList;
      LinearLayout layerAccountList = ViewBindings.findChildViewById(rootView, id);
      if (layerAccountList == null) {
        break missingId;
      }

      id = R.id.layerBubbleHelp;
      RelativeLayout layerBubbleHelp = ViewBindings.findChildViewById(rootView, id);
      if (layerBubbleHelp == null) {
        break missingId;
      }

      id = R.id.layerReportAccountDetailEmpty;
      RelativeLayout layerReportAccountDetailEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layerReportAccountDetailEmpty == null) {
        break missingId;
      }

      id = R.id.lstAccountItemList;
      ListView lstAccountItemList = ViewBindings.findChildViewById(rootView, id);
      if (lstAccountItemList == null) {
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

      id = R.id.txtAccountAmt;
      TextView txtAccountAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountAmt == null) {
        break missingId;
      }

      id = R.id.txtAccountCnt;
      TextView txtAccountCnt = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountCnt == null) {
        break missingId;
      }

      id = R.id.txtAccountText;
      TextView txtAccountText = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountText == null) {
        break missingId;
      }

      id = R.id.txtHelpEx1;
      TextView txtHelpEx1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpEx1 == null) {
        break missingId;
      }

      id = R.id.txtHelpEx2;
      TextView txtHelpEx2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpEx2 == null) {
        break missingId;
      }

      id = R.id.txtHelpTitle1;
      TextView txtHelpTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpTitle1 == null) {
        break missingId;
      }

      id = R.id.txtHelpTitle2;
      TextView txtHelpTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpTitle2 == null) {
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

      // Reached only when every lookup above returned non-null. The cast of rootView is the last
      // check in bind that can still fail.
      return new ReportAccountDetailBinding((RelativeLayout) rootView, btnReportAssetStatus,
          btnReportCardCash, btnReportIncomeLcat, btnReportOutgoLcat, btnShowTrend,
          goAnnualSummryPage, goConfigPage, goHomeBtn, goMonthlySmryPage, goStatisticsPage,
          goWritePageBtn, ivAccountHelp, ivAccountIcon, ivCardIcon, ivCloseBubble, layerAccountList,
          layerBubbleHelp, layerReportAccountDetailEmpty, lstAccountItemList, newNoticeIcon,
          nextBtn, prevBtn, repAccountHeader, repAccountMenus, repInText, reportTitle,
          txtAccountAmt, txtAccountCnt, txtAccountText, txtHelpEx1, txtHelpEx2, txtHelpTitle1,
          txtHelpTitle2, txtSelectPeriod, txtSelectYm);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resolved name, and the caller gets no
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
