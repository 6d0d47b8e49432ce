/*
 * Wraps one inflated calculate_review_card_row layout and holds direct references to its root
 * RelativeLayout and three required children, so callers need no repeated id lookups. Both inflate
 * overloads end in bind. bind either returns a fully populated instance or throws, naming the
 * first missing view. The private constructor only receives views that bind has already checked
 * for null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class CalculateReviewCardRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CheckBox checkCalculate;

  @NonNull
  public final RelativeLayout itemBackground;

  @NonNull
  public final TextView labelCardname;

  private CalculateReviewCardRowBinding(@NonNull RelativeLayout root,
      @NonNull CheckBox checkCalculate, @NonNull RelativeLayout itemBackground,
      @NonNull TextView labelCardname) {
    this.root = root;
    this.checkCalculate = checkCalculate;
    this.itemBackground = itemBackground;
    this.labelCardname = labelCardname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalculateReviewCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculateReviewCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater only uses parent for layout
    // params and attaching happens below. Passing true with a null parent makes parent.addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.calculate_review_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculateReviewCardRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup record its id and jump to the single throw after
    // the block. Lookups run in field order, so if both check_calculate and label_cardname are
    // absent, only check_calculate is reported.
    missingId: {
      CheckBox checkCalculate = ViewBindings.findChildViewById(rootView, R.id.check_calculate);
      if (checkCalculate == null) {
        id = R.id.check_calculate;
        break missingId;
      }

      RelativeLayout itemBackground = ViewBindings.findChildViewById(rootView, R.id.item_background);
      if (itemBackground == null) {
        id = R.id.item_background;
        break missingId;
      }

      TextView labelCardname = ViewBindings.findChildViewById(rootView, R.id.label_cardname);
      if (labelCardname == null) {
        id = R.id.label_cardname;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CalculateReviewCardRowBinding((RelativeLayout) rootView, checkCalculate,
          itemBackground, labelCardname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
