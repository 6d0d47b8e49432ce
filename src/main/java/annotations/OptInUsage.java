package annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Deprecated;
import kotlin.ReplaceWith;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Marks a code element as using the experimental API of the marker annotations given in
 * {@code markerClass}. Superseded by {@code OptIn}.
 *
 * <p>It can be used on classes, properties, local variables, parameters, constructors, functions,
 * property accessors, files and type aliases.
 */

@Deprecated(
        message = "This annotation has been replaced by `@OptIn`",
        replaceWith = @ReplaceWith(
                expression = "OptIn",
                imports = {"androidx.annotation.OptIn"}
        )
)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(
        allowedTargets = {
                AnnotationTarget.CLASS,
                AnnotationTarget.PROPERTY,
                AnnotationTarget.LOCAL_VARIABLE,
                AnnotationTarget.VALUE_PARAMETER,
                AnnotationTarget.CONSTRUCTOR,
                AnnotationTarget.FUNCTION,
                AnnotationTarget.PROPERTY_GETTER,
                AnnotationTarget.PROPERTY_SETTER,
                AnnotationTarget.FILE,
                AnnotationTarget.TYPEALIAS
        })
@Retention(RetentionPolicy.CLASS)
@Target({
        // Java has no element types for properties, accessors, files or type aliases. From Java,
        // only types, methods, parameters, constructors and local variables can carry this
        // annotation.
        ElementType.TYPE,
        ElementType.METHOD,
        ElementType.PARAMETER,
        ElementType.CONSTRUCTOR,
        ElementType.LOCAL_VARIABLE,
})
public @interface OptInUsage {
    // Each listed class is meant to be a marker, meaning an annotation class carrying
    // ExperimentalApi. An empty array opts into nothing.
    Class<? extends Annotation>[] markerClass();
}
