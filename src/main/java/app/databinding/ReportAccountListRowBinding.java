/*
 * Holds typed references to the views of one report_account_list_row layout: two ImageViews, a
 * LinearLayout and four TextViews under a RelativeLayout root. The inflate overloads create the
 * tree and pass its root to bind. bind resolves the seven children in a fixed order and constructs
 * the holder only if all are found. The first absent view ends the call with a
 * NullPointerException naming its resource. Callers that reuse rows can call bind on an existing
 * root instead of inflating again, since bind only reads the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.obvarel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportAccountListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final ImageView ivAccountLink;

  /**
   * Declared as a LinearLayout, unlike the RelativeLayout root, so the view carrying
   * report_item_background in the layout must be a LinearLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout reportItemBackground;

  @NonNull
  public final TextView txtAccountAmt;

  @NonNull
  public final TextView txtAccountCnt;

  @NonNull
  public final TextView txtAccountName;

  @NonNull
  public final TextView txtAccountRate;

  /**
   * The four TextView parameters are interchangeable to the compiler, so their order must match
   * the call at the end of bind exactly. Otherwise, for example, the amount text would go into
   * txtAccountCnt.
   */
  private ReportAccountListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAccountIcon, @NonNull ImageView ivAccountLink,
      @NonNull LinearLayout reportItemBackground, @NonNull TextView txtAccountAmt,
      @NonNull TextView txtAccountCnt, @NonNull TextView txtAccountName,
      @NonNull TextView txtAccountRate) {
    this.rootView = rootView;
    this.ivAccountIcon = ivAccountIcon;
    this.ivAccountLink = ivAccountLink;
    this.reportItemBackground = reportItemBackground;
    this.txtAccountAmt = txtAccountAmt;
    this.txtAccountCnt = txtAccountCnt;
    this.txtAccountName = txtAccountName;
    this.txtAccountRate = txtAccountRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAccountListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the row gets no layout params from a list or container until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAccountListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is left to the explicit addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.report_account_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAccountListRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivAccountIcon;
      // Each lookup returns null when no view under the root has this id, which is the only case
      // that breaks out. A view of the wrong class throws ClassCastException at the assignment
      // instead.
      ImageView ivAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.ivAccountLink;
      ImageView ivAccountLink = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountLink == null) {
        break missingId;
      }

      id = R.id.report_item_background;
      LinearLayout reportItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (reportItemBackground == null) {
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

      id = R.id.txtAccountName;
      TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txtAccountRate;
      TextView txtAccountRate = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountRate == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every field is non-null. The root cast
      // means the layout's top element must be a RelativeLayout.
      return new ReportAccountListRowBinding((RelativeLayout) rootView, ivAccountIcon, ivAccountLink,
          reportItemBackground, txtAccountAmt, txtAccountCnt, txtAccountName, txtAccountRate);
    }
    // id is the last value assigned before the break. If txtAccountCnt is missing, the name is for
    // txtAccountCnt, and txtAccountName and txtAccountRate are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
