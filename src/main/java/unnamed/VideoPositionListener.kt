/*
 * Receives Long positions; the empty default body lets implementers skip overriding.
 */
package unnamed

interface VideoPositionListener {
    fun onVideoPositionChange(position: Long) {}
}
