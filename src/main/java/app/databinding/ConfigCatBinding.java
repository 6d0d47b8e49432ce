/*
 * Holds typed references to the views of the config_cat layout so callers can reach them without
 * repeated id lookups. A binding is built only through the static factories. inflate turns the
 * layout resource into a view tree and hands its root to bind. bind looks up each of the fifteen
 * required child views by id and passes them, with the root, to the private constructor. Every
 * reference is final, so a binding stays tied to the one view tree it was bound to, and a missing
 * id makes bind throw instead of returning a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.view.HorizontalListView;

/**
 * Implements ViewBinding so generic code can call getRoot; the root stays private behind getRoot,
 * while each child view is a public final field.
 */
public final class ConfigCatBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts whatever view it receives to RelativeLayout, so a root
     * of any other type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout cardPaymentScatGrid;

    @NonNull
    public final RelativeLayout deleteScat;

    @NonNull
    public final LinearLayout disabledBtn;

    @NonNull
    public final LinearLayout enabledBtn;

    /**
     * Typed as RelativeLayout here, while the report_asset_detail_list binding types the same
     * footer id as LinearLayout; each binding follows the view class in its own layout.
     */
    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final LinearLayout goAccountConfig;

    @NonNull
    public final LinearLayout goCardConfig;

    @NonNull
    public final RelativeLayout goMonthlySmryPage;

    @NonNull
    public final ImageView ivLeftArrow;

    @NonNull
    public final ImageView ivRightArrow;

    /**
     * Uses the app's HorizontalListView type, so the view under this id must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final HorizontalListView lcatList;

    @NonNull
    public final RelativeLayout modifyScat;

    @NonNull
    public final GridView scatGrid;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout transferScatGrid;

    /**
     * Private so instances come only from bind, after every lookup has returned non-null; it
     * stores references and does no checks of its own.
     */
    private ConfigCatBinding(@NonNull RelativeLayout rootLayout,
        @NonNull RelativeLayout cardPaymentScatGrid, @NonNull RelativeLayout deleteScat,
        @NonNull LinearLayout disabledBtn, @NonNull LinearLayout enabledBtn,
        @NonNull RelativeLayout footer, @NonNull LinearLayout goAccountConfig,
        @NonNull LinearLayout goCardConfig, @NonNull RelativeLayout goMonthlySmryPage,
        @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow,
        @NonNull HorizontalListView lcatList, @NonNull RelativeLayout modifyScat,
        @NonNull GridView scatGrid, @NonNull TextView title,
        @NonNull RelativeLayout transferScatGrid) {
        this.rootLayout = rootLayout;
        this.cardPaymentScatGrid = cardPaymentScatGrid;
        this.deleteScat = deleteScat;
        this.disabledBtn = disabledBtn;
        this.enabledBtn = enabledBtn;
        this.footer = footer;
        this.goAccountConfig = goAccountConfig;
        this.goCardConfig = goCardConfig;
        this.goMonthlySmryPage = goMonthlySmryPage;
        this.ivLeftArrow = ivLeftArrow;
        this.ivRightArrow = ivRightArrow;
        this.lcatList = lcatList;
        this.modifyScat = modifyScat;
        this.scatGrid = scatGrid;
        this.title = title;
        this.transferScatGrid = transferScatGrid;
    }

    /**
     * Returns the same root object on every call, narrowed to RelativeLayout through a covariant
     * return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * and the caller decides where to place it.
     */
    @NonNull
    public static ConfigCatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params that suit that parent, and false keeps
     * the inflater from attaching, so the inflater returns the layout's own root rather than
     * parent. Attaching is done afterwards with addView. When attachToParent is true, parent must
     * be non-null because addView is called on it.
     */
    @NonNull
    public static ConfigCatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.config_cat, parent, false);
        // The view is added before bind runs, so if bind throws, the root has already been added
        // to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and keeps the id being tried in id. The first
     * null result breaks out of the labeled block, which skips the return, so the exception names
     * exactly that id. Example: card_payment_scat_grid is found but delete_scat is not. At the
     * break, id holds R.id.delete_scat, the message reports that resource's name, and no later id
     * is checked.
     */
    @NonNull
    public static ConfigCatBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block serves only as a jump target: a break lands on the error path after
        // it, while success returns from inside it.
        missingId:
        {
            id = R.id.card_payment_scat_grid;
            // The generic lookup's return type is inferred from the variable, so a view of the
            // wrong class under this id throws ClassCastException here rather than yielding null.
            RelativeLayout cardPaymentScatGrid = ViewBindings.findChildViewById(rootView, id);
            if (cardPaymentScatGrid == null) {
                break missingId;
            }

            id = R.id.delete_scat;
            RelativeLayout deleteScat = ViewBindings.findChildViewById(rootView, id);
            if (deleteScat == null) {
                break missingId;
            }

            id = R.id.disabled_btn;
            LinearLayout disabledBtn = ViewBindings.findChildViewById(rootView, id);
            if (disabledBtn == null) {
                break missingId;
            }

            id = R.id.enabled_btn;
            LinearLayout enabledBtn = ViewBindings.findChildViewById(rootView, id);
            if (enabledBtn == null) {
                break missingId;
            }

            id = R.id.footer;
            RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.go_account_config;
            LinearLayout goAccountConfig = ViewBindings.findChildViewById(rootView, id);
            if (goAccountConfig == null) {
                break missingId;
            }

            id = R.id.go_card_config;
            LinearLayout goCardConfig = ViewBindings.findChildViewById(rootView, id);
            if (goCardConfig == null) {
                break missingId;
            }

            id = R.id.go_monthly_smry_page;
            RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
            if (goMonthlySmryPage == null) {
                break missingId;
            }

            id = R.id.iv_left_arrow;
            ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftArrow == null) {
                break missingId;
            }

            id = R.id.iv_right_arrow;
            ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.lcat_list;
            HorizontalListView lcatList = ViewBindings.findChildViewById(rootView, id);
            if (lcatList == null) {
                break missingId;
            }

            id = R.id.modify_scat;
            RelativeLayout modifyScat = ViewBindings.findChildViewById(rootView, id);
            if (modifyScat == null) {
                break missingId;
            }

            id = R.id.scat_grid;
            GridView scatGrid = ViewBindings.findChildViewById(rootView, id);
            if (scatGrid == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.transfer_scat_grid;
            RelativeLayout transferScatGrid = ViewBindings.findChildViewById(rootView, id);
            if (transferScatGrid == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the root cast is not checked
            // beforehand.
            return new ConfigCatBinding((RelativeLayout) rootView, cardPaymentScatGrid,
                deleteScat, disabledBtn, enabledBtn, footer, goAccountConfig, goCardConfig,
                goMonthlySmryPage, ivLeftArrow, ivRightArrow, lcatList, modifyScat, scatGrid,
                title, transferScatGrid);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
