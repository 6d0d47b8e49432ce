/*
 * Binds the spinner_item layout, whose root is itself a TextView, so the same view serves as both
 * root and txtAssetName. inflate builds it, and bind wraps it without any child lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.obvarel.R;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtAssetName;

  private SpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView txtAssetName) {
    this.rootView = rootView;
    this.txtAssetName = txtAssetName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // A null root is reported with the message rootView instead of a resource name, since there is
    // no id to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search happens here: the root is cast directly, so a root that is not a TextView throws
    // ClassCastException.
    TextView txtAssetName = (TextView) rootView;

    return new SpinnerItemBinding((TextView) rootView, txtAssetName);
  }
}
