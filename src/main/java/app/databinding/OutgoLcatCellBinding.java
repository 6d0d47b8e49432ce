/*
 * Binds one outgo_lcat_cell layout: an icon, a name label and a select_on_lcat RelativeLayout
 * under a RelativeLayout root. inflate creates the cell, optionally attaches it to a parent, and
 * passes the tree to bind. bind resolves the three children by id and either returns a fully
 * populated binding or throws naming the missing id. The binding keeps no state beyond these final
 * references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class OutgoLcatCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lcatIcon;

  @NonNull
  public final TextView lcatName;

  @NonNull
  public final RelativeLayout selectOnLcat;

  private OutgoLcatCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lcatIcon,
      @NonNull TextView lcatName, @NonNull RelativeLayout selectOnLcat) {
    this.rootView = rootView;
    this.lcatIcon = lcatIcon;
    this.lcatName = lcatName;
    this.selectOnLcat = selectOnLcat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutgoLcatCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutgoLcatCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attachToRoot stays false; addView below then needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.outgo_lcat_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutgoLcatCellBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the one whose lookup failed.
    int id;
    // If lcat_icon is present but lcat_name is not, id equals R.id.lcat_name at the break and the
    // exception message carries that name.
    missingId: {
      id = R.id.lcat_icon;
      ImageView lcatIcon = ViewBindings.findChildViewById(rootView, id);
      if (lcatIcon == null) {
        break missingId;
      }

      id = R.id.lcat_name;
      TextView lcatName = ViewBindings.findChildViewById(rootView, id);
      if (lcatName == null) {
        break missingId;
      }

      id = R.id.select_on_lcat;
      RelativeLayout selectOnLcat = ViewBindings.findChildViewById(rootView, id);
      if (selectOnLcat == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast, so a non-RelativeLayout
      // root fails here.
      return new OutgoLcatCellBinding((RelativeLayout) rootView, lcatIcon, lcatName, selectOnLcat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
