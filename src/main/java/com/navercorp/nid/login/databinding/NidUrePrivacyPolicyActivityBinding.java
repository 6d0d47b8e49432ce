/*
 * Binds the privacy policy screen layout's views to typed fields: three description texts, an exit
 * image, a logo, a title and an optional contentView. The inflate methods inflate the layout and
 * pass its root to bind, or bind can wrap a view that is already inflated. bind requires six
 * children and throws on the first one missing. contentView alone may be absent, so its field can
 * be null.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.navercorp.nid.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NidUrePrivacyPolicyActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Nullable because bind stores whatever the lookup returns without checking it; callers must
   * test this field before using it.
   */
  @Nullable
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatTextView description1;

  @NonNull
  public final AppCompatTextView description2;

  @NonNull
  public final AppCompatTextView description3;

  @NonNull
  public final AppCompatImageView exit;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which has already verified the six required
   * children.
   */
  private NidUrePrivacyPolicyActivityBinding(ConstraintLayout rootView,
      ConstraintLayout contentView, AppCompatTextView description1,
      AppCompatTextView description2, AppCompatTextView description3,
      AppCompatImageView exit, AppCompatImageView logo,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.exit = exit;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidUrePrivacyPolicyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidUrePrivacyPolicyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the layout's root rather than the parent;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.nid_ure_privacy_policy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidUrePrivacyPolicyActivityBinding bind(@NonNull View rootView) {
    // contentView is optional; the first other child that is not found is reported by its resource name.
    int id;
    missingId: {
      // This lookup does not go through id, so a missing contentView can never reach the error
      // path. id is set by the next lookup before any break is possible.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
      // If description_1 and description_2 are found but description_3 is not, id holds
      // R.id.description_3 at the break, and the exception names that resource.
      id = R.id.description_1;
      AppCompatTextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description_2;
      AppCompatTextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description_3;
      AppCompatTextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new NidUrePrivacyPolicyActivityBinding((ConstraintLayout) rootView, contentView,
          description1, description2, description3, exit, logo, title);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
