/*
 * Binds the views of the nid_activity_one_time_number layout to typed fields whose root is a plain
 * ScrollView. These include back and help buttons, the number and its description, a progress bar,
 * a time label, a title, a language area and a footer. The inflate overloads create the tree and
 * delegate to bind, which looks up each view by id in a fixed order. Ten views are required and
 * make bind throw when absent. The two container views are optional and may be null in a returned
 * binding.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.widget.NidFooterView;

public final class NidActivityOneTimeNumberBinding implements ViewBinding {
  /**
   * Comes from casting the bound view to ScrollView, so this layout's root must be a ScrollView,
   * unlike the NestedScrollView roots of the other login bindings.
   */
  private final ScrollView rootView;

  @NonNull
  public final ImageView nidActivityOneTimeNumberButtonBack;

  @NonNull
  public final ImageView nidActivityOneTimeNumberButtonHelp;

  @NonNull
  public final TextView nidActivityOneTimeNumberDescription;

  @NonNull
  public final TextView nidActivityOneTimeNumberOtn;

  @NonNull
  public final ProgressBar nidActivityOneTimeNumberProgress;

  @NonNull
  public final TextView nidActivityOneTimeNumberTime;

  /**
   * Not checked in bind, so this holds null whenever the tree lacks the id; test it before use.
   */
  @Nullable
  public final LinearLayout otnContainer;

  /**
   * Optional in the same way as otnContainer, with no null check in bind.
   */
  @Nullable
  public final LinearLayout otnDescriptionContainer;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textOtnTitle;

  @NonNull
  public final NidFooterView viewFooter;

  @NonNull
  public final LinearLayout viewLanguage;

  /**
   * Only bind calls this, after the ten required views were found, so only the two container
   * arguments can be null.
   */
  private NidActivityOneTimeNumberBinding(ScrollView rootView,
      ImageView nidActivityOneTimeNumberButtonBack,
      ImageView nidActivityOneTimeNumberButtonHelp,
      TextView nidActivityOneTimeNumberDescription,
      TextView nidActivityOneTimeNumberOtn,
      ProgressBar nidActivityOneTimeNumberProgress,
      TextView nidActivityOneTimeNumberTime, LinearLayout otnContainer,
      LinearLayout otnDescriptionContainer, TextView textLanguage,
      TextView textOtnTitle, NidFooterView viewFooter,
      LinearLayout viewLanguage) {
    this.rootView = rootView;
    this.nidActivityOneTimeNumberButtonBack = nidActivityOneTimeNumberButtonBack;
    this.nidActivityOneTimeNumberButtonHelp = nidActivityOneTimeNumberButtonHelp;
    this.nidActivityOneTimeNumberDescription = nidActivityOneTimeNumberDescription;
    this.nidActivityOneTimeNumberOtn = nidActivityOneTimeNumberOtn;
    this.nidActivityOneTimeNumberProgress = nidActivityOneTimeNumberProgress;
    this.nidActivityOneTimeNumberTime = nidActivityOneTimeNumberTime;
    this.otnContainer = otnContainer;
    this.otnDescriptionContainer = otnDescriptionContainer;
    this.textLanguage = textLanguage;
    this.textOtnTitle = textOtnTitle;
    this.viewFooter = viewFooter;
    this.viewLanguage = viewLanguage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NidActivityOneTimeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidActivityOneTimeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents automatic attachment, while a non-null parent still shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.nid_activity_one_time_number, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidActivityOneTimeNumberBinding bind(@NonNull View rootView) {
    // Optional views may stay null; a missing required view breaks out and is reported by its id.
    int id;
    // id is set before every lookup, so when a required view is missing the break leaves id naming
    // that view.
    missingId: {
      id = R.id.nid_activity_one_time_number_button_back;
      ImageView nidActivityOneTimeNumberButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (nidActivityOneTimeNumberButtonBack == null) {
        break missingId;
      }

      id = R.id.nid_activity_one_time_number_button_help;
      ImageView nidActivityOneTimeNumberButtonHelp = ViewBindings.findChildViewById(rootView, id);
      if (nidActivityOneTimeNumberButtonHelp == null) {
        break missingId;
      }

      id = R.id.nid_activity_one_time_number_description;
      TextView nidActivityOneTimeNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (nidActivityOneTimeNumberDescription == null) {
        break missingId;
      }

      id = R.id.nid_activity_one_time_number_otn;
      TextView nidActivityOneTimeNumberOtn = ViewBindings.findChildViewById(rootView, id);
      if (nidActivityOneTimeNumberOtn == null) {
        break missingId;
      }

      id = R.id.nid_activity_one_time_number_progress;
      ProgressBar nidActivityOneTimeNumberProgress = ViewBindings.findChildViewById(rootView, id);
      if (nidActivityOneTimeNumberProgress == null) {
        break missingId;
      }

      id = R.id.nid_activity_one_time_number_time;
      TextView nidActivityOneTimeNumberTime = ViewBindings.findChildViewById(rootView, id);
      if (nidActivityOneTimeNumberTime == null) {
        break missingId;
      }

      // No null check here or for the next container, so lookup continues even when either is
      // absent.
      id = R.id.otn_container;
      LinearLayout otnContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.otn_description_container;
      LinearLayout otnDescriptionContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.text_language;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.text_otn_title;
      TextView textOtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOtnTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      NidFooterView viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      id = R.id.view_language;
      LinearLayout viewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguage == null) {
        break missingId;
      }

      // The cast needs a ScrollView root, and the two optional containers are passed through
      // possibly null.
      return new NidActivityOneTimeNumberBinding((ScrollView) rootView,
          nidActivityOneTimeNumberButtonBack, nidActivityOneTimeNumberButtonHelp,
          nidActivityOneTimeNumberDescription, nidActivityOneTimeNumberOtn,
          nidActivityOneTimeNumberProgress, nidActivityOneTimeNumberTime, otnContainer,
          otnDescriptionContainer, textLanguage, textOtnTitle, viewFooter, viewLanguage);
    }
    // Only reached by a break, so the message names the first missing required view in lookup
    // order; if both the help button and viewFooter were missing, it would name
    // nid_activity_one_time_number_button_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
