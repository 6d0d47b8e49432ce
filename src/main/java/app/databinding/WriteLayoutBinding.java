/*
 * View binding for the write screen, whose root is a TabHost. inflate creates the view from
 * R.layout.write, and bind looks up the cancel and save buttons plus the platform tab widget and
 * tab content container. Any missing child makes bind throw an exception carrying that id's
 * resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class WriteLayoutBinding implements ViewBinding {
    @NonNull
    private final TabHost root;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final FrameLayout tabcontent;

    /**
     * Same object as root, taken from the view passed to bind rather than looked up.
     */
    @NonNull
    public final TabHost tabhost;

    @NonNull
    public final TabWidget tabs;

    private WriteLayoutBinding(@NonNull TabHost root, @NonNull Button cancelButton,
            @NonNull Button saveButton, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
            @NonNull TabWidget tabs) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public TabHost getRoot() {
        return root;
    }

    @NonNull
    public static WriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent afterward, so the binding always wraps the
        // TabHost itself. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.write, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WriteLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // Tab content and tabs use the platform ids android.R.id.tabcontent and
            // android.R.id.tabs, which TabHost requires for its setup.
            id = android.R.id.tabcontent;
            FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
            if (tabcontent == null) {
                break missingId;
            }

            // The TabHost is the root itself, so it is cast instead of searched for, because
            // findChildViewById only looks below rootView. A root that is not a TabHost throws
            // ClassCastException here.
            TabHost tabhost = (TabHost) rootView;

            id = android.R.id.tabs;
            TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            return new WriteLayoutBinding((TabHost) rootView, cancelButton, saveButton, tabcontent,
                    tabhost, tabs);
        }
        // Reached only by a break, with id holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
