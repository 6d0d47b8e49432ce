/*
 * Checked exception type for application errors, with or without a detail message.
 */
package api.exception;

/**
 * 应用程序异常
 */
public class AppException extends Exception{

    public AppException() {
    }

    public AppException(String detailMessage) {
        super(detailMessage);
    }
    
}
