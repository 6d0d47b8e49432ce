/*
 * Checked exception whose constructors pass a message, a cause, or both straight to Exception.
 */
package app.error;

public class ServiceException extends Exception {
  public ServiceException(String s) {
    super(s);
  }

  public ServiceException(Throwable throwable) {
    super(throwable);
  }

  public ServiceException(String s, Throwable throwable) {
    super(s, throwable);
  }
}
