/*
 * Gives typed access to the popup_review_sms_list popup: a title, a select_all_sms CheckBox, the
 * sms_list ListView, and the cancel and regist_sms buttons, all under a RelativeLayout root.
 * Callers either inflate the layout, which runs bind on the new tree, or call bind on a tree they
 * already have. bind checks the five children in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class PopupReviewSmsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button registSms;

  @NonNull
  public final TextView reviewSmsPopupTitle;

  @NonNull
  public final CheckBox selectAllSms;

  @NonNull
  public final ListView smsList;

  private PopupReviewSmsListBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull Button registSms, @NonNull TextView reviewSmsPopupTitle,
      @NonNull CheckBox selectAllSms, @NonNull ListView smsList) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.registSms = registSms;
    this.reviewSmsPopupTitle = reviewSmsPopupTitle;
    this.selectAllSms = selectAllSms;
    this.smsList = smsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReviewSmsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReviewSmsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses the parent for LayoutParams. When
    // attachToParent is true the code attaches the root itself, and then parent must not be null.
    View root = inflater.inflate(R.layout.popup_review_sms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReviewSmsListBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the one whose lookup failed.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path after it; the block
    // is left without returning only through a break.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.regist_sms;
      Button registSms = ViewBindings.findChildViewById(rootView, id);
      if (registSms == null) {
        break missingId;
      }

      id = R.id.review_sms_popup_title;
      TextView reviewSmsPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewSmsPopupTitle == null) {
        break missingId;
      }

      id = R.id.select_all_sms;
      CheckBox selectAllSms = ViewBindings.findChildViewById(rootView, id);
      if (selectAllSms == null) {
        break missingId;
      }

      id = R.id.sms_list;
      ListView smsList = ViewBindings.findChildViewById(rootView, id);
      if (smsList == null) {
        break missingId;
      }

      // Casting the root demands a RelativeLayout; the child views are passed in the order the
      // constructor declares them.
      return new PopupReviewSmsListBinding((RelativeLayout) rootView, cancel, registSms,
          reviewSmsPopupTitle, selectAllSms, smsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
