/*
 * Lets callers show or hide an implementing component.
 */
package unnamed

interface VisibilityController {

    fun show()

    fun hide()
}
