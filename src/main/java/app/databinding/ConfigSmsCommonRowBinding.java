/*
 * Binds the config_sms_common_row layout and exposes its RelativeLayout root plus an
 * item_background container and a label_smsword text view as final fields. inflate builds the tree
 * and passes it to bind. bind resolves both children before constructing the object, so neither
 * field is ever null after construction.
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

public final class ConfigSmsCommonRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout itemBackground;

  @NonNull
  public final TextView labelSmsword;

  private ConfigSmsCommonRowBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout itemBackground, @NonNull TextView labelSmsword) {
    this.root = root;
    this.itemBackground = itemBackground;
    this.labelSmsword = labelSmsword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfigSmsCommonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigSmsCommonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the row root. Attaching
    // afterwards through addView keeps parent's layout params while giving bind the right view.
    View root = inflater.inflate(R.layout.config_sms_common_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigSmsCommonRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.item_background;
      RelativeLayout itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.label_smsword;
      TextView labelSmsword = ViewBindings.findChildViewById(rootView, id);
      if (labelSmsword == null) {
        break missingId;
      }

      // Reached only when both lookups found their views. The cast requires the layout root to be
      // a RelativeLayout.
      return new ConfigSmsCommonRowBinding((RelativeLayout) rootView, itemBackground, labelSmsword);
    }
    // id still holds whichever lookup failed, item_background or label_smsword, so its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
