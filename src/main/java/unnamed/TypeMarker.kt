/*
 * Memberless private marker annotation kept in class files, not at runtime.
 */
package unnamed

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
private annotation class TypeMarker
