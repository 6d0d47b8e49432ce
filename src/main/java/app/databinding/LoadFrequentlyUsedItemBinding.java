/*
 * Binds the load_frequently_used_item layout: a root RelativeLayout, a ListView, an empty-state
 * group with icon and text, and several RelativeLayout containers. inflate creates the tree and
 * calls bind; bind searches seven children below the root and reuses the root itself for the
 * eighth reference. Any absent child ends bind with NullPointerException naming it, so a returned
 * binding always has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class LoadFrequentlyUsedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final RelativeLayout contentBottom;

  @NonNull
  public final ImageView emptyListIcon;

  @NonNull
  public final TextView emptyListText1;

  @NonNull
  public final RelativeLayout frequentlyUsedItemListEmpty;

  @NonNull
  public final ListView frequentylUseItemList;

  /**
   * Same object as rootView: bind stores the cast root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout loadFrequentlyUsedItem;

  @NonNull
  public final RelativeLayout manageItem;

  /**
   * Private; bind supplies the root twice, once as rootView and once as loadFrequentlyUsedItem.
   */
  private LoadFrequentlyUsedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancel, @NonNull RelativeLayout contentBottom,
      @NonNull ImageView emptyListIcon, @NonNull TextView emptyListText1,
      @NonNull RelativeLayout frequentlyUsedItemListEmpty, @NonNull ListView frequentylUseItemList,
      @NonNull RelativeLayout loadFrequentlyUsedItem, @NonNull RelativeLayout manageItem) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentBottom = contentBottom;
    this.emptyListIcon = emptyListIcon;
    this.emptyListText1 = emptyListText1;
    this.frequentlyUsedItemListEmpty = frequentlyUsedItemListEmpty;
    this.frequentylUseItemList = frequentylUseItemList;
    this.loadFrequentlyUsedItem = loadFrequentlyUsedItem;
    this.manageItem = manageItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadFrequentlyUsedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadFrequentlyUsedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back rather than parent; parent, if given, only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.load_frequently_used_item, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadFrequentlyUsedItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Checks stop at the first gap: if cancel is absent, id is R.id.cancel and none of the later
    // views are searched.
    missingId: {
      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_bottom;
      RelativeLayout contentBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentBottom == null) {
        break missingId;
      }

      id = R.id.empty_list_icon;
      ImageView emptyListIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyListIcon == null) {
        break missingId;
      }

      id = R.id.empty_list_text_1;
      TextView emptyListText1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText1 == null) {
        break missingId;
      }

      id = R.id.frequently_used_item_list_empty;
      RelativeLayout frequentlyUsedItemListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frequentlyUsedItemListEmpty == null) {
        break missingId;
      }

      id = R.id.frequentyl_use_item_list;
      ListView frequentylUseItemList = ViewBindings.findChildViewById(rootView, id);
      if (frequentylUseItemList == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only the
      // root's descendants; this step cannot fail and leaves id unchanged until the manage_item
      // lookup.
      RelativeLayout loadFrequentlyUsedItem = (RelativeLayout) rootView;

      id = R.id.manage_item;
      RelativeLayout manageItem = ViewBindings.findChildViewById(rootView, id);
      if (manageItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast and the one above throw
      // ClassCastException.
      return new LoadFrequentlyUsedItemBinding((RelativeLayout) rootView, cancel, contentBottom,
          emptyListIcon, emptyListText1, frequentlyUsedItemListEmpty, frequentylUseItemList,
          loadFrequentlyUsedItem, manageItem);
    }
    // getResourceName turns the recorded id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
