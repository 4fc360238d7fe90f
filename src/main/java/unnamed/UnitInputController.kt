/*
 * Fixes two of GestureHandlerInteractionController's type parameters to Unit and adds a getter for
 * a ResponseSource of RESP.
 */
package unnamed

interface UnitInputController<V, RESP> :
    GestureHandlerInteractionController<Unit, V, Unit, RESP> {
    fun getPercentDownloaded(): ResponseSource<RESP>
}
