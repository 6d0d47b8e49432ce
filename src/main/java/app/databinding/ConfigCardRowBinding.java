/*
 * Binds the views of the config_card_row layout to typed fields, so callers reach the row's image
 * view, background container and four text views without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind resolves each required child in a fixed order
 * and returns a binding only when all six are found; otherwise it throws, naming the first absent
 * id.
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

public final class ConfigCardRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnViewDetail;

  @NonNull
  public final LinearLayout cardItemBackground;

  @NonNull
  public final TextView txtCardCorpName;

  @NonNull
  public final TextView txtCardName;

  @NonNull
  public final TextView txtSettlementDay;

  @NonNull
  public final TextView txtSettlementDayText;

  private ConfigCardRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnViewDetail,
      @NonNull LinearLayout cardItemBackground, @NonNull TextView txtCardCorpName,
      @NonNull TextView txtCardName, @NonNull TextView txtSettlementDay,
      @NonNull TextView txtSettlementDayText) {
    this.rootView = rootView;
    this.btnViewDetail = btnViewDetail;
    this.cardItemBackground = cardItemBackground;
    this.txtCardCorpName = txtCardCorpName;
    this.txtCardName = txtCardName;
    this.txtSettlementDay = txtSettlementDay;
    this.txtSettlementDayText = txtSettlementDayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters and
    // addView does the attaching. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.config_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ConfigCardRowBinding.bind(root);
  }

  @NonNull
  public static ConfigCardRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this labeled block straight for the error path. The return inside the
    // block is reached only when every lookup succeeded.
    missingId: {
      id = R.id.btnViewDetail;
      ImageView btnViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetail == null) {
        break missingId;
      }

      id = R.id.card_item_background;
      LinearLayout cardItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardItemBackground == null) {
        break missingId;
      }

      id = R.id.txtCardCorpName;
      TextView txtCardCorpName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardCorpName == null) {
        break missingId;
      }

      id = R.id.txtCardName;
      TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardName == null) {
        break missingId;
      }

      id = R.id.txtSettlementDay;
      TextView txtSettlementDay = ViewBindings.findChildViewById(rootView, id);
      if (txtSettlementDay == null) {
        break missingId;
      }

      id = R.id.txtSettlementDayText;
      TextView txtSettlementDayText = ViewBindings.findChildViewById(rootView, id);
      if (txtSettlementDayText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other view type fails here
      // with a ClassCastException.
      return new ConfigCardRowBinding((RelativeLayout) rootView, btnViewDetail, cardItemBackground,
          txtCardCorpName, txtCardName, txtSettlementDay, txtSettlementDayText);
    }
    // Example: if card_item_background is absent, id still holds R.id.card_item_background when
    // the block is left. Its name appears in the message, and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
