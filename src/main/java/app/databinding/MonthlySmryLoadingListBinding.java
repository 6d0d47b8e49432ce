/*
 * Binds the monthly_smry_loading_list layout, which exposes no named children: the binding holds
 * only its RelativeLayout root. inflate creates the tree and bind wraps it, so getRoot is the one
 * way callers reach the view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.obvarel.R;

public final class MonthlySmryLoadingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private MonthlySmryLoadingListBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MonthlySmryLoadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlySmryLoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monthly_smry_loading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlySmryLoadingListBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is what stops a null root from being cast
    // and stored. In Java, casting null succeeds without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MonthlySmryLoadingListBinding((RelativeLayout) rootView);
  }
}
