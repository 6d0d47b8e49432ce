/*
 * Declares no members; it only names this holder as a KotlinTypeMarker subtype.
 */
package types;

public interface SimpleTypeHolder extends KotlinTypeMarker {
}
