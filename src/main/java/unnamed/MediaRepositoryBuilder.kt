/*
 * Assembles an AlbumMediaRepository from a store, a config, a fetcher and a category provider,
 * each taken from a caller-set provider or else built by a default. Setters only record lambdas or
 * values, and nothing is built until create() runs. The default chain nests: the store wraps a
 * registry and a converter factory, the registry wraps context, reader and two filter sources, and
 * the fetcher wraps the store. Protected open methods let subclasses replace each default
 * construction.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.ss.android.ugc.tools.CukaieManifest

open class MediaRepositoryBuilder(
    private val owner: LifecycleOwner
) : MediaRepositoryFactory {

    private var selectorFactory: ((LocalMediaCategory.Type) -> MediaSelector)? = null
    private var converterFactory: ((LocalMediaCategory.Type) -> MediaConverter)? = null
    private var primaryReaderOption: Boolean = true
    private var secondaryReaderOption: Boolean = false
    private var scheduleCount: Int = 0
    /**
     * Starts as ReaderCallback.NONE, cast unchecked to the MediaItem type, and is handed to the
     * default reader.
     */
    private var stub: ReaderCallback<MediaItem> = ReaderCallback.NONE as ReaderCallback<MediaItem>

    /**
     * The default reads CukaieManifest.getAppContext() each time the lambda is invoked, not once
     * when the builder is made.
     */
    private var appContextProvider: () -> Context = { CukaieManifest.getAppContext() }

    private var readerProvider: (() -> MediaReader<MediaItem>)? = null
    private var fetcherProvider: (() -> MediaFetcher<FetchResult>)? = null
    /**
     * Unlike the other components this is a ready instance, not a provider, so every create() that
     * builds a default store shares it, and setting it leaves the context, reader and filter
     * settings unused.
     */
    private var registry: MediaRegistry<MediaItem, RegistryKey>? = null
    private var contextProvider: (() -> ContextSource)? = null
    private var resourceProvider: ((LocalMediaCategory.Type) -> List<MediaResource<MediaItem>>)? = null
    private var storeProvider: (() -> MediaItemStore)? = null
    private var configProvider: (() -> MediaConfig)? = null
    private var primaryFilterProvider: (() -> MediaFilter)? = null
    private var secondaryFilterProvider: (() -> MediaFilter)? = null
    private var categoryProvider: (() -> MediaCategoryProvider)? = null

    // Any component that was not set explicitly falls back to its default.
    override fun create(): AlbumMediaRepository {
        // The store is resolved first because the default fetcher is built over it; each create()
        // invokes the providers again, so repeated calls give new components.
        val store = storeProvider?.invoke() ?: defaultStore()
        val config = configProvider?.invoke() ?: defaultConfig()
        // A provided fetcher is not linked to the store here, and the selector and resource
        // settings then go unused.
        val fetcher = fetcherProvider?.invoke() ?: defaultFetcher(store)
        // The default is a single-entry list holding LocalMediaCategory.all().
        val categories = categoryProvider?.invoke() ?: StaticMediaCategoryProvider(listOf(LocalMediaCategory.all()))
        return DefaultMediaRepository(store, config, fetcher, categories)
    }

    fun setCategoryProvider(provider: () -> MediaCategoryProvider) {
        categoryProvider = provider
    }

    /**
     * Takes effect for the default context source only if called before create(), since the
     * current value is captured there.
     */
    fun setAppContextProvider(provider: () -> Context) {
        appContextProvider = provider
    }

    fun setConfigProvider(provider: () -> MediaConfig) {
        configProvider = provider
    }

    fun setFetcherProvider(provider: () -> MediaFetcher<FetchResult>) {
        fetcherProvider = provider
    }

    fun setConverterFactory(factory: (LocalMediaCategory.Type) -> MediaConverter) {
        converterFactory = factory
    }

    fun setSelectorFactory(factory: (LocalMediaCategory.Type) -> MediaSelector) {
        selectorFactory = factory
    }

    fun setResourceProvider(provider: (LocalMediaCategory.Type) -> List<MediaResource<MediaItem>>) {
        resourceProvider = provider
    }

    fun setRegistry(registry: MediaRegistry<MediaItem, RegistryKey>) {
        this.registry = registry
    }

    fun setStoreProvider(provider: () -> MediaItemStore) {
        storeProvider = provider
    }

    fun setPrimaryFilterProvider(provider: () -> MediaFilter) {
        primaryFilterProvider = provider
    }

    fun setSecondaryFilterProvider(provider: () -> MediaFilter) {
        secondaryFilterProvider = provider
    }

    fun setContextProvider(provider: () -> ContextSource) {
        contextProvider = provider
    }

    fun setReaderProvider(provider: () -> MediaReader<MediaItem>) {
        readerProvider = provider
    }

    fun setPrimaryReaderOption(enabled: Boolean) {
        primaryReaderOption = enabled
    }

    fun setSecondaryReaderOption(enabled: Boolean) {
        secondaryReaderOption = enabled
    }

    fun setStub(stub: ReaderCallback<MediaItem>) {
        this.stub = stub
    }

    fun setScheduleCount(scheduleCount: Int) {
        this.scheduleCount = scheduleCount
    }

    private fun defaultStore(): MediaItemStore {
        // With no explicit registry, a new default registry is built on each call.
        return createStore(registry ?: defaultRegistry(), converterFactory ?: defaultConverterFactory())
    }

    private fun defaultConfig(): MediaConfig {
        return DefaultMediaConfig()
    }

    private fun defaultFetcher(store: MediaItemStore): MediaFetcher<FetchResult> {
        return createFetcher(store,
            selectorFactory ?: defaultSelectorFactory(),
            resourceProvider ?: defaultResourceProvider())
    }

    private fun defaultRegistry(): MediaRegistry<MediaItem, RegistryKey> {
        // The filter fallbacks call MediaFilters.primary() or secondary() afresh each time they
        // are invoked.
        return createRegistry(contextProvider ?: defaultContextProvider(),
            readerProvider ?: defaultReaderProvider(),
            primaryFilterProvider ?: { MediaFilters.primary() },
            secondaryFilterProvider ?: { MediaFilters.secondary() })
    }

    private fun defaultContextProvider(): () -> ContextSource {
        // The context provider is captured now; the schedule count is read when invoked.
        val capturedContextProvider = appContextProvider
        return { createContextSource(scheduleCount, capturedContextProvider) }
    }

    private fun defaultReaderProvider(): () -> MediaReader<MediaItem> {
        // Nothing is captured here: both options and the stub are read from the fields each time
        // the lambda runs, so later setter calls still reach readers made afterwards.
        return { createReader(primaryReaderOption, secondaryReaderOption, stub) }
    }

    protected open fun createContextSource(scheduleCount: Int, appContextProvider: () -> Context): ContextSource {
        // The lifecycle owner given to the constructor is used only here.
        return LifecycleContextSource(owner, scheduleCount, appContextProvider)
    }

    protected open fun createReader(
        primaryReaderOption: Boolean,
        secondaryReaderOption: Boolean,
        stub: ReaderCallback<MediaItem>
    ): MediaReader<MediaItem> {
        return DefaultMediaReader(primaryReaderOption, secondaryReaderOption, stub)
    }

    protected open fun defaultSelectorFactory(): (LocalMediaCategory.Type) -> MediaSelector {
        // The category type is ignored, so every category gets the same kind of default selector.
        return { MediaSelectors.defaultSelector() }
    }

    protected open fun defaultConverterFactory(): (LocalMediaCategory.Type) -> MediaConverter {
        // A new converter is made on each invocation, whatever the type.
        return { DefaultMediaConverter() }
    }

    protected open fun defaultResourceProvider(): (LocalMediaCategory.Type) -> List<MediaResource<MediaItem>> {
        // Reads appContextProvider on each invocation, so it sees the latest setter value, unlike
        // the context source, which keeps the one captured during create().
        return { type -> listOf(MediaResources.forCategory(appContextProvider.invoke(), type)) }
    }

    protected open fun createFetcher(
        store: MediaItemStore,
        fileFetcherFactory: (LocalMediaCategory.Type) -> MediaSelector,
        resourceProvider: (LocalMediaCategory.Type) -> List<MediaResource<MediaItem>>
    ): MediaFetcher<FetchResult> {
        return DefaultMediaFetcher(store, fileFetcherFactory, resourceProvider)
    }

    protected open fun createStore(
        registry: MediaRegistry<MediaItem, RegistryKey>,
        converterFactory: (LocalMediaCategory.Type) -> MediaConverter
    ): MediaItemStore {
        return DefaultMediaSource(registry, converterFactory)
    }

    protected open fun createRegistry(
        contextSource: () -> ContextSource,
        readerSource: () -> MediaReader<MediaItem>,
        effectiveSource: () -> MediaFilter,
        selectedEffectSource: () -> MediaFilter
    ): MediaRegistry<MediaItem, RegistryKey> {
        return DefaultMediaRegistry(contextSource, readerSource, effectiveSource, selectedEffectSource)
    }

}
