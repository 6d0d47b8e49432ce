/*
 * Groups thin static wrappers, each calling one framework method that needs at least a given API
 * level. Callers check the device version and reach the newer API only through its nested class.
 * Every nested class has a private constructor and only static methods.
 */
package drawablecompat;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class DrawableCompatHelper {

    private DrawableCompatHelper() {}

    @RequiresApi(15)
    public static class Api15Impl {

        private Api15Impl() {}

        @DoNotInline
        public static void getValueForDensity(
            @NonNull Resources resources,
            int id,
            int density,
            @NonNull TypedValue outValue,
            boolean resolveRefs) {
            // Fills outValue with resource id as resolved at the given density. resolveRefs
            // decides whether references are followed to their final value.
            resources.getValueForDensity(id, density, outValue, resolveRefs);
        }
    }

    @RequiresApi(18)
    public static class Api18Impl {

        private Api18Impl() {}

        @DoNotInline
        public static void setAutoCancel(@NonNull ObjectAnimator objectAnimator, boolean cancel) {
            // When cancel is true, starting this animator cancels any running ObjectAnimator with
            // the same target and properties.
            objectAnimator.setAutoCancel(cancel);
        }
    }

    @RequiresApi(21)
    public static class Api21Impl {

        private Api21Impl() {}

        @NonNull
        @DoNotInline
        public static Drawable createFromXmlInner(
            @NonNull Resources r,
            @NonNull XmlPullParser parser,
            @NonNull AttributeSet attrs,
            @Nullable Resources.Theme theme)
            throws IOException, XmlPullParserException {
            // Builds a drawable from the parser's current element. theme may be null, and parse or
            // IO errors propagate to the caller.
            return Drawable.createFromXmlInner(r, parser, attrs, theme);
        }

        @DoNotInline
        public static int getChangingConfigurations(@NonNull TypedArray typedArray) {
            // Returns the configuration-change bit mask the typed array's values depend on.
            return typedArray.getChangingConfigurations();
        }

        @DoNotInline
        public static void inflate(
            @NonNull Drawable drawable,
            @NonNull Resources r,
            @NonNull XmlPullParser parser,
            @NonNull AttributeSet attrs,
            @Nullable Resources.Theme theme)
            throws IOException, XmlPullParserException {
            // Inflates into an existing drawable instead of creating one, using the same parser
            // and attributes as createFromXmlInner.
            drawable.inflate(r, parser, attrs, theme);
        }
    }
}
