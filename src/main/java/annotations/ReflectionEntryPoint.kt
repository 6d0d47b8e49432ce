package annotations

/**
 * Marks a member that is reached by reflection or from outside the library, so a shrinker keeps
 * it.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
annotation class ReflectionEntryPoint
