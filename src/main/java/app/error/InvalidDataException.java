package app.error;

import org.jetbrains.annotations.Nullable;

/**
 * Data that cannot be sent as it is; the flusher deletes such a batch instead of keeping it.
 */
public final class InvalidDataException extends Exception {
  public InvalidDataException(@Nullable Throwable e) {
    super(e);
  }
}
