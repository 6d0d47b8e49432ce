/*
 * Declares one check of whether two type markers have identical arguments; both arguments must be
 * non-null.
 */
package types;

import org.jetbrains.annotations.NotNull;

public interface IdenticalArgumentsChecker {
    boolean identicalArguments(@NotNull KotlinTypeMarker kotlinTypeMarker, @NotNull KotlinTypeMarker kotlinTypeMarker2);
}
