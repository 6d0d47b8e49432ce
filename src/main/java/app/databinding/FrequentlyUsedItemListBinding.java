/*
 * Gives typed access to the views of the config_frequently_used_item_list screen: eight required
 * children under a RelativeLayout root, including a ListView, an ImageView and a TextView. inflate
 * builds the tree and hands it to bind, the only path to the private constructor. bind searches
 * for the children one by one and aborts on the first id it cannot find, so a layout variant
 * lacking any of them cannot be bound at all. Several fields share the RelativeLayout type, so the
 * argument order in the constructor call matters even though the compiler cannot check it.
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

public final class FrequentlyUsedItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addFrequentlyUsedItem;

  @NonNull
  public final RelativeLayout contentsBottom;

  @NonNull
  public final ImageView emptyListIcon;

  @NonNull
  public final TextView emptyListText1;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ListView frequentlyUsedItemList;

  @NonNull
  public final RelativeLayout frequentlyUsedItemListEmpty;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  private FrequentlyUsedItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addFrequentlyUsedItem, @NonNull RelativeLayout contentsBottom,
      @NonNull ImageView emptyListIcon, @NonNull TextView emptyListText1,
      @NonNull RelativeLayout footer, @NonNull ListView frequentlyUsedItemList,
      @NonNull RelativeLayout frequentlyUsedItemListEmpty,
      @NonNull RelativeLayout goMonthlySmryPage) {
    this.rootView = rootView;
    this.addFrequentlyUsedItem = addFrequentlyUsedItem;
    this.contentsBottom = contentsBottom;
    this.emptyListIcon = emptyListIcon;
    this.emptyListText1 = emptyListText1;
    this.footer = footer;
    this.frequentlyUsedItemList = frequentlyUsedItemList;
    this.frequentlyUsedItemListEmpty = frequentlyUsedItemListEmpty;
    this.goMonthlySmryPage = goMonthlySmryPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequentlyUsedItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentlyUsedItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the screen's root rather than the
    // parent. That root is what bind and the RelativeLayout cast below expect.
    View root = inflater.inflate(R.layout.config_frequently_used_item_list, parent, false);
    if (attachToParent) {
      // This manual attach needs a non-null parent; the one-argument overload avoids it by passing
      // null together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequentlyUsedItemListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view. For
    // example, if only footer is absent, the first four lookups succeed, id stays R.id.footer, and
    // the message names that resource.
    int id;
    missingId: {
      id = R.id.add_frequently_used_item;
      RelativeLayout addFrequentlyUsedItem = ViewBindings.findChildViewById(rootView, id);
      if (addFrequentlyUsedItem == null) {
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

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.frequently_used_item_list;
      ListView frequentlyUsedItemList = ViewBindings.findChildViewById(rootView, id);
      if (frequentlyUsedItemList == null) {
        break missingId;
      }

      id = R.id.frequently_used_item_list_empty;
      RelativeLayout frequentlyUsedItemListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frequentlyUsedItemListEmpty == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Five of them are RelativeLayouts:
      // addFrequentlyUsedItem, contentsBottom, footer, frequentlyUsedItemListEmpty and
      // goMonthlySmryPage. Reordering any of these would compile but bind the wrong views.
      return new FrequentlyUsedItemListBinding((RelativeLayout) rootView, addFrequentlyUsedItem,
          contentsBottom, emptyListIcon, emptyListText1, footer, frequentlyUsedItemList,
          frequentlyUsedItemListEmpty, goMonthlySmryPage);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It runs
    // only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
