/*
 * View binding for the income report row layout. inflate creates the row from
 * R.layout.report_income_scat_row, while bind wraps an existing root view. In both cases bind
 * looks up every child view by id and stores it in a public final field. Callers use getRoot for
 * the row and the fields to reach each child. A missing child aborts binding with an exception
 * naming that id, so the layout and these fields must stay in step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ReportIncomeRowBinding implements ViewBinding {
    /**
     * Root view of the row, taken from the view passed to bind and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout layoutDate;

    @NonNull
    public final LinearLayout reportItemBackground;

    @NonNull
    public final TextView txtItemAmt;

    @NonNull
    public final TextView txtItemDayOfWeek;

    @NonNull
    public final TextView txtItemDesc;

    @NonNull
    public final TextView txtItemYmd;

    @NonNull
    public final TextView txtLineSeperator1;

    @NonNull
    public final TextView txtLineSeperator2;

    private ReportIncomeRowBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout layoutDate,
            @NonNull LinearLayout reportItemBackground, @NonNull TextView txtItemAmt,
            @NonNull TextView txtItemDayOfWeek, @NonNull TextView txtItemDesc,
            @NonNull TextView txtItemYmd, @NonNull TextView txtLineSeperator1,
            @NonNull TextView txtLineSeperator2) {
        this.root = root;
        this.layoutDate = layoutDate;
        this.reportItemBackground = reportItemBackground;
        this.txtItemAmt = txtItemAmt;
        this.txtItemDayOfWeek = txtItemDayOfWeek;
        this.txtItemDesc = txtItemDesc;
        this.txtItemYmd = txtItemYmd;
        this.txtLineSeperator1 = txtLineSeperator1;
        this.txtLineSeperator2 = txtLineSeperator2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReportIncomeRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportIncomeRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches afterward, so bind receives the row root rather
        // than the parent that an attaching inflate would return. When attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.report_income_scat_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportIncomeRowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id just
        // searched, so the code after the block can name the missing view. Lookups run in field
        // order, and the first missing one is the one reported.
        missingId: {
            id = R.id.layoutDate;
            // findChildViewById searches only below rootView and returns null when no matching
            // view is found.
            RelativeLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutDate == null) {
                break missingId;
            }

            id = R.id.report_item_background;
            LinearLayout reportItemBackground = ViewBindings.findChildViewById(rootView, id);
            if (reportItemBackground == null) {
                break missingId;
            }

            id = R.id.txtItemAmt;
            TextView txtItemAmt = ViewBindings.findChildViewById(rootView, id);
            if (txtItemAmt == null) {
                break missingId;
            }

            id = R.id.txtItemDayOfWeek;
            TextView txtItemDayOfWeek = ViewBindings.findChildViewById(rootView, id);
            if (txtItemDayOfWeek == null) {
                break missingId;
            }

            id = R.id.txtItemDesc;
            TextView txtItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtItemDesc == null) {
                break missingId;
            }

            id = R.id.txtItemYmd;
            TextView txtItemYmd = ViewBindings.findChildViewById(rootView, id);
            if (txtItemYmd == null) {
                break missingId;
            }

            id = R.id.txtLineSeperator1;
            TextView txtLineSeperator1 = ViewBindings.findChildViewById(rootView, id);
            if (txtLineSeperator1 == null) {
                break missingId;
            }

            id = R.id.txtLineSeperator2;
            TextView txtLineSeperator2 = ViewBindings.findChildViewById(rootView, id);
            if (txtLineSeperator2 == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout; otherwise this cast throws
            // ClassCastException even after every lookup has succeeded.
            return new ReportIncomeRowBinding((RelativeLayout) rootView, layoutDate,
                    reportItemBackground, txtItemAmt, txtItemDayOfWeek, txtItemDesc, txtItemYmd,
                    txtLineSeperator1, txtLineSeperator2);
        }
        // Reached only through a break; the resource name of the failed id goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
