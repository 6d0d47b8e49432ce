/*
 * Binds the footer row of the asset detail report list: two text views for asset increase and
 * decrease, an asset label container and a first cash account container. inflate builds the tree
 * from R.layout.report_asset_detail_list_footer and passes it to bind, which resolves each child
 * by ID and throws if any is missing. The root is a RelativeLayout and is returned by getRoot.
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

public final class ReportAssetDetailListFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so another root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutAssetLabel;

  @NonNull
  public final LinearLayout layoutFirstCashAccount;

  @NonNull
  public final TextView tvAssetDecrease;

  @NonNull
  public final TextView tvAssetIncrease;

  /**
   * Only bind calls this, after confirming that every view exists.
   */
  private ReportAssetDetailListFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutAssetLabel, @NonNull LinearLayout layoutFirstCashAccount,
      @NonNull TextView tvAssetDecrease, @NonNull TextView tvAssetIncrease) {
    this.rootView = rootView;
    this.layoutAssetLabel = layoutAssetLabel;
    this.layoutFirstCashAccount = layoutFirstCashAccount;
    this.tvAssetDecrease = tvAssetDecrease;
    this.tvAssetIncrease = tvAssetIncrease;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAssetDetailListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; for use as a list footer, the caller then adds getRoot to the
    // list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAssetDetailListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.report_asset_detail_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAssetDetailListFooterBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup's ID, so after a break it names the first view that was not
    // found.
    missingId: {
      id = R.id.layoutAssetLabel;
      LinearLayout layoutAssetLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetLabel == null) {
        break missingId;
      }

      id = R.id.layoutFirstCashAccount;
      LinearLayout layoutFirstCashAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstCashAccount == null) {
        break missingId;
      }

      id = R.id.tvAssetDecrease;
      TextView tvAssetDecrease = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDecrease == null) {
        break missingId;
      }

      id = R.id.tvAssetIncrease;
      TextView tvAssetIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetIncrease == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups succeed.
      return new ReportAssetDetailListFooterBinding((RelativeLayout) rootView, layoutAssetLabel,
          layoutFirstCashAccount, tvAssetDecrease, tvAssetIncrease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with the resource name of the missing view, for example the entry tvAssetIncrease, so
    // a layout without a required view cannot be bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
