/*
 * Lets a caller pick a video by index and obtain its callback.
 */
package unnamed

interface PlayVideo {
    fun select(index: Int)

    fun getCallback(): VideoCallback
}
