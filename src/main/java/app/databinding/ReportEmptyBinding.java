/*
 * Wraps the report_empty layout, exposing only the layerEmptyRow RelativeLayout inside a
 * RelativeLayout root. inflate creates the tree, and bind verifies the single child, throwing with
 * its resource name when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ReportEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layerEmptyRow;

  private ReportEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layerEmptyRow) {
    this.rootView = rootView;
    this.layerEmptyRow = layerEmptyRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.report_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportEmptyBinding bind(@NonNull View rootView) {
    // With one child to check, no labeled block is needed: the failure path sits inline and id can
    // only be layerEmptyRow.
    int id = R.id.layerEmptyRow;
    RelativeLayout layerEmptyRow = ViewBindings.findChildViewById(rootView, id);
    if (layerEmptyRow == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails if the root is not a RelativeLayout.
    return new ReportEmptyBinding((RelativeLayout) rootView, layerEmptyRow);
  }
}
