/*
 * Returns a local media source for a requested category, building it on each request from the four
 * constructor providers. Image and video sources share the cursor and parser providers and differ
 * only in which query-parameter provider reaches the factory. The ALL source is built by passing
 * fresh image and video sources to combine. Subclasses can override the three protected factories.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

open class StripedWeakSafeReadWriteLock(
    private val cursorProvider: () -> FilterButtonListUiState,
    private val cursorParserProvider: () -> com_alibaba_ariver_app_api_ExtOpt127<getFrictionScalar>,
    private val imageQueryParamProvider: () -> getNxWebChromeClient,
    private val videoQueryParamProvider: () -> getNxWebChromeClient
) : copyWithWindowSequenceNumber<getFrictionScalar, ScreenWindowTraitsExternalSyntheticLambda0> {

    /**
     * Custom getter with no backing field: every read calls cursorProvider and
     * cursorParserProvider again and reruns the factory, so nothing is cached between requests.
     */
    private val imageLock: com_alibaba_ariver_app_api_ExtOpt123<getFrictionScalar, ScreenWindowTraitsExternalSyntheticLambda0>
        get() = createImageLock(cursorProvider(), cursorParserProvider(), imageQueryParamProvider)
    private val videoLock: com_alibaba_ariver_app_api_ExtOpt123<getFrictionScalar, ScreenWindowTraitsExternalSyntheticLambda0>
        get() = createVideoLock(cursorProvider(), cursorParserProvider(), videoQueryParamProvider)
    /**
     * Reads both imageLock and videoLock, so one ALL request calls cursorProvider and
     * cursorParserProvider twice each.
     */
    private val allLock: com_alibaba_ariver_app_api_ExtOpt123<getFrictionScalar, ScreenWindowTraitsExternalSyntheticLambda0>
        get() = combine(imageLock, videoLock)

    /**
     * The when covers all three Type values, so adding a new enum constant stops compilation until
     * it is mapped here.
     */
    override fun setCustomHttpHeaders(type: LocalMediaCategory.Type): com_alibaba_ariver_app_api_ExtOpt123<getFrictionScalar, ScreenWindowTraitsExternalSyntheticLambda0> {
        return when (type) {
            LocalMediaCategory.Type.ALL -> allLock
            LocalMediaCategory.Type.IMAGE -> imageLock
            LocalMediaCategory.Type.VIDEO -> videoLock
        }
    }

    /**
     * The query-parameter provider is passed on without being invoked, while the cursor and parser
     * arrive already resolved by the getter.
     */
    protected open fun createImageLock(
        state: FilterButtonListUiState,
        opt: com_alibaba_ariver_app_api_ExtOpt127<getFrictionScalar>,
        function: () -> getNxWebChromeClient
    ): com_alibaba_ariver_app_api_ExtOpt123<getFrictionScalar, ScreenWindowTraitsExternalSyntheticLambda0> =
        deleteInstance(state, opt, function)

    protected open fun createVideoLock(
        state: FilterButtonListUiState,
        opt: com_alibaba_ariver_app_api_ExtOpt127<getFrictionScalar>,
        function: () -> getNxWebChromeClient
    ): com_alibaba_ariver_app_api_ExtOpt123<getFrictionScalar, ScreenWindowTraitsExternalSyntheticLambda0> =
        deleteInstance(state, opt, function)

    // Merges the image and video sources into one for the ALL category.
    protected open fun combine(
        first: com_alibaba_ariver_app_api_ExtOpt123<getFrictionScalar, ScreenWindowTraitsExternalSyntheticLambda0>,
        second: com_alibaba_ariver_app_api_ExtOpt123<getFrictionScalar, ScreenWindowTraitsExternalSyntheticLambda0>
    ): com_alibaba_ariver_app_api_ExtOpt123<getFrictionScalar, ScreenWindowTraitsExternalSyntheticLambda0> =
        buildLibDepsCache(first, second).also { cache ->
            cache.getAuthRequestContext(isEnablePreviewingFallback(LocalMediaCategory.Type.ALL))
        }
}
