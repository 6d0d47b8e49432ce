package annotations

/**
 * Marks a field whose name and value must survive shrinking unchanged.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD, AnnotationTarget.CLASS)
annotation class Keep2
