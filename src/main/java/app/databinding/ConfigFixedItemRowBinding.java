/*
 * Holds the root and eight child views of a config_fixed_item_row layout: two LinearLayouts, one
 * ImageView and five TextViews. Callers get an instance from inflate, which inflates the layout
 * and hands the root to bind, or from bind on an existing tree. bind checks the children in
 * declaration order and stops at the first one missing, so a binding exists only when the whole
 * layout matched.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ConfigFixedItemRowBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; no child lookup is made for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fixedItemBackground;

  @NonNull
  public final ImageView ivFixedItemLink;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView txtFixedItemAmt;

  @NonNull
  public final TextView txtFixedItemCat;

  @NonNull
  public final TextView txtFixedItemDesc;

  @NonNull
  public final TextView txtFixedItemYmd;

  @NonNull
  public final TextView txtFixedItemYmdText;

  /**
   * Only bind calls this, after confirming each of the eight children is present.
   */
  private ConfigFixedItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fixedItemBackground, @NonNull ImageView ivFixedItemLink,
      @NonNull LinearLayout layoutDate, @NonNull TextView txtFixedItemAmt,
      @NonNull TextView txtFixedItemCat, @NonNull TextView txtFixedItemDesc,
      @NonNull TextView txtFixedItemYmd, @NonNull TextView txtFixedItemYmdText) {
    this.rootView = rootView;
    this.fixedItemBackground = fixedItemBackground;
    this.ivFixedItemLink = ivFixedItemLink;
    this.layoutDate = layoutDate;
    this.txtFixedItemAmt = txtFixedItemAmt;
    this.txtFixedItemCat = txtFixedItemCat;
    this.txtFixedItemDesc = txtFixedItemDesc;
    this.txtFixedItemYmd = txtFixedItemYmd;
    this.txtFixedItemYmdText = txtFixedItemYmdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigFixedItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are generated for the root, so its layout_ attributes
    // have no effect until the caller adds it to a container with parameters of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigFixedItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root; attaching, if wanted, happens
    // in the next step.
    View root = inflater.inflate(R.layout.config_fixed_item_row, parent, false);
    // A null parent combined with attachToParent set to true throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigFixedItemRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in the order below and the first null one decides the message: with layoutDate
    // and txtFixedItemYmd both missing, only layoutDate is reported, because the block is left
    // before txtFixedItemYmd is searched.
    missingId: {
      id = R.id.fixed_item_background;
      // findChildViewById returns null rather than throwing when no descendant carries the id,
      // which is what lets each null check route the id to the error path.
      LinearLayout fixedItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (fixedItemBackground == null) {
        break missingId;
      }

      id = R.id.ivFixedItemLink;
      ImageView ivFixedItemLink = ViewBindings.findChildViewById(rootView, id);
      if (ivFixedItemLink == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.txtFixedItemAmt;
      TextView txtFixedItemAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtFixedItemAmt == null) {
        break missingId;
      }

      id = R.id.txtFixedItemCat;
      TextView txtFixedItemCat = ViewBindings.findChildViewById(rootView, id);
      if (txtFixedItemCat == null) {
        break missingId;
      }

      id = R.id.txtFixedItemDesc;
      TextView txtFixedItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFixedItemDesc == null) {
        break missingId;
      }

      id = R.id.txtFixedItemYmd;
      TextView txtFixedItemYmd = ViewBindings.findChildViewById(rootView, id);
      if (txtFixedItemYmd == null) {
        break missingId;
      }

      id = R.id.txtFixedItemYmdText;
      TextView txtFixedItemYmdText = ViewBindings.findChildViewById(rootView, id);
      if (txtFixedItemYmdText == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires the root view to be a
      // RelativeLayout.
      return new ConfigFixedItemRowBinding((RelativeLayout) rootView, fixedItemBackground,
          ivFixedItemLink, layoutDate, txtFixedItemAmt, txtFixedItemCat, txtFixedItemDesc,
          txtFixedItemYmd, txtFixedItemYmdText);
    }
    // At this point id is the first absent child's id; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
