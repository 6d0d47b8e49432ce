/*
 * Binds R.layout.sms_review_row. bind resolves a CheckBox, a RelativeLayout and three TextViews by
 * id into public final fields. llSmsReviewBackground is not looked up: it is taken from the root
 * itself, so that field and getRoot return the same view. Any absent child stops construction with
 * an exception naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class SmsReviewRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkSmsId;

  @NonNull
  public final RelativeLayout llSmsReviewBackground;

  @NonNull
  public final RelativeLayout rlSmsDate;

  @NonNull
  public final TextView tvSmsBody;

  @NonNull
  public final TextView tvSmsDayOfWeek;

  @NonNull
  public final TextView tvSmsYmd;

  private SmsReviewRowBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkSmsId,
      @NonNull RelativeLayout llSmsReviewBackground, @NonNull RelativeLayout rlSmsDate,
      @NonNull TextView tvSmsBody, @NonNull TextView tvSmsDayOfWeek, @NonNull TextView tvSmsYmd) {
    this.rootView = rootView;
    this.chkSmsId = chkSmsId;
    this.llSmsReviewBackground = llSmsReviewBackground;
    this.rlSmsDate = rlSmsDate;
    this.tvSmsBody = tvSmsBody;
    this.tvSmsDayOfWeek = tvSmsDayOfWeek;
    this.tvSmsYmd = tvSmsYmd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsReviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsReviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply the root's layout parameters without attaching it; addView
    // attaches it afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sms_review_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsReviewRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chk_sms_id;
      // A view with this id but of another class throws ClassCastException at this assignment,
      // since the inferred type is CheckBox.
      CheckBox chkSmsId = ViewBindings.findChildViewById(rootView, id);
      if (chkSmsId == null) {
        break missingId;
      }

      // Not a lookup, so id is left at R.id.chk_sms_id; this step cannot break out, only throw
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout ll_sms_review_background = (RelativeLayout) rootView;

      id = R.id.rl_sms_date;
      RelativeLayout rlSmsDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsDate == null) {
        break missingId;
      }

      id = R.id.tv_sms_body;
      TextView tvSmsBody = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsBody == null) {
        break missingId;
      }

      id = R.id.tv_sms_day_of_week;
      TextView tvSmsDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_sms_ymd;
      // Last lookup; if only this view is missing, id holds R.id.tv_sms_ymd and the message names
      // it.
      TextView tvSmsYmd = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsYmd == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and, through the cast above, as
      // llSmsReviewBackground.
      return new SmsReviewRowBinding((RelativeLayout) rootView, chkSmsId, ll_sms_review_background,
          rlSmsDate, tvSmsBody, tvSmsDayOfWeek, tvSmsYmd);
    }
    // Reached only through a break; getResourceName turns the first missing id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
