/*
 * Binds the config_lock_mode layout: its RelativeLayout root plus six required child views, each
 * found once by id and kept in a final field so callers skip repeated lookups. inflate builds the
 * view tree and hands it to bind, and bind may also be given a tree inflated elsewhere. An
 * instance exists only when all six children were found, so none of its fields is ever null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ConfigLockModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnChangePassword;

  @NonNull
  public final RelativeLayout btnEnableLock;

  /**
   * The id checkboxEnableLock is used unchanged as the field name, while underscored ids such as
   * btn_enable_lock become camel-case names.
   */
  @NonNull
  public final ImageButton checkboxEnableLock;

  @NonNull
  public final RelativeLayout confSetTitle;

  @NonNull
  public final RelativeLayout goHomeBtn;

  /**
   * The lookup's result is cast to LinearLayout on assignment, so a view of another type under
   * this id throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final LinearLayout layerChangePassword;

  private ConfigLockModeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnChangePassword, @NonNull RelativeLayout btnEnableLock,
      @NonNull ImageButton checkboxEnableLock, @NonNull RelativeLayout confSetTitle,
      @NonNull RelativeLayout goHomeBtn, @NonNull LinearLayout layerChangePassword) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnEnableLock = btnEnableLock;
    this.checkboxEnableLock = checkboxEnableLock;
    this.confSetTitle = confSetTitle;
    this.goHomeBtn = goHomeBtn;
    this.layerChangePassword = layerChangePassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigLockModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigLockModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.config_lock_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigLockModeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of the block skips the return, so the code after it runs only when a lookup
    // failed, with id still holding that lookup's id. Lookups run in sorted id order, so if both
    // go_home_btn and btn_enable_lock are absent, btn_enable_lock is the one reported.
    missingId: {
      id = R.id.btn_change_password;
      RelativeLayout btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_enable_lock;
      RelativeLayout btnEnableLock = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableLock == null) {
        break missingId;
      }

      id = R.id.checkboxEnableLock;
      ImageButton checkboxEnableLock = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEnableLock == null) {
        break missingId;
      }

      id = R.id.conf_set_title;
      RelativeLayout confSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (confSetTitle == null) {
        break missingId;
      }

      id = R.id.go_home_btn;
      RelativeLayout goHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.layer_change_password;
      LinearLayout layerChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (layerChangePassword == null) {
        break missingId;
      }

      return new ConfigLockModeBinding((RelativeLayout) rootView, btnChangePassword, btnEnableLock,
          checkboxEnableLock, confSetTitle, goHomeBtn, layerChangePassword);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
