/*
 * Wraps the monthly_smry_item_ymd layout, a RelativeLayout root with a single TextView child,
 * item_ymd. inflate creates the view tree and passes its root to bind. bind either stores the root
 * and item_ymd in final fields or throws NullPointerException naming item_ymd when that child is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class MonthlySmryItemYmdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemYmd;

  private MonthlySmryItemYmdBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemYmd) {
    this.rootView = rootView;
    this.itemYmd = itemYmd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlySmryItemYmdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false build the root without parent layout params and leave it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlySmryItemYmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monthly_smry_item_ymd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlySmryItemYmdBinding bind(@NonNull View rootView) {
    // Looks up the required child; id holds it if it is missing.
    int id;
    missingId: {
      id = R.id.item_ymd;
      TextView itemYmd = ViewBindings.findChildViewById(rootView, id);
      if (itemYmd == null) {
        break missingId;
      }

      // This line is reached only when item_ymd was found. The root itself must be a
      // RelativeLayout for the cast to succeed.
      return new MonthlySmryItemYmdBinding((RelativeLayout) rootView, itemYmd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
