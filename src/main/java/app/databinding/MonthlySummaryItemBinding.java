/*
 * Holds typed references to the monthly_smry_item_row layout's root RelativeLayout and seven
 * required children: two ImageViews, three TextViews, a RelativeLayout and a LinearLayout.
 * Instances come only from bind, called either directly on an already inflated row or through
 * inflate. Every field is final and non-null once built. Because bind checks every id before
 * constructing, a row missing any one child never yields a partly filled binding.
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

public final class MonthlySummaryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView incomeOutgoAmt;

  @NonNull
  public final RelativeLayout itemBackground;

  @NonNull
  public final LinearLayout layerAmt;

  @NonNull
  public final ImageView lcatIcon;

  @NonNull
  public final TextView scatName;

  @NonNull
  public final TextView useDesc;

  private MonthlySummaryItemBinding(@NonNull RelativeLayout root, @NonNull ImageView cardIcon,
      @NonNull TextView incomeOutgoAmt, @NonNull RelativeLayout itemBackground,
      @NonNull LinearLayout layerAmt, @NonNull ImageView lcatIcon, @NonNull TextView scatName,
      @NonNull TextView useDesc) {
    this.root = root;
    this.cardIcon = cardIcon;
    this.incomeOutgoAmt = incomeOutgoAmt;
    this.itemBackground = itemBackground;
    this.layerAmt = layerAmt;
    this.lcatIcon = lcatIcon;
    this.scatName = scatName;
    this.useDesc = useDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MonthlySummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlySummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params for that parent
    // without attaching. The root is then added once below when requested.
    View root = inflater.inflate(R.layout.monthly_smry_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlySummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order the fields are declared, and the first null one decides the
    // reported id. For example, with use_desc and layerAmt both absent, layerAmt is named because
    // it is checked fourth and use_desc seventh.
    missingId: {
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, R.id.card_icon);
      if (cardIcon == null) {
        id = R.id.card_icon;
        break missingId;
      }

      TextView incomeOutgoAmt = ViewBindings.findChildViewById(rootView, R.id.income_outgo_amt);
      if (incomeOutgoAmt == null) {
        id = R.id.income_outgo_amt;
        break missingId;
      }

      RelativeLayout itemBackground = ViewBindings.findChildViewById(rootView, R.id.item_background);
      if (itemBackground == null) {
        id = R.id.item_background;
        break missingId;
      }

      LinearLayout layerAmt = ViewBindings.findChildViewById(rootView, R.id.layerAmt);
      if (layerAmt == null) {
        id = R.id.layerAmt;
        break missingId;
      }

      ImageView lcatIcon = ViewBindings.findChildViewById(rootView, R.id.lcat_icon);
      if (lcatIcon == null) {
        id = R.id.lcat_icon;
        break missingId;
      }

      TextView scatName = ViewBindings.findChildViewById(rootView, R.id.scat_name);
      if (scatName == null) {
        id = R.id.scat_name;
        break missingId;
      }

      TextView useDesc = ViewBindings.findChildViewById(rootView, R.id.use_desc);
      if (useDesc == null) {
        id = R.id.use_desc;
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new MonthlySummaryItemBinding((RelativeLayout) rootView, cardIcon, incomeOutgoAmt,
          itemBackground, layerAmt, lcatIcon, scatName, useDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException with its resource name appended, not as a
    // null return. Callers can therefore rely on each field being present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
