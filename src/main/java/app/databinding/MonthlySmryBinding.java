/*
 * Binds the monthly_smry screen: twenty child views found by id, plus the root RelativeLayout
 * itself, exposed a second time as monthlySmryMain. inflate builds the tree and calls bind. bind
 * walks the ids in a fixed order, records each id before its lookup, and jumps to the error path
 * on the first miss. Only a complete set of views reaches the private constructor, so every public
 * field is non-null for the binding's lifetime. Many fields share a type: eight RelativeLayouts,
 * five ImageViews and four Buttons. The constructor call must therefore keep the parameter order
 * exactly, because misplaced arguments still compile.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class MonthlySmryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeNotiForTouchFaceIcon;

  @NonNull
  public final ListView curDailySmryList;

  @NonNull
  public final ImageView curEmptyListIcon;

  @NonNull
  public final RelativeLayout curEmptyPage;

  @NonNull
  public final ImageView faceIconInNoti;

  @NonNull
  public final Button goAnnualSummryPage;

  @NonNull
  public final Button goConfigPage;

  @NonNull
  public final RelativeLayout goSearchButton;

  @NonNull
  public final Button goStatisticsPage;

  @NonNull
  public final Button goWritePageBtn;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Holds the same object as rootView. bind takes it from the root by cast rather than by lookup,
   * so it has no missing-id check of its own.
   */
  @NonNull
  public final RelativeLayout monthlySmryMain;

  @NonNull
  public final RelativeLayout naviDate;

  @NonNull
  public final ImageView newNoticeIcon;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final RelativeLayout notiForTouchFaceIcon;

  @NonNull
  public final ImageView prevBtn;

  @NonNull
  public final TextView smryMdPeriod;

  @NonNull
  public final TextView smryYm;

  @NonNull
  public final ProgressBar viewerLoadingAni;

  /**
   * Parameters are in alphabetical field order after the root. Adding or removing a view means
   * updating this list, the assignments below and the call in bind together.
   */
  private MonthlySmryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeNotiForTouchFaceIcon, @NonNull ListView curDailySmryList,
      @NonNull ImageView curEmptyListIcon, @NonNull RelativeLayout curEmptyPage,
      @NonNull ImageView faceIconInNoti, @NonNull Button goAnnualSummryPage,
      @NonNull Button goConfigPage, @NonNull RelativeLayout goSearchButton,
      @NonNull Button goStatisticsPage, @NonNull Button goWritePageBtn,
      @NonNull RelativeLayout header2, @NonNull RelativeLayout loadingView,
      @NonNull RelativeLayout monthlySmryMain, @NonNull RelativeLayout naviDate,
      @NonNull ImageView newNoticeIcon, @NonNull ImageView nextBtn,
      @NonNull RelativeLayout notiForTouchFaceIcon, @NonNull ImageView prevBtn,
      @NonNull TextView smryMdPeriod, @NonNull TextView smryYm,
      @NonNull ProgressBar viewerLoadingAni) {
    this.rootView = rootView;
    this.closeNotiForTouchFaceIcon = closeNotiForTouchFaceIcon;
    this.curDailySmryList = curDailySmryList;
    this.curEmptyListIcon = curEmptyListIcon;
    this.curEmptyPage = curEmptyPage;
    this.faceIconInNoti = faceIconInNoti;
    this.goAnnualSummryPage = goAnnualSummryPage;
    this.goConfigPage = goConfigPage;
    this.goSearchButton = goSearchButton;
    this.goStatisticsPage = goStatisticsPage;
    this.goWritePageBtn = goWritePageBtn;
    this.header2 = header2;
    this.loadingView = loadingView;
    this.monthlySmryMain = monthlySmryMain;
    this.naviDate = naviDate;
    this.newNoticeIcon = newNoticeIcon;
    this.nextBtn = nextBtn;
    this.notiForTouchFaceIcon = notiForTouchFaceIcon;
    this.prevBtn = prevBtn;
    this.smryMdPeriod = smryMdPeriod;
    this.smryYm = smryYm;
    this.viewerLoadingAni = viewerLoadingAni;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlySmryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlySmryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the screen's root, which bind then casts and
    // searches. Any parent given only shapes its layout params.
    View root = inflater.inflate(R.layout.monthly_smry, parent, false);
    if (attachToParent) {
      // The root is added to the parent manually, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlySmryBinding bind(@NonNull View rootView) {
    // After a break this holds the id of the first view not found. For example, if every child
    // through header2 exists but loadingView does not, the message names loadingView, and nothing
    // after it is searched.
    int id;
    missingId: {
      id = R.id.close_noti_for_touch_face_icon;
      RelativeLayout closeNotiForTouchFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeNotiForTouchFaceIcon == null) {
        break missingId;
      }

      id = R.id.cur_daily_smry_list;
      ListView curDailySmryList = ViewBindings.findChildViewById(rootView, id);
      if (curDailySmryList == null) {
        break missingId;
      }

      id = R.id.cur_empty_list_icon;
      ImageView curEmptyListIcon = ViewBindings.findChildViewById(rootView, id);
      if (curEmptyListIcon == null) {
        break missingId;
      }

      id = R.id.cur_empty_page;
      RelativeLayout curEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (curEmptyPage == null) {
        break missingId;
      }

      id = R.id.face_icon_in_noti;
      ImageView faceIconInNoti = ViewBindings.findChildViewById(rootView, id);
      if (faceIconInNoti == null) {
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

      id = R.id.go_search_button;
      RelativeLayout goSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (goSearchButton == null) {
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

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is used directly here, not searched for. The cast sits mid-sequence: a root that
      // is not a RelativeLayout throws ClassCastException only after the first twelve lookups
      // succeed, and before navi_date is searched. id is not updated for this step, because no
      // break can follow it before the next assignment.
      RelativeLayout monthlySmryMain = (RelativeLayout) rootView;

      // Lookups resume after the root cast. The order here only decides which missing id is
      // reported first; it does not change the result when every view exists.
      id = R.id.navi_date;
      RelativeLayout naviDate = ViewBindings.findChildViewById(rootView, id);
      if (naviDate == null) {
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

      id = R.id.noti_for_touch_face_icon;
      RelativeLayout notiForTouchFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (notiForTouchFaceIcon == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      ImageView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.smry_md_period;
      TextView smryMdPeriod = ViewBindings.findChildViewById(rootView, id);
      if (smryMdPeriod == null) {
        break missingId;
      }

      id = R.id.smry_ym;
      TextView smryYm = ViewBindings.findChildViewById(rootView, id);
      if (smryYm == null) {
        break missingId;
      }

      id = R.id.viewerLoadingAni;
      ProgressBar viewerLoadingAni = ViewBindings.findChildViewById(rootView, id);
      if (viewerLoadingAni == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field. Both casts yield the same instance,
      // so getRoot and monthlySmryMain return the same view.
      return new MonthlySmryBinding((RelativeLayout) rootView, closeNotiForTouchFaceIcon,
          curDailySmryList, curEmptyListIcon, curEmptyPage, faceIconInNoti, goAnnualSummryPage,
          goConfigPage, goSearchButton, goStatisticsPage, goWritePageBtn, header2, loadingView,
          monthlySmryMain, naviDate, newNoticeIcon, nextBtn, notiForTouchFaceIcon, prevBtn,
          smryMdPeriod, smryYm, viewerLoadingAni);
    }
    // Reached only through a break, so id always refers to a real view id, never an unset value.
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
