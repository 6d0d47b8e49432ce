/*
 * Binds R.layout.monthly_smry_move_top and keeps only its RelativeLayout root. It resolves no
 * child views, so bind has no missing-id path.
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

public final class MonthlySmryMoveTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MonthlySmryMoveTopBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlySmryMoveTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlySmryMoveTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monthly_smry_move_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlySmryMoveTopBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the bare message rootView instead of failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the tree: a root of any other class throws ClassCastException.
    return new MonthlySmryMoveTopBinding((RelativeLayout) rootView);
  }
}
