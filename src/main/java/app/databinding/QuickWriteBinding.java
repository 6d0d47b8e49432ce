/*
 * Binds the quick-write layout: it holds the RelativeLayout root with an EditText, three text
 * views, two buttons, an image, five RelativeLayouts and one LinearLayout, thirteen children in
 * all. inflate builds the tree and passes it to bind. bind resolves each child by id in field
 * order and returns a binding only when every child is present; otherwise it throws for the first
 * absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class QuickWriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the editable text field; the binding reads none of its content and only keeps the
   * reference.
   */
  @NonNull
  public final EditText etQuickWrite;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final RelativeLayout layerFooterMenu;

  @NonNull
  public final RelativeLayout layerQuickWriteHelp;

  @NonNull
  public final LinearLayout layerQuickWriteInformation1;

  @NonNull
  public final RelativeLayout layerWrite;

  @NonNull
  public final ImageView quickHelpSeperator;

  @NonNull
  public final TextView quickWriteTitle1;

  @NonNull
  public final Button saveAndFinish;

  @NonNull
  public final Button saveAndQuickwrite;

  @NonNull
  public final RelativeLayout saveQuickWrite;

  @NonNull
  public final TextView txtMaxStringCnt;

  @NonNull
  public final TextView txtStringCnt;

  private QuickWriteBinding(@NonNull RelativeLayout rootView, @NonNull EditText etQuickWrite,
      @NonNull RelativeLayout goMonthlySmryPage, @NonNull RelativeLayout layerFooterMenu,
      @NonNull RelativeLayout layerQuickWriteHelp, @NonNull LinearLayout layerQuickWriteInformation1,
      @NonNull RelativeLayout layerWrite, @NonNull ImageView quickHelpSeperator,
      @NonNull TextView quickWriteTitle1, @NonNull Button saveAndFinish, @NonNull Button saveAndQuickwrite,
      @NonNull RelativeLayout saveQuickWrite, @NonNull TextView txtMaxStringCnt,
      @NonNull TextView txtStringCnt) {
    this.rootView = rootView;
    this.etQuickWrite = etQuickWrite;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.layerFooterMenu = layerFooterMenu;
    this.layerQuickWriteHelp = layerQuickWriteHelp;
    this.layerQuickWriteInformation1 = layerQuickWriteInformation1;
    this.layerWrite = layerWrite;
    this.quickHelpSeperator = quickHelpSeperator;
    this.quickWriteTitle1 = quickWriteTitle1;
    this.saveAndFinish = saveAndFinish;
    this.saveAndQuickwrite = saveAndQuickwrite;
    this.saveQuickWrite = saveQuickWrite;
    this.txtMaxStringCnt = txtMaxStringCnt;
    this.txtStringCnt = txtStringCnt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches the root; addView runs
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.quick_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a view is missing the root stays in parent while the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static QuickWriteBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    // id is reassigned before every lookup, so the break carries the failing id out of the block.
    // For example, if etQuickWrite through layerWrite are found and quick_help_seperator is
    // absent, the message names quick_help_seperator.
    missingId: {
      id = R.id.etQuickWrite;
      // The variable's type sets the generic return type, so a view with this id but of another
      // class throws ClassCastException instead of taking the missing-view path.
      EditText etQuickWrite = ViewBindings.findChildViewById(rootView, id);
      if (etQuickWrite == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      id = R.id.layer_footer_menu;
      RelativeLayout layerFooterMenu = ViewBindings.findChildViewById(rootView, id);
      if (layerFooterMenu == null) {
        break missingId;
      }

      id = R.id.layer_quick_write_help;
      RelativeLayout layerQuickWriteHelp = ViewBindings.findChildViewById(rootView, id);
      if (layerQuickWriteHelp == null) {
        break missingId;
      }

      id = R.id.layer_quick_write_information1;
      LinearLayout layerQuickWriteInformation1 = ViewBindings.findChildViewById(rootView, id);
      if (layerQuickWriteInformation1 == null) {
        break missingId;
      }

      id = R.id.layerWrite;
      RelativeLayout layerWrite = ViewBindings.findChildViewById(rootView, id);
      if (layerWrite == null) {
        break missingId;
      }

      id = R.id.quick_help_seperator;
      ImageView quickHelpSeperator = ViewBindings.findChildViewById(rootView, id);
      if (quickHelpSeperator == null) {
        break missingId;
      }

      id = R.id.quick_write_title1;
      TextView quickWriteTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (quickWriteTitle1 == null) {
        break missingId;
      }

      id = R.id.save_and_finish;
      Button saveAndFinish = ViewBindings.findChildViewById(rootView, id);
      if (saveAndFinish == null) {
        break missingId;
      }

      id = R.id.save_and_quickwrite;
      Button saveAndQuickwrite = ViewBindings.findChildViewById(rootView, id);
      if (saveAndQuickwrite == null) {
        break missingId;
      }

      id = R.id.save_quick_write;
      RelativeLayout saveQuickWrite = ViewBindings.findChildViewById(rootView, id);
      if (saveQuickWrite == null) {
        break missingId;
      }

      id = R.id.txtMaxStringCnt;
      TextView txtMaxStringCnt = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxStringCnt == null) {
        break missingId;
      }

      id = R.id.txtStringCnt;
      TextView txtStringCnt = ViewBindings.findChildViewById(rootView, id);
      if (txtStringCnt == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the layout root itself must be a
      // RelativeLayout for the cast to pass.
      return new QuickWriteBinding((RelativeLayout) rootView, etQuickWrite, goMonthlySmryPage,
          layerFooterMenu, layerQuickWriteHelp, layerQuickWriteInformation1, layerWrite,
          quickHelpSeperator, quickWriteTitle1, saveAndFinish, saveAndQuickwrite, saveQuickWrite,
          txtMaxStringCnt, txtStringCnt);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
