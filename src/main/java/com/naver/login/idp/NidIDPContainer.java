/*
 * Shows up to four social-login buttons and starts the token activity for the one tapped.
 * initViews inflates the layout and caches the four slot layouts, titles and icons by index.
 * bindIdpButtons fills the first NidIDPDefine.idpCount slots from NidIDPDefine.idpTypes, and
 * onClick maps the tapped slot back to its type code for requestLogin. requestLogin checks the
 * simple-login account limit, may ask for terms consent first, and launches the token activity
 * with request code 600. A more button toggles a second row of slots.
 */
package com.naver.login.idp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.naver.login.core.account.NidAccountManager;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;
import com.nhn.android.login.ui.dialog.NLoginTabletDialog;

public class NidIDPContainer extends LinearLayout implements View.OnClickListener {
    public Context context;
    public ImageView[] images = new ImageView[4];
    public boolean isOpenedSecondContainer = false;
    public ImageView moreArrowButton;
    public LinearLayout moreButton;
    public RelativeLayout[] layouts = new RelativeLayout[4];
    public LinearLayout secondContainer;
    public TextView[] titles = new TextView[4];

    /**
     * Unlike the XML constructor, this one never calls setupMoreButton, so the more button keeps
     * its inflated state and gets no listener.
     */
    public NidIDPContainer(Context context2) {
        super(context2);
        initViews(context2);
        bindIdpButtons();
    }

    public NidIDPContainer(Context context2, @Nullable AttributeSet attributeSet) {
        super(context2, attributeSet);
        initViews(context2);
        setupMoreButton();
        bindIdpButtons();
    }

    /**
     * idpCount must not exceed 4, the size of the slot arrays. Type code 1 gets icon_facebook and
     * nid_idp_name_facebook, and 2 gets icon_line and nid_idp_name_line. Any other code leaves the
     * slot visible and clickable with whatever the layout inflated.
     */
    public final void bindIdpButtons() {
        for (int i = 0; i < NidIDPDefine.idpCount; i++) {
            this.layouts[i].setVisibility(View.VISIBLE);
            this.layouts[i].setClickable(true);
            this.layouts[i].setOnClickListener(this);
            int i2 = NidIDPDefine.idpTypes[i];
            if (i2 != 1) {
                if (i2 == 2) {
                    this.images[i].setImageResource(R.drawable.icon_line);
                    this.titles[i].setText(R.string.nid_idp_name_line);
                }
            } else {
                this.images[i].setImageResource(R.drawable.icon_facebook);
                this.titles[i].setText(R.string.nid_idp_name_facebook);
            }
        }
    }

