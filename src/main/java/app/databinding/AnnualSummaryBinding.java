/*
 * Gives typed access to the views of the annual summary screen, so callers can read them without
 * repeated lookups. Either inflate overload builds the view tree from R.layout.annual_smry and
 * passes its root to bind. bind finds each required child by ID, stopping at the first one that is
 * absent, and hands the root and the found views to the private constructor. Every field is final
 * and set once, so a binding matches exactly one inflated tree. getRoot returns the top-level
 * RelativeLayout that the caller places on screen.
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

public final class AnnualSummaryBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it already typed as RelativeLayout
   * instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout annualHeader;

  @NonNull
  public final RelativeLayout annualNavi;

  /**
   * Refers to the same object as rootView, because bind casts the root for this field instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout annualSmryMain;

  @NonNull
  public final TextView annualSmryYear;

  @NonNull
  public final RelativeLayout annualSumLoadingView;

  @NonNull
  public final ListView curDailySmryList;

  @NonNull
  public final ImageView curEmptyListIcon;

  @NonNull
  public final RelativeLayout curEmptyPage;

  @NonNull
  public final ImageView goAnnualSummryPage;

  @NonNull
  public final Button goConfigPage;

  @NonNull
  public final Button goMonthlySmryPage;

  @NonNull
  public final RelativeLayout goSearchButton;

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
  public final ProgressBar viewerLoadingAni;

  /**
   * Private, so bind is the only way to get an instance and every view is checked for null before
   * it gets here; the arguments are stored as given.
   */
  private AnnualSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout annualHeader, @NonNull RelativeLayout annualNavi,
      @NonNull RelativeLayout annualSmryMain, @NonNull TextView annualSmryYear,
      @NonNull RelativeLayout annualSumLoadingView, @NonNull ListView curDailySmryList,
      @NonNull ImageView curEmptyListIcon, @NonNull RelativeLayout curEmptyPage,
      @NonNull ImageView goAnnualSummryPage, @NonNull Button goConfigPage,
      @NonNull Button goMonthlySmryPage, @NonNull RelativeLayout goSearchButton,
      @NonNull Button goStatisticsPage, @NonNull Button goWritePageBtn,
      @NonNull ImageView newNoticeIcon, @NonNull ImageView nextBtn, @NonNull ImageView prevBtn,
      @NonNull ProgressBar viewerLoadingAni) {
    this.rootView = rootView;
    this.annualHeader = annualHeader;
    this.annualNavi = annualNavi;
    this.annualSmryMain = annualSmryMain;
    this.annualSmryYear = annualSmryYear;
    this.annualSumLoadingView = annualSumLoadingView;
    this.curDailySmryList = curDailySmryList;
    this.curEmptyListIcon = curEmptyListIcon;
    this.curEmptyPage = curEmptyPage;
    this.goAnnualSummryPage = goAnnualSummryPage;
    this.goConfigPage = goConfigPage;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.goSearchButton = goSearchButton;
    this.goStatisticsPage = goStatisticsPage;
    this.goWritePageBtn = goWritePageBtn;
    this.newNoticeIcon = newNoticeIcon;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.viewerLoadingAni = viewerLoadingAni;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnualSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams until
    // the caller adds the root to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnualSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the parent still supplies
    // LayoutParams while bind receives the inflated root; with true, LayoutInflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.annual_smry, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnualSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step sets id and then searches, breaking out on the first null. The searches run in
    // field order, so if several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.annual_header;
      // findChildViewById searches the root's descendants, not the root itself. The cast comes
      // from the assignment, so a view with this ID but of another class throws ClassCastException
      // instead of returning null.
      RelativeLayout annualHeader = ViewBindings.findChildViewById(rootView, id);
      if (annualHeader == null) {
        break missingId;
      }

      id = R.id.annual_navi;
      RelativeLayout annualNavi = ViewBindings.findChildViewById(rootView, id);
      if (annualNavi == null) {
        break missingId;
      }

      // The main container is the root itself, so it is cast here rather than searched for. A root
      // that is not a RelativeLayout throws ClassCastException at this point, before the remaining
      // lookups run.
      RelativeLayout annualSmryMain = (RelativeLayout) rootView;

      id = R.id.annual_smry_year;
      TextView annualSmryYear = ViewBindings.findChildViewById(rootView, id);
      if (annualSmryYear == null) {
        break missingId;
      }

      id = R.id.annualSumLoadingView;
      RelativeLayout annualSumLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (annualSumLoadingView == null) {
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

      id = R.id.go_annual_summry_page;
      ImageView goAnnualSummryPage = ViewBindings.findChildViewById(rootView, id);
      if (goAnnualSummryPage == null) {
        break missingId;
      }

      id = R.id.go_config_page;
      Button goConfigPage = ViewBindings.findChildViewById(rootView, id);
      if (goConfigPage == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      Button goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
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

      id = R.id.viewerLoadingAni;
      ProgressBar viewerLoadingAni = ViewBindings.findChildViewById(rootView, id);
      if (viewerLoadingAni == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as annualSmryMain, so both fields hold the same
      // view.
      return new AnnualSummaryBinding((RelativeLayout) rootView, annualHeader, annualNavi,
          annualSmryMain, annualSmryYear, annualSumLoadingView, curDailySmryList, curEmptyListIcon,
          curEmptyPage, goAnnualSummryPage, goConfigPage, goMonthlySmryPage, goSearchButton,
          goStatisticsPage, goWritePageBtn, newNoticeIcon, nextBtn, prevBtn, viewerLoadingAni);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its package:type/entry
    // name, so a missing nextBtn is reported by name and not as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks any required view fails as soon as
    // it is bound, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
