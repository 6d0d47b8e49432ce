/*
 * Caches the root and eight child views of one load_frequently_used_item_row layout: three
 * ImageViews, three TextViews, a RelativeLayout and a LinearLayout. inflate builds the view tree
 * and passes its root to bind, and bind can also wrap a tree built elsewhere. bind finds each
 * child once, in a fixed order, and throws NullPointerException for the first absent one, so every
 * field of a returned binding is non-null.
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

public final class LoadFrequentlyUsedItemRowBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView itemAmt;

  @NonNull
  public final RelativeLayout itemBackground;

  @NonNull
  public final LinearLayout itemRightArea;

  @NonNull
  public final ImageView lcatIcon;

  @NonNull
  public final TextView scatName;

  @NonNull
  public final ImageView selectRadioBtn;

  @NonNull
  public final TextView useDesc;

  /**
   * Private so that construction only follows bind's null checks on all eight children.
   */
  private LoadFrequentlyUsedItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardIcon, @NonNull TextView itemAmt,
      @NonNull RelativeLayout itemBackground, @NonNull LinearLayout itemRightArea,
      @NonNull ImageView lcatIcon, @NonNull TextView scatName, @NonNull ImageView selectRadioBtn,
      @NonNull TextView useDesc) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.itemAmt = itemAmt;
    this.itemBackground = itemBackground;
    this.itemRightArea = itemRightArea;
    this.lcatIcon = lcatIcon;
    this.scatName = scatName;
    this.selectRadioBtn = selectRadioBtn;
    this.useDesc = useDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadFrequentlyUsedItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout parameters;
    // the three-argument form keeps them when a container is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadFrequentlyUsedItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held at false so the call returns this row's root and not parent.
    View root = inflater.inflate(R.layout.load_frequently_used_item_row, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadFrequentlyUsedItemRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // With card_icon present but item_amt absent, id ends as R.id.item_amt and the remaining six
    // views are never searched.
    missingId: {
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

      id = R.id.item_background;
      RelativeLayout itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.item_right_area;
      LinearLayout itemRightArea = ViewBindings.findChildViewById(rootView, id);
      if (itemRightArea == null) {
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

      id = R.id.select_radio_btn;
      ImageView selectRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectRadioBtn == null) {
        break missingId;
      }

      id = R.id.use_desc;
      TextView useDesc = ViewBindings.findChildViewById(rootView, id);
      if (useDesc == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view; throws ClassCastException if the root is
      // not a RelativeLayout.
      return new LoadFrequentlyUsedItemRowBinding((RelativeLayout) rootView, cardIcon, itemAmt,
          itemBackground, itemRightArea, lcatIcon, scatName, selectRadioBtn, useDesc);
    }
    // id still holds the failing lookup, which getResourceName renders as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
