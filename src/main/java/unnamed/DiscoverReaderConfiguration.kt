/*
 * Exposes a single Float constant through the companion object.
 */
package unnamed

interface DiscoverReaderConfiguration {

    companion object {

        const val SIZE_3: Float = 14.0f
    }
}
