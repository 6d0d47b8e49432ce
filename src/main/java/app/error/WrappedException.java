/*
 * Checked exception that takes only a cause throwable, which may be null.
 */
package app.error;

import org.jetbrains.annotations.Nullable;

public final class WrappedException extends Exception {
  public WrappedException(@Nullable Throwable e) {
    super(e);
  }
}
