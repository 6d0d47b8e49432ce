package api.exception;

/**
 * The server refused the user for now (code 401: registration required, or a withdrawal in progress).
 */
public class ServerBusyException extends Exception {
}
