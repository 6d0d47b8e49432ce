/*
 * Declares no members; it only names type variables as a TypeProjectionMarker subtype.
 */
package types;

public interface TypeVariableMarker extends TypeProjectionMarker {
}
