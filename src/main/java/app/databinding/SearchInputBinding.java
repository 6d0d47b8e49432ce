/*
 * Binds the search_input layout, giving typed access to its root RelativeLayout and fifteen
 * required children. These are an EditText, two ImageViews, three RadioButtons, a RadioGroup, five
 * RelativeLayouts, two date TextViews and a LinearLayout. Callers inflate it, optionally attaching
 * to a parent, or call bind on a view that is already inflated; both paths run the same
 * fifteen-step check. The fields are final, so one instance stays tied to the view tree it was
 * built from, and each inflate call produces a new tree and a new binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class SearchInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final ImageView ivSearchButton;

  @NonNull
  public final ImageView ivSearchTextClear;

  @NonNull
  public final RadioButton rbRecentSixMonth;

  @NonNull
  public final RadioButton rbRecentThreeMonth;

  @NonNull
  public final RadioButton rbUserInputDuration;

  @NonNull
  public final RadioGroup rgSearchDuration;

  @NonNull
  public final RelativeLayout rlSearchButton;

  @NonNull
  public final RelativeLayout rlSearchCancel;

  @NonNull
  public final RelativeLayout rlSearchDurationEnd;

  @NonNull
  public final RelativeLayout rlSearchDurationStart;

  @NonNull
  public final RelativeLayout rlSearchTitle;

  @NonNull
  public final TextView tvSearchDurationEndDate;

  @NonNull
  public final TextView tvSearchDurationStartDate;

  /**
   * Takes the views bind has already checked for null, in the same order as the lookups, and
   * stores each in a final field. With sixteen parameters of overlapping types, swapping two
   * RelativeLayout or TextView arguments would still compile but bind the wrong views, so the call
   * in bind must keep this order.
   */
  private SearchInputBinding(@NonNull RelativeLayout root, @NonNull LinearLayout contentArea,
      @NonNull EditText etSearchText, @NonNull ImageView ivSearchButton,
      @NonNull ImageView ivSearchTextClear, @NonNull RadioButton rbRecentSixMonth,
      @NonNull RadioButton rbRecentThreeMonth, @NonNull RadioButton rbUserInputDuration,
      @NonNull RadioGroup rgSearchDuration, @NonNull RelativeLayout rlSearchButton,
      @NonNull RelativeLayout rlSearchCancel, @NonNull RelativeLayout rlSearchDurationEnd,
      @NonNull RelativeLayout rlSearchDurationStart, @NonNull RelativeLayout rlSearchTitle,
      @NonNull TextView tvSearchDurationEndDate, @NonNull TextView tvSearchDurationStartDate) {
    this.root = root;
    this.contentArea = contentArea;
    this.etSearchText = etSearchText;
    this.ivSearchButton = ivSearchButton;
    this.ivSearchTextClear = ivSearchTextClear;
    this.rbRecentSixMonth = rbRecentSixMonth;
    this.rbRecentThreeMonth = rbRecentThreeMonth;
    this.rbUserInputDuration = rbUserInputDuration;
    this.rgSearchDuration = rgSearchDuration;
    this.rlSearchButton = rlSearchButton;
    this.rlSearchCancel = rlSearchCancel;
    this.rlSearchDurationEnd = rlSearchDurationEnd;
    this.rlSearchDurationStart = rlSearchDurationStart;
    this.rlSearchTitle = rlSearchTitle;
    this.tvSearchDurationEndDate = tvSearchDurationEndDate;
    this.tvSearchDurationStartDate = tvSearchDurationStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so parent only supplies layout
    // params. When attachToParent is true the view is added below, and a null parent at that point
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, from content_area to tv_search_duration_start_date. The
    // first null stores its id and breaks out, so later views are never searched and the
    // constructor never runs.
    missingId: {
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, R.id.content_area);
      if (contentArea == null) {
        id = R.id.content_area;
        break missingId;
      }

      EditText etSearchText = ViewBindings.findChildViewById(rootView, R.id.et_search_text);
      if (etSearchText == null) {
        id = R.id.et_search_text;
        break missingId;
      }

      ImageView ivSearchButton = ViewBindings.findChildViewById(rootView, R.id.iv_search_button);
      if (ivSearchButton == null) {
        id = R.id.iv_search_button;
        break missingId;
      }

      ImageView ivSearchTextClear = ViewBindings.findChildViewById(rootView, R.id.iv_search_text_clear);
      if (ivSearchTextClear == null) {
        id = R.id.iv_search_text_clear;
        break missingId;
      }

      // Each radio button is looked up by its own id among rootView's descendants, independently
      // of rg_search_duration. The first view found with that id is the one bound.
      RadioButton rbRecentSixMonth = ViewBindings.findChildViewById(rootView, R.id.rb_recent_six_month);
      if (rbRecentSixMonth == null) {
        id = R.id.rb_recent_six_month;
        break missingId;
      }

      RadioButton rbRecentThreeMonth = ViewBindings.findChildViewById(rootView, R.id.rb_recent_three_month);
      if (rbRecentThreeMonth == null) {
        id = R.id.rb_recent_three_month;
        break missingId;
      }

      RadioButton rbUserInputDuration = ViewBindings.findChildViewById(rootView, R.id.rb_user_input_duration);
      if (rbUserInputDuration == null) {
        id = R.id.rb_user_input_duration;
        break missingId;
      }

      RadioGroup rgSearchDuration = ViewBindings.findChildViewById(rootView, R.id.rg_search_duration);
      if (rgSearchDuration == null) {
        id = R.id.rg_search_duration;
        break missingId;
      }

      RelativeLayout rlSearchButton = ViewBindings.findChildViewById(rootView, R.id.rl_search_button);
      if (rlSearchButton == null) {
        id = R.id.rl_search_button;
        break missingId;
      }

      RelativeLayout rlSearchCancel = ViewBindings.findChildViewById(rootView, R.id.rl_search_cancel);
      if (rlSearchCancel == null) {
        id = R.id.rl_search_cancel;
        break missingId;
      }

      RelativeLayout rlSearchDurationEnd = ViewBindings.findChildViewById(rootView, R.id.rl_search_duration_end);
      if (rlSearchDurationEnd == null) {
        id = R.id.rl_search_duration_end;
        break missingId;
      }

      RelativeLayout rlSearchDurationStart = ViewBindings.findChildViewById(rootView, R.id.rl_search_duration_start);
      if (rlSearchDurationStart == null) {
        id = R.id.rl_search_duration_start;
        break missingId;
      }

      RelativeLayout rlSearchTitle = ViewBindings.findChildViewById(rootView, R.id.rl_search_title);
      if (rlSearchTitle == null) {
        id = R.id.rl_search_title;
        break missingId;
      }

      // The end date is checked before the start date, so if a layout drops both, the message
      // names tv_search_duration_end_date.
      TextView tvSearchDurationEndDate = ViewBindings.findChildViewById(rootView, R.id.tv_search_duration_end_date);
      if (tvSearchDurationEndDate == null) {
        id = R.id.tv_search_duration_end_date;
        break missingId;
      }

      TextView tvSearchDurationStartDate = ViewBindings.findChildViewById(rootView, R.id.tv_search_duration_start_date);
      if (tvSearchDurationStartDate == null) {
        id = R.id.tv_search_duration_start_date;
        break missingId;
      }

      // All fifteen lookups passed. The arguments follow the constructor's parameter order, and
      // the cast throws ClassCastException if the root of search_input is not a RelativeLayout.
      return new SearchInputBinding((RelativeLayout) rootView, contentArea, etSearchText,
          ivSearchButton, ivSearchTextClear, rbRecentSixMonth, rbRecentThreeMonth,
          rbUserInputDuration, rgSearchDuration, rlSearchButton, rlSearchCancel,
          rlSearchDurationEnd, rlSearchDurationStart, rlSearchTitle, tvSearchDurationEndDate,
          tvSearchDurationStartDate);
    }
    // getResourceName turns the integer into a readable name of the form package:id/entry. The
    // exception text then ends with, for example, id/rl_search_title instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
