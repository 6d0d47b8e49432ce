/*
 * Binds the hope_goal_list layout to typed references for its list, its empty-state views and its
 * surrounding layouts. inflate builds the tree from the layout resource and calls bind. bind looks
 * up each of nine required children by ID and passes them, with the root, to the private
 * constructor. A returned binding therefore has every field non-null and unchanging. A missing
 * child makes bind throw a NullPointerException naming that child's resource.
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

public final class HopeGoalListBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given view to RelativeLayout to
   * fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentsBottom;

  @NonNull
  public final TextView emptyGuideText1;

  @NonNull
  public final TextView emptyGuideText2;

  @NonNull
  public final ImageView emptyListIcon;

  @NonNull
  public final TextView emptyListText1;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final ListView hopeGoalList;

  @NonNull
  public final RelativeLayout hopeGoalListEmpty;

  @NonNull
  public final RelativeLayout rlMakeHopeGoal;

  /**
   * Reached only from bind after all nine lookups succeeded, so each argument is already checked
   * non-null.
   */
  private HopeGoalListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentsBottom, @NonNull TextView emptyGuideText1,
      @NonNull TextView emptyGuideText2, @NonNull ImageView emptyListIcon,
      @NonNull TextView emptyListText1, @NonNull RelativeLayout goMonthlySmryPage,
      @NonNull ListView hopeGoalList, @NonNull RelativeLayout hopeGoalListEmpty,
      @NonNull RelativeLayout rlMakeHopeGoal) {
    this.rootView = rootView;
    this.contentsBottom = contentsBottom;
    this.emptyGuideText1 = emptyGuideText1;
    this.emptyGuideText2 = emptyGuideText2;
    this.emptyListIcon = emptyListIcon;
    this.emptyListText1 = emptyListText1;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.hopeGoalList = hopeGoalList;
    this.hopeGoalListEmpty = hopeGoalListEmpty;
    this.rlMakeHopeGoal = rlMakeHopeGoal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static HopeGoalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HopeGoalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root, not parent, is returned. When
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.hope_goal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HopeGoalListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first missing child, leaving id set to that child's ID.
    // For example, if hope_goal_list is absent, the first six lookups succeed and the exception
    // names hope_goal_list.
    missingId: {
      id = R.id.contents_bottom;
      RelativeLayout contentsBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentsBottom == null) {
        break missingId;
      }

      id = R.id.empty_guide_text_1;
      TextView emptyGuideText1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyGuideText1 == null) {
        break missingId;
      }

      id = R.id.empty_guide_text_2;
      TextView emptyGuideText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyGuideText2 == null) {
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

      // The same go_monthly_smry_page ID is used in the card list layout, but findChildViewById
      // only searches under this rootView, so the match is this layout's own child.
      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      id = R.id.hope_goal_list;
      ListView hopeGoalList = ViewBindings.findChildViewById(rootView, id);
      if (hopeGoalList == null) {
        break missingId;
      }

      id = R.id.hope_goal_list_empty;
      RelativeLayout hopeGoalListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (hopeGoalListEmpty == null) {
        break missingId;
      }

      id = R.id.rl_make_hope_goal;
      RelativeLayout rlMakeHopeGoal = ViewBindings.findChildViewById(rootView, id);
      if (rlMakeHopeGoal == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new HopeGoalListBinding((RelativeLayout) rootView, contentsBottom, emptyGuideText1,
          emptyGuideText2, emptyListIcon, emptyListText1, goMonthlySmryPage, hopeGoalList,
          hopeGoalListEmpty, rlMakeHopeGoal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
