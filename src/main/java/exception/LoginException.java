package exception;

/**
 * The server refused the request because the user is not logged in (code 407).
 */
public class LoginException extends Exception {
}
