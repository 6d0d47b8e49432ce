/*
 * Binds the hope_goal_list_header layout's two text views to fields. It uses the same
 * inflate-then-bind flow, in which bind fails fast on the first missing child.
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

public final class HopeGoalListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHopeGoalCnt;

  @NonNull
  public final TextView tvHopeGoalTitle;

  private HopeGoalListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvHopeGoalCnt, @NonNull TextView tvHopeGoalTitle) {
    this.rootView = rootView;
    this.tvHopeGoalCnt = tvHopeGoalCnt;
    this.tvHopeGoalTitle = tvHopeGoalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HopeGoalListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HopeGoalListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout parameters. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.hope_goal_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return HopeGoalListHeaderBinding.bind(root);
  }

  @NonNull
  public static HopeGoalListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // tvHopeGoalCnt is looked up before tvHopeGoalTitle, so if both are missing the error names
    // the first one's id.
    missingId: {
      id = R.id.tv_hope_goal_cnt;
      TextView tvHopeGoalCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalCnt == null) {
        break missingId;
      }

      id = R.id.tv_hope_goal_title;
      TextView tvHopeGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new HopeGoalListHeaderBinding((RelativeLayout) rootView, tvHopeGoalCnt,
          tvHopeGoalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown as a NullPointerException carrying the full resource name from
    // getResourceName, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
