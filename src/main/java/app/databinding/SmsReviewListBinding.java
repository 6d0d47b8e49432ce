/*
 * Holds typed references to the 29 views of the sms_review_list layout under its root
 * RelativeLayout, so callers reach them through fields instead of repeated ID lookups. Control
 * flows one way: either inflate builds the tree from the layout and hands its root to bind, or a
 * caller passes an existing root straight to bind. bind looks up every required ID beneath the
 * root, stops at the first one not found and throws with that ID's resource name. Only when all
 * are present does it call the private constructor. Fields are final, so a binding always points
 * at the tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class SmsReviewListBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the view it receives to RelativeLayout, so a layout
   * with a different root type fails there with ClassCastException rather than reaching this
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSelection;

  @NonNull
  public final RelativeLayout contentsBottom;

  /**
   * findChildViewById is generic, and its result is cast to the declared type at assignment. If
   * the layout puts another widget type under et_search_text, bind fails with ClassCastException
   * rather than the missing-view exception; the same holds for every typed field here.
   */
  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final ImageView ivConditionSeperator;

  @NonNull
  public final ImageView ivSmsSearchButton;

  @NonNull
  public final ImageView ivSmsSearchTextClear;

  @NonNull
  public final ListView lvSmsReviewList;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlSaveMultipleSms;

  @NonNull
  public final RelativeLayout rlSmsInputCondition;

  @NonNull
  public final RelativeLayout rlSmsSearchButton;

  @NonNull
  public final RelativeLayout rlSmsSearchCondition;

  @NonNull
  public final RelativeLayout rlSmsSearchConditionCancel;

  @NonNull
  public final RelativeLayout rlSmsSearchInput;

  @NonNull
  public final RelativeLayout rlSmsSearchInputCancel;

  @NonNull
  public final RelativeLayout rlSmsSearchText;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlToggleSelection;

  @NonNull
  public final RelativeLayout smsReviewListEmpty;

  @NonNull
  public final ImageView smsReviewListEmptyIcon;

  @NonNull
  public final TextView smsReviewListEmptyText1;

  @NonNull
  public final RelativeLayout smsSearchListEmpty;

  @NonNull
  public final ImageView smsSearchListEmptyIcon;

  @NonNull
  public final TextView smsSearchListEmptyText1;

  @NonNull
  public final TextView tvSearchResultCount;

  @NonNull
  public final TextView tvSearchText;

  /**
   * Looked up under the camelCase ID viewerLoadingAni rather than a snake_case one like the other
   * fields, so the layout must keep that exact ID for the last lookup in bind to succeed.
   */
  @NonNull
  public final ProgressBar viewerLoadingAni;

  private SmsReviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSelection, @NonNull RelativeLayout contentsBottom,
      @NonNull EditText etSearchText, @NonNull RelativeLayout footer,
      @NonNull RelativeLayout goMonthlySmryPage, @NonNull ImageView ivConditionSeperator,
      @NonNull ImageView ivSmsSearchButton, @NonNull ImageView ivSmsSearchTextClear,
      @NonNull ListView lvSmsReviewList, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rlSaveMultipleSms, @NonNull RelativeLayout rlSmsInputCondition,
      @NonNull RelativeLayout rlSmsSearchButton, @NonNull RelativeLayout rlSmsSearchCondition,
      @NonNull RelativeLayout rlSmsSearchConditionCancel, @NonNull RelativeLayout rlSmsSearchInput,
      @NonNull RelativeLayout rlSmsSearchInputCancel, @NonNull RelativeLayout rlSmsSearchText,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlToggleSelection,
      @NonNull RelativeLayout smsReviewListEmpty, @NonNull ImageView smsReviewListEmptyIcon,
      @NonNull TextView smsReviewListEmptyText1, @NonNull RelativeLayout smsSearchListEmpty,
      @NonNull ImageView smsSearchListEmptyIcon, @NonNull TextView smsSearchListEmptyText1,
      @NonNull TextView tvSearchResultCount, @NonNull TextView tvSearchText,
      @NonNull ProgressBar viewerLoadingAni) {
    this.rootView = rootView;
    this.btnSelection = btnSelection;
    this.contentsBottom = contentsBottom;
    this.etSearchText = etSearchText;
    this.footer = footer;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.ivConditionSeperator = ivConditionSeperator;
    this.ivSmsSearchButton = ivSmsSearchButton;
    this.ivSmsSearchTextClear = ivSmsSearchTextClear;
    this.lvSmsReviewList = lvSmsReviewList;
    this.rlLoading = rlLoading;
    this.rlSaveMultipleSms = rlSaveMultipleSms;
    this.rlSmsInputCondition = rlSmsInputCondition;
    this.rlSmsSearchButton = rlSmsSearchButton;
    this.rlSmsSearchCondition = rlSmsSearchCondition;
    this.rlSmsSearchConditionCancel = rlSmsSearchConditionCancel;
    this.rlSmsSearchInput = rlSmsSearchInput;
    this.rlSmsSearchInputCancel = rlSmsSearchInputCancel;
    this.rlSmsSearchText = rlSmsSearchText;
    this.rlTitle = rlTitle;
    this.rlToggleSelection = rlToggleSelection;
    this.smsReviewListEmpty = smsReviewListEmpty;
    this.smsReviewListEmptyIcon = smsReviewListEmptyIcon;
    this.smsReviewListEmptyText1 = smsReviewListEmptyText1;
    this.smsSearchListEmpty = smsSearchListEmpty;
    this.smsSearchListEmptyIcon = smsSearchListEmptyIcon;
    this.smsSearchListEmptyText1 = smsSearchListEmptyText1;
    this.tvSearchResultCount = tvSearchResultCount;
    this.tvSearchText = tvSearchText;
    this.viewerLoadingAni = viewerLoadingAni;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was given to bind. For inflate callers who pass
    // attachToParent false, this is the view they must attach themselves.
    return rootView;
  }

  @NonNull
  public static SmsReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root's layout_* attributes have no
    // container to build layout params from, and the caller attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false here and done by hand below. This makes inflate return the
    // layout root instead of parent, which bind needs, while a non-null parent still supplies the
    // layout params. A null parent with attachToParent true throws NullPointerException at
    // parent.addView.
    View root = inflater.inflate(R.layout.sms_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsReviewListBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs. Each step writes the ID into id before searching, and a
    // null result breaks straight to the code after the block with id still holding the ID that
    // was not found. The order of these 29 lookups follows the fields and decides which view is
    // reported when several are absent.
    missingId: {
      id = R.id.btn_selection;
      // findChildViewById searches the root's descendants, not the root itself, so the root view
      // can never satisfy any of these IDs.
      RelativeLayout btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) {
        break missingId;
      }

      id = R.id.contents_bottom;
      RelativeLayout contentsBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentsBottom == null) {
        break missingId;
      }

      id = R.id.et_search_text;
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      id = R.id.iv_condition_seperator;
      ImageView ivConditionSeperator = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionSeperator == null) {
        break missingId;
      }

      id = R.id.iv_sms_search_button;
      ImageView ivSmsSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsSearchButton == null) {
        break missingId;
      }

      id = R.id.iv_sms_search_text_clear;
      ImageView ivSmsSearchTextClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsSearchTextClear == null) {
        break missingId;
      }

      id = R.id.lv_sms_review_list;
      ListView lvSmsReviewList = ViewBindings.findChildViewById(rootView, id);
      if (lvSmsReviewList == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_save_multiple_sms;
      RelativeLayout rlSaveMultipleSms = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveMultipleSms == null) {
        break missingId;
      }

      id = R.id.rl_sms_input_condition;
      RelativeLayout rlSmsInputCondition = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsInputCondition == null) {
        break missingId;
      }

      id = R.id.rl_sms_search_button;
      RelativeLayout rlSmsSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsSearchButton == null) {
        break missingId;
      }

      id = R.id.rl_sms_search_condition;
      RelativeLayout rlSmsSearchCondition = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsSearchCondition == null) {
        break missingId;
      }

      id = R.id.rl_sms_search_condition_cancel;
      RelativeLayout rlSmsSearchConditionCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsSearchConditionCancel == null) {
        break missingId;
      }

      id = R.id.rl_sms_search_input;
      RelativeLayout rlSmsSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsSearchInput == null) {
        break missingId;
      }

      id = R.id.rl_sms_search_input_cancel;
      RelativeLayout rlSmsSearchInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsSearchInputCancel == null) {
        break missingId;
      }

      id = R.id.rl_sms_search_text;
      RelativeLayout rlSmsSearchText = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsSearchText == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_toggle_selection;
      RelativeLayout rlToggleSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlToggleSelection == null) {
        break missingId;
      }

      id = R.id.sms_review_list_empty;
      RelativeLayout smsReviewListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (smsReviewListEmpty == null) {
        break missingId;
      }

      id = R.id.sms_review_list_empty_icon;
      ImageView smsReviewListEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsReviewListEmptyIcon == null) {
        break missingId;
      }

      id = R.id.sms_review_list_empty_text_1;
      TextView smsReviewListEmptyText1 = ViewBindings.findChildViewById(rootView, id);
      if (smsReviewListEmptyText1 == null) {
        break missingId;
      }

      id = R.id.sms_search_list_empty;
      RelativeLayout smsSearchListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (smsSearchListEmpty == null) {
        break missingId;
      }

      id = R.id.sms_search_list_empty_icon;
      ImageView smsSearchListEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsSearchListEmptyIcon == null) {
        break missingId;
      }

      id = R.id.sms_search_list_empty_text_1;
      TextView smsSearchListEmptyText1 = ViewBindings.findChildViewById(rootView, id);
      if (smsSearchListEmptyText1 == null) {
        break missingId;
      }

      id = R.id.tv_search_result_count;
      TextView tvSearchResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultCount == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      TextView tvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) {
        break missingId;
      }

      id = R.id.viewerLoadingAni;
      ProgressBar viewerLoadingAni = ViewBindings.findChildViewById(rootView, id);
      if (viewerLoadingAni == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The root is cast to RelativeLayout
      // here, after the child lookups, so a wrong root type is detected only once every child has
      // been found.
      return new SmsReviewListBinding((RelativeLayout) rootView, btnSelection, contentsBottom,
          etSearchText, footer, goMonthlySmryPage, ivConditionSeperator, ivSmsSearchButton,
          ivSmsSearchTextClear, lvSmsReviewList, rlLoading, rlSaveMultipleSms, rlSmsInputCondition,
          rlSmsSearchButton, rlSmsSearchCondition, rlSmsSearchConditionCancel, rlSmsSearchInput,
          rlSmsSearchInputCancel, rlSmsSearchText, rlTitle, rlToggleSelection, smsReviewListEmpty,
          smsReviewListEmptyIcon, smsReviewListEmptyText1, smsSearchListEmpty,
          smsSearchListEmptyIcon, smsSearchListEmptyText1, tvSearchResultCount, tvSearchText,
          viewerLoadingAni);
    }
    // getResourceName turns the numeric ID into a package:type/entry string. For example, if the
    // layout lacks rl_title, the first 18 lookups succeed, the 19th breaks with id set to
    // R.id.rl_title, and the message ends in :id/rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists when this is thrown, so callers never see a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
