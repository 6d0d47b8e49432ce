/*
 * Checked exception that carries an HTTP status code beside its optional message, read back
 * through getHttpCode.
 */
package app.error;

import org.jetbrains.annotations.Nullable;

public final class HttpException extends Exception {
  private final int httpCode;

  public HttpException(@Nullable String errorMessage, int httpCode) {
    super(errorMessage);
    this.httpCode = httpCode;
  }

  public final int getHttpCode() {
    return httpCode;
  }
}
