package exception;

/**
 * The app must log out and start again.
 */
public class ForceRestartException extends Exception {
}
