/*
 * Binds the search_result layout: a RelativeLayout root and 31 required child views of several
 * widget types, each found once by id and stored in a final public field. inflate creates the tree
 * from the layout and passes it to bind, which looks the children up one by one and builds the
 * binding only when all 31 are present. A missing child stops bind at the first gap in its lookup
 * order and throws, so an existing binding never holds a null field. Callers reach the views
 * through these fields and the root through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class SearchResultBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose RelativeLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named exactly as its layout id, capital letter included, while underscored ids such as
   * cur_empty_list_icon become camel case.
   */
  @NonNull
  public final TextView TextView03;

  @NonNull
  public final ImageView curEmptyListIcon;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final ImageView ivSearchButton;

  @NonNull
  public final ImageView ivSearchTextClear;

  @NonNull
  public final LinearLayout llSearchSum;

  /**
   * Typed as ListView, so list methods such as setting an adapter need no cast.
   */
  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlResultSmry;

  @NonNull
  public final RelativeLayout rlSearchButton;

  @NonNull
  public final RelativeLayout rlSearchCancel;

  @NonNull
  public final RelativeLayout rlSearchIncomeResult;

  @NonNull
  public final RelativeLayout rlSearchOutgoResult;

  @NonNull
  public final RelativeLayout rlSearchResultEmpty;

  @NonNull
  public final RelativeLayout rlSearchResultList;

  @NonNull
  public final RelativeLayout rlSearchText;

  @NonNull
  public final RelativeLayout rlSearchTitle;

  @NonNull
  public final LinearLayout searchMenus;

  /**
   * smryBorder1 and smryBorder2 are typed as plain View, so only View methods are available on
   * them without a cast; their ids smry_border_1 and smry_border_2 drop the underscore before the
   * digit.
   */
  @NonNull
  public final View smryBorder1;

  @NonNull
  public final View smryBorder2;

  @NonNull
  public final RelativeLayout smryCount;

  @NonNull
  public final RelativeLayout smryPeriod;

  @NonNull
  public final TextView tvIncomeItemCount;

  @NonNull
  public final TextView tvOutgoItemCount;

  @NonNull
  public final TextView tvSearchCount;

  @NonNull
  public final TextView tvSearchDurationEndDate;

  @NonNull
  public final TextView tvSearchDurationStartDate;

  @NonNull
  public final TextView tvSearchSumAmt;

  @NonNull
  public final TextView tvSearchSumAmtLabel;

  @NonNull
  public final TextView tvSearchText;

  /**
   * Typed as ProgressBar; its id viewerLoadingAni is used unchanged as the field name.
   */
  @NonNull
  public final ProgressBar viewerLoadingAni;

  /**
   * Private, so bind is the only way to obtain an instance and every argument arrives already
   * checked for null; parameter order follows the lookup order in bind.
   */
  private SearchResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView TextView03,
      @NonNull ImageView curEmptyListIcon, @NonNull ImageView ivFooter,
      @NonNull ImageView ivSearchButton, @NonNull ImageView ivSearchTextClear,
      @NonNull LinearLayout llSearchSum, @NonNull ListView lvSearchResult,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlResultSmry,
      @NonNull RelativeLayout rlSearchButton, @NonNull RelativeLayout rlSearchCancel,
      @NonNull RelativeLayout rlSearchIncomeResult, @NonNull RelativeLayout rlSearchOutgoResult,
      @NonNull RelativeLayout rlSearchResultEmpty, @NonNull RelativeLayout rlSearchResultList,
      @NonNull RelativeLayout rlSearchText, @NonNull RelativeLayout rlSearchTitle,
      @NonNull LinearLayout searchMenus, @NonNull View smryBorder1, @NonNull View smryBorder2,
      @NonNull RelativeLayout smryCount, @NonNull RelativeLayout smryPeriod,
      @NonNull TextView tvIncomeItemCount, @NonNull TextView tvOutgoItemCount,
      @NonNull TextView tvSearchCount, @NonNull TextView tvSearchDurationEndDate,
      @NonNull TextView tvSearchDurationStartDate, @NonNull TextView tvSearchSumAmt,
      @NonNull TextView tvSearchSumAmtLabel, @NonNull TextView tvSearchText,
      @NonNull ProgressBar viewerLoadingAni) {
    this.rootView = rootView;
    this.TextView03 = TextView03;
    this.curEmptyListIcon = curEmptyListIcon;
    this.ivFooter = ivFooter;
    this.ivSearchButton = ivSearchButton;
    this.ivSearchTextClear = ivSearchTextClear;
    this.llSearchSum = llSearchSum;
    this.lvSearchResult = lvSearchResult;
    this.rlLoading = rlLoading;
    this.rlResultSmry = rlResultSmry;
    this.rlSearchButton = rlSearchButton;
    this.rlSearchCancel = rlSearchCancel;
    this.rlSearchIncomeResult = rlSearchIncomeResult;
    this.rlSearchOutgoResult = rlSearchOutgoResult;
    this.rlSearchResultEmpty = rlSearchResultEmpty;
    this.rlSearchResultList = rlSearchResultList;
    this.rlSearchText = rlSearchText;
    this.rlSearchTitle = rlSearchTitle;
    this.searchMenus = searchMenus;
    this.smryBorder1 = smryBorder1;
    this.smryBorder2 = smryBorder2;
    this.smryCount = smryCount;
    this.smryPeriod = smryPeriod;
    this.tvIncomeItemCount = tvIncomeItemCount;
    this.tvOutgoItemCount = tvOutgoItemCount;
    this.tvSearchCount = tvSearchCount;
    this.tvSearchDurationEndDate = tvSearchDurationEndDate;
    this.tvSearchDurationStartDate = tvSearchDurationStartDate;
    this.tvSearchSumAmt = tvSearchSumAmt;
    this.tvSearchSumAmtLabel = tvSearchSumAmtLabel;
    this.tvSearchText = tvSearchText;
    this.viewerLoadingAni = viewerLoadingAni;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call; besides it the binding holds only the child references
    // set once in the constructor.
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, leaving the caller to add the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and any attaching is done by addView, so that bind always receives the layout's
    // own root rather than the parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.search_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup jumps straight past the return with id still set to the id being searched
    // for; code after the block therefore runs only on failure.
    missingId: {
      id = R.id.TextView03;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // its generic result is cast on assignment, so a view of a different class under this id
      // throws ClassCastException here instead of yielding null.
      TextView TextView03 = ViewBindings.findChildViewById(rootView, id);
      if (TextView03 == null) {
        break missingId;
      }

      id = R.id.cur_empty_list_icon;
      ImageView curEmptyListIcon = ViewBindings.findChildViewById(rootView, id);
      if (curEmptyListIcon == null) {
        break missingId;
      }

      id = R.id.iv_footer;
      ImageView ivFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivFooter == null) {
        break missingId;
      }

      id = R.id.iv_search_button;
      ImageView ivSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchButton == null) {
        break missingId;
      }

      id = R.id.iv_search_text_clear;
      ImageView ivSearchTextClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTextClear == null) {
        break missingId;
      }

      id = R.id.ll_search_sum;
      LinearLayout llSearchSum = ViewBindings.findChildViewById(rootView, id);
      if (llSearchSum == null) {
        break missingId;
      }

      id = R.id.lv_search_result;
      ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResult == null) {
        break missingId;
      }

      // Lookups run in the ids' character order, uppercase TextView03 first; so if rl_loading and
      // tv_search_text were both absent, the exception would name rl_loading and tv_search_text
      // would never be searched.
      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_result_smry;
      RelativeLayout rlResultSmry = ViewBindings.findChildViewById(rootView, id);
      if (rlResultSmry == null) {
        break missingId;
      }

      id = R.id.rl_search_button;
      RelativeLayout rlSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchButton == null) {
        break missingId;
      }

      id = R.id.rl_search_cancel;
      RelativeLayout rlSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchCancel == null) {
        break missingId;
      }

      id = R.id.rl_search_income_result;
      RelativeLayout rlSearchIncomeResult = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchIncomeResult == null) {
        break missingId;
      }

      id = R.id.rl_search_outgo_result;
      RelativeLayout rlSearchOutgoResult = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchOutgoResult == null) {
        break missingId;
      }

      id = R.id.rl_search_result_empty;
      RelativeLayout rlSearchResultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchResultEmpty == null) {
        break missingId;
      }

      id = R.id.rl_search_result_list;
      RelativeLayout rlSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchResultList == null) {
        break missingId;
      }

      id = R.id.rl_search_text;
      RelativeLayout rlSearchText = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchText == null) {
        break missingId;
      }

      id = R.id.rl_search_title;
      RelativeLayout rlSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchTitle == null) {
        break missingId;
      }

      id = R.id.search_menus;
      LinearLayout searchMenus = ViewBindings.findChildViewById(rootView, id);
      if (searchMenus == null) {
        break missingId;
      }

      // Looked up as plain View, so a widget of any class with this id passes the type check.
      id = R.id.smry_border_1;
      View smryBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (smryBorder1 == null) {
        break missingId;
      }

      id = R.id.smry_border_2;
      View smryBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (smryBorder2 == null) {
        break missingId;
      }

      id = R.id.smry_count;
      RelativeLayout smryCount = ViewBindings.findChildViewById(rootView, id);
      if (smryCount == null) {
        break missingId;
      }

      id = R.id.smry_period;
      RelativeLayout smryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (smryPeriod == null) {
        break missingId;
      }

      id = R.id.tv_income_item_count;
      TextView tvIncomeItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeItemCount == null) {
        break missingId;
      }

      id = R.id.tv_outgo_item_count;
      TextView tvOutgoItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoItemCount == null) {
        break missingId;
      }

      id = R.id.tv_search_count;
      TextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCount == null) {
        break missingId;
      }

      // The end date's id sorts before the start date's, so it is looked up first, matching the
      // field and parameter order.
      id = R.id.tv_search_duration_end_date;
      TextView tvSearchDurationEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDurationEndDate == null) {
        break missingId;
      }

      id = R.id.tv_search_duration_start_date;
      TextView tvSearchDurationStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDurationStartDate == null) {
        break missingId;
      }

      id = R.id.tv_search_sum_amt;
      TextView tvSearchSumAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSumAmt == null) {
        break missingId;
      }

      // tv_search_sum_amt is a prefix of this id, so it sorts first and is checked just before
      // this one.
      id = R.id.tv_search_sum_amt_label;
      TextView tvSearchSumAmtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSumAmtLabel == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      TextView tvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 31 children were found.
      id = R.id.viewerLoadingAni;
      ProgressBar viewerLoadingAni = ViewBindings.findChildViewById(rootView, id);
      if (viewerLoadingAni == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child lookup succeeded, so a
      // root of another type fails with ClassCastException even though all children exist.
      return new SearchResultBinding((RelativeLayout) rootView, TextView03, curEmptyListIcon, ivFooter,
          ivSearchButton, ivSearchTextClear, llSearchSum, lvSearchResult, rlLoading, rlResultSmry,
          rlSearchButton, rlSearchCancel, rlSearchIncomeResult, rlSearchOutgoResult,
          rlSearchResultEmpty, rlSearchResultList, rlSearchText, rlSearchTitle, searchMenus,
          smryBorder1, smryBorder2, smryCount, smryPeriod, tvIncomeItemCount, tvOutgoItemCount,
          tvSearchCount, tvSearchDurationEndDate, tvSearchDurationStartDate, tvSearchSumAmt,
          tvSearchSumAmtLabel, tvSearchText, viewerLoadingAni);
    }
    // getResourceName maps the numeric id to its full resource name for the message, so a missing
    // rl_loading gives a NullPointerException whose message ends in id/rl_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
