/*
 * Holds direct references to every view in the config_sms_spamword_delete layout: a list of spam
 * words with its header and container, two buttons, and the RelativeLayouts btn_selection and
 * go_monthly_smry_page. inflate builds the view tree and hands it to bind, which looks up the
 * seven children in a fixed order and stops at the first missing one, reporting its resource name
 * in a NullPointerException. Because the constructor is private and only bind calls it, a returned
 * binding always has all seven fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ConfigSmsSpamwordDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnSelection;

  @NonNull
  public final Button deleteSpamword;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final RelativeLayout layerSpamwordList;

  @NonNull
  public final Button layerToggleSelection;

  @NonNull
  public final ListView lstSpamwordList;

  @NonNull
  public final RelativeLayout spamwordListHeader;

  private ConfigSmsSpamwordDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSelection, @NonNull Button deleteSpamword,
      @NonNull RelativeLayout goMonthlySmryPage, @NonNull RelativeLayout layerSpamwordList,
      @NonNull Button layerToggleSelection, @NonNull ListView lstSpamwordList,
      @NonNull RelativeLayout spamwordListHeader) {
    this.rootView = rootView;
    this.btnSelection = btnSelection;
    this.deleteSpamword = deleteSpamword;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.layerSpamwordList = layerSpamwordList;
    this.layerToggleSelection = layerToggleSelection;
    this.lstSpamwordList = lstSpamwordList;
    this.spamwordListHeader = spamwordListHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigSmsSpamwordDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigSmsSpamwordDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing the parent only supplies LayoutParams, and the
    // explicit addView below does the attaching, which throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.config_sms_spamword_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigSmsSpamwordDeleteBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the one whose lookup failed.
    int id;
    // Lookups run in the order of the fields; for example, if delete_spamword is absent,
    // btn_selection has already been found, but the exception names delete_spamword and nothing is
    // built.
    missingId: {
      id = R.id.btn_selection;
      // findChildViewById searches the views below rootView, so an id on the root itself would not
      // match.
      RelativeLayout btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) {
        break missingId;
      }

      id = R.id.delete_spamword;
      Button deleteSpamword = ViewBindings.findChildViewById(rootView, id);
      if (deleteSpamword == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      id = R.id.layerSpamwordList;
      RelativeLayout layerSpamwordList = ViewBindings.findChildViewById(rootView, id);
      if (layerSpamwordList == null) {
        break missingId;
      }

      id = R.id.layer_toggle_selection;
      Button layerToggleSelection = ViewBindings.findChildViewById(rootView, id);
      if (layerToggleSelection == null) {
        break missingId;
      }

      id = R.id.lstSpamwordList;
      ListView lstSpamwordList = ViewBindings.findChildViewById(rootView, id);
      if (lstSpamwordList == null) {
        break missingId;
      }

      id = R.id.spamword_list_header;
      RelativeLayout spamwordListHeader = ViewBindings.findChildViewById(rootView, id);
      if (spamwordListHeader == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout.
      return new ConfigSmsSpamwordDeleteBinding((RelativeLayout) rootView, btnSelection,
          deleteSpamword, goMonthlySmryPage, layerSpamwordList, layerToggleSelection,
          lstSpamwordList, spamwordListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
