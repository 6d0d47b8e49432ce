/*
 * Holds two package-visible constants: the Kotlin Metadata annotation class and a shared lock
 * object.
 */
package app.constants;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

public final class MetadataConstants {
  @NotNull
  static final Class<Metadata> metadataClass = Metadata.class;
  @NotNull
  static final Object lock = new Object();
}
