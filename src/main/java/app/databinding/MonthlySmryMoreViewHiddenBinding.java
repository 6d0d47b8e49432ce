/*
 * Wraps the root RelativeLayout of R.layout.monthly_smry_more_view_hidden, and no child views are
 * bound by id. inflate creates the view and hands it to bind, which is the only caller of the
 * private constructor.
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

public final class MonthlySmryMoreViewHiddenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MonthlySmryMoreViewHiddenBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlySmryMoreViewHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlySmryMoreViewHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching
    // happens in the next step, so passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.monthly_smry_more_view_hidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlySmryMoreViewHiddenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MonthlySmryMoreViewHiddenBinding((RelativeLayout) rootView);
  }
}
