/*
 * Binds the popup_review_sms_row layout, a LinearLayout root with a CheckBox and a TextView. bind
 * looks both up by id and either returns them in a binding or throws a NullPointerException naming
 * the one missing. Both inflate overloads build the tree first and then call bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ReviewSmsRowBinding implements ViewBinding {
  /**
   * A LinearLayout rather than a RelativeLayout, so getRoot returns that type and the cast in bind
   * expects it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox selectSms;

  @NonNull
  public final TextView smsMsgBody;

  private ReviewSmsRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox selectSms,
      @NonNull TextView smsMsgBody) {
    this.rootView = rootView;
    this.selectSms = selectSms;
    this.smsMsgBody = smsMsgBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSmsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSmsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; false
    // keeps the row detached so the caller can add it.
    View root = inflater.inflate(R.layout.popup_review_sms_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSmsRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.select_sms;
      CheckBox selectSms = ViewBindings.findChildViewById(rootView, id);
      if (selectSms == null) {
        break missingId;
      }

      id = R.id.sms_msg_body;
      TextView smsMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (smsMsgBody == null) {
        break missingId;
      }

      return new ReviewSmsRowBinding((LinearLayout) rootView, selectSms, smsMsgBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
