/*
 * DataStore corruption handler that rethrows the CorruptionException instead of supplying
 * replacement data, so reading a corrupt store fails.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThrowingCorruptionHandler<T> implements CorruptionHandler<T> {
   @Override
   @Nullable
   public Object handleCorruption(@NotNull CorruptionException ex, @NotNull Continuation<? super T> $completion) throws CorruptionException {
      throw ex;
   }
}
