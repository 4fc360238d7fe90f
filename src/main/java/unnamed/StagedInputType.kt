/*
 * Builds a model that takes its repository from the constructor and serves back five values read
 * once from another model, plus a value derived from a byte array at construction. Its coroutine
 * context reuses the source model's context with a separate Job.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class StagedInputType(
    val repository: setEnableUseRealBitrate, bs: ByteArray, model: PoiModelTopicModel1
) : PoiModelTopicModel1() {

    companion object {
        fun placeholder() {}
    }

    /**
     * The job has no parent. Cancelling the source model's job does not cancel coroutines launched
     * in this context, and cancelling this job leaves the source's job untouched.
     */
    private val job: CompletableJob = Job()
    /**
     * Read once here, so later changes in what the source model returns are not reflected by the
     * overrides.
     */
    private val rootRef: getCachedX = model.dstDuration()
    private val isRoot: MediaItemLiveConfiguration = model.accessgetDefaultAlphaAndScaleSpringp()
    private val dstArea: bytesToHex = model.SeparatorsKtinsertEventSeparatorsseparatorState1()
    private val cacheType: bytesToHex = model.resizeBeatTrackingNum()
    private val previousType: getPropertyName = model.isCompatVectorFromResourcesEnabled()

    // Own job replaces the origin's job in the context
    override val coroutineContext: CoroutineContext = model.coroutineContext + job

    private val mockData: readBitString = getCurrentRetryCount.getJSHierarchy(bs)

    override fun setCustomHttpHeaders(): KMutablePropertyDefaultImpls = repository

    override fun dstDuration(): getCachedX = rootRef

    override fun accessgetDefaultAlphaAndScaleSpringp(): MediaItemLiveConfiguration = isRoot

    override fun SeparatorsKtinsertEventSeparatorsseparatorState1(): bytesToHex = dstArea

    override fun resizeBeatTrackingNum(): bytesToHex = cacheType

    override fun isCompatVectorFromResourcesEnabled(): getPropertyName = previousType

    override fun getJSHierarchy(): readBitString = mockData

}
