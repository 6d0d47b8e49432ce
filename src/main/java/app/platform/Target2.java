/*
 * Base class pairing a name with a PlatformVersion, whose description serves as the target name in
 * toString.
 */
package app.platform;

import org.jetbrains.annotations.NotNull;

public abstract class Target2 {
   @NotNull
   private PlatformVersion platformVersion;
   @NotNull
   private String name;

   protected Target2(@NotNull PlatformVersion platformVersion, @NotNull String name) {
      this.platformVersion = platformVersion;
      this.name = name;
   }

   @NotNull
   public PlatformVersion getTargetPlatformVersion() {
      return this.platformVersion;
   }

   @NotNull
   public String getTargetName() {
      // Returns the version description, not the name field.
      return this.getTargetPlatformVersion().getDescription();
   }

   @Override
   @NotNull
   public String toString() {
      String targetName = this.getTargetName();
      String result;
      // An empty description yields just the name; name "app" with description "x" yields "app
      // (x)".
      if (targetName.length() > 0) {
         result = this.name + " (" + targetName + ')';
      } else {
         result = this.name;
      }

      return result;
   }
}
