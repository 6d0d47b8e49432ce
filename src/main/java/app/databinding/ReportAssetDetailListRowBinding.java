/*
 * Binds the views of one report asset detail list row to typed fields, so callers read them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind resolves eight child views by ID and builds an instance only when all of them are present.
 * Otherwise it throws, naming the first absent ID. The fields are final and set once in the
 * private constructor, so an instance keeps the same views for its whole life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ReportAssetDetailListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final LinearLayout llResultItemBackground;

  @NonNull
  public final TextView tvItemAmt;

  @NonNull
  public final TextView tvItemAsset;

  @NonNull
  public final TextView tvItemCategory;

  @NonNull
  public final TextView tvItemDayOfWeek;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemYmd;

  private ReportAssetDetailListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutDate, @NonNull LinearLayout llResultItemBackground,
      @NonNull TextView tvItemAmt, @NonNull TextView tvItemAsset, @NonNull TextView tvItemCategory,
      @NonNull TextView tvItemDayOfWeek, @NonNull TextView tvItemDesc, @NonNull TextView tvItemYmd) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.llResultItemBackground = llResultItemBackground;
    this.tvItemAmt = tvItemAmt;
    this.tvItemAsset = tvItemAsset;
    this.tvItemCategory = tvItemCategory;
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
  public static ReportAssetDetailListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAssetDetailListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, LayoutInflater builds layout parameters suited to that
    // parent without adding the view. Attaching happens below only when asked, so bind always
    // receives the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.report_asset_detail_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAssetDetailListRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block knows which view was absent. Reaching the return means all eight
    // lookups succeeded, checked in field order.
    missingId: {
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

      id = R.id.tv_item_asset;
      TextView tvItemAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAsset == null) {
        break missingId;
      }

      id = R.id.tv_item_category;
      TextView tvItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCategory == null) {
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

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with a ClassCastException instead of the missing-view error.
      return new ReportAssetDetailListRowBinding((RelativeLayout) rootView, layoutDate,
          llResultItemBackground, tvItemAmt, tvItemAsset, tvItemCategory, tvItemDayOfWeek,
          tvItemDesc, tvItemYmd);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, if only the date layout is absent, the first check breaks and the message names
    // R.id.layoutDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
