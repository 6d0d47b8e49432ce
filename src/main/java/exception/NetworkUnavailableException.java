package exception;

/**
 * No usable network when an API call was about to be made.
 */
public class NetworkUnavailableException extends Exception {

    public NetworkUnavailableException(String message) {
        super(message);
    }
}
