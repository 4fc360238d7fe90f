/*
 * A resource loader that holds a caller-supplied listener and has an empty key. Release frees its
 * resources, and reset does nothing.
 */
package unnamed

open class PreloadGroupResource(resourceResource: ResourceLoadListener?) : BaseResourceLoader() {

    override var listener: ResourceLoadListener? = resourceResource
    override val key: String
        get() = ""

    override fun release() {
        releaseResources()
    }


    override fun reset() {
    }
}