    public final void initViews(Context context2) {
        this.context = context2;
        // Inflates straight into this view with attach set to true, so the returned view is this
        // container and the ids below are looked up among its children.
        View inflate = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.nid_view_idp_container, this, true);
        this.moreButton = (LinearLayout) inflate.findViewById(R.id.nloginresource_bt_snslogin_more);
        this.moreArrowButton = (ImageView) inflate.findViewById(R.id.nloginresource_bt_snslogin_arrow);
        this.secondContainer = (LinearLayout) inflate.findViewById(R.id.nloginresource_idp_second_container);
        this.layouts[0] = (RelativeLayout) inflate.findViewById(R.id.nloginresource_idp_first_layout);
        this.layouts[1] = (RelativeLayout) inflate.findViewById(R.id.nloginresource_idp_second_layout);
        this.layouts[2] = (RelativeLayout) inflate.findViewById(R.id.nloginresource_idp_third_layout);
        this.layouts[3] = (RelativeLayout) inflate.findViewById(R.id.nloginresource_idp_fourth_layout);
        this.titles[0] = (TextView) inflate.findViewById(R.id.nloginresource_idp_first_title);
        this.titles[1] = (TextView) inflate.findViewById(R.id.nloginresource_idp_second_title);
        this.titles[2] = (TextView) inflate.findViewById(R.id.nloginresource_idp_third_title);
        this.titles[3] = (TextView) inflate.findViewById(R.id.nloginresource_idp_fourth_title);
        this.images[0] = (ImageView) inflate.findViewById(R.id.nloginresource_idp_first_image);
        this.images[1] = (ImageView) inflate.findViewById(R.id.nloginresource_idp_second_image);
        this.images[2] = (ImageView) inflate.findViewById(R.id.nloginresource_idp_third_image);
        this.images[3] = (ImageView) inflate.findViewById(R.id.nloginresource_idp_fourth_image);
    }

    public final void requestLogin(int i) {
        // When no more simple-login accounts may be added, only a dialog is shown; the 3 filled
        // into its message is a fixed number, not read from the account manager.
        if (!NidAccountManager.isAbleAddingSimpleLoginAccount(this.context)) {
            NLoginTabletDialog.showConfirmDlgNoTitleOneBtn(this.context, String.format(this.context.getString(R.string.nloginglobal_simple_add_id_limited_max_num), new Object[]{Integer.valueOf(3)}));
            return;
        }
        IDPType iDPType = IDPType.NONE;
        // With the terms popup enabled the launch is deferred: only the positive button reaches
        // onTermsAccepted, and the negative button just closes the dialog.
        if (LoginDefine.socialLoginTermsPopupEnabled) {
            new AlertDialog.Builder(getContext()).setMessage(R.string.nid_idp_term_message).setPositiveButton(R.string.nid_idp_term_positive, (dialogInterface, which) -> onTermsAccepted(i, dialogInterface, which)).setNegativeButton(R.string.nid_idp_term_negative, (dialogInterface, which) -> dialogInterface.dismiss()).show();
            return;
        }
        if (i == 1) {
            iDPType = IDPType.FACEBOOK;
        } else if (i == 2) {
            iDPType = IDPType.LINE;
        }
        // this.context must be an Activity here or the cast throws ClassCastException.
        NLoginGlobalUIManager.startGetTokenActivityForResult((Activity) this.context, iDPType, 600);
    }

    public final void setupMoreButton() {
        // The more button is wired only when more than two providers are configured; otherwise it
        // stays as inflated and gets no listener.
        if (NidIDPDefine.idpCount > 2) {
            this.moreButton.setVisibility(View.VISIBLE);
            this.moreButton.setClickable(true);
            this.moreButton.setOnClickListener(this);
        }
    }

    /**
     * Repeats requestLogin's type mapping (1 FACEBOOK, 2 LINE, else NONE) after consent, then
     * dismisses the dialog.
     */
    private void onTermsAccepted(int i, DialogInterface dialogInterface, int i2) {
        IDPType iDPType = IDPType.NONE;
        if (i == 1) {
            iDPType = IDPType.FACEBOOK;
        } else if (i == 2) {
            iDPType = IDPType.LINE;
        }
        NLoginGlobalUIManager.startGetTokenActivityForResult((Activity) this.context, iDPType, 600);
        dialogInterface.dismiss();
    }

    @Override
    public final void onClick(View view) {
        int i;
        // Slots are matched by reference to the cached layouts, so slot index i always yields
        // idpTypes[i].
        if (view == this.layouts[0]) {
            i = NidIDPDefine.idpTypes[0];
        } else if (view == this.layouts[1]) {
            i = NidIDPDefine.idpTypes[1];
        } else if (view == this.layouts[2]) {
            i = NidIDPDefine.idpTypes[2];
        } else if (view == this.layouts[3]) {
            i = NidIDPDefine.idpTypes[3];
        } else {
            // Any other view is ignored. The more button toggles the second container between
            // VISIBLE and INVISIBLE, which keeps its space in the layout, and mirrors that state
            // in the arrow's selected flag.
            if (view == this.moreButton) {
                if (!this.isOpenedSecondContainer) {
                    this.isOpenedSecondContainer = true;
                    this.secondContainer.setVisibility(View.VISIBLE);
                    this.moreArrowButton.setSelected(true);
                } else {
                    this.isOpenedSecondContainer = false;
                    this.secondContainer.setVisibility(View.INVISIBLE);
                    this.moreArrowButton.setSelected(false);
                }
            }
            return;
        }
        requestLogin(i);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        setClickable(true);
    }
}
