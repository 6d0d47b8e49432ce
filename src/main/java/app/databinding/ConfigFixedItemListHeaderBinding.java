/*
 * Binds the three text views of a config_fixed_item_list_header layout, plus its root, to final
 * fields. inflate always routes through bind, which looks each child up once and either returns a
 * complete binding or throws NullPointerException naming the first absent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ConfigFixedItemListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtFixedItemAmt;

  @NonNull
  public final TextView txtFixedItemDate;

  @NonNull
  public final TextView txtFixedItemDesc;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ConfigFixedItemListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtFixedItemAmt, @NonNull TextView txtFixedItemDate,
      @NonNull TextView txtFixedItemDesc) {
    this.rootView = rootView;
    this.txtFixedItemAmt = txtFixedItemAmt;
    this.txtFixedItemDate = txtFixedItemDate;
    this.txtFixedItemDesc = txtFixedItemDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigFixedItemListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigFixedItemListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent; a given parent
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.config_fixed_item_list_header, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigFixedItemListHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // If txtFixedItemAmt and txtFixedItemDate are found but txtFixedItemDesc is not, id ends as
    // R.id.txtFixedItemDesc and its resource name goes into the message.
    missingId: {
      id = R.id.txtFixedItemAmt;
      TextView txtFixedItemAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtFixedItemAmt == null) {
        break missingId;
      }

      id = R.id.txtFixedItemDate;
      TextView txtFixedItemDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFixedItemDate == null) {
        break missingId;
      }

      id = R.id.txtFixedItemDesc;
      TextView txtFixedItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFixedItemDesc == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException.
      return new ConfigFixedItemListHeaderBinding((RelativeLayout) rootView, txtFixedItemAmt,
          txtFixedItemDate, txtFixedItemDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
