/*
 * Binds the search_result_item_row layout. The class name and the layout name differ, so the
 * layout resource to edit is search_result_item_row. The binding holds seven children: an
 * ImageView, a RelativeLayout, a LinearLayout and four TextViews. Both inflate overloads end in
 * bind, which checks the children one by one in field order. It either returns a binding whose
 * fields are all non-null or throws NullPointerException naming the first absent id.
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

/**
 * Instances are created only through bind, so each one reflects a single inflated row, and its
 * fields never change afterwards.
 */
public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final LinearLayout llResultItemBackground;

  @NonNull
  public final TextView tvItemAmt;

  @NonNull
  public final TextView tvItemDayOfWeek;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemYmd;

  private SearchResultItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCardIcon,
      @NonNull RelativeLayout layoutDate, @NonNull LinearLayout llResultItemBackground,
      @NonNull TextView tvItemAmt, @NonNull TextView tvItemDayOfWeek, @NonNull TextView tvItemDesc,
      @NonNull TextView tvItemYmd) {
    this.rootView = rootView;
    this.ivCardIcon = ivCardIcon;
    this.layoutDate = layoutDate;
    this.llResultItemBackground = llResultItemBackground;
    this.tvItemAmt = tvItemAmt;
    this.tvItemDayOfWeek = tvItemDayOfWeek;
    this.tvItemDesc = tvItemDesc;
    this.tvItemYmd = tvItemYmd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root with no parent layout params that stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the row root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.search_result_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      // This id is camel case in the layout, unlike the snake-case ids around it, so its R.id name
      // is layoutDate.
      id = R.id.layoutDate;
      RelativeLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.ll_result_item_background;
      LinearLayout llResultItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (llResultItemBackground == null) {
        break missingId;
      }

      id = R.id.tv_item_amt;
      TextView tvItemAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmt == null) {
        break missingId;
      }

      id = R.id.tv_item_day_of_week;
      TextView tvItemDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_ymd;
      TextView tvItemYmd = ViewBindings.findChildViewById(rootView, id);
      if (tvItemYmd == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of search_result_item_row. A different
      // root type throws ClassCastException instead of the missing-view error.
      return new SearchResultItemBinding((RelativeLayout) rootView, ivCardIcon, layoutDate,
          llResultItemBackground, tvItemAmt, tvItemDayOfWeek, tvItemDesc, tvItemYmd);
    }
    // If tv_item_amt is missing, the message ends in id/tv_item_amt. Later children such as
    // tv_item_ymd are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
