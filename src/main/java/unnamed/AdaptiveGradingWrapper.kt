/*
 * Exposes a setSize_EaSLcWc source as a parseApp by reading five of its values once and returning
 * those same references from the overrides. Names do not line up: source percentDownloaded backs
 * canKeepMediaPeriodHolder, and source getJSHierarchy backs isCompatVectorFromResourcesEnabled.
 */
package unnamed

internal class AdaptiveGradingWrapper(source: setSize_EaSLcWc) : parseApp {

    // Values are captured once from the source at construction.
    private val mediaPeriodHolder: PointerTypeCompanion = source.percentDownloaded

    private val beatTracking: CodecStrategy1? = source.resizeBeatTrackingNum()

    private val selectableChip: SelectableChip_u0RnIRE? = source.isCompatVectorFromResourcesEnabled()

    private val nextAppend: nextAppendString = source.setCustomHttpHeaders()

    private val propertyName: getPropertyName = source.getJSHierarchy()

    /**
     * No value is stored for this override, so every call throws.
     */
    override fun getAuthRequestContext(): KMutablePropertyDefaultImpls {
        throw IllegalStateException("This request has no call")
    }

    override fun canKeepMediaPeriodHolder(): PointerTypeCompanion = mediaPeriodHolder

    override fun resizeBeatTrackingNum(): CodecStrategy1? = beatTracking

    override fun getPercentDownloaded(): SelectableChip_u0RnIRE? = selectableChip

    override fun setCustomHttpHeaders(): nextAppendString = nextAppend

    override fun isCompatVectorFromResourcesEnabled(): getPropertyName = propertyName
}
