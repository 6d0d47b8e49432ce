package exception;

/**
 * The server asked for authentication again.
 */
public class AuthRequiredException extends Exception {
}
