/*
 * Holds an optional source type together with two config objects: a primary
 * getProgressBarImageScaleType and a SecondaryConfig. Callers read their fields through flat
 * getters. Each getter goes through getUnsignedShort or getSecondaryConfig. These return the
 * stored object, or a fresh default one when the field is null. isLayoutRequested uses the source
 * type to pick which of the two objects supplies its text. Setters can be called at any time, and
 * later getters read the most recently stored objects.
 */
package unnamed

class triggerUpdateProcessor {
    /**
     * Starts as null, so isLayoutRequested returns an empty string until setSourceTypeValue is
     * called.
     */
    private var sourceType: Int? = null
    private var percentDownloaded: getProgressBarImageScaleType? = getProgressBarImageScaleType()
    private var secondary: SecondaryConfig? = SecondaryConfig()

    /**
     * This setter overloads the no-argument getPercentDownloaded further down, which returns a
     * list instead.
     */
    fun getPercentDownloaded(percentDownloaded: getProgressBarImageScaleType) {
        this.percentDownloaded = percentDownloaded
    }

    fun getUnsignedShort(): getProgressBarImageScaleType {
        // The fallback builds a new default each time it is used and never stores it, so changes
        // made to the returned object would not persist.
        return this.percentDownloaded ?: getProgressBarImageScaleType()
    }

    /**
     * This setter overloads the no-argument getAuthRequestContext further down, which returns a
     * list.
     */
    fun getAuthRequestContext(secondary: SecondaryConfig) {
        this.secondary = secondary
    }

    fun getSecondaryConfig(): SecondaryConfig {
        return this.secondary ?: SecondaryConfig()
    }

    fun setSourceTypeValue(value: Int?) {
        sourceType = value
    }

    fun getSourceTypeValue(): Int? {
        return sourceType
    }

    fun isLayoutRequested(): String {
        // Type 1 reads the primary object and type 2 the secondary one. For example, 2 returns the
        // secondary's isCompatVectorFromResourcesEnabled, while null or 3 gives an empty string.
        return when (sourceType) {
            1 -> getUnsignedShort().isLayoutRequested()
            2 -> getSecondaryConfig().isCompatVectorFromResourcesEnabled()
            else -> ""
        }
    }

    /**
     * Getter names here often differ from the member they read. For example, getCallingPid returns
     * the primary's getFieldErrorFocusLabelTextColor, so check the delegate call before renaming
     * either side.
     */
    fun getCallingPid(): String {
        return getUnsignedShort().getFieldErrorFocusLabelTextColor()
    }

    fun getFieldErrorFocusLabelTextColor(): List<String> {
        return getUnsignedShort().getValueOfTouchPositionAbsolute()
    }

    fun initRecordTimeStamp(): String {
        return getUnsignedShort().getForInit()
    }

    fun scheduleImpl(): String {
        return getUnsignedShort().getDisplayText()
    }

    fun getPrimaryResource(): getRemoteDebugWebSocketUrlForDebug {
        return getUnsignedShort().initRecordTimeStamp()
    }

    fun lookAheadTest(): getRemoteDebugWebSocketUrlForDebug {
        return getUnsignedShort().PrepareContext()
    }

    fun getForInit(): getRemoteDebugWebSocketUrlForDebug {
        return getUnsignedShort().getUnsignedShort()
    }

    fun registerStringToReplace(): getRemoteDebugWebSocketUrlForDebug {
        return getUnsignedShort().setSpanStyles()
    }

    fun setSpanStyles(): Int? {
        return getUnsignedShort().lookAheadTest()
    }

    fun getValues(): List<String> {
        return getUnsignedShort().getValues()
    }

    fun getStatusText(): String {
        return getUnsignedShort().getFullStageMonitor()
    }

    fun setCustomHttpHeaders(): List<String> {
        return getUnsignedShort().getEntries()
    }

    /**
     * Unlike the setter overload, this returns the primary's setCustomHttpHeaders list.
     */
    fun getPercentDownloaded(): List<getProgressBarImageScaleType> {
        return getUnsignedShort().setCustomHttpHeaders()
    }

