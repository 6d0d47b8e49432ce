/*
 * Supplies a non-null text description of a platform version.
 */
package app.platform;

import org.jetbrains.annotations.NotNull;

public interface PlatformVersion {
   @NotNull
   String getDescription();
}
