/*
 * Annotation kept at runtime for reflection, itself marked with MarkerAnnotation.
 */
package unnamed

@MarkerAnnotation
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeMarker
