/*
 * Binds the config_license_info layout into a holder of its root RelativeLayout and four required
 * child views. It is reached through inflate, or directly through bind on an existing view. The
 * one-argument inflate delegates with no parent and no attach. The three-argument form inflates
 * detached and optionally adds the view itself. Both finish in bind, which checks every child
 * before the private constructor stores it in a final field.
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

public final class ConfigLicenseInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout confSetTitle;

  @NonNull
  public final TextView configTitle;

  @NonNull
  public final RelativeLayout goHomeBtn;

  @NonNull
  public final TextView licenseText;

  private ConfigLicenseInfoBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout confSetTitle, @NonNull TextView configTitle,
      @NonNull RelativeLayout goHomeBtn, @NonNull TextView licenseText) {
    this.root = root;
    this.confSetTitle = confSetTitle;
    this.configTitle = configTitle;
    this.goHomeBtn = goHomeBtn;
    this.licenseText = licenseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfigLicenseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigLicenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root is added at most once, by addView below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.config_license_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigLicenseInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches rootView's descendants. On the first null the matching id is kept and
    // control leaves the block, skipping the later lookups and the constructor.
    missingId: {
      RelativeLayout confSetTitle = ViewBindings.findChildViewById(rootView, R.id.conf_set_title);
      if (confSetTitle == null) {
        id = R.id.conf_set_title;
        break missingId;
      }

      TextView configTitle = ViewBindings.findChildViewById(rootView, R.id.config_title);
      if (configTitle == null) {
        id = R.id.config_title;
        break missingId;
      }

      RelativeLayout goHomeBtn = ViewBindings.findChildViewById(rootView, R.id.go_home_btn);
      if (goHomeBtn == null) {
        id = R.id.go_home_btn;
        break missingId;
      }

      TextView licenseText = ViewBindings.findChildViewById(rootView, R.id.licenseText);
      if (licenseText == null) {
        id = R.id.licenseText;
        break missingId;
      }

      return new ConfigLicenseInfoBinding((RelativeLayout) rootView, confSetTitle, configTitle,
          goHomeBtn, licenseText);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry. A missing
    // go_home_btn therefore produces a message ending in id/go_home_btn rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
