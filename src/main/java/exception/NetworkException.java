package exception;

/**
 * A network failure while talking to the server.
 */
public class NetworkException extends Exception {
}
