/*
 * Binds the config_sms_common_select_row layout: a check box, its label and a background
 * RelativeLayout under a RelativeLayout root. inflate creates the view tree and passes it to bind,
 * which resolves the three children by id or throws, naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ConfigSmsCommonSelectRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkSmsword;

  @NonNull
  public final RelativeLayout itemBackground;

  @NonNull
  public final TextView labelSmsword;

  private ConfigSmsCommonSelectRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkSmsword, @NonNull RelativeLayout itemBackground,
      @NonNull TextView labelSmsword) {
    // Each field is assigned once here; the private constructor is reached only from bind, with
    // views that were all found.
    this.rootView = rootView;
    this.checkSmsword = checkSmsword;
    this.itemBackground = itemBackground;
    this.labelSmsword = labelSmsword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigSmsCommonSelectRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigSmsCommonSelectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the root take layout params from that parent
    // while leaving it unattached; passing true also calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.config_sms_common_select_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigSmsCommonSelectRowBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so a break leaves it on the failing id; a row without
    // label_smsword breaks at the third step with id still set to R.id.label_smsword.
    int id;
    missingId: {
      id = R.id.check_smsword;
      CheckBox checkSmsword = ViewBindings.findChildViewById(rootView, id);
      if (checkSmsword == null) {
        break missingId;
      }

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

      return new ConfigSmsCommonSelectRowBinding((RelativeLayout) rootView, checkSmsword,
          itemBackground, labelSmsword);
    }
    // getResourceName turns the int id into its resource name for the message, and itself throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
