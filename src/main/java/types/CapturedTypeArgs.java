/*
 * Declares no members; it only names captured arguments as a TypeCapturable subtype.
 */
package types;

public interface CapturedTypeArgs extends TypeCapturable {
}
