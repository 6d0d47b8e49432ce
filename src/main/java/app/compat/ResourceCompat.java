/*
 * Static helpers that fetch resources for a context and resource id: color state lists come
 * through ContextCompat, and drawables come through AppCompat's internal resource manager
 * singleton.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * Suppresses the restricted-API lint check raised by calling ResourceManagerInternal, which
 * AppCompat marks for library use only.
 */
@SuppressLint("RestrictedAPI")
public final class ResourceCompat {

    /**
     * @see ContextCompat#getColorStateList(Context, int)
     */
    public static ColorStateList getColorStateList(
            @NonNull Context context, @ColorRes int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    /**
     * Returns a {@link Drawable} through the AppCompat resource manager.
     *
     * @see ResourceManagerInternal#get()
     */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }

    /**
     * The private constructor keeps this a static-only holder.
     */
    private ResourceCompat() {}
}
