/*
 * Wraps the calculate_header_row layout, exposing its RelativeLayout root and the single
 * label_header_title text view. inflate creates the tree and defers to bind, which returns the
 * holder when the label is found and throws otherwise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.obvarel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalculateHeaderRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelHeaderTitle;

  private CalculateHeaderRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelHeaderTitle) {
    this.rootView = rootView;
    this.labelHeaderTitle = labelHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculateHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated on its own and is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculateHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned binding wraps the
    // row, not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.calculate_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculateHeaderRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.label_header_title;
      TextView labelHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelHeaderTitle == null) {
        break missingId;
      }

      return new CalculateHeaderRowBinding((RelativeLayout) rootView, labelHeaderTitle);
    }
    // Reached only when the label lookup returns null; the resource name of that id becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
