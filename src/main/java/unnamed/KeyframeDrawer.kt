/*
 * Holds only a private log tag; the object has no other members.
 */
package unnamed

object KeyframeDrawer {

    private val TAG = "KeyframeDrawer"
}
