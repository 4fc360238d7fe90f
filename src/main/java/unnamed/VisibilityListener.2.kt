/*
 * Receives OfferSr1Fragment.VisibilityState values whenever visibility changes.
 */
package unnamed

interface VisibilityListener {

    fun onVisibilityChanged(state: OfferSr1Fragment.VisibilityState)
}
