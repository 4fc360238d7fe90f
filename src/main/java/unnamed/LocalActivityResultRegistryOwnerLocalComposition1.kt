/*
 * Adapts a BackTrackInvoker into a PoiModelTopicModel1. Each dependency is read once at
 * construction, and the overrides serve the stored values. The scope is passed in directly and
 * returned as given.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@PayloadAccess
class LocalActivityResultRegistryOwnerLocalComposition1(
    private val scope: KMutablePropertyDefaultImpls,
    deps: BackTrackInvoker

) : PoiModelTopicModel1() {

    /**
     * deps is not kept, so these values are fixed at construction; later changes behind deps are
     * not seen by the getters.
     */
    private val context: CoroutineContext = deps.getCoroutineContext()
    private val cached: GetCachedX = deps.getCached()
    private val liveConfig: MediaItemLiveConfiguration = deps.getLiveConfig()
    private val firstHex: BytesToHex = deps.getFirstHex()
    private val secondHex: BytesToHex = deps.getSecondHex()
    /**
     * A null or non-ReadBitString content falls back to ReadBitString.getDefault(), so
     * getBitString always has a value.
     */
    private val bitString: ReadBitString = deps.getContent() as? ReadBitString
        ?: ReadBitString.getDefault()
    private val propertyName: GetPropertyName = deps.getPropertyName()


    override fun getScope(): KMutablePropertyDefaultImpls {
        return scope
    }

    override fun getCoroutineContext(): CoroutineContext {
        return context
    }

    override fun getCached(): GetCachedX {
        return cached
    }

    override fun getLiveConfig(): MediaItemLiveConfiguration {
        return liveConfig
    }

    override fun getFirstHex(): BytesToHex {
        return firstHex
    }

    override fun getSecondHex(): BytesToHex {
        return secondHex
    }

    override fun getBitString(): ReadBitString {
        return bitString
    }

    override fun getPropertyName(): GetPropertyName {
        return propertyName
    }
}
