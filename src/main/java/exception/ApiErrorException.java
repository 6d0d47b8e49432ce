package exception;

/**
 * The API answered with a failure code of its own (code 999, or an error body); the message is the server's.
 */
public class ApiErrorException extends Exception {

    public ApiErrorException(String message) {
        super(message);
    }
}
