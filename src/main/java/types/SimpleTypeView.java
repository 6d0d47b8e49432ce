/*
 * Declares no members; it only names this view as a KotlinTypeMarker subtype.
 */
package types;

public interface SimpleTypeView extends KotlinTypeMarker {
}
