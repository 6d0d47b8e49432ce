/*
 * Wraps the config_frequently_used_item_row layout and exposes its children as final fields. Its
 * RelativeLayout root contains three ImageViews, three TextViews and a nested RelativeLayout.
 * inflate creates the tree and passes it to bind. bind fetches every child by id in a fixed order
 * and returns a binding only when all seven are present.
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

public final class ConfigFrequentlyUsedItemRowBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The public fields are views found beneath it, not the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView itemAmt;

  @NonNull
  public final RelativeLayout itemBackground;

  @NonNull
  public final ImageView lcatIcon;

  @NonNull
  public final TextView scatName;

  @NonNull
  public final TextView useDesc;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ConfigFrequentlyUsedItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView cardIcon, @NonNull TextView itemAmt,
      @NonNull RelativeLayout itemBackground, @NonNull ImageView lcatIcon,
      @NonNull TextView scatName, @NonNull TextView useDesc) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.cardIcon = cardIcon;
    this.itemAmt = itemAmt;
    this.itemBackground = itemBackground;
    this.lcatIcon = lcatIcon;
    this.scatName = scatName;
    this.useDesc = useDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigFrequentlyUsedItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigFrequentlyUsedItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.config_frequently_used_item_row, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigFrequentlyUsedItemRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, so the error can name it.
    int id;
    // id is declared before this labeled block so that it stays in scope for the error path after
    // it. Leaving the block without returning is possible only through a break.
    missingId: {
      // The lookup order decides which id is reported when several are missing: arrow_icon is
      // checked first and use_desc last.
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.item_amt;
      TextView itemAmt = ViewBindings.findChildViewById(rootView, id);
      if (itemAmt == null) {
        break missingId;
      }

      // item_background is a RelativeLayout inside the row, separate from rootView, which getRoot
      // returns.
      id = R.id.item_background;
      RelativeLayout itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.lcat_icon;
      ImageView lcatIcon = ViewBindings.findChildViewById(rootView, id);
      if (lcatIcon == null) {
        break missingId;
      }

      id = R.id.scat_name;
      TextView scatName = ViewBindings.findChildViewById(rootView, id);
      if (scatName == null) {
        break missingId;
      }

      id = R.id.use_desc;
      TextView useDesc = ViewBindings.findChildViewById(rootView, id);
      if (useDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ConfigFrequentlyUsedItemRowBinding((RelativeLayout) rootView, arrowIcon, cardIcon,
          itemAmt, itemBackground, lcatIcon, scatName, useDesc);
    }
    // For example, if only scat_name is absent, every earlier lookup succeeds and the message ends
    // in id/scat_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
