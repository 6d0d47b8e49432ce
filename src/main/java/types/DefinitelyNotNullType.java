/*
 * Declares no members; it only names definitely-not-null types as a TypeMarker subtype.
 */
package types;

public interface DefinitelyNotNullType extends TypeMarker {
}
