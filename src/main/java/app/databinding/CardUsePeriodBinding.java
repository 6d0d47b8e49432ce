/*
 * Holds typed references to the card use-period layout: two buttons, a separator text view, a list
 * view and two radio buttons inside a RelativeLayout root. The inflate overloads build the tree
 * from its layout resource and pass the root to bind. bind looks up each child by ID in a fixed
 * order and stops at the first one that is absent. The root is reused as layoutCardUsePeriod, so
 * that field and getRoot return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class CardUsePeriodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCloseCardUsePeriod;

  @NonNull
  public final Button btnConfirmCardUsePeriod;

  @NonNull
  public final RelativeLayout layoutCardUsePeriod;

  @NonNull
  public final TextView lineSeperator;

  @NonNull
  public final ListView lstCardSettlementDay;

  @NonNull
  public final RadioButton rbPM;

  @NonNull
  public final RadioButton rbPPM;

  private CardUsePeriodBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCloseCardUsePeriod, @NonNull Button btnConfirmCardUsePeriod,
      @NonNull RelativeLayout layoutCardUsePeriod, @NonNull TextView lineSeperator,
      @NonNull ListView lstCardSettlementDay, @NonNull RadioButton rbPM,
      @NonNull RadioButton rbPPM) {
    this.rootView = rootView;
    this.btnCloseCardUsePeriod = btnCloseCardUsePeriod;
    this.btnConfirmCardUsePeriod = btnConfirmCardUsePeriod;
    this.layoutCardUsePeriod = layoutCardUsePeriod;
    this.lineSeperator = lineSeperator;
    this.lstCardSettlementDay = lstCardSettlementDay;
    this.rbPM = rbPM;
    this.rbPPM = rbPPM;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUsePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUsePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here. Attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.config_card_use_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUsePeriodBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that is reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it sought, so the
    // message below names the first missing view. If both btnConfirmCardUsePeriod and rbPM are
    // absent, only btnConfirmCardUsePeriod is reported.
    missingId: {
      id = R.id.btnCloseCardUsePeriod;
      Button btnCloseCardUsePeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCardUsePeriod == null) {
        break missingId;
      }

      id = R.id.btnConfirmCardUsePeriod;
      Button btnConfirmCardUsePeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCardUsePeriod == null) {
        break missingId;
      }

      // No lookup is needed, since the root is this layout. The cast runs before the later
      // lookups, so a root that is not a RelativeLayout fails with ClassCastException even when
      // later views are missing.
      RelativeLayout layoutCardUsePeriod = (RelativeLayout) rootView;

      id = R.id.lineSeperator;
      TextView lineSeperator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeperator == null) {
        break missingId;
      }

      id = R.id.lstCardSettlementDay;
      ListView lstCardSettlementDay = ViewBindings.findChildViewById(rootView, id);
      if (lstCardSettlementDay == null) {
        break missingId;
      }

      id = R.id.rbPM;
      RadioButton rbPM = ViewBindings.findChildViewById(rootView, id);
      if (rbPM == null) {
        break missingId;
      }

      id = R.id.rbPPM;
      RadioButton rbPPM = ViewBindings.findChildViewById(rootView, id);
      if (rbPPM == null) {
        break missingId;
      }

      return new CardUsePeriodBinding((RelativeLayout) rootView, btnCloseCardUsePeriod,
          btnConfirmCardUsePeriod, layoutCardUsePeriod, lineSeperator, lstCardSettlementDay, rbPM,
          rbPPM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
