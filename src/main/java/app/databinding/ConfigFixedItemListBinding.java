/*
 * Binds the views of the fixed-item configuration list layout: the list, its empty-state icon and
 * text, a footer, and the controls for adding an item and going to the monthly summary. inflate
 * builds the tree from R.layout.config_fixed_item_list and delegates to bind, which resolves every
 * child by ID in a fixed order and throws if any is missing. The root is kept as a RelativeLayout
 * and returned from getRoot.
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

public final class ConfigFixedItemListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to this type, so a root that is not a
   * RelativeLayout fails at bind time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addFixedItem;

  @NonNull
  public final RelativeLayout contentsBottom;

  @NonNull
  public final ImageView emptyListIcon;

  @NonNull
  public final TextView emptyListText1;

  @NonNull
  public final ListView fixedItemList;

  @NonNull
  public final RelativeLayout fixedItemListEmpty;

  @NonNull
  public final RelativeLayout footer;

  /**
   * This ID is typed RelativeLayout here, while the annual summary binding types the same ID as
   * Button. Each binding casts to the class that its own layout uses.
   */
  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ConfigFixedItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addFixedItem, @NonNull RelativeLayout contentsBottom,
      @NonNull ImageView emptyListIcon, @NonNull TextView emptyListText1, @NonNull ListView fixedItemList,
      @NonNull RelativeLayout fixedItemListEmpty, @NonNull RelativeLayout footer,
      @NonNull RelativeLayout goMonthlySmryPage) {
    this.rootView = rootView;
    this.addFixedItem = addFixedItem;
    this.contentsBottom = contentsBottom;
    this.emptyListIcon = emptyListIcon;
    this.emptyListText1 = emptyListText1;
    this.fixedItemList = fixedItemList;
    this.fixedItemListEmpty = fixedItemListEmpty;
    this.footer = footer;
    this.goMonthlySmryPage = goMonthlySmryPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigFixedItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigFixedItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what gets bound; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.config_fixed_item_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigFixedItemListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the constructor call to the error path, with id still set
    // to the ID that was not found.
    missingId: {
      id = R.id.add_fixed_item;
      // Searches descendants of the root only. A view with this ID but of another class throws
      // ClassCastException rather than breaking out.
      RelativeLayout addFixedItem = ViewBindings.findChildViewById(rootView, id);
      if (addFixedItem == null) {
        break missingId;
      }

      id = R.id.contents_bottom;
      RelativeLayout contentsBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentsBottom == null) {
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

      id = R.id.fixed_item_list;
      ListView fixedItemList = ViewBindings.findChildViewById(rootView, id);
      if (fixedItemList == null) {
        break missingId;
      }

      id = R.id.fixed_item_list_empty;
      RelativeLayout fixedItemListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fixedItemListEmpty == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ConfigFixedItemListBinding((RelativeLayout) rootView, addFixedItem,
          contentsBottom, emptyListIcon, emptyListText1, fixedItemList, fixedItemListEmpty, footer,
          goMonthlySmryPage);
    }
    // Converts the failed ID to its resource name so the exception names the view, for example the
    // entry fixed_item_list when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
