/*
 * Declares a coroutine scope whose context comes from authRequestContext, alongside members an
 * implementer must supply.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

interface parseApp : accesssetUserAgentcp, CoroutineScope {

    val authRequestContext: KMutablePropertyDefaultImpls
    /**
     * A getter, so each access reads authRequestContext again instead of caching its context.
     */
    override val coroutineContext: CoroutineContext
        get() = authRequestContext.coroutineContext

    val percentDownloaded: SelectableChip_u0RnIRE

    fun canKeepMediaPeriodHolder(): PointerTypeCompanion
    fun resizeBeatTrackingNum(): CodecStrategy1
    fun setCustomHttpHeaders(): nextAppendString
}