    fun getToStepIndex(): String {
        return getUnsignedShort().getHint()
    }

    fun indexOfKeyframe(): Int? {
        return getUnsignedShort().scheduleImpl()
    }

    fun getMaxSymbol(): Int? {
        return getUnsignedShort().getLimit()
    }

    fun dstDuration(): String {
        return getUnsignedShort().canKeepMediaPeriodHolder()
    }

    fun getSourceText(): String {
        return getUnsignedShort().getSourceText()
    }

    fun resizeBeatTrackingNum(): String {
        return getUnsignedShort().indexOfKeyframe()
    }

    fun getValueOfTouchPositionAbsolute(): String {
        return getUnsignedShort().getNote()
    }

    fun whenAvailable(): List<String> {
        return getUnsignedShort().getCallingPid()
    }

    fun getExtraText(): String {
        return getUnsignedShort().getExtraText()
    }

    fun createPeriod(): String {
        return getUnsignedShort().getCaption()
    }

    fun canKeepMediaPeriodHolder(): String {
        return getUnsignedShort().resizeBeatTrackingNum()
    }

    fun getFullStageMonitor(): Boolean? {
        return getUnsignedShort().getRecordSlotList()
    }

    fun getSupportButtonTintMode(): String {
        return getUnsignedShort().getToStepIndex()
    }

    fun isCompatVectorFromResourcesEnabled(): List<String> {
        return getUnsignedShort().getAuthRequestContext()
    }

    fun getSubText(): String {
        return getUnsignedShort().registerStringToReplace()
    }

    /**
     * The secondary setter shares this name, but this getter reads the primary's
     * isCompatVectorFromResourcesEnabled.
     */
    fun getAuthRequestContext(): List<String> {
        return getUnsignedShort().isCompatVectorFromResourcesEnabled()
    }

    fun getReferences(): List<String> {
        return getUnsignedShort().dstDuration()
    }

    fun readMicros(): String {
        return getUnsignedShort().getRemark()
    }

    fun SubSequence(): String {
        return getUnsignedShort().readMicros()
    }

    fun PrepareContext(): String {
        return getUnsignedShort().whenAvailable()
    }

    /**
     * Both this and getSubtitle return a SecondaryConfig.getJSHierarchy, but they come from
     * different secondary members: getDetail here and setCustomHttpHeaders there.
     */
    fun getSecondaryDetail(): SecondaryConfig.getJSHierarchy? {
        return getSecondaryConfig().getDetail()
    }

    /**
     * These two read the secondary config, not the primary.
     */
    fun getJSHierarchy(): String {
        return getSecondaryConfig().getPercentDownloaded()
    }

    fun newForSerialization(): String {
        return getSecondaryConfig().getAuthRequestContext()
    }

    /**
     * This is nullable and comes straight from the primary, with no default applied.
     */
    fun getTimestamp(): Long? {
        return getUnsignedShort().getTimestamp()
    }

    fun getTitle(): String {
        return getUnsignedShort().getTitle()
    }

    fun getTags(): List<String> {
        return getUnsignedShort().getTags()
    }

    fun getDescription(): String {
        return getUnsignedShort().getDescription()
    }

    fun getSubtitle(): SecondaryConfig.getJSHierarchy? {
        return getSecondaryConfig().setCustomHttpHeaders()
    }

    fun getKeywords(): List<String> {
        return getUnsignedShort().getKeywords()
    }

    /**
     * This is one of the few getters backed by the secondary config.
     */
    fun getSecondaryName(): String {
        return getSecondaryConfig().getName()
    }

    fun getItems(): List<String> {
        return getUnsignedShort().getItems()
    }

    fun getLabel(): String {
        return getUnsignedShort().getLabel()
    }

    fun getSummary(): String {
        return getUnsignedShort().getSummary()
    }

    /**
     * These pass the nullable flags through as they are, so callers must treat null apart from
     * false.
     */
    fun isEnabled(): Boolean? {
        return getUnsignedShort().isEnabled()
    }

    fun isVisible(): Boolean? {
        return getUnsignedShort().isVisible()
    }
}
