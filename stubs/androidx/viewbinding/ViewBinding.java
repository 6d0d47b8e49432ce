/*
 * Stand-in for androidx.viewbinding:viewbinding (no registry serves it here): the interface that
 * hand-written binding classes implement. Only the member the callers use.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The binding's root view. */
    @NonNull
    View getRoot();
}
