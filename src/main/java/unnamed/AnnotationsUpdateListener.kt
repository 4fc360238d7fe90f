/*
 * Callback interface that receives updated annotations data; can be implemented as a lambda.
 */
package unnamed

fun interface AnnotationsUpdateListener {
    fun update(annotations: AnnotationsData)
}
