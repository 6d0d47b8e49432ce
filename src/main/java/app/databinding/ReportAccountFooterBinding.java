/*
 * Binds the account report footer, a RelativeLayout root with two LinearLayout children, so
 * callers reach both by field. inflate builds the tree and defers to bind, which looks up
 * ivManageAccount, then ivManageCard. It throws a NullPointerException naming the first one not
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ReportAccountFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ivManageAccount;

  @NonNull
  public final LinearLayout ivManageCard;

  private ReportAccountFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ivManageAccount, @NonNull LinearLayout ivManageCard) {
    this.rootView = rootView;
    this.ivManageAccount = ivManageAccount;
    this.ivManageCard = ivManageCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAccountFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAccountFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent only lends layout params. The view is added to it only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.report_account_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAccountFooterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that is reported.
    int id;
    // If ivManageAccount is absent, the block exits at once with id still set to it. ivManageCard
    // is then never searched, and the message names ivManageAccount.
    missingId: {
      id = R.id.ivManageAccount;
      LinearLayout ivManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivManageAccount == null) {
        break missingId;
      }

      id = R.id.ivManageCard;
      LinearLayout ivManageCard = ViewBindings.findChildViewById(rootView, id);
      if (ivManageCard == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new ReportAccountFooterBinding((RelativeLayout) rootView, ivManageAccount, ivManageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
