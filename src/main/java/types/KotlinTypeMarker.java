/*
 * Declares no members; it only places KotlinTypeMarker under TypeBase.
 */
package types;

public interface KotlinTypeMarker extends TypeBase {
}
