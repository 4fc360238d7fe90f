/*
 * Hands out one media resource group per LocalMediaCategory type and builds each group lazily on
 * its first request. A group combines the shared resource provider, that type's queryResource
 * result and that type's TypeOptions from typeConfig. Both lambdas therefore run at most once per
 * type, and later requests for the same type return the cached group.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

open class ClipIndex(
    private val mediaResourceProvider: ResourceProvider<MediaItem>,
    private val typeConfig: (LocalMediaCategory.Type) -> TypeOptions,
    private val queryResource: (LocalMediaCategory.Type) -> List<MediaResource<MediaItem>>
) : SourceProvider<MediaEntry> {

    /**
     * Subclasses may override this to return another ResourceGroup; the given type is also the key
     * passed to typeConfig.
     */
    protected open fun createGroup(
        mediaResourceProvider: ResourceProvider<MediaItem>,
        type: LocalMediaCategory.Type,
        resources: List<MediaResource<MediaItem>>
    ): ResourceGroup<MediaEntry> {
        return ResourceGroupImpl(mediaResourceProvider, type, resources, typeConfig.invoke(type))
    }

    private val _imageGroup by lazy {
        createGroup(mediaResourceProvider, LocalMediaCategory.Type.IMAGE, queryResource.invoke(LocalMediaCategory.Type.IMAGE))
    }

    private val _videoGroup by lazy {
        createGroup(mediaResourceProvider, LocalMediaCategory.Type.VIDEO, queryResource.invoke(LocalMediaCategory.Type.VIDEO))
    }

    private val _allGroup by lazy {
        createGroup(mediaResourceProvider, LocalMediaCategory.Type.ALL, queryResource.invoke(LocalMediaCategory.Type.ALL))
    }

    override fun getSource(type: LocalMediaCategory.Type): ResourceGroup<MediaEntry> {
        // The when covers all three types, so a new type must get a branch here.
        return when (type) {
            LocalMediaCategory.Type.ALL -> allGroup()
            LocalMediaCategory.Type.IMAGE -> imageGroup()
            LocalMediaCategory.Type.VIDEO -> videoGroup()
        }
    }

    private fun videoGroup(): ResourceGroup<MediaEntry> {
        return _videoGroup
    }

    private fun imageGroup(): ResourceGroup<MediaEntry> {
        return _imageGroup
    }

    private fun allGroup(): ResourceGroup<MediaEntry> {
        return _allGroup
    }
}
