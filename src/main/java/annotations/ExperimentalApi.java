package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Deprecated;
import kotlin.ReplaceWith;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Marks an annotation class as a marker for experimental API. Usages of such API are accepted
 * with {@link OptInUsage}. Superseded by {@code RequiresOptIn}.
 */

@Deprecated(
        message = "This annotation has been replaced by `@RequiresOptIn`",
        replaceWith = @ReplaceWith(
                expression = "RequiresOptIn",
                imports = {"androidx.annotation.RequiresOptIn"}
        )
)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.ANNOTATION_TYPE})
public @interface ExperimentalApi {

    /**
     * Severity levels a marker can declare.
     */
    enum Level {
        /**
         * At WARNING, usages of the marked API are reported as warnings; at ERROR, the default
         * below, they are errors unless the usage opts in with OptInUsage.
         */
        WARNING,
        ERROR,
    }

    /**
     * Severity of the marker, ERROR by default.
     */
    Level level() default Level.ERROR;
}
