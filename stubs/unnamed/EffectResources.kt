package unnamed

import com.volcengine.ck.res.bean.FilterItem

/**
 * Stand-in for the effect resource SDK's entry (outside code, not in the tree, no registry serves
 * it; see StickerHelper): that SDK lists its resources from its platform. Only the filter source
 * that the recorder's filter panel asks for is here.
 */
class EffectResources private constructor() {
    private val filterSource = FilterSource()

    fun getFilterSource(): FilterSource = filterSource

    companion object {
        val instance: EffectResources by lazy { EffectResources() }
    }
}

/**
 * Stand-in for the SDK's filter list: no platform answers here, so the list it hands on is empty.
 */
class FilterSource {
    fun fetchFilters(callback: (List<FilterItem>) -> Unit) {
        callback(emptyList())
    }
}
