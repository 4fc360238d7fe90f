/*
 * Supplies a fixed list of media categories, by default three taken from LocalMediaCategory, and
 * on every load emits that same list unchanged as a single DataStream value.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

class DefaultMediaCategoryProvider(
  private val categories: List<MediaCategory> = listOf(
    LocalMediaCategory.isCompatVectorFromResourcesEnabled.isCompatVectorFromResourcesEnabled(),
    LocalMediaCategory.isCompatVectorFromResourcesEnabled.getAuthRequestContext(),
    LocalMediaCategory.isCompatVectorFromResourcesEnabled.getJSHierarchy()
  )
) : DataProvider<List<MediaCategory>>(), MediaCategoryProvider {
    override fun load(): DataStream<List<MediaCategory>> = DataStream.just(categories)
}
