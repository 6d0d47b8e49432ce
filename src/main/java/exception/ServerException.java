package exception;

/**
 * A failed server call, holding the exception it came from.
 */
public class ServerException extends Exception {

    private final Exception originException;

    public ServerException(Exception originException) {
        super(originException);
        this.originException = originException;
    }

    public Exception getOriginException() {
        return originException;
    }
}
