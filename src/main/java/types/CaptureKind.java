/*
 * Enumerates three kinds of type capture: for subtyping, for incorporation, and from an
 * expression.
 */
package types;

public enum CaptureKind {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
