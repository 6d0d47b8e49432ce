package exception;

/**
 * An API call was made without a login cookie.
 */
public class NotLoggedInException extends Exception {

    public NotLoggedInException(String message) {
        super(message);
    }
}
